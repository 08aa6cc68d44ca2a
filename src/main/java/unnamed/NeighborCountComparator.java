/*
 * Orders Ring objects by the difference of their atom counts, so a 5-atom ring against a 6-atom
 * ring gives -1; Defaults.FORWARD is the default.
 */
package unnamed;

public final class NeighborCountComparator extends SortComparator {
	public NeighborCountComparator() {
		this(Defaults.FORWARD);
	}

	public NeighborCountComparator(int direction) {
		super(direction);
	}

	@Override
	public final int compareElements(Object o, Object o1) {
		Ring first;
		Ring second;
		Ring firstCopy;
		return (firstCopy = first = (Ring) o).getAtoms().size() - (second = (Ring) o1).getAtoms().size();
	}
}
