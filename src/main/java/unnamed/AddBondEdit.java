package unnamed;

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
        if (bond != null) {
            arrowTarget.getDocument().getBonds().add(bond);
            // A reverted bond was taken out of its atoms, so it is linked into them again.
            if (!bond.getStart().getBonds().contains(bond))
                bond.getStart().getBonds().add(bond);
            if (!bond.getEnd().getBonds().contains(bond))
                bond.getEnd().getBonds().add(bond);

            if (bond.getStart().getGroup() != null)
                bond.getStart().getGroup().getBonds().add(bond);

            bond.refreshGeometry();
        }
    }

    @Override
    public final String describe() {
        return new StringBuilder("Added a ").append(bond.getOrder().getLabel().toLowerCase()).append(" bond").toString();
    }

    @Override
    public final void revert() {
        if (bond != null) {
            arrowTarget.getDocument().getBonds().remove(bond);
            bond.getStart().getBonds().remove(bond);
            bond.getEnd().getBonds().remove(bond);

            if (bond.getStart().getGroup() != null)
                bond.getStart().getGroup().getBonds().remove(bond);
        }
    }
}
