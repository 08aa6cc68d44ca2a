/*
 * Query term, printed as #n, that matches an atom whose element, looked up by symbol in
 * ElementRegistry, has an atomic number equal to priority.
 */
package unnamed;

/**
 * Atomic number matching.
 * 
 *
 */
public final class AtomClassMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		// A symbol that is absent from the registry never matches.
		if (!ElementRegistry.bySymbol.containsKey(atom.getSymbol())) {
			return false;
		}
		Element2 elem = ElementRegistry.bySymbol.get(atom.getSymbol());
		if (elem.getAtomicNumber() == priority) {
			return true;
		}
		return false;
	}

	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public final String toString() {
		return "#" + priority;
	}
}
