/*
 * Purge-credentials button handler. It asks a yes/no question, and only on YES does it reset the
 * content settings. It then reports failure or success depending on whether the credentials file
 * still exists afterwards.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.file.Files;

final class PurgeCredentialsListener implements ActionListener {

	private AppFrame frame;

	PurgeCredentialsListener(final AppFrame appFrame) {
		frame = appFrame;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		MessageDialog dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage(
				"Purge 3rd Party Credentials",
				"Are you sure you want to purge third party credentials?"), frame.getWindow().getFrame(),
				null);
		dialog.configure();
		// Any result other than YES leaves the settings untouched and shows nothing further.
		if (dialog.getResultCode() == DialogOption.YES) {
			ContentSettings.reset();
			// Success is judged only by the file at the credentials path being gone after the
			// reset, not by anything reset returns.
			if (Files.exists(AppPaths.credentialsPath)) {
				dialog = new MessageDialog(
						MessageType.ERROR,
						new DialogMessage(
								"Purge Failure",
						"Third party credentials were NOT purged. Please contact Acme Software for support."),
						frame.getWindow().getFrame(), null);
				dialog.configure();
			} else {
				dialog = new MessageDialog(
						MessageType.CONFIRM,
						new DialogMessage(
								"Purge Success",
								"Third party credentials have been successfully purged. Do not forget to close Structura before you leave this computer."),
						frame.getWindow().getFrame(), null);
				dialog.configure();
			}
		}
	}

}
