package unnamed;

public final class RingMatcher extends BlockMatcher
{
	private final RingAtomComparator atomComparator = new RingAtomComparator(this);
	private final RingSizeComparator ringComparator = new RingSizeComparator(this);
	/**
	 * Defaults to true. It is read when each comparison runs, so changing it affects later
	 * matches.
	 */
	boolean matchSize = true;

	public RingMatcher(Molecule template)
	{
		super(template);
		addComparator(atomComparator);
		// The bond comparator is passed to setOptions, not to addComparator, unlike the atom
		// comparator.
		setOptions(ringComparator);
	}

	/**
	 * Sets whether ring membership counts of atoms and bonds must match.
	 * @param matchSize
	 */
	public final void setMatchSize(boolean matchSize)
	{
		this.matchSize = matchSize;
	}
}
