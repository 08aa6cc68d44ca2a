/*
 * Provides the shared save routine and filter setup for model export through any FileChooser.
 * setupFilters registers one ExtensionFileFilter per model format outside the exclude set and
 * makes OBJ active when it is available. saveModel shows the save dialog, maps the chosen filter
 * back to a ModelFormat and forces the path's extension to match it. It then confirms an overwrite
 * on Swing choosers, checks the license and exports, showing failures in error dialogs.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JFileChooser;

public final class SaveModelHelper {

    public static boolean saveModel(AppFrame frame, FileExporter exporter, FileChooser chooser) {
        int code = chooser.showSaveDialog(frame.getWindow().getFrame());
        if (code != JFileChooser.APPROVE_OPTION) return false;
        
        frame.getLayout().setLocation(chooser.getPath());
        Path path = chooser.getSelectedPath();
        ExtensionFileFilter filter = chooser.getSelectedFilter();
        
        // The format is the ModelFormat whose HTML description equals the filter's description,
        // and the loop keeps the last match. OBJ is used when the filter is null or nothing
        // matches.
        ModelFormat format = ModelFormat.OBJ;
        if (filter != null) {
            for (ModelFormat format2 : ModelFormat.values())
                if (format2.getDescriptor().getHtmlDescription().equals(filter.getDescription()))
                    format = format2;
        }
        
        // The absolute path is rewritten through FileUtils.withExtension with the format's default
        // extension, so the existence check below tests the final file name.
        path = Paths.get(FileUtils.withExtension(path.toAbsolutePath().toString(), format.getDescriptor().getDefaultExtension(), format.getDescriptor()));
        boolean confirm = true;
        // Only Swing JFileChooser instances get the overwrite question; AWT dialogs skip it.
        if (Files.exists(path) && chooser instanceof JFileChooser) {
            MessageDialog dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Already Exists", path.getFileName().toString() + " already exists, would you like to overwrite it?"), frame.getWindow().getFrame(), null);
            dialog.configure();
            confirm = dialog.getResultCode() == DialogOption.YES;
        }
        
        if (confirm) {
            try {
                if (LicenseType.current().isUnrestricted()) {
                    exporter.export(format, path);
                }
                else {
                    MessageDialog dialog = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), frame.getWindow().getFrame(), null);
                    dialog.configure();
                    return false;
                }
            }
            catch (IOException ex) {
                ex.printStackTrace();
                MessageDialog dialog = new MessageDialog(MessageType.ERROR, new IoErrorMessage(ex), frame.getWindow().getFrame(), null);
                dialog.configure();
            }
            catch (Exception ex) {
                ex.printStackTrace();
                MessageDialog dialog = new MessageDialog(MessageType.ERROR, new UnexpectedErrorMessage(ex), frame.getWindow().getFrame(), null);
                dialog.configure();
            }
        }
        return true;
    }
    
    public static void setupFilters(FileChooser chooser) {
        //--- setup filters
        ExtensionFileFilter defaultFilter = null;
        // The first non-excluded format becomes the default until OBJ is reached. For example,
        // with formats A, OBJ and B all allowed, the default is A, then OBJ, and B does not
        // replace it; with OBJ excluded, A stays.
        ModelFormat defaultFormat = ModelFormat.OBJ;
        boolean hasUnused = false;
        
        for (ModelFormat format : ModelFormat.values()) {
            if (!FileChooserExcludes.modelExcludes.contains(format)) {
                ExtensionFileFilter filter = new ExtensionFileFilter(format.getDescriptor());
                if (defaultFilter == null || format == defaultFormat)
                    defaultFilter = filter;
                chooser.addChoosableFileFilter(filter);
                hasUnused = true;
            }
        }
        
        // When every format is excluded, an OBJ filter is still added, so this method always
        // leaves the chooser with at least one filter.
        if (!hasUnused) {
            defaultFilter = new ExtensionFileFilter(ModelFormat.OBJ.getDescriptor());
            chooser.addChoosableFileFilter(defaultFilter);
        }
        
        if (defaultFilter != null)
            chooser.setFileFilter(defaultFilter);
    }
    
}
