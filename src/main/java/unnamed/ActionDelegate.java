package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events of a menu item to its action.
 */
final class ActionDelegate implements ActionListener {
    private MenuAction action;

    ActionDelegate(MenuAction action) {
        this.action = action;
    }

    /**
     * Ignores the event and always runs the action's execute.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        action.execute();
    }
}
