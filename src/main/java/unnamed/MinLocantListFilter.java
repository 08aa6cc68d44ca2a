/*
 * Scores each chain by the branch-atom counts of all its nodes' child chains, sorted ascending, so
 * chains with equal counts in any order tie; the lowest list wins.
 */
package unnamed;

import java.util.Collections;

public final class MinLocantListFilter extends ResultFilter
{
	/**
	 * Picks the lowest sorted list of branch atom counts.
	 */
	@Override
	protected final Object pick(Object[] scores)
	{
		PathList best = null;
		for (Object o : scores)
		{
			PathList list = (PathList)o;
			if (best == null || list.compare(best) < 0)
				best = list;
		}
		return best;
	}

	@Override
	protected final Object score(AtomChain s)
	{
		PathList result = new PathList();

		for (ResultNode r : s)
			for (AtomChain c : r.getChildren())
				result.add(new Locant(c.countBranchAtoms()));

		// E.g. children with 3, 1 and 2 branch atoms give [1, 2, 3], whatever nodes they hang
		// from.
		Collections.sort(result);
		return result;
	}
}
