/*
 * Adapts a Swing JFileChooser to the FileChooser interface by converting between Path and File and
 * exposing the active filter as an ExtensionFileFilter. It also stores a suggested file name that
 * subclasses read in prepare. Each show method refreshes the component tree's UI before delegating
 * to JFileChooser, so a look-and-feel change made after construction is applied.
 */
package unnamed;

import java.awt.Component;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public abstract class FileChooserBase extends JFileChooser implements FileChooser {

    protected final AppFrame owner;
    /**
     * Set through setFileName; subclasses read it in prepare and each decides what null means.
     */
    protected String fileName;

    public FileChooserBase(AppFrame owner) {
        this.owner = owner;
    }
    
    @Override
    public final void setInitialPath(Path path) {
        setCurrentDirectory(path.toFile());
    }
    
    @Override
    public final Path getPath() {
        return super.getCurrentDirectory().toPath();
    }
    
    @Override
    public final Path getSelectedPath() {
        // getSelectedFile is null until a file is chosen, so call this only after an approved
        // dialog.
        return super.getSelectedFile().toPath();
    }
    
    @Override
    public final void setSelectedPath(Path path) {
        setSelectedFile(path.toFile());
    }
    
    @Override
    public final ExtensionFileFilter getSelectedFilter() {
        // The cast fails if the active filter is not an ExtensionFileFilter, such as the
        // accept-all filter, which the SaveAs choosers turn off.
        return (ExtensionFileFilter) this.getFileFilter();
    }
    
    @Override
    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    @Override
    public int showOpenDialog(Component parent) {
        SwingUtilities.updateComponentTreeUI(this);
        return super.showOpenDialog(parent);
    }
    
    @Override
    public int showSaveDialog(Component parent) {
        SwingUtilities.updateComponentTreeUI(this);
        return super.showSaveDialog(parent);
    }
    
    @Override
    public int showDialog(Component parent, String approveButtonText) {
        SwingUtilities.updateComponentTreeUI(this);
        return super.showDialog(parent, approveButtonText);
    }
    
}
