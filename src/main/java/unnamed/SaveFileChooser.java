/*
 * A plain Swing save chooser with no filters of its own. prepare preselects fileName when one was
 * given. write runs the whole save itself: it shows the dialog, remembers the directory, confirms
 * an overwrite, checks the license and calls the exporter.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JFileChooser;

@SuppressWarnings("serial")
public final class SaveFileChooser extends FileChooserBase {

    public SaveFileChooser(AppFrame owner) {
        super(owner);
    }
    
    @Override
    public final boolean prepare() {
        if (fileName != null) {
            setSelectedPath(Paths.get(fileName));
        }
        return true;
    }

    @Override
    public final boolean write(FileExporter exporter) {
        // Plain save: the exporter receives a null format, and export exceptions are printed and
        // reported to the user, after which false is returned.
        int code = showSaveDialog(owner.getWindow().getFrame());
        // Any result other than approve ends the save with false.
        if (code != JFileChooser.APPROVE_OPTION) return false;
        
        // The chosen directory is stored in the owner's layout before anything is written, so it
        // is kept even when the save is later declined or fails.
        owner.getLayout().setLocation(getPath());
        Path path = getSelectedPath();
        boolean confirm = true;
        if (Files.exists(path)) {
            MessageDialog dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Already Exists", path.getFileName().toString() + " already exists, would you like to overwrite it?"), owner.getWindow().getFrame(), null);
            dialog.configure();
            // Only an explicit YES overwrites; any other answer leaves confirm false and the
            // method returns false.
            confirm = dialog.getResultCode() == DialogOption.YES;
        }
        
        if (confirm) {
            // A restricted license shows the trial notice and returns false without writing.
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
                MessageDialog dialog = new MessageDialog(MessageType.WARNING, new DialogMessage("Save Failed", path.getFileName().toString() + " could not be saved."), owner.getWindow().getFrame(), null);
                dialog.configure();
                return false;
            }
            return true;
        }
        return false;
    }

}
