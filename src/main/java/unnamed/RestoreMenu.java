/*
 * Reverts the current document to its saved file after a yes/no confirmation. It clears the
 * editor's document and reopens the current tab's path through the status bar's file menu, showing
 * a wait cursor meanwhile.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the Restore item.
 */
public final class RestoreMenu extends MenuAction {

    public RestoreMenu(AppFrame context) {
        super(context, "Restore");
    }

    @Override
    public final void execute() {
        WindowContext window = getFrame().getWindow();

        // ask confirmation from user
        MessageDialog md = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("File Restoration",
                "By restoring this file, you will lose any unsaved progress. Continue?"),
                window.getCanvas(), null);
        md.configure();
        // Any answer other than YES leaves the document and the cursor untouched.
        if (md.getResultCode() == DialogOption.YES) {
            // The current cursor is saved so it can be put back after the reload instead of being
            // reset to a default.
            Cursor origCursor = getFrame().getWindow().getCanvas().getCursor();
            window.getCanvas().setCursor(CursorManager2.wait);

            // reset the current document
            window.getStatusBar().getEditor().getDocument().clear();

            // reload the saved file
            window.getStatusBar().getFileMenu().openFile(window.getToolbar().getCurrentTab().getPath(), true);
            // The action disables itself after a restore, and configure also starts the first item
            // disabled.
            setEnabled(false);

            window.getCanvas().setCursor(origCursor);
        }
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        if (index == 0) {
            item.setEnabled(false);
        }
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_R, shortcutMask + InputEvent.SHIFT_DOWN_MASK);
    }
}
