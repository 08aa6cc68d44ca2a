package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Point3f;

/**
 * Undoable move of a list of atoms. It keeps the positions the atoms have when it is made; once
 * the atoms were moved, the new positions are taken (recordPositions or
 * finish), and apply and revert then put the atoms at the new or the old ones.
 */
public final class AtomListEdit extends ChangeAction {
	private final ArrayList atoms = new ArrayList();
	private final ArrayList oldPositions = new ArrayList();
	private final ArrayList newPositions = new ArrayList();

	public AtomListEdit(AppFrame program, List atoms) {
		super(program);
		// A null list gives an edit that moves no atoms.
		if (atoms != null) {
			for (Object o : atoms) {
				Atom atom = (Atom) o;
				this.atoms.add(atom);
				// A copy: moveTo writes into the live location point, so a kept reference would
				// follow every move.
				this.oldPositions.add(new Point3f(atom.getLocation()));
			}
		}
	}

	/** Takes the positions the atoms have now as the new ones. */
	public final void recordPositions() {
		newPositions.clear();
		for (Object o : atoms) {
			newPositions.add(new Point3f(((Atom) o).getLocation()));
		}
	}

	public final void finish() {
		recordPositions();
	}

	private void moveTo(ArrayList positions) {
		// Bounded by both lists, so apply before recordPositions or finish moves nothing.
		for (int i = 0; i < atoms.size() && i < positions.size(); i++) {
			Point3f p = (Point3f) positions.get(i);
			((Atom) atoms.get(i)).getLocation().set(p);
		}
	}

	@Override
	public final void apply() {
		moveTo(newPositions);
	}

	@Override
	public final void revert() {
		moveTo(oldPositions);
	}

	@Override
	public final String describe() {
		return "Moved " + summarize(atoms, null, null, null, null);
	}
}
