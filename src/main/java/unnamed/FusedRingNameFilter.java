/*
 * Ranks chains by the position of their suffix in a fixed list of fused ring names;
 * ResultFilter.filter then keeps only chains whose rank equals the one pick returns. A chain with
 * a null or unlisted suffix scores Integer.MAX_VALUE.
 */
package unnamed;

import java.util.ArrayList;

public final class FusedRingNameFilter extends ResultFilter
{
	/**
	 * The index of a name is its score, so "naphthalen" scores 2, and inserting an entry shifts
	 * every later score.
	 */
	private final static ArrayList fusedRingNames = new ArrayList();
	static
	{
		fusedRingNames.add("pentalen");
		fusedRingNames.add("inden");
		fusedRingNames.add("naphthalen");
		fusedRingNames.add("azulen");
		fusedRingNames.add("heptalen");
		fusedRingNames.add("biphenylen");
		fusedRingNames.add("/as~/-indacen");
		fusedRingNames.add("/s~/-indacen");
		fusedRingNames.add("acenaphthylen");
		fusedRingNames.add("fluoren");
		fusedRingNames.add("phenalen");
		fusedRingNames.add("phenanthren");
		fusedRingNames.add("anthren");
		fusedRingNames.add("fluoranthen");
		fusedRingNames.add("acephenanthrylen");
		fusedRingNames.add("aceanthrylen");
		fusedRingNames.add("triphenylen");
		fusedRingNames.add("chrysen");
		fusedRingNames.add("tetracen");
		fusedRingNames.add("pleiaden");
		fusedRingNames.add("picen");
		fusedRingNames.add("perylen");
		fusedRingNames.add("pentaphen");
		fusedRingNames.add("pentacen");
		fusedRingNames.add("tetraphenylen");
		fusedRingNames.add("hexaphen");
		fusedRingNames.add("hexacen");
		fusedRingNames.add("rubicen");
		fusedRingNames.add("coronen");
		fusedRingNames.add("trinaphthylen");
		fusedRingNames.add("heptaph");
		fusedRingNames.add("heptacen");
		fusedRingNames.add("pyranthren");
		fusedRingNames.add("ovalen");
	}

	@Override
	protected final Object pick(Object[] scores)
	{
		// Starting at -1 lets any non-negative score replace it; with scores 2 and 5 it returns 5,
		// and filter drops the chain scoring 2.
		int score = -1;
		for (Object o : scores)
		{
			int s = (Integer)o;
			if (s > score)
				score = s;
		}
		return score;
	}

	@Override
	protected final Object score(AtomChain s)
	{
		int w;
		if (s.getSuffix() == null)
			return Integer.MAX_VALUE;
		// indexOf compares with equals, so the suffix must match an entry exactly, including case.
		if ((w = fusedRingNames.indexOf(s.getSuffix())) != -1)
			return w;
		else
			return Integer.MAX_VALUE;
	}
}
