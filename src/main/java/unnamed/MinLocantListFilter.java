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
		// A tie keeps the first list. Chains without children give an empty list, which is
		// compared through compareResults.
		ResultList best = null;
		for (Object o : scores)
		{
			ResultList list = (ResultList)o;
			if (best == null || list.compareResults(best) < 0)
				best = list;
		}
		return best;
	}

	@Override
	protected final Object score(Chain s)
	{
		ResultList result = new ResultList();

		for (ChainAtom r : s)
			for (Chain c : r.getChildren())
				result.add(new Locant(c.countBranchAtoms()));

		Collections.sort(result);
		return result;
	}
}
