/*
 * Builds a block matcher whose atom comparator limits matches to one ring block by block key and
 * symbol, and whose setOptions comparator accepts bonds of order value up to 2.
 */
package unnamed;

public final class BlockLocantMatcher extends BlockMatcher
{
	private final BlockLocantKeyComparator blockComparator = new BlockLocantKeyComparator(this);
	private final SmallRingComparator sizeComparator = new SmallRingComparator();

	/**
	 * Read by the comparator at each comparison rather than copied, so for blockLocant 3 it looks
	 * for the key "iupac_ringBlock3".
	 */
	final int blockLocant;

	public BlockLocantMatcher(Molecule template, int blockLocant)
	{
		super(template);
		addComparator(blockComparator);
		setOptions(sizeComparator);
		this.blockLocant = blockLocant;
	}
}
