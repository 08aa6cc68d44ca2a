/*
 * Describes an atom with exactly three non-virtual bonds: one to a terminal atom whose
 * model_valence property is "1" and two others spread more than 150 degrees apart. flip reflects
 * the terminal atom through the midpoint of those two. Instances built for several atoms are
 * joined by linkNeighbors, after which each knows the instances for its left and right atoms;
 * isOpen tells whether either is missing. When the bonds don't fit, terminal, left and right stay
 * null and hasTerminal is false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SubstituentGeometry {
	private final Atom atom;
	private Atom terminal;
	private Atom left;
	private Atom right;
	private SubstituentGeometry leftNeighbor;
	private SubstituentGeometry rightNeighbor;

	public SubstituentGeometry(Atom atom) {
		this.atom = atom;
		if ( atom == null ) {
			return;
		}
		ArrayList bonds = new ArrayList();
		for ( Bond bond : atom.getBonds() ) {
			// Bonds tagged roe_virtual_bond don't count toward the three.
			if ( bond.getProperties().containsKey( "roe_virtual_bond" ) ) {
				continue;
			}
			bonds.add( bond );
		}
		if ( bonds.size() != 3 ) {
			return;
		}
		Atom terminal = null;
		Bond left = null;
		Bond right = null;
		// If several neighbours have model_valence "1", the last one wins; with no such neighbour,
		// terminal stays null and nothing is kept.
		for ( Bond bond : (ArrayList<Bond>)bonds ) {
			Atom other = bond.getOtherAtom( atom );
			if ( "1".equals( other.getProperties().get( "model_valence" ) ) ) {
				terminal = other;
			} else if ( left == null ) {
				left = bond;
			} else if ( right == null ) {
				right = bond;
			}
		}
		do {
			if ( terminal == null ) {
				break;
			}
			if ( left == null ) {
				break;
			}
			if ( right == null ) {
				break;
			}
			// The terminal atom is only kept when the two other bonds
			// are spread wider than 150 degrees.
			Atom leftAtom = left.getOtherAtom( atom );
			double angl = GeomUtils.angleOf( atom.getLocation().x, atom.getLocation().y, leftAtom.getLocation().x, leftAtom.getLocation().y, 0, false );
			Atom rightAtom = right.getOtherAtom( atom );
			double anglr = GeomUtils.angleOf( atom.getLocation().x, atom.getLocation().y, rightAtom.getLocation().x, rightAtom.getLocation().y, 0, false );
			double delta = GeomUtils.normalizeAngle( Math.abs( anglr - angl ), false, true );
			// 2.6179938779914944 is 5π/6, i.e. 150 degrees; a spread equal to or below it leaves
			// all three fields null.
			if ( !( delta > 2.6179938779914944 ) ) {
				break;
			}
			this.terminal = terminal;
			this.left = leftAtom;
			this.right = rightAtom;
		} while ( false );
	}

	public final boolean hasTerminal() {
		return terminal != null;
	}

	public final void linkNeighbors(ArrayList geoms) {
		// Without a valid geometry there is nothing to link, so both neighbours stay null and
		// isOpen is true.
		if ( left == null || right == null ) {
			return;
		}
		for ( Iterator i = geoms.iterator(); i.hasNext(); ) {
			SubstituentGeometry geom = (SubstituentGeometry)i.next();
			if ( geom.atom == left ) {
				leftNeighbor = geom;
			} else if ( geom.atom == right ) {
				rightNeighbor = geom;
			}
			// The scan stops as soon as both sides are found; atoms absent from geoms leave that
			// side null.
			if ( leftNeighbor != null && rightNeighbor != null ) {
				break;
			}
		}
	}

	/**
	 * Requires hasTerminal() to be true, since left, right and terminal are dereferenced.
	 */
	public final void flip() {
		// The terminal atom should be flipped to the other side relative
		// to left and right.
		float ax = ( left.getLocation().x + right.getLocation().x ) / 2f;
		float ay = ( left.getLocation().y + right.getLocation().y ) / 2f;
		float dx = terminal.getLocation().x - ax;
		float dy = terminal.getLocation().y - ay;
		// Subtracting twice the offset mirrors the terminal through the midpoint; e.g. midpoint
		// (0,0) and terminal (1,2) give (-1,-2).
		terminal.getLocation().x -= dx * 2f;
		terminal.getLocation().y -= dy * 2f;
	}

	public final SubstituentGeometry getLeftNeighbor() {
		return leftNeighbor;
	}

	public final SubstituentGeometry getRightNeighbor() {
		return rightNeighbor;
	}

	public final boolean isOpen() {
		return leftNeighbor == null || rightNeighbor == null;
	}

	public final Atom getAtom() {
		return atom;
	}

}
