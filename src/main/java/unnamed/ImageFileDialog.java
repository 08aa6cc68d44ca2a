/*
 * Handles image export through the AWT dialog. prepare shows the type dialog and aborts unless
 * Accept was pressed. It then derives an ImageFormat from the chosen filter's first extension,
 * preselects a file name with that format's extension and narrows the dialog to that format. write
 * hands off to ImageFileSaver.
 */
package unnamed;

@SuppressWarnings("serial")
public final class ImageFileDialog extends FileDialogBase {

    public ImageFileDialog(AppFrame owner) {
        super(owner);
        setMultipleMode(false);
        ImageFileSaver.setupImageFilters(owner, this);
    }

    @Override
    public final boolean prepare() {
        filterDialog.setVisible(true);
        if (accepted) return false;
        
        ExtensionFileFilter filter = getSelectedFilter();
        ImageFormat format = ImageFormat.fromExtension(filter.getExtensions()[0]);
        // An extension with no matching ImageFormat falls back to JPG.
        if (format == null) format = ImageFormat.JPG;
        setFile(FileUtils.withExtension(fileName == null ? owner.getWindow().getDocument().getModel().getDefaultName() : fileName, format.getDescriptor().getDefaultExtension(), format.getDescriptor()));
        setFileFilter(new ImageFormatFileFilter(format));
        return true;
    }

    @Override
    public final boolean write(FileExporter exporter) {
        return ImageFileSaver.saveImage(owner, exporter, this);
    }

}
