/*
 * Scores each chain by the highest atomic number among its atoms whose map index is not -1, and
 * pick keeps the largest score.
 */
package unnamed;

/**
 * Prefers the chain whose mapped atoms reach the highest atomic number.
 */
public final class MaxIndexFilter extends ResultFilter
{
	@Override
	protected final Object pick(Object[] scores)
	{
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
		int highestAtomicNumber = 0;

		for (ResultNode r : s)
		{
			Atom h = r.getOrigin();
			Element2 m = ElementRegistry.bySymbol.get(h.getSymbol());
			// The && stops at a map index of -1, so the registry entry is only read for mapped
			// atoms; e.g. mapped N and O give 8.
			if (h.getMapIndex() != -1 && m.getAtomicNumber() > highestAtomicNumber)
				highestAtomicNumber = m.getAtomicNumber();
			// An atom with hydrogen isotopes lifts a score still at 0 to 1, but never lowers a
			// higher one.
			if (h.getProperties().containsKey("iupac_hIsotopes") && highestAtomicNumber <= 0)
				highestAtomicNumber = 1;
		}

		return highestAtomicNumber;
	}
}
