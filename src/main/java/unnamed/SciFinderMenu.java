/*
 * Groups four SciFinderItemMenu children, one per ResourceType, into a submenu. Each child
 * performs its own search, so this container's execute does nothing.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SciFinderMenu extends MenuAction {

    // instance variables
    private final SciFinderItemMenu substancesItem;
    private final SciFinderItemMenu reactionsItem;
    private final SciFinderItemMenu referencesItem;
    private final SciFinderItemMenu suppliersItem;

    public SciFinderMenu(AppFrame context) {
        super(context, "SciFinder-n");

        // Children are added in the order substances, reactions, references, suppliers. Each keeps
        // its ResourceType, which supplies its label and is passed to SearchDialog.show.
        this.substancesItem = new SciFinderItemMenu(context, ResourceType.SUBSTANCES);
        this.addItem(substancesItem);
        this.reactionsItem = new SciFinderItemMenu(context, ResourceType.REACTIONS);
        this.addItem(reactionsItem);
        this.referencesItem = new SciFinderItemMenu(context, ResourceType.REFERENCES);
        this.addItem(referencesItem);
        this.suppliersItem = new SciFinderItemMenu(context, ResourceType.SUPPLIERS);
        this.addItem(suppliersItem);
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
        return "/materials/images/logo/scifinder/scifindern_icon.svg";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    /**
     * These getters return the same child instances that were registered with addItem.
     */
    public final SciFinderItemMenu getReactionsItem() {
        return reactionsItem;
    }

    public final SciFinderItemMenu getReferencesItem() {
        return referencesItem;
    }

    public final SciFinderItemMenu getSubstancesItem() {
        return substancesItem;
    }

    public final SciFinderItemMenu getSuppliersItem() {
        return suppliersItem;
    }
}
