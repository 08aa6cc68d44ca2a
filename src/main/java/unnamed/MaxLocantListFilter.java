package unnamed;

import java.util.Collections;

public final class MaxLocantListFilter extends ResultFilter
{
	@Override
	protected final Object pick(Object[] scores)
	{
		// Keeps the greatest sorted list of child sizes, the reverse of MinLocantListFilter.
		ResultList worst = null;
		for (Object o : scores)
		{
			ResultList list = (ResultList)o;
			if (worst == null || list.compareResults(worst) > 0)
				worst = list;
		}
		return worst;
	}

	@Override
	protected final Object score(Chain s)
	{
		ResultList result = new ResultList();

		for (ChainAtom r : s)
			for (Chain c : r.getChildren())
				result.add(new Locant(c.totalSize()));

		Collections.sort(result);
		return result;
	}
}
