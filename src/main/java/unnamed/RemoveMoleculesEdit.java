package unnamed;

import java.util.ArrayList;

/**
 * Undoable removal of whole molecules, with their atoms and bonds, from the document; the
 * opposite of AddMoleculesEdit.
 */
public final class RemoveMoleculesEdit extends ChangeAction {
	private final ArrayList molecules;

	/** The list is copied, so later changes to it do not alter the edit. */
	public RemoveMoleculesEdit(Workspace arrowTarget, ArrayList molecules) {
		super(arrowTarget);
		this.molecules = new ArrayList(molecules);
	}

	@Override
	public final void apply() {
		for (Object o : molecules) {
			DrawableMolecule molecule = (DrawableMolecule) o;
			// Atoms and bonds leave the document but stay in the molecule, which is what revert
			// puts back.
			arrowTarget.getDocument().getAtoms().removeAll(molecule.getAtoms());
			arrowTarget.getDocument().getBonds().removeAll(molecule.getBonds());
			arrowTarget.getDocument().getMolecules().remove(molecule);
		}
	}

	@Override
	public final String describe() {
		return "Removed " + molecules.size() + " molecules";
	}

	@Override
	public final void revert() {
		// Revert relies on each molecule still holding the atoms and bonds that apply removed.
		for (Object o : molecules) {
			DrawableMolecule molecule = (DrawableMolecule) o;
			arrowTarget.getDocument().getAtoms().addAll(molecule.getAtoms());
			arrowTarget.getDocument().getBonds().addAll(molecule.getBonds());
			arrowTarget.getDocument().getMolecules().add(molecule);
		}
	}
}
