/*
 * Parent menu for the two ChemExper searches; it does nothing when chosen and supplies only its
 * title, logo and children. The constructor adds a substructure search with its exact flag false,
 * then an exact search with the flag true. Both are bound to the same owner and exposed through
 * the getters.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * An empty menu for containing instances of ChemExper actions.
 */
public final class ChemExperMenu extends MenuAction {

    private final ChemExperSearchAction substructureItem;

    private final ChemExperSearchAction exactItem;

    public ChemExperMenu(AppFrame overseer) {
        super( overseer, "ChemExper" ); //$NON-NLS-1$
        // The boolean passed to ChemExperSearchAction is its exact flag, which chooses the search
        // path placed in the URL.
        this.addChild( this.substructureItem = new ChemExperSearchAction( overseer, false ) );
        this.addChild( this.exactItem = new ChemExperSearchAction( overseer, true ) );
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
        return "/materials/images/logo/chemexper/icon.svg"; //$NON-NLS-1$
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    public final ChemExperSearchAction getSubstructureItem() {
        return this.substructureItem;
    }

    public final ChemExperSearchAction getExactItem() {
        return this.exactItem;
    }

}
