/*
 * Editor tab that writes the controller's autosave file; its restore, undo and edit-state hooks do
 * nothing and copyTab returns null.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;

public final class AutosaveTask extends EditorTab {
    private AppController controller;

    @Override
    public final void restoreEditor() {
    }

    @Override
    protected final void applyEditState(boolean toEdit) {
    }

    @Override
    public final void applyEdit() {
        // saveState(true) runs only when this tab is the current one in the tool panel, and always
        // before the file is written.
        if (this.controller.getWorkArea().getToolPanel().getCurrentTab() == this) {
            this.saveState(true);
        }
        ImageEmbedOptions options = new ImageEmbedOptions();
        BaseDocument export = options;
        options.setFilePath(this.filePath);
        // The autosaves directory is ensured first, because FileOutputStream fails on a missing
        // parent directory.
        FileUtils.ensureDirectory(AppPaths.autosavesDir);
        try (
                BufferedWriter bw = new BufferedWriter(
                        new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(this.getAutosavePath())), "UTF-8"));
        ) {
            export.write(bw, "autosave", NullLists.nullListC, NullLists.nullListD, this.changeHistory, null);
        } catch (InvalidInputException | IOException | ParseException | FormatException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected final void onUndo() {
    }

    @Override
    public final EditorTab copyTab() {
        return null;
    }

    /** A document of the database window, autosaved as an ICL document. */
    public AutosaveTask(AppController controller, String title) {
        super(controller, title, FileFormat.ICL.getDescriptor().getExtension());
        this.controller = controller;
    }
}
