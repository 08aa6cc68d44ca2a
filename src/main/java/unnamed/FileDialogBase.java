/*
 * Adapts an AWT FileDialog, parented to the owner's frame, to the FileChooser interface, and
 * returns JFileChooser result codes so callers treat it like the Swing choosers. FileDialog has no
 * filter list, so the first addChoosableFileFilter call builds a separate type dialog holding a
 * combo box of filters. Subclasses show that dialog in prepare. Its Accept and Cancel listeners
 * hide it and update accepted, which prepare then reads. The filter methods all go through that
 * combo box, so addChoosableFileFilter must run before them.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

@SuppressWarnings("serial")
public abstract class FileDialogBase extends FileDialog implements FileChooser {

    protected final AppFrame owner;
    /**
     * Created lazily by the first addChoosableFileFilter call and null before that.
     */
    protected ModalDialog filterDialog;
    private SeparatedComboBox filterBox;
    protected String fileName;
    /**
     * Each show method resets this to true, and only the type dialog's Accept button sets it to
     * false. Prepare methods abort while it is still true.
     */
    protected boolean accepted = true;

    public FileDialogBase(AppFrame owner) {
        super(owner.getWindow().getFrame());
        this.owner = owner;
    }
    
    @Override
    public final void setInitialPath(Path path) {
        setDirectory(path.toAbsolutePath().toString());
    }
    
    @Override
    public final Path getPath() {
        String directory = getDirectory();
        // A null directory becomes an empty path, which resolves against the working directory.
        return Paths.get(directory == null ? "" : getDirectory());
    }
    
    @Override
    public final Path getSelectedPath() {
        String file = getFile();
        if (file == null)
            return null;
        // Joined by plain string concatenation, so the directory string is expected to end with a
        // separator.
        return Paths.get(getDirectory() + file);
    }
    
    @Override
    public final void setSelectedPath(Path path) {
        // The absolute path must have a parent, because FileDialog takes the directory and the
        // file name separately.
        setDirectory(path.toAbsolutePath().getParent().toString());
        setFile(path.getFileName().toString());
    }
    
    @Override
    public int showOpenDialog(Component parent) {
        accepted = true;
        // With the native menu bar, the status bar is disabled while the dialog is open.
        // Afterwards it is re-enabled, installed again as the frame's JMenuBar and revalidated.
        if (PlatformFlags.nativeMenuBar)
            owner.getWindow().getStatusBar().setEnabled(false);
        setMode(LOAD);
        // Remembered before the blocking show, so a cancel puts back the directory that was set
        // before the dialog opened.
        String directory = getDirectory();
        setVisible(true);
        if (getFile() == null) // user cancel
            setDirectory(directory);
        if (PlatformFlags.nativeMenuBar) {
            owner.getWindow().getStatusBar().setEnabled(true);
            owner.getWindow().getFrame().setJMenuBar(owner.getWindow().getStatusBar());
            owner.getWindow().getStatusBar().revalidate();
        }
        // A null getFile means nothing was chosen and maps to CANCEL_OPTION. The parent argument
        // is not used; the dialog stays on the owner's frame.
        if (getFile() == null)
            return JFileChooser.CANCEL_OPTION;
        return JFileChooser.APPROVE_OPTION;
    }
    
    @Override
    public int showSaveDialog(Component parent) {
        accepted = true;
        if (PlatformFlags.nativeMenuBar)
            owner.getWindow().getStatusBar().setEnabled(false);
        setMode(SAVE);
        String directory = getDirectory();
        setVisible(true);
        if (getFile() == null) // user cancel
            setDirectory(directory);
        if (PlatformFlags.nativeMenuBar) {
            owner.getWindow().getStatusBar().setEnabled(true);
            owner.getWindow().getFrame().setJMenuBar(owner.getWindow().getStatusBar());
            owner.getWindow().getStatusBar().revalidate();
        }
        if (getFile() == null)
            return JFileChooser.CANCEL_OPTION;
        return JFileChooser.APPROVE_OPTION;
    }

    @Override
    public final ExtensionFileFilter getSelectedFilter() {
        return (ExtensionFileFilter) filterBox.getSelectedItem();
    }
    
    public final FileFilter[] getFilters() {
        FileFilter[] fileFilters = new FileFilter[filterBox.getItemCount()];
        for (int i = 0; i < fileFilters.length; ++i) {
            fileFilters[i] = (FileFilter) filterBox.getItemAt(i);
        }
        return fileFilters;
    }

    @Override
    public void addChoosableFileFilter(FileFilter filter) {
        if (filterDialog == null) {
            // The title and label say Image for an ImageFileDialog and File otherwise.
            filterDialog = new ModalDialog(owner.getWindow().getFrame(), "Choose " + (this instanceof ImageFileDialog ? "Image" : "File") + " Type");
            JPanel contentPane = new JPanel(new GridBagLayout());
            contentPane.setBorder(ButtonBarFactory.border);
            GridConstraints form = new GridConstraints();
            
            filterBox = new SeparatedComboBox();
            JLabel label = ButtonBarFactory.createLabel((this instanceof ImageFileDialog ? "Image" : "File") + " Type", "h4");
            form.anchor = GridBagConstraints.LINE_END;
            contentPane.add(label, form);
            GridConstraints boxForm = form.copy();
            boxForm.anchor = GridBagConstraints.LINE_START;
            contentPane.add(filterBox, boxForm);
            
            filterDialog.add(contentPane, BorderLayout.CENTER);
            
            JButton btnOk = new JButton("Accept");
            // Accept is the default button, so pressing Enter in the type dialog counts as
            // accepting.
            filterDialog.getRootPane().setDefaultButton(btnOk);
            btnOk.addActionListener(new FileTypeAcceptListener(this));
            JButton btnCancel = new JButton("Cancel");
            btnCancel.addActionListener(new FileTypeCancelListener(this));
            filterDialog.add(ButtonBarFactory.createButtonBar(new Component[] { btnCancel, btnOk }, null), BorderLayout.SOUTH);
        }
        // Each call appends, so filters appear in the order they were added.
        filterBox.addItem(filter);
    }

    @Override
    public void setFileFilter(FileFilter filter) {
        filterBox.setSelectedItem(filter);
    }
    
    @Override
    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
}
