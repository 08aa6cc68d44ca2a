package unnamed;

public final class RingBlockMatcher extends BlockMatcher
{
	/**
	 * This comparator reads blockLocant through this matcher when it compares. Because blockLocant
	 * is set last in the constructor, no comparison may run during construction.
	 */
	private final RingBlockStrictComparator blockComparator = new RingBlockStrictComparator(this);

	private static final TemplateComparator blockOptions;
	static
	{
		// One static SortOptions is shared by every instance, so changing it affects all
		// RingBlockMatchers.
		blockOptions = new TemplateComparator();
		blockOptions.setCheckTemplate(true);
	}

	final int blockLocant;

	/**
	 * Creates a matcher restricted to one ring block.
	 * @param template the scaffold molecule.
	 * @param blockLocant the ring block whose atoms may be matched.
	 */
	public RingBlockMatcher(Molecule template, int blockLocant)
	{
		super(template);
		addComparator(blockComparator);
		setOptions(blockOptions);
		this.blockLocant = blockLocant;
	}
}
