package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * Stands in for the web browser. BrowserLauncher opens a link on Linux with {@code xdg-open URL}
 * (directly outside GNOME, or when the desktop's browse call fails); the script xdg-open beside this
 * file, first on the PATH, runs this program, which records each address it is asked to open, one a
 * line, in the file named by the environment variable BROWSER_LOG (default target/browser.log).
 */
public final class BrowserStub {

	private BrowserStub() {
	}

	public static void main(String[] args) throws IOException {
		String log = System.getenv("BROWSER_LOG");
		Path file = Path.of(log == null || log.isEmpty() ? "target/browser.log" : log);
		if (file.getParent() != null) {
			Files.createDirectories(file.getParent());
		}
		for (String url : args) {
			// Only logs the address; xdg-open would open it in a browser.
			Files.writeString(file, url + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			System.out.println("Browser stand-in opened " + url);
		}
	}
}
