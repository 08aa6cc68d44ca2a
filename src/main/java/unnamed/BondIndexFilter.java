/*
 * Keeps the chains whose sorted positions of multiple-bonded children form the lowest list under
 * PathList.compare.
 */
package unnamed;

import java.util.Collections;

public final class BondIndexFilter extends ResultFilter
{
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

		for (int i = 0; i < s.size(); i++)
		{
			ResultNode r = s.get(i);

			// Collect the locants of multiple bonds.
			for (AtomChain c : r.getChildren())
				if (c.getBond().getOrder().getOrderValue() > 1)
					result.add(new Locant(i));
		}
		// Sorting makes the list independent of child order, e.g. double bonds at positions 3 and
		// 1 give [1, 3]; two multiple-bond children at one position add it twice.
		Collections.sort(result);

		return result;
	}
}
