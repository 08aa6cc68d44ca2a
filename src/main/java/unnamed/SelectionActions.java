package unnamed;

import java.util.ArrayList;

/**
 * The menu actions that work on the selection (cut, copy, delete, View / Bind Molecule in 3D), enabled together when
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
        // View / Bind Molecule in 3D send the selected molecule; a workspace builds them disabled.
        if (menuBar != null && menuBar.getFileMenu() != null && menuBar.getFileMenu().getInterfacesMenu().getSceneGroup() != null) {
            actions.add(menuBar.getFileMenu().getInterfacesMenu().getSceneGroup().getViewItem());
            actions.add(menuBar.getFileMenu().getInterfacesMenu().getSceneGroup().getBindItem());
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
