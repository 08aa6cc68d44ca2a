package unnamed;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Orders triples so that water comes last, then molecules containing boron come after those without, then
 * by the second value and finally by name.
 */
final class ElementPriorityComparator implements Comparator
{
	@Override
	public final int compare(Object arg0, Object arg1)
	{
		final Triple trip0 = (Triple)arg0;
		final Triple trip1 = (Triple)arg1;
		
		// If either is water but the other is not, the water loses.
		if (((String)trip0.getFirst()).equals("water") && !((String)trip1.getFirst()).equals("water"))
			return 1;
		else if (!((String)trip0.getFirst()).equals("water") && ((String)trip1.getFirst()).equals("water"))
			return -1;
		
		// True if the molecule contains boron.
		boolean hasBoron0 = false;
		boolean hasBoron1 = false;
		
		// Boron is detected by symbol comparison, so any atom sharing the symbol counts.
		for (Iterator iter = ((Molecule)trip0.getThird()).getAtoms().iterator(); iter.hasNext(); )
		{
			Atom curr = (Atom)iter.next();
			
			if (curr.getSymbol().equals(Element2.BORON.getSymbol()))
			{
				hasBoron0 = true;
				break;
			}
		}
		
		for (Iterator iter = ((Molecule)trip1.getThird()).getAtoms().iterator(); iter.hasNext(); )
		{
			Atom curr = (Atom)iter.next();
			
			if (curr.getSymbol().equals(Element2.BORON.getSymbol()))
			{
				hasBoron1 = true;
				break;
			}
		}
		
		// If either has boron but the other does not, the one without boron wins.
		if (hasBoron0 && !hasBoron1)
			return 1;
		else if (!hasBoron0 && hasBoron1)
			return -1;
		
		// If the second values are unequal, use them to compare.
		if (trip0.getSecond() != trip1.getSecond())
			return ((Integer)trip0.getSecond()).compareTo((Integer)trip1.getSecond());
		
		// Otherwise order by name.
		return ((String)trip0.getFirst()).compareTo(((String)trip1.getFirst()));
	}
}
