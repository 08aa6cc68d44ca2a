package unnamed;

import java.util.ArrayList;

/**
 * The menu actions that work on the selection (cut, copy, delete), enabled together when
 * something is selected and disabled when nothing is.
 */
public final class SelectionActions {

    private final ArrayList<MenuAction> actions = new ArrayList<MenuAction>();

    public SelectionActions(MenuBar menuBar) {
        if (menuBar != null && menuBar.getEditMenu() != null) {
            actions.add(menuBar.getEditMenu().getCutAction());
            actions.add(menuBar.getEditMenu().getCopyAction());
            actions.add(menuBar.getEditMenu().getDeleteAction());
        }
    }

    public final void setEnabled(boolean enabled) {
        for (MenuAction action : actions) {
            if (action != null) {
                action.setEnabled(enabled);
            }
        }
    }
}
