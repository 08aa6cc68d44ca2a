/*
 * Undoable action that flips a repeat unit's reversed flag. Because a flip is its own inverse,
 * apply and revert run the same toggle, so each revert after an apply restores the flag; a null
 * repeat unit makes both do nothing.
 */
package unnamed;

public final class FlipRepeatUnitAction extends ChangeAction {
    private final RepeatUnit repeatUnit;

    public FlipRepeatUnitAction(Workspace workspace, RepeatUnit repeatUnit) {
        super(workspace);
        this.repeatUnit = repeatUnit;
    }

    @Override
    public final void apply() {
        if (this.repeatUnit != null) {
            this.repeatUnit.setReversed(!this.repeatUnit.isReversed());
        }

    }

    @Override
    public final String describe() {
        return "Flipped repeat unit in ring";
    }

    @Override
    public final void revert() {
        if (this.repeatUnit != null) {
            this.repeatUnit.setReversed(!this.repeatUnit.isReversed());
        }

    }
}
