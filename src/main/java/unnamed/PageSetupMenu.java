/*
 * Menu action that opens the page setup dialog of DocumentPrinter for the owning frame, bound to
 * the shortcut modifier plus Shift plus P.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the PageSetup item.
 */
public final class PageSetupMenu extends MenuAction {

    /**
     * Unlike most sibling actions, this constructor accepts only a Workspace context.
     */
    public PageSetupMenu(Workspace context) {
        super(context, "Page Setup...");
    }

    @Override
    public final void execute() {
        DocumentPrinter.showPageSetup(getFrame());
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_P, shortcutMask + InputEvent.SHIFT_DOWN_MASK);
    }
}
