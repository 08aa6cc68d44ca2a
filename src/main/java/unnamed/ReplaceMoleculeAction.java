package unnamed;

/**
 * Replaces a molecular structure loaded in the model state with the specified object, or vice versa.
 *
 */
public final class ReplaceMoleculeAction extends ChangeAction {

    /**
     * The molecule to be replaced.
     */
    private final MoleculeRenderable oldMolecule;

    /**
     * The new molecule.
     */
    private final MoleculeRenderable newMolecule;

    /**
     * The scene the molecules are swapped in.
     */
    private final AppContext ignore;

    /**
     * Creates a new ReplaceMolecule action with the specified workspace, old molecule, and new molecule.
     *
     * @param ignore         The current workspace of the program.
     * @param oldMolecule The molecule to be replaced.
     * @param newMolecule    The new molecule.
     */
    public ReplaceMoleculeAction(AppContext ignore, MoleculeRenderable oldMolecule, MoleculeRenderable newMolecule) {
        // Stores the two molecules; either may be null, in which case apply and revert do nothing.
        super(ignore);
        this.ignore = ignore;
        this.oldMolecule = oldMolecule;
        this.newMolecule = newMolecule;
    }

    /**
     * Performs the 'replace molecule' operation.
     */
    @Override
    public final void apply() {
        // Old parts are removed before new parts are added, so atoms or bonds shared by both
        // molecules stay in the model state afterward.
        if (oldMolecule != null && newMolecule != null) {
            // Remove old molecular structure.
            ignore.getModelState().getAtoms().removeAll(oldMolecule.getAtoms());
            ignore.getModelState().getBonds().removeAll(oldMolecule.getBonds());
            // The molecule entry itself is swapped after its atoms and bonds.
            ignore.getModelState().getMolecules().remove(oldMolecule);

            // Add new molecular structure.
            ignore.getModelState().getAtoms().addAll(newMolecule.getAtoms());
            ignore.getModelState().getBonds().addAll(newMolecule.getBonds());
            ignore.getModelState().getMolecules().add(newMolecule);

            // Refresh visual component.
            ignore.getViewManager().refresh();
        }
    }

    /**
     * Returns the description of this method.
     *
     * @return The string 'Replaced molecule'.
     */
    @Override
    public final String describe() {
        return "Replaced molecule";
    }

    /**
     * Revokes the 'replace molecule' operation.
     */
    @Override
    public final void revert() {
        // Mirrors apply in reverse: the new parts are removed before the old parts are restored.
        if (oldMolecule != null && newMolecule != null) {
            // Remove new molecular structure.
            ignore.getModelState().getAtoms().removeAll(newMolecule.getAtoms());
            ignore.getModelState().getBonds().removeAll(newMolecule.getBonds());
            ignore.getModelState().getMolecules().remove(newMolecule);

            // Restore old molecular structure.
            ignore.getModelState().getAtoms().addAll(oldMolecule.getAtoms());
            ignore.getModelState().getBonds().addAll(oldMolecule.getBonds());
            ignore.getModelState().getMolecules().add(oldMolecule);

            // Refresh visual component.
            ignore.getViewManager().refresh();
        }
    }
}
