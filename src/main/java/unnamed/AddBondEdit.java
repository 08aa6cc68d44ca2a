package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Change action that adds a bond between two atoms that are both in the document already; unlike
 * AddBondCommand it adds no atom.
 */
public final class AddBondEdit extends ChangeAction {
    private final DrawableBond bond;

    public AddBondEdit(final Workspace workspace, final DrawableBond bond) {
        super(workspace);
        this.bond = bond;
    }

    @Override
    public final void apply() {
        // With a null bond apply and revert do nothing.
        if (bond != null) {
            // added as AddItemsAction adds bonds, so the end atom's molecule joins the start atom's
            new AddItemsAction(workspace, new ArrayList(List.of(bond))).apply();
            bond.refreshGeometry();
        }
    }

    @Override
    public final String describe() {
        // Example: a label of "Double" gives "Added a double bond".
        return new StringBuilder("Added a ").append(bond.getOrder().getLabel().toLowerCase()).append(" bond").toString();
    }

    @Override
    public final void revert() {
        // taken out as Remove Selected Bonds takes bonds out, so a molecule split apart falls into its pieces
        if (bond != null) {
            new AddItemsAction(workspace, new ArrayList(List.of(bond))).revert();
        }
    }
}
