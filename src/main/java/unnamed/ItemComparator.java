/*
 * Orders triples only by their first values, compared as Locant objects through compareLocant.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders prefix-containing triples by locant value.
 * 
 */
final class ItemComparator implements Comparator
{
	@Override
	public final int compare(Object arg0, Object arg1)
	{
		// Either argument not being a Triple throws ClassCastException.
		final Triple trip0 = (Triple)arg0;
		final Triple trip1 = (Triple)arg1;
		
		return ((Locant)trip0.getFirst()).compareLocant((Locant)trip1.getFirst());
	}
}
