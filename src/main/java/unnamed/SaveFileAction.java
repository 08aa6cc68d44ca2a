/*
 * A save dialog that writes through the given exporter straight to the chosen path. prepare only
 * preselects the preset file name when one is set. write shows the save dialog over the main frame
 * and records the chosen directory in the owner's layout. It then asks before overwriting an
 * existing file, refuses with a warning under a restricted license, and calls the exporter. It
 * returns true only when the export finishes without an exception.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JFileChooser;

public final class SaveFileAction extends FileDialogAction {
	public SaveFileAction(AppFrame f) {
		super(f);
	}

	@Override
	public final boolean prepare() {
		if (fileName != null)
			setSelectedPath(Paths.get(fileName));
		return true;
	}

	@Override
	public final boolean write(FileExporter exporter) {
		int result = showSaveDialog(owner.getMainView().getFrame());
		if (result == JFileChooser.APPROVE_OPTION) {
			owner.getLayout().setLocation(getPath());
			Path path = getSelectedPath();
			boolean yes = true;
			if (Files.exists(path)) {
				yes = false;
				DialogMessage msg = new DialogMessage("Already Exists",
					path.getFileName().toString()
						+ " already exists, would you like to overwrite it?");
				MessageDialog dialog = new MessageDialog(
					MessageType.QUESTION_YES_NO, msg,
					owner.getMainView().getFrame(), null);
				dialog.configure();
				if (dialog.getResultCode() == DialogOption.YES) {
					yes = true;
				}
			}
			if (yes) {
				// This check runs after the overwrite question, so a restricted user is asked
				// first and then refused.
				if (!LicenseType.current().isUnrestricted()) {
					new MessageDialog(MessageType.WARNING,
							new TrialRestrictionDialog(),
							owner.getMainView().getFrame(), null).configure();
					return false;
				}
				// Export failures are printed and the method reports false.
				try {
					exporter.export(null, path);
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				return true;
			}
		}
		return false;
	}
}
