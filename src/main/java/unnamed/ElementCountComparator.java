package unnamed;

import java.util.Comparator;

/**
 * Comparator for quads whose first values are Element2 objects and whose second values are Integer objects,
 * compared by element symbol and then by Integer subtraction.
 * 
 */
final class ElementCountComparator implements Comparator
{
	@Override
	public final int compare(Object arg0, Object arg1)
	{
		// Quads to compare.
		final Quadruple val0 = (Quadruple)arg0;
		final Quadruple val1 = (Quadruple)arg1;
		
		// If the elements differ, sort by element symbol.
		if (val0.getFirst() != val1.getFirst())
			return ((Element2)val0.getFirst()).getSymbol().compareTo(
					((Element2)val1.getFirst()).getSymbol());
		
		// Otherwise fall back to numeric magnitude.
		return ((Integer)val0.getSecond()).intValue() - ((Integer)val1.getSecond()).intValue();
	}
}
