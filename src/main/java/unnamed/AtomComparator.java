/*
 * Orders two atoms for matching. When neither atom carries a drawing-style query, the structure
 * comparator decides. When exactly one does, that query's contents are tested against the other
 * atom, giving 0 on a match and -1 otherwise.
 */
package unnamed;

public final class AtomComparator extends SortComparator {

	private static final StructureComparator fallbackAtomComparator = new StructureComparator();

	public AtomComparator() {
		super(Defaults.CUSTOM);
	}

	@Override
	public final int compareElements(Object left, Object right) {
		Atom primary = (Atom) left;
		Atom secondary = (Atom) right;

		if (primary.getDrawingStyle() == null && secondary.getDrawingStyle() == null) {
			return fallbackAtomComparator.compare(primary, secondary);
		}

		Atom reference = null;
		BondQuery query = null;

		if (primary.getDrawingStyle() == null) {
			reference = primary;
		} else {
			query = primary.getDrawingStyle();
		}

		if (secondary.getDrawingStyle() == null) {
			reference = secondary;
		} else {
			query = secondary.getDrawingStyle();
		}

		// If both atoms carry queries, reference stays null and the result is -1.
		if (reference == null || query == null) {
			return -1;
		}

		if (query.getContents().matches(reference)) {
			return 0;
		} else {
			return -1;
		}
	}
}
