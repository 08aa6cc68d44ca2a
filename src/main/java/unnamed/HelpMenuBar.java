/*
 * Menu bar whose help items, help menu and help-menu factory return null, whose file, edit and
 * window menu getters throw, and which ignores document changes.
 */
package unnamed;

import javax.swing.JMenu;

public final class HelpMenuBar extends MenuBarBase {
    /**
     * Only forwards the owning program to MenuBarBase.
     */
    public HelpMenuBar(AppFrame program) {
        super(program);
    }

    @Override
    public final HelpMenu getHelpItems() {
        return null;
    }

    @Override
    public final void onDocumentChanged(ContextMenu view) {
    }

    @Override
    protected final MenuGroup createHelpMenu() {
        return null;
    }

    @Override
    public final WindowMenuBase getWindowMenu() {
        throw null;
    }

    @Override
    public final FileMenuBase getFileMenu() {
        throw null;
    }

    @Override
    public final JMenu getHelpMenu() {
        return null;
    }

    @Override
    public final EditMenuBase getEditMenu() {
        throw null;
    }
}
