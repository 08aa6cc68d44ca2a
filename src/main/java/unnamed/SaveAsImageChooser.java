/*
 * A Swing chooser for image export. Image filters are registered with accept-all turned off.
 * prepare preselects a name whose extension matches the active filter's format, and write
 * delegates to ImageFileSaver.saveImage.
 */
package unnamed;

import java.nio.file.Paths;

import javax.swing.JFileChooser;

@SuppressWarnings("serial")
public final class SaveAsImageChooser extends FileChooserBase {
    
    public SaveAsImageChooser(AppFrame owner) {
        super(owner);
        setDialogTitle("Save As Image");
        setAcceptAllFileFilterUsed(false);
        setFileSelectionMode(JFileChooser.FILES_ONLY);
        ImageFileSaver.setupImageFilters(owner, this);
        addPropertyChangeListener(new ChooserFileNameUpdater(this));
    }

    @Override
    public final boolean prepare() {
        ExtensionFileFilter filter = (ExtensionFileFilter) getFileFilter();
        ImageFormat format = ImageFormat.fromExtension(filter.getExtensions()[0]);
        // An extension with no ImageFormat falls back to PNG. The name is fileName when set,
        // otherwise the document's default name.
        if (format == null) format = ImageFormat.PNG;
        setSelectedPath(Paths.get(FileUtils.withExtension(fileName == null ? owner.getWindow().getDocument().getModel().getDefaultName() : fileName, format.getDescriptor().getDefaultExtension(), format.getDescriptor())));
        return true;
    }

    @Override
    public final boolean write(FileExporter exporter) {
        return ImageFileSaver.saveImage(owner, exporter, this);
    }
    
}
