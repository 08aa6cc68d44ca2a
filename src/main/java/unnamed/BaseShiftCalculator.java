/*
 * Base for one atom's shift prediction: call setAtom first; calculateShift then empties
 * contributions and totalShift, clears selected and name on every atom of that molecule, and
 * returns the total the subclass accumulates.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BaseShiftCalculator {
	protected final ArrayList<ShiftContribution> contributions;
	protected Atom atom;
	protected float totalShift;

	protected final NmrSpectrumPredictor context;

	public BaseShiftCalculator(NmrSpectrumPredictor context) {
		this.contributions = new ArrayList();
		this.context = context;
	}

	public final void setAtom(Atom atom) {
		this.atom = atom;
	}

	protected final ArrayList getContributions() {
		return this.contributions;
	}

	public abstract void computeContributions();

	public final float calculateShift() {
		this.contributions.clear();
		this.totalShift = 0.0f;

		// Clear selection and name data of all atoms
		for (final Atom atom : this.atom.getMolecule().getAtoms()) {
			// Subclasses use the selected flag as a visited mark, so leftover marks would block
			// their walk.
			atom.setSelected(false);
			atom.setName(null);
		}

		this.computeContributions();

		return this.totalShift;
	}
}
