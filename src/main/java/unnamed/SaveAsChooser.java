/*
 * A Swing Save As chooser for documents. The constructor registers the document filters through
 * FileSaveSupport, with accept-all turned off. prepare picks the filter matching the document's
 * format and preselects a target path. write passes this chooser to FileSaveSupport.saveModel.
 */
package unnamed;

import java.nio.file.Paths;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

@SuppressWarnings("serial")
public final class SaveAsChooser extends FileChooserBase {

    public SaveAsChooser(AppFrame owner) {
        super(owner);
        setDialogTitle("Save As");
        setAcceptAllFileFilterUsed(false);
        setFileSelectionMode(JFileChooser.FILES_ONLY);
        FileSaveSupport.setupFilters(owner, this);
        addPropertyChangeListener(new ChooserFileNameUpdater(this));
    }
    
    @Override
    public final boolean prepare() {
        //--- find default filter
        FileFormat format = (FileFormat) owner.getWindow().getDocument().getModel().getUserObject();
        // With a known format, the first filter whose first extension belongs to that format
        // becomes active, and the current filter stays if none matches. Without a known format,
        // the format is read back from the current filter's first extension.
        if (format != null) {
            ExtensionFileFilter fileFilter = null;
            for (FileFilter fileFilter2 : getChoosableFileFilters()) {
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
            ExtensionFileFilter filter = (ExtensionFileFilter) getFileFilter();
            format = FileFormat.fromExtension(filter.getExtensions()[0]);
        }
        
        //--- preselect the target file
        if (owner.getWindow().getDocument().getModel().getPath() == null) {
            // An unsaved document gets its default name with the format's default extension, and
            // ProgramImpl owners always use FileFormat.DEFAULT. A saved document is preselected at
            // its existing path.
            MimeTypeDescriptor descriptor = owner instanceof ProgramImpl ? FileFormat.DEFAULT : format.getDescriptor();
            setSelectedPath(Paths.get(FileUtils.withExtension(owner.getWindow().getDocument().getModel().getDefaultName(), descriptor.getDefaultExtension(), descriptor)));
        }
        else {
            setSelectedPath(Paths.get(owner.getWindow().getDocument().getModel().getPath()));
        }
        return true;
    }

    @Override
    public final boolean write(FileExporter exporter) {
        return FileSaveSupport.saveModel(owner, exporter, this);
    }

}
