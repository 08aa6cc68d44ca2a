/*
 * The AWT counterpart of the document Save As chooser, which registers the same filters into the
 * type dialog. prepare chooses the default filter and asks for a type. It then narrows the dialog
 * to that format and preselects the file.
 */
package unnamed;

import java.nio.file.Paths;

import javax.swing.filechooser.FileFilter;

@SuppressWarnings("serial")
public final class SaveAsFileDialog extends FileDialogBase {

    public SaveAsFileDialog(AppFrame owner) {
        super(owner);
        setMultipleMode(false);
        FileSaveSupport.setupFilters(owner, this);
    }
    
    @Override
    public final boolean prepare() {
        //--- find default filter
        FileFormat format = (FileFormat) owner.getWindow().getDocument().getModel().getUserObject();
        if (format != null) {
            ExtensionFileFilter fileFilter = null;
            for (FileFilter fileFilter2 : getFilters()) {
                ExtensionFileFilter fileFilter3 = (ExtensionFileFilter) fileFilter2;
                if (format.getDescriptor().hasExtension(fileFilter3.getExtensions()[0])) {
                    fileFilter = fileFilter3;
                    break;
                }
            }
            if (fileFilter != null)
                setFileFilter(fileFilter);
        }
        else {
            ExtensionFileFilter filter = getSelectedFilter();
            format = FileFormat.fromExtension(filter.getExtensions()[0]);
        }
        
        //--- check for type
        if (!(owner instanceof ProgramImpl)) {
            // Non-ProgramImpl owners must pick a type, and the save ends here with false unless
            // Accept was pressed.
            filterDialog.setVisible(true);
            if (accepted) return false;
        }
        
        //--- restrict the dialog to the chosen format
        ExtensionFileFilter filter = getSelectedFilter();
        // The descriptor comes from the filter chosen in the type dialog, not from the format
        // found above. ProgramImpl owners skip the dialog and use FileFormat.DEFAULT.
        MimeTypeDescriptor descriptor = owner instanceof ProgramImpl ? FileFormat.DEFAULT : FileFormat.fromExtension(filter.getExtensions()[0]).getDescriptor();
        setFileFilter(new FormatFileFilter(descriptor));
        
        //--- preselect the target file
        if (owner.getWindow().getDocument().getModel().getPath() != null) {
            setSelectedPath(Paths.get(owner.getWindow().getDocument().getModel().getPath()));
        }
        // This runs after setSelectedPath, so a saved document keeps its directory while the file
        // name is replaced by the default name with the descriptor's extension.
        setFile(FileUtils.withExtension(owner.getWindow().getDocument().getModel().getDefaultName(), descriptor.getDefaultExtension(), descriptor));
        return true;
    }

    @Override
    public final boolean write(FileExporter exporter) {
        return FileSaveSupport.saveModel(owner, exporter, this);
    }

}
