/*
 * Orders Element2 objects by symbol with String.compareTo, so C sorts before Cl and Cl before N;
 * the default constructor passes Defaults.FORWARD.
 */
package unnamed;

public final class MoleculeComparator extends SortComparator {
	public MoleculeComparator() {
		this(Defaults.FORWARD);
	}

	private MoleculeComparator(int direction) {
		super(direction);
	}

	@Override
	public final int compareElements(Object o, Object o1) {
		Element2 first;
		Element2 second;
		Element2 firstCopy;
		return (firstCopy = first = (Element2) o).getSymbol().compareTo((second = (Element2) o1).getSymbol());
	}
}
