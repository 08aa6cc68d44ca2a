/*
 * Menu action that opens a new formatted document through the toolbar, the counterpart of the
 * plain New item, bound to the shortcut modifier plus Shift plus N.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the NewFormattedDocument item.
 */
public final class NewFormattedDocumentMenu extends MenuAction {

    public NewFormattedDocumentMenu(AppFrame context) {
        // The label reads "Scene" for an AppContext frame and "Document" for any other frame.
        super(context, "New Formatted " + (context instanceof AppContext ? "Scene" : "Document") + "...");
    }

    @Override
    public final void execute() {
        getFrame().getWindow().getToolbar().newDocument(null, true);
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // nothing to update
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        // Adding the masks acts as a bitwise OR only while shortcutMask does not already contain
        // the Shift bit.
        return KeyStroke.getKeyStroke(KeyEvent.VK_N, shortcutMask + InputEvent.SHIFT_DOWN_MASK);
    }
}
