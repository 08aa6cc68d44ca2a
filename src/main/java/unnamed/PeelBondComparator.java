package unnamed;

/**
 * Orders bonds by whether they carry the peel property.
 */
final class PeelBondComparator extends SortComparator {

	@Override
	protected final int compareElements(Object o1, Object o2) {
		final DrawableObject a1 = (Bond) o1;
		final DrawableObject a2 = (Bond) o2;

		final Bond b1 = (Bond) a1;

		final boolean peel1 = a1.getProperties().containsKey("clark_bond_peel");
		final boolean peel2 = a2.getProperties().containsKey("clark_bond_peel");

		// Equal flags give 0; bonds without the peel
		// property sort before those with it.
		return ArrayUtils.differ(peel1, peel2) ? (peel1 ? 1 : -1) : 0;
	}

}
