package unnamed;

import java.util.Collections;

public final class BondIndexFilter extends ResultFilter
{
	@Override
	protected final Object pick(Object[] scores)
	{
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

		for (int i = 0; i < s.size(); i++)
		{
			ChainAtom r = (ChainAtom)s.get(i);

			// Collect the locants of multiple bonds.
			for (Chain c : r.getChildren())
				if (c.getBond().getOrder().getValue() > 1)
					result.add(new Locant(i));
		}
		// Sorting makes the comparison depend on the set of locants, not the order the children
		// were visited in.
		Collections.sort(result);

		return result;
	}
}
