package unnamed;

/**
 * Flips a selected bond.
 */
public final class FlipBond extends ChangeAction {
    private final DrawableBond bond;

    /**
     * Constructor.
     *
     * @param bond                 the bond to be flipped
     */
    public FlipBond(Workspace workspace, DrawableBond bond) {
        super(workspace);
        this.bond = bond;
    }

    /**
     * Applies the command to the document.
     */
    @Override
    public final void apply() {
        if (bond != null) {
            // Toggling twice returns the bond to its previous state, which lets revert simply call
            // apply.
            bond.toggleFlipped();
            if (workspace != null)
                workspace.resetTool();
        }
    }

    /**
     * Returns a textual description of the command.
     *
     * @return    a description of the command
     */
    @Override
    public final String describe() {
        return "Flipped bond";
    }

    /**
     * Reverts the command from the document.
     */
    @Override
    public final void revert() {
        // Revert toggles the flag again through apply, so it resets the tool too.
        apply();
    }
}
