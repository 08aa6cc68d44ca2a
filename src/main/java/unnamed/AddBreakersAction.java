/*
 * Groups the "On Atoms" and "On Bonds" breaker actions under one "Add Breakers" menu entry; its
 * own execute does nothing. A separate atom-mode instance labelled "Add Breaker" is kept for
 * callers of getBreakerAction.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class AddBreakersAction extends MenuAction {
    private final AddBreakerAction breakerAction;

    public AddBreakersAction(Workspace workspace) {
        super(workspace, "Add Breakers");
        // This instance is not registered as a sub-action, so it is reached only through the
        // getter.
        this.breakerAction = new AddBreakerAction(this.workspace, 0, true);
        addSubAction(new AddBreakerAction(workspace, 0, false));
        addSubAction(new AddBreakerAction(workspace, 1, false));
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

    public final AddBreakerAction getBreakerAction() {
        return this.breakerAction;
    }
}
