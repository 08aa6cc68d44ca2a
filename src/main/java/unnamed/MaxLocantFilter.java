package unnamed;

import java.util.StringTokenizer;

/**
 * Prefers the chain with the highest mapped atom index or
 * hydrogen isotope locant.
 */
public final class MaxLocantFilter extends ResultFilter
{
	@Override
	protected final Object pick(Object[] scores)
	{
		// This keeps the maximum, so the chain with the highest locant wins.
		int highest = -1;
		for (Object o : scores)
		{
			int s = (Integer)o;
			if (s > highest)
				highest = s;
		}
		return highest;
	}

	@Override
	protected final Object score(AtomChain s)
	{
		int highestLocant = 0;
		for (ResultNode r : s)
		{
			Atom h = r.getOrigin();
			// Unmapped atoms are skipped. A mapped index of 0 cannot raise the score above its
			// starting value.
			if (h.getMapIndex() != -1 && h.getMapIndex() > highestLocant)
				highestLocant = h.getMapIndex();
			if (h.getProperties().containsKey("iupac_hIsotopes"))
			{
				// Entries are comma separated, each starting with "locant:".
				StringTokenizer st = new StringTokenizer((String)h.getProperties().get("iupac_hIsotopes"), ",");
				while (st.hasMoreTokens())
				{
					String t = st.nextToken();
					// An entry "5:2" contributes 5. An entry without ':' makes indexOf return -1,
					// and substring then throws; a non-numeric locant throws
					// NumberFormatException.
					highestLocant = Math.max(highestLocant, Integer.parseInt(t.substring(0, t.indexOf(':'))));
				}
			}
		}
		return highestLocant;
	}
}
