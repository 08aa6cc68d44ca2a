/*
 * Scores each chain by the priority indices of its non-carbon atoms, in chain order, and keeps the
 * chains with the lowest list under PathList.compare.
 */
package unnamed;

public final class ElementIndexFilter extends ResultFilter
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
		PathList rList = new PathList();

		for (int i = 0; i < s.size(); i++)
		{
			int e = ElementUtil.getPriorityIndex(ElementRegistry.bySymbol.get(s.get(i).getOrigin().getSymbol()));
			// Atoms with priority index -1 and carbon atoms add nothing, so an all-carbon chain
			// scores an empty list.
			if (e != -1 && !s.get(i).getOrigin().getSymbol().equals(Element2.CARBON.getSymbol()))
				rList.add(new Locant(e));
		}

		return rList;
	}
}
