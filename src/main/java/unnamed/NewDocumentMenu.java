/*
 * Menu action that opens a new document through the window's toolbar, bound to the shortcut
 * modifier plus N.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the NewDocument item.
 */
public final class NewDocumentMenu extends MenuAction {

    public NewDocumentMenu(AppFrame context) {
        super(context, "New");
    }

    @Override
    public final void execute() {
        // The false flag selects the plain variant, while NewFormattedDocumentMenu makes the same
        // call with true.
        getFrame().getWindow().getToolbar().newDocument(null, false);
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_N, shortcutMask);
    }
}
