/*
 * An undoable change that swaps a bond's query style. The style present at construction is kept so
 * that revert can restore it after apply sets the new one.
 */
package unnamed;

public final class BondQueryEdit extends ChangeAction {

    private final DrawableBond model;

    private final BondQuery original;

    private final BondQuery edited;


    public BondQueryEdit(
            final Workspace workspace,
            final DrawableBond model, final BondQuery edited
    ) {
        super(workspace);
        this.model = model;
        // The snapshot is taken here, so build the edit before changing the bond, or revert will
        // restore the wrong style.
        this.original = model.getBondStyle();
        this.edited = edited;
    }

    @Override
    public final void apply() {
        model.setBondStyle(edited);
    }


    @Override
    public final void revert() {
        model.setBondStyle(original);
    }

    @Override
    public final String describe() {
        // A null original is checked before a null edited, so a change from null to null reads as
        // "Set bond query".
        if (original == null) {
            return "Set bond query";
        } else if (edited == null) {
            return "Removed bond query";
        } else {
            return "Edited bond query";
        }
    }
}
