/*
 * Parent menu for Google Patents searches; it does nothing when chosen and supplies only its
 * title, logo and children. The constructor adds exact, substructure and similarity searches in
 * that order. Each is a GooglePatentsSearchAction bound to the same owner with its own SearchMode,
 * and the getters return those instances.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class GooglePatentsMenu extends MenuAction {

    private final GooglePatentsSearchAction exactItem;

    private final GooglePatentsSearchAction substructureItem;

    private final GooglePatentsSearchAction similarityItem;

    public GooglePatentsMenu(AppFrame overseer) {
        super( overseer, "Google Patents" ); //$NON-NLS-1$
        // Each child takes its menu label from SearchMode.getLabel and passes its mode to the
        // dialog when it runs.
        this.addChild( this.exactItem = new GooglePatentsSearchAction( overseer, SearchMode.EXACT ) );
        this.addChild( this.substructureItem = new GooglePatentsSearchAction( overseer, SearchMode.SUBSTRUCTURE ) );
        this.addChild( this.similarityItem = new GooglePatentsSearchAction( overseer, SearchMode.SIMILARITY ) );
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
        return "/materials/images/logo/google/Google__G__Logo.svg"; //$NON-NLS-1$
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    public final GooglePatentsSearchAction getExactItem() {
        return this.exactItem;
    }

    public final GooglePatentsSearchAction getSubstructureItem() {
        return this.substructureItem;
    }

    public final GooglePatentsSearchAction getSimilarityItem() {
        return this.similarityItem;
    }

}
