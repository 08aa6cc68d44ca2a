/*
 * An AWT save dialog that runs the same save sequence as the plain Swing save chooser. prepare
 * fills the file field with fileName when one was given. write shows the dialog, records the
 * directory, confirms an overwrite, checks the license and exports.
 */
package unnamed;

import java.awt.FileDialog;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;

@SuppressWarnings("serial")
public final class SaveFileDialog extends FileDialogBase {

    public SaveFileDialog(AppFrame owner) {
        super(owner);
        setMultipleMode(false);
    }
    
    @Override
    public final boolean prepare() {
        if (fileName != null) {
            setFile(fileName);
        }
        return true;
    }

    @Override
    public final boolean write(FileExporter exporter) {
        // Plain save: the exporter receives a null format; export exceptions are printed and reported,
        // after which false is returned.
        int code = showSaveDialog(owner.getWindow().getFrame());
        if (code != JFileChooser.APPROVE_OPTION) return false;
        
        // The directory is stored in the owner's layout before confirmation, so it is kept even if
        // the save is declined or fails.
        owner.getLayout().setLocation(getPath());
        Path path = getSelectedPath();
        boolean confirm = true;
        // This class is always a FileDialog, so the overwrite question is asked only when the
        // native menu bar flag is off.
        if (Files.exists(path) && (!(this instanceof FileDialog) || !PlatformFlags.nativeMenuBar)) {
            MessageDialog dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Already Exists", path.getFileName().toString() + " already exists, would you like to overwrite it?"), owner.getWindow().getFrame(), null);
            dialog.configure();
            confirm = dialog.getResultCode() == DialogOption.YES;
        }
        
        if (confirm) {
            // A restricted license gets the trial notice and false, and nothing is written.
            if (!LicenseType.current().isUnrestricted()) {
                MessageDialog dialog = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), owner.getWindow().getFrame(), null);
                dialog.configure();
                return false;
            }
            try {
                exporter.export(null, path);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // Unlike the Swing chooser's message, this failure message includes the
                // exception's message.
                MessageDialog dialog = new MessageDialog(MessageType.WARNING, new DialogMessage("Save Failed", path.getFileName().toString() + " could not be saved: " + ex.getMessage()), owner.getWindow().getFrame(), null);
                dialog.configure();
                return false;
            }
            return true;
        }
        return false;
    }
    
}
