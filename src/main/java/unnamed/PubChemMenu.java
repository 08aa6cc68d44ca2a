/*
 * Groups one SearchTypeMenu per PubChemSearchType into a submenu. Each child runs its own search,
 * so this container's execute does nothing.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PubChemMenu extends MenuAction {

    // instance variables
    private final SearchTypeMenu identitySearchItem;
    private final SearchTypeMenu substructureItem;
    private final SearchTypeMenu similarityItem;
    private final SearchTypeMenu superstructureItem;
    private final SearchTypeMenu similarity3DItem;

    public PubChemMenu(AppFrame context) {
        // The text label is empty; getIconName below gives the icon path for this menu.
        super(context, "");

        // Children are added in the order identity, similarity, substructure, superstructure, 3D
        // similarity, which differs from the order of the field declarations. Each SearchTypeMenu
        // keeps its search type and passes it to the search dialog on execute.
        this.identitySearchItem = new SearchTypeMenu(context, PubChemSearchType.IDENTITY);
        this.addItem(identitySearchItem);
        this.similarityItem = new SearchTypeMenu(context, PubChemSearchType.SIMILARITY);
        this.addItem(similarityItem);
        this.substructureItem = new SearchTypeMenu(context, PubChemSearchType.SUBSTRUCTURE);
        this.addItem(substructureItem);
        this.superstructureItem = new SearchTypeMenu(context, PubChemSearchType.SUPERSTRUCTURE);
        this.addItem(superstructureItem);
        this.similarity3DItem = new SearchTypeMenu(context, PubChemSearchType.SIMILARITY_3D);
        this.addItem(similarity3DItem);
    }

    @Override
    public final void execute() {
        // do nothing
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // nothing to update
    }

    @Override
    public final String getIconName() {
        return "/materials/images/logo/pubchem/pubchem_c_icon.svg";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    /**
     * These getters return the same child instances that were registered with addItem, so callers
     * can reach one specific search item.
     */
    public final SearchTypeMenu getIdentitySearchItem() {
        return identitySearchItem;
    }

    public final SearchTypeMenu getSubstructureItem() {
        return substructureItem;
    }

    public final SearchTypeMenu getSimilarityItem() {
        return similarityItem;
    }

    public final SearchTypeMenu getSuperstructureItem() {
        return superstructureItem;
    }

    public final SearchTypeMenu getSimilarity3DItem() {
        return similarity3DItem;
    }
}
