/*
 * Orders two bonds for matching. Bonds without a style query fall back to a template comparator.
 * When exactly one bond carries a query, its contents must match the other bond for a result of 0,
 * else -1.
 */
package unnamed;

public final class BondComparator extends SortComparator {

	private static final TemplateComparator fallbackBondComparator = new TemplateComparator();

	public BondComparator() {
		super(Defaults.CUSTOM);
	}

	@Override
	public final int compareElements(Object left, Object right) {
		Bond primary = (Bond) left;
		Bond secondary = (Bond) right;

		if (primary.getBondStyle() == null && secondary.getBondStyle() == null) {
			return fallbackBondComparator.compare(primary, secondary);
		}

		Bond reference = null;
		BondQuery query = null;

		if (primary.getBondStyle() == null) {
			reference = primary;
		} else {
			query = primary.getBondStyle();
		}

		if (secondary.getBondStyle() == null) {
			reference = secondary;
		} else {
			query = secondary.getBondStyle();
		}

		// If both bonds carry queries, reference stays null and the result is -1.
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
