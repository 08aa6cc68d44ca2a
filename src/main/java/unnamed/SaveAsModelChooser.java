/*
 * A Swing chooser for model export. SaveModelHelper registers the model filters, and prepare
 * preselects a name carrying the extension of the active filter's format. write runs
 * SaveModelHelper.saveModel with this chooser.
 */
package unnamed;

import java.nio.file.Paths;

import javax.swing.JFileChooser;

@SuppressWarnings("serial")
public final class SaveAsModelChooser extends FileChooserBase {

    public SaveAsModelChooser(AppFrame owner) {
        super(owner);
        setDialogTitle("Save As Model");
        setAcceptAllFileFilterUsed(false);
        setFileSelectionMode(JFileChooser.FILES_ONLY);
        SaveModelHelper.setupFilters(this);
        addPropertyChangeListener(new ChooserFileNameUpdater(this));
    }
    
    @Override
    public final boolean prepare() {
        ExtensionFileFilter filter = (ExtensionFileFilter) getFileFilter();
        ModelFormat format = ModelFormat.fromExtension(filter.getExtensions()[0]);
        // Unknown extensions fall back to OBJ, the same default SaveModelHelper uses. The name is
        // fileName when set, otherwise the document's default name.
        if (format == null) format = ModelFormat.OBJ;
        setSelectedPath(Paths.get(FileUtils.withExtension(fileName == null ? owner.getWindow().getDocument().getModel().getDefaultName() : fileName, format.getDescriptor().getDefaultExtension(), format.getDescriptor())));
        return true;
    }

    @Override
    public final boolean write(FileExporter exporter) {
        return SaveModelHelper.saveModel(owner, exporter, this);
    }

}
