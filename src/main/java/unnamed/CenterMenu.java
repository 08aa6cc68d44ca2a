/*
 * Builds the Center submenu: an optional All on Page action and a separator, then three actions
 * for the current selection. Those three are kept in fields and returned by getters. The selectAll
 * flag given at construction decides whether the leading entry appears. The submenu itself does
 * nothing when chosen and has no icon or shortcut.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The set of centering operations.
 */
public final class CenterMenu extends MenuAction {
    private final CenterOnPageAction selectionOnPageItem;
    private final CenterHorizontallyAction horizontalItem;
    private final SelectVerticallyAction verticalItem;

    public CenterMenu(Workspace workspace, boolean selectAll) {
        super(workspace, "Center");
        if (selectAll) {
            addAction(new SelectAllOnPageAction(workspace));
            addSeparator();
        }
        addAction(selectionOnPageItem = new CenterOnPageAction(workspace));
        addAction(horizontalItem = new CenterHorizontallyAction(workspace));
        addAction(verticalItem = new SelectVerticallyAction(workspace));
    }

    @Override
    public final void execute() {
    }

    @Override
    public final void configure(JMenuItem item) {
    }

    @Override
    public final void configure(JMenuItem item, int mask) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    /**
     * The getters return the same instances that were added to the menu, so callers act on the
     * live entries.
     */
    public final CenterOnPageAction getSelectionOnPageItem() {
        return selectionOnPageItem;
    }

    public final CenterHorizontallyAction getHorizontalItem() {
        return horizontalItem;
    }

    public final SelectVerticallyAction getVerticalItem() {
        return verticalItem;
    }
}
