/*
 * Records a batch of molecules added to a workspace document as an undoable edit: apply copies
 * each molecule's atoms, bonds and the molecule itself into the document's lists, and revert
 * removes the same items. Each molecule is kept only through its first atom, and getGroup() on
 * that atom gives back the molecule when the edit runs.
 */
package unnamed;

import java.util.ArrayList;

public final class AddMoleculesEdit extends ChangeAction {
	private final ArrayList molecules;
 
	public AddMoleculesEdit(Workspace arrowTarget, ArrayList molecules) {
		super(arrowTarget);
 
		// Every molecule passed in needs at least one atom, since get(0) is read for each.
		this.molecules = new ArrayList(molecules.size());
		for (Object aMolecule : molecules) {
			this.molecules.add(((DrawableMolecule) aMolecule).getAtoms().get(0));
		}
	}
 
	public final void apply() {
		for (Object molecule : molecules) {
			arrowTarget.getDocument().getAllAtoms().addAll(((DrawableAtom) molecule).getGroup().getAtoms());
			arrowTarget.getDocument().getBonds().addAll(((DrawableAtom) molecule).getGroup().getBonds());
			arrowTarget.getDocument().getMolecules().add(((DrawableAtom) molecule).getGroup());
		}
	}
 
	public final String describe() {
		return "Added " + molecules.size() + " molecules";
	}
 
	public final void revert() {
		for (Object molecule : molecules) {
			arrowTarget.getDocument().getAllAtoms().removeAll(((DrawableAtom) molecule).getGroup().getAtoms());
			arrowTarget.getDocument().getBonds().removeAll(((DrawableAtom) molecule).getGroup().getBonds());
			arrowTarget.getDocument().getMolecules().remove(((DrawableAtom) molecule).getGroup());
		}
	}
}
