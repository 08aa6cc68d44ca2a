package unnamed;

/**
 * Matches atoms by symbol, radicals, charge and ring count, and bonds by
 * ring count and order or aromaticity.
 */
public final class SimpleMatcher extends BlockMatcher
{
	/**
	 * Static comparators are shared by every SimpleMatcher instance.
	 */
	private final static SimpleAtomComparator atomComparator = new SimpleAtomComparator();
	private final static SimpleRingComparator ringComparator = new SimpleRingComparator();

	public SimpleMatcher(Molecule template)
	{
		super(template);
		addComparator(atomComparator);
		// Bonds are compared through setOptions, and atoms through addComparator.
		setOptions(ringComparator);
	}
}
