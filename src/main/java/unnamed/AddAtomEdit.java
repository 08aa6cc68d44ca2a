package unnamed;

/**
 * An edit used to write a new atom and molecule to a document.
 *
 */
public final class AddAtomEdit extends ChangeAction {
	private final DrawableAtom
		atom;
	
	
	
	public AddAtomEdit(Workspace t, DrawableAtom a) {
		super(t);
		atom = a;
	}
	
	
	
	@Override
	public final void apply() {
		if(atom != null) {
			arrowTarget.getDocument().getAtoms().add(atom);
			// An atom without a group gets a new DrawableMolecule. The group added below is whatever
			// atom.getGroup() returns after that.
			if(atom.getGroup() == null) {
				DrawableMolecule m;
				
				m = new DrawableMolecule(true);
				m.getAtoms().add(atom);
			}
			arrowTarget.getDocument().getMolecules().add(atom.getGroup());
		}
	}
	
	
	
	@Override
	public final String describe() {
		return "Added <b>" + atom.getLabel() + "</b> atom as new molecule";
	}
	
	
	
	@Override
	public final void revert() {
		// Revert removes the atom and its current group from the document.
		if(atom != null) {
			arrowTarget.getDocument().getAtoms().remove(atom);
			arrowTarget.getDocument().getMolecules().remove(atom.getGroup());
		}
	}
}
