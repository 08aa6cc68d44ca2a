/*
 * A Swing open chooser with an optional preview accessory that a preference turns on or off.
 */
package unnamed;

@SuppressWarnings("serial")
public final class PreviewOpenChooser extends FileChooserBase {

    private FilePreviewPanel preview;

    public PreviewOpenChooser(AppFrame owner) {
        super(owner);
        // Preview setup is skipped for AppContext owners; for other owners updatePreview runs once
        // here.
        if (!(owner instanceof AppContext)) {
            updatePreview();
        }
    }
    
    /**
     * Can be called again after the preference changes. When enabled, it installs a new panel as
     * both accessory and property listener. When disabled, it removes the accessory and the
     * listener of the panel stored last.
     */
    public final void updatePreview() {
        if (Preferences.fileChooserIncludePreview.value) {
            FilePreviewPanel preview = new FilePreviewPanel();
            setAccessory(preview);
            addPropertyChangeListener(preview);
            this.preview = preview;
        }
        else {
            setAccessory(null);
            removePropertyChangeListener(preview);
            this.preview = null;
        }
    }
    
    @Override
    public final boolean prepare() {
        return false;
    }

    @Override
    public final boolean write(FileExporter exporter) {
        return false;
    }

}
