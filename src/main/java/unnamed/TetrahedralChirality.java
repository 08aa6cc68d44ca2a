package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells in which sense three neighbours of a center follow each other around it in the drawing.
 * The angles of the neighbours as seen from the center are taken from a given map or, for atoms
 * it lacks, from the drawing.
 */
public final class TetrahedralChirality {

	private static final double FULL_TURN = 2.0 * Math.PI;

	private final Atom center;

	/** Angle (radians, counterclockwise on screen) of each neighbour around the center. */
	private final Map angles;

	public TetrahedralChirality(Atom center) {
		// With an empty map, every angle is measured from the drawing.
		this(center, new HashMap());
	}

	public TetrahedralChirality(Atom center, Map angles) {
		this.center = center;
		// The map is used as given, so later changes to it are seen.
		this.angles = angles;
	}

	private double angleOf(Atom atom) {
		Object angle = angles.get(atom);
		if (angle instanceof Number) {
			return ((Number) angle).doubleValue();
		}
		return GeomUtils.angleOf(center.getLocation().x, center.getLocation().y, atom.getLocation().x, atom.getLocation().y, 0.0, false);
	}

	/**
	 * The sense in which the first three atoms of the list follow each other around the center,
	 * or null when two of them lie in the same direction (or there are fewer than three).
	 */
	public RotationDirection determineOrientation(List atoms) {
		if (center == null || atoms == null || atoms.size() < 3) {
			return null;
		}
		// For example, with angles 3pi/2, pi/4 and 3pi/4, the offsets -5pi/4 and -3pi/4 become
		// 3pi/4 and 5pi/4, so the three wind counterclockwise.
		double first = angleOf((Atom) atoms.get(0));
		double second = angleOf((Atom) atoms.get(1)) - first;
		double third = angleOf((Atom) atoms.get(2)) - first;
		// Turn both into [0, 2pi) measured counterclockwise from the first atom.
		second = ((second % FULL_TURN) + FULL_TURN) % FULL_TURN;
		third = ((third % FULL_TURN) + FULL_TURN) % FULL_TURN;
		// An offset of zero means the atom lies in the same direction as the first. Equal offsets
		// mean the second and third coincide.
		if (second == 0.0 || third == 0.0 || second == third) {
			return null;
		}
		// Counterclockwise from the first, the second comes before the third: the three wind
		// counterclockwise.
		return second < third ? RotationDirection.COUNTERCLOCKWISE : RotationDirection.CLOCKWISE;
	}
}
