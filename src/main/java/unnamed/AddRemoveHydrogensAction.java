package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Submenu holder; run does nothing, and the child actions work on all atoms or only the selection.
 */
public final class AddRemoveHydrogensAction extends MenuAction {
    private final AddHydrogensAction2 allAction;
    private final AddHydrogensAction2 selectionAction;

    public AddRemoveHydrogensAction(Workspace workspace) {
        super(workspace, "Add/Remove Hydrogens");
        this.addSubAction(this.allAction = new AddHydrogensAction2(workspace, false));
        this.addSubAction(this.selectionAction = new AddHydrogensAction2(workspace,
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

    public final AddHydrogensAction2 getAllAction() {
        return this.allAction;
    }

    public final AddHydrogensAction2 getSelectionAction() {
        return this.selectionAction;
    }
}
