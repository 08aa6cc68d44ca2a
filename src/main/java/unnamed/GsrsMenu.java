/*
 * Parent menu for GSRS searches; it does nothing when chosen and supplies only its title, logo and
 * children. The constructor adds substructure, exact, flex and similarity searches in that order.
 * Each is a GsrsSearchAction sharing the same owner, and each is kept for its getter.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class GsrsMenu extends MenuAction {

    private final GsrsSearchAction substructureItem;

    private final GsrsSearchAction exactItem;

    private final GsrsSearchAction flexItem;

    private final GsrsSearchAction similarityItem;

    public GsrsMenu(AppFrame overseer) {
        super( overseer, "GSRS" ); //$NON-NLS-1$
        // The SearchType given to each child sets its menu label through getLabel, and is handed
        // to the search dialog when that child runs.
        this.addChild( this.substructureItem = new GsrsSearchAction( overseer, SearchType.SUBSTRUCTURE ) );
        this.addChild( this.exactItem = new GsrsSearchAction( overseer, SearchType.EXACT ) );
        this.addChild( this.flexItem = new GsrsSearchAction( overseer, SearchType.FLEX ) );
        this.addChild( this.similarityItem = new GsrsSearchAction( overseer, SearchType.SIMILARITY ) );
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
        return "/materials/images/logo/gsrs/gsrs-icon.svg"; //$NON-NLS-1$
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    public final GsrsSearchAction getSubstructureItem() {
        return this.substructureItem;
    }

    public final GsrsSearchAction getExactItem() {
        return this.exactItem;
    }

    public final GsrsSearchAction getFlexItem() {
        return this.flexItem;
    }

    public final GsrsSearchAction getSimilarityItem() {
        return this.similarityItem;
    }

}
