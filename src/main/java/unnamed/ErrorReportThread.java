/*
 * Background thread that runs the site licence check and, on failure, collects the error, shows it
 * on the event thread, then closes the program.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;

final class ErrorReportThread extends Thread {
	final ProgramFrame owner;
	
	ErrorReportThread(ProgramFrame owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		final ArrayList warnings = new ArrayList(1);

		try {
			this.owner.program.checkSiteLicense((SplashWindow) null);
		} catch (final ActivationDialog e) {
			warnings.add(e);
			
			// Reasons 1 and 4 also send a CodeFourMessage before the error is shown.
			if (e.getReason() == 1 || e.getReason() == 4) {
				final CodeFourMessage message = new CodeFourMessage(this.owner.program);
				message.send();
			}
		} catch (final Exception e) {
			warnings.add(new ExitMode(e));
		}

		if (!warnings.isEmpty()) {
			try {
				// invokeAndWait blocks this thread until the dialog task finishes; if that fails
				// the program exits, and close runs in every case.
				EventQueue.invokeAndWait(new ShowErrorsTask(this, warnings));
			} catch (final Exception e) {
				this.owner.program.exit();
			} finally {
				this.owner.program.close((String[]) null);
			}
		}
	}
}
