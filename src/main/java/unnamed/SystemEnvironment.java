package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Facts about the process the program runs in, looked up once.
 */
public final class SystemEnvironment {

	/**
	 * Boxed so that null can mean not yet checked; once set, the answer is reused.
	 */
	private Boolean elevated;

	/**
	 * Whether the program runs with administrator privileges on Windows: the process token then
	 * carries the high (or system) mandatory integrity level, which "whoami /groups" lists. Always
	 * false on other systems, or when the check cannot run.
	 */
	public final boolean isElevated() {
		if (elevated == null) {
			boolean found = false;
			if (PlatformFlags.isWindows) {
				try {
					// Standard error is merged so that reading one stream drains all output and
					// the process cannot stall on an unread error pipe.
					Process process = new ProcessBuilder("whoami", "/groups").redirectErrorStream(true).start();
					try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
						String line;
						// All lines are read rather than stopping at the first match, so the
						// process can finish writing before waitFor.
						while ((line = reader.readLine()) != null) {
							if (line.contains("S-1-16-12288") || line.contains("S-1-16-16384")) {
								found = true;
							}
						}
					}
					process.waitFor();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					// The interrupt flag is restored; whatever was found so far is still cached
					// below.
					Thread.currentThread().interrupt();
				}
			}
			// Cached even when the check failed, so a failed check is never retried.
			elevated = found;
		}
		return elevated;
	}
}
