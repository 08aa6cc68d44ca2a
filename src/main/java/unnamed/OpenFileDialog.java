/*
 * A single-selection AWT open dialog that registers no filters; prepare and write both just return
 * false.
 */
package unnamed;

@SuppressWarnings("serial")
public final class OpenFileDialog extends FileDialogBase {

    public OpenFileDialog(AppFrame owner) {
        super(owner);
        setMultipleMode(false);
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
