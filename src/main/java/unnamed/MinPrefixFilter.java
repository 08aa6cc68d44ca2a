/*
 * Scores each chain from its charged nodes, -1 if any is carbon, otherwise the smallest index of
 * their symbols in ElementUtil.ideElements, and keeps the lowest score.
 */
package unnamed;

import java.util.ArrayList;

public final class MinPrefixFilter extends ResultFilter
{
	/**
	 * Picks the lowest prefix index; carbon scores lowest of all.
	 */
	@Override
	protected final Object pick(Object[] scores)
	{
		Integer m = Integer.MAX_VALUE;
		for (Object o : scores)
		{
			Integer i = (Integer)o;
			if (i < m)
				m = i;
		}
		return m;
	}

	@Override
	protected final Object score(AtomChain s)
	{
		ArrayList<ResultNode> rs = s.getChargedNodes();

		// Stays Integer.MAX_VALUE when there are no charged nodes or none has a listed symbol.
		int wantedIndex = Integer.MAX_VALUE;
		for (ResultNode r0 : rs)
		{
			ResultNode r = r0;
			String symbol = r.getOrigin().getSymbol();
			// Once -1 is set, Math.min keeps it, so a carbon wins whatever order the nodes come
			// in.
			if (Element2.CARBON.getSymbol().equals(symbol))
				wantedIndex = -1;
			else if (ElementUtil.ideElements.contains(symbol))
				wantedIndex = Math.min(wantedIndex, ElementUtil.ideElements.indexOf(symbol));
		}

		return wantedIndex;
	}
}
