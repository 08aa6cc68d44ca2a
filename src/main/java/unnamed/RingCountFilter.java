package unnamed;

/**
 * Select on basis of ring count, read from the "iupac_ringCount"
 * property of each atom.
 */
public final class RingCountFilter extends ResultFilter
{
	private final boolean descending;

	/**
	 * Creates a new ring count filter.
	 * @param descending selects the direction of the ring count comparison.
	 */
	public RingCountFilter(boolean descending)
	{
		this.descending = descending;
	}

	@Override
	protected final Object pick(Object[] scores)
	{
		PathList best = null;
		for (Object o : scores)
		{
			PathList list = (PathList)o;
			// BoolUtil.select flips the less-than test when descending is true.
			if (best == null || BoolUtil.select(list.compare(best) < 0, descending))
				best = list;
		}
		return best;
	}

	@Override
	protected final Object score(AtomChain s)
	{
		PathList result = new PathList();

		for (ResultNode r0 : s)
			result.add(new Locant(Integer.parseInt((String)r0.getOrigin().getProperties().get("iupac_ringCount"))));

		return result;
	}
}
