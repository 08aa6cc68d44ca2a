/*
 * Records an undoable change of one bond's order. The constructor captures the bond's current
 * order, apply sets the new order and revert restores the captured one, and both then refresh the
 * molecule reached through the bond's first atom.
 */
package unnamed;

public final class BondTypeChange extends ChangeAction {

    private final Bond bond;

    private final BondOrder originalType;
    private final BondOrder newType;
    
    public BondTypeChange(final AppFrame parent, final Bond bond, final BondOrder newType) {
        super(parent);
        this.bond = bond;
        // Captured once at construction, so revert restores the order the bond had when this
        // change was created, whatever happens to it before apply runs.
        this.originalType = bond == null ? null : bond.getOrder();
        this.newType = newType;
    }

    @Override
    public final void apply() {
        if (bond != null) {
            bond.setOrder(newType);
            // With no first atom there is no molecule to reach, so the refresh is skipped and only
            // the order changes.
            if (bond.getAtom1() != null) {
                bond.getAtom1().getMolecule().refresh();
            }
        }
    }
    
    @Override
    public final String describe() {
        return "Changed bond type from <b>" + originalType.getLabel() + "</b> to <b>" + newType.getLabel() + "</b>";
    }
    
    @Override
    public final void revert() {
        if (bond != null) {
            bond.setOrder(originalType);
            if (bond.getAtom1() != null) {
                bond.getAtom1().getMolecule().refresh();
            }
        }
    }
}
