/*
 * The label the target had when the command was built is kept, so revert restores that value and
 * apply sets the new one; a null target makes both a no-op.
 */
package unnamed;

/**
 * This class represents a way to undo or apply an edit operation on an <code>RepeatUnit</code>
 * object.
 */
public final class RepeatUnitEditCommand extends ChangeAction {
    private final RepeatUnit target;
    private final String previousValue;
    private final String newValue;


    public RepeatUnitEditCommand(final Workspace workspace,
                                 final RepeatUnit target,
                                 final String newValue) {
        super(workspace);

        this.target = target;
        // Captured once at construction; if the label changes by other means before revert, revert
        // overwrites that change.
        previousValue = target == null ? null : target.getLabel();
        this.newValue = newValue;
    }

    @Override
    public final void apply() {
        if (target != null) {
            target.setLabel(newValue);
        }
    }

    @Override
    public final String describe() {
        return "Edited repeat unit value"; 
    }        

    @Override
    public final void revert() {
        if (target != null) {
             target.setLabel(previousValue);
        }
    }
}
