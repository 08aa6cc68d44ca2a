/*
 * Menu entry holding two hydrogen sub-actions, one over all atoms and one over the selection; its
 * own execute does nothing. The getters let other code call either sub-action directly.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class AddRemoveHydrogensAction extends MenuAction {
    private final AddRemoveHydrogensSubAction allAction;
    private final AddRemoveHydrogensSubAction selectionAction;

    public AddRemoveHydrogensAction(Workspace workspace) {
        super(workspace, "Add/Remove Hydrogens");
        this.addSubAction(this.allAction = new AddRemoveHydrogensSubAction(workspace, false));
        this.addSubAction(this.selectionAction = new AddRemoveHydrogensSubAction(workspace,
                true));
    }

    @Override
    public final void execute() {}

    @Override
    public final void configure(JMenuItem jMenuItem) {}

    @Override
    public final void configure(JMenuItem jMenuItem, int n) {}

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    public final AddRemoveHydrogensSubAction getAllAction() {
        return this.allAction;
    }

    public final AddRemoveHydrogensSubAction getSelectionAction() {
        return this.selectionAction;
    }
}
