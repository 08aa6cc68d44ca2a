/*
 * Matches an atom when the degree rule holds (with terminalOnly, exactly one bond) and its
 * element, found by symbol, is among types. negate inverts only the element test.
 */
package unnamed;

public final class CompositeAtomFilter implements AtomMatcher {

	private final boolean negate;
	private final boolean terminalOnly;
	private final Element2[] types;

	public CompositeAtomFilter(final boolean negate, final boolean terminalOnly, final Element2... types) {
		this.negate = negate;
		this.terminalOnly = terminalOnly;
		this.types = types;
	}

	@Override
	public final boolean matches(final Atom neighbour) {
		boolean goodDegree = true;

		if (this.terminalOnly && neighbour.getBonds().size() != 1) {
			goodDegree = false;
		}
		// With negate and no types, every element passes, so the lookup is skipped.
		if (goodDegree && this.negate && this.types.length == 0) {
			return true;
		}

		final Element2 check = ElementRegistry.bySymbol.get(neighbour.getSymbol());
		boolean goodAtom = false;
		for (final Element2 type : this.types) {
			if (check == type) {
				goodAtom = true;
				break;
			}
		}
		if (goodDegree && (!this.negate && goodAtom || this.negate && !goodAtom)) {
			return true;
		}

		return false;
	}

}
