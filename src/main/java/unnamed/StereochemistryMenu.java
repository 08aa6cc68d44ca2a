/*
 * Builds the Stereochemistry menu: an assign-all item, then the R/S, E/Z and M/P items, then
 * cis/trans, then the enhanced stereochemistry submenu, with separators between the groups. Each
 * assign item is a StereochemistryAssignAction given the stereo class it filters on. execute does
 * nothing, because clicks go to the child items.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class StereochemistryMenu extends MenuAction {

    public StereochemistryMenu(final Workspace workspace) {
        super(workspace, "Stereochemistry");
        // Stereochemistry
        add(new StereochemistryAssignAction(workspace, null));
        addSeparator();
        add(new StereochemistryAssignAction(workspace, TetrahedralStereo.class));
        add(new StereochemistryAssignAction(workspace, RingDoubleBondStereo.class));
        add(new StereochemistryAssignAction(workspace, AtomStereoCheck.class));
        addSeparator();
        // cis/trans sits in its own group, because the assign-all item skips DoubleBondStereo
        // bonds.
        add(new StereochemistryAssignAction(workspace, DoubleBondStereo.class));
        addSeparator();
        add(new EnhancedStereochemistryMenuAction(workspace));
    }

    @Override
    public final void execute() {
    }

    @Override
    public final void configure(final JMenuItem item) {
    }

    @Override
    public final void configure(final JMenuItem item, final int modifiers) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

}
