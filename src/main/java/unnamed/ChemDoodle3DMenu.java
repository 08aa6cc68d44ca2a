/*
 * Parent menu for the 3D view and bind actions; choosing it does nothing by itself. The
 * constructor always adds a view action with its bind flag false. It adds a bind action with the
 * flag true only when the owner is a Workspace, and keeps both for the getters.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * An empty menu for containing instances of ChemDoodle 3D actions.
 */
public final class ChemDoodle3DMenu extends MenuAction {

    private final Molecule3DAction viewItem;

    private final Molecule3DAction bindItem;

    public ChemDoodle3DMenu(AppFrame overseer) {
        super( overseer, "ChemDoodle 3D" ); //$NON-NLS-1$
        this.addChild( this.viewItem = new Molecule3DAction( overseer, false ) );
        if (overseer instanceof Workspace) {
            this.addChild( this.bindItem = new Molecule3DAction( overseer, true ) );
        } else {
            this.bindItem = null;
        }
    }

    @Override
    public final void execute() {
        /*
         * Empty menu, this is not used.
         */
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int index) {

    }

    @Override
    public final String getIconName() {
        return "/materials/images/logo/ChemDoodle3D/icon_no_border.svg"; //$NON-NLS-1$
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    public final Molecule3DAction getViewItem() {
        return this.viewItem;
    }

    /**
     * Returns null unless the menu was built for a Workspace owner, so callers must check before
     * using it.
     */
    public final Molecule3DAction getBindItem() {
        return this.bindItem;
    }

}
