/*
 * Keeps chains with at least one charged node when any chain has one; if none do, all score false
 * and nothing is removed.
 */
package unnamed;

public final class NonEmptyFilter extends ResultFilter
{
	@Override
	protected final Object pick(Object[] scores)
	{
		for (Object o : scores)
		{
			Boolean deeper = (Boolean)o;
			if (deeper)
				return true;
		}
		return false;
	}

	@Override
	protected final Object score(AtomChain s)
	{
		return !s.getChargedNodes().isEmpty();
	}
}
