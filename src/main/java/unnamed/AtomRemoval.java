package unnamed;

/**
 * Undoable removal of an atom's molecule, with its atoms and bonds, from the document; used where
 * an atom (a label alone in its molecule, or a molecule collapsed to a label) is replaced by new
 * structure. The molecule is the atom's group when the edit is made.
 */
public final class AtomRemoval extends ChangeAction {
	private final DrawableAtom atom;
	private final DrawableMolecule molecule;

	public AtomRemoval(Workspace t, DrawableAtom a) {
		super(t);
		atom = a;
		// The group is taken once here; regrouping the atom later does not change what apply and
		// revert move.
		molecule = a == null ? null : a.getGroup();
	}

	@Override
	public final void apply() {
		// An atom with no group is removed and restored alone.
		if (molecule == null) {
			arrowTarget.getDocument().getAtoms().remove(atom);
			return;
		}
		// Removes every atom and bond of the molecule, not only this atom.
		arrowTarget.getDocument().getAtoms().removeAll(molecule.getAtoms());
		arrowTarget.getDocument().getBonds().removeAll(molecule.getBonds());
		arrowTarget.getDocument().getMolecules().remove(molecule);
	}

	@Override
	public final String describe() {
		return "Removed <b>" + atom.getSymbol() + "</b> atom";
	}

	@Override
	public final void revert() {
		if (molecule == null) {
			arrowTarget.getDocument().getAtoms().add(atom);
			return;
		}
		arrowTarget.getDocument().getAtoms().addAll(molecule.getAtoms());
		arrowTarget.getDocument().getBonds().addAll(molecule.getBonds());
		arrowTarget.getDocument().getMolecules().add(molecule);
	}
}
