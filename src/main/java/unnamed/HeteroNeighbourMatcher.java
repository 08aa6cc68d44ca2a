/*
 * Query term, printed as Zn, that counts bonded neighbours that are neither carbon nor hydrogen,
 * and also skips any aromatic neighbour.
 */
package unnamed;

import java.util.Collection;

/**
 * Counts neighbouring atoms which are not carbon or hydrogen.
 * 
 *
 */
public final class HeteroNeighbourMatcher extends QueryTerm {
	public HeteroNeighbourMatcher() {
		// The inherited inverted flag is set here, and matches itself never reads it.
		inverted = true;
	}
	
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		int hetAtomCount = 0;
		for (Bond bond : atom.getBonds()) {
			Atom oAtom = bond.getOtherAtom(atom);
			// Aromatic neighbours are skipped whatever their element, so an aromatic nitrogen adds
			// nothing to the count.
			if (oAtom.isAromatic() || Element2.HYDROGEN.getSymbol().equals(oAtom.getSymbol())
					|| Element2.CARBON.getSymbol().equals(oAtom.getSymbol())) {
				continue;
			}
			hetAtomCount++;
		}
		// With the default of -1, any positive count matches. A count of zero then fails, because
		// -1 never equals a count.
		if (priority == -1 && hetAtomCount > 0) {
			return true;
		}
		if (priority == hetAtomCount) {
			return true;
		}
		return false;
	}

	@Override
	public final int defaultPriority() {
		return -1;
	}

	@Override
	public final String toString() {
		return "Z" + priority;
	}
}
