/*
 * Query term that matches an atom whose symbol equals the string given at construction; toString
 * returns that symbol unchanged.
 */
package unnamed;

/**
 * Element symbol matching.
 * 
 *
 */
public final class SymbolMatcher extends QueryTerm {
	final private String symbol;
	
	public SymbolMatcher(String symbol) {
		this.symbol = symbol;
	}

	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		// Uses case-sensitive String.equals, so the symbol must match exactly, including letter
		// case.
		return atom.getSymbol().equals(symbol);
	}

	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public final String toString() {
		return symbol;
	}
}
