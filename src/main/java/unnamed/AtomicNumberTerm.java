/*
 * Query term matching an atom against the number kept in priority, which the constructor sets
 * after the superclass initializer has stored defaultPriority's -1.
 */
package unnamed;

public final class AtomicNumberTerm extends QueryTerm {

	public AtomicNumberTerm(int number) {
		this.priority = number;
	}

	@Override
	public final boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		// Symbols missing from ElementRegistry.bySymbol fail; otherwise the atom passes when
		// getMapIndex equals the number, or when getMapIndex is -1 and the symbol's
		// findDominantRing index equals it.
		if (!ElementRegistry.bySymbol.containsKey(atom.getSymbol()))
			return false;
		else if (atom.getMapIndex() != this.priority
				&& (ChemUtils.findDominantRing(atom.getSymbol()).getIndex() != this.priority || atom.getMapIndex() != -1))
			return false;
		else {
			return true;
		}
	}

	@Override
	public final int defaultPriority() {
		return -1;
	}

	@Override
	public final String toString() {
		return Integer.toString(this.priority);
	}

}
