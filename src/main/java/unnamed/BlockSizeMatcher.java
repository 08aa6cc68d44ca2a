/*
 * Wired like the block-locant matcher, but its atom comparator checks only the ring block key, not
 * the symbol; bonds above order value 2 are rejected.
 */
package unnamed;

public final class BlockSizeMatcher extends BlockMatcher
{
	private final BlockKeyComparator blockComparator = new BlockKeyComparator(this);
	private final BridgeComparator sizeComparator = new BridgeComparator();

	final int blockLocant;

	public BlockSizeMatcher(Molecule template, int blockLocant)
	{
		super(template);
		addComparator(blockComparator);
		setOptions(sizeComparator);
		this.blockLocant = blockLocant;
	}
}
