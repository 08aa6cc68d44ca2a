package unnamed;

import javax.vecmath.Point3f;

/**
 * A double bond taken as the axis that its substituents are placed against, to tell whether two
 * of them are geminal, cis or trans.
 */
public final class Anchor {

	private final Bond bond;
	private Atom start;
	private Atom end;

	public Anchor(Bond bond) {
		this.bond = bond;
	}

	/** A double bond between two distinct atoms can be used as an axis. */
	public final boolean isValid() {
		return bond != null && bond.getAtom1() != null && bond.getAtom2() != null && bond.getAtom1() != bond.getAtom2()
				&& bond.getOrder() == BondOrder.DOUBLE;
	}

	/** Takes the two ends of the double bond. */
	public final void init() {
		// configure and side read start and end, so init must run after isValid and before
		// configure.
		start = bond.getAtom1();
		end = bond.getAtom2();
	}

	/**
	 * Tells how the two atoms stand on the double bond; each must be bonded to one of its ends.
	 * Returns null when one is not, or when one lies on the axis.
	 */
	public final DoubleBondConfig configure(Atom[] atoms) {
		// Only the first two atoms are used, so the array needs at least two.
		Atom end1 = endOf(atoms[0]);
		Atom end2 = endOf(atoms[1]);
		if (end1 == null || end2 == null) {
			return null;
		}
		if (end1 == end2) {
			return DoubleBondConfig.GEMINAL;
		}
		// Only x and y are used: the side is taken in the drawing plane and z is ignored. With
		// start (0,0) and end (1,0), the point (0,1) gives 1 and (0,-1) gives -1.
		float side1 = side(atoms[0].getLocation());
		float side2 = side(atoms[1].getLocation());
		if (side1 == 0.0f || side2 == 0.0f) {
			return null;
		}
		// Both atoms on the same side of the axis gives cis; opposite sides give trans.
		return (side1 > 0.0f) == (side2 > 0.0f) ? DoubleBondConfig.CIS : DoubleBondConfig.TRANS;
	}

	private Atom endOf(Atom atom) {
		// An atom of the bond itself is not a substituent.
		if (atom == start || atom == end) {
			return null;
		}
		// The first neighbour that is an end of the bond is taken.
		for (Object o : atom.getBonds()) {
			Atom other = ((Bond) o).getOtherAtom(atom);
			if (other == start || other == end) {
				return other;
			}
		}
		return null;
	}

	// sign of the cross product of the bond axis with the vector from its start to the point
	private float side(Point3f p) {
		Point3f a = start.getLocation();
		Point3f b = end.getLocation();
		return (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x);
	}
}
