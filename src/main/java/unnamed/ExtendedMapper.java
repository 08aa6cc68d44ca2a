/*
 * Block matcher over a structure that turns on comparator-based matching, using the query-aware
 * atom and bond comparators shared statically by all instances.
 */
package unnamed;

public final class ExtendedMapper extends BlockMatcher {
	private static final AtomComparator atomOrder = new AtomComparator();
	private static final BondComparator bondOrder = new BondComparator();

	public ExtendedMapper(Molecule structure) {
		super(structure);
		setUseComparators(true);
		setAtomComparator(atomOrder);
		setBondComparator(bondOrder);
	}
}
