/*
 * Menu group with no action of its own that offers three ExplodeAction entries, one per ring set
 * type, added in the order SSSR_PATH, EULER_FACETS, HANSER.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class RingsMenu extends MenuAction {

    public RingsMenu(Workspace workspace) {
        super(workspace, "Rings");
        addSubItem(new ExplodeAction(workspace, ExplodeAction.RingSetType.SSSR_PATH));
        addSubItem(new ExplodeAction(workspace, ExplodeAction.RingSetType.EULER_FACETS));
        addSubItem(new ExplodeAction(workspace, ExplodeAction.RingSetType.HANSER));
    }

    /**
     * Choosing the group itself does nothing; the work is done by its sub-items.
     */
    @Override
    public final void execute() { }

    @Override
    public final void configure(JMenuItem menu_item) { }

    @Override
    public final void configure(JMenuItem sub_menu, int position) { }

    @Override
    public final KeyStroke getKeyStroke() { return null; }

    @Override
    public final String getIconName() { return null; }
}
