/*
 * Scores each chain by the sorted total sizes of every node's child chains and keeps the chains
 * whose list is greatest under PathList.compare.
 */
package unnamed;

import java.util.Collections;

public final class MaxLocantListFilter extends ResultFilter
{
	@Override
	protected final Object pick(Object[] scores)
	{
		PathList worst = null;
		for (Object o : scores)
		{
			PathList list = (PathList)o;
			// Uses > 0 where the lowest-list filters use < 0, so the largest list wins.
			if (worst == null || list.compare(worst) > 0)
				worst = list;
		}
		return worst;
	}

	@Override
	protected final Object score(AtomChain s)
	{
		PathList result = new PathList();

		for (ResultNode r : s)
			for (AtomChain c : r.getChildren())
				result.add(new Locant(c.totalSize()));

		Collections.sort(result);
		return result;
	}
}
