package unnamed;

import java.util.Comparator;

/**
 * Orders triples by their first value, a String.
 * 
 */
final class KeyComparator implements Comparator
{
	@Override
	public final int compare(Object arg0, Object arg1)
	{
		final Triple trip0 = (Triple)arg0;
		final Triple trip1 = (Triple)arg1;
		
		// Plain String ordering, case-sensitive, with upper case before lower case.
		return ((String)trip0.getFirst()).compareTo(((String)trip1.getFirst()));
	}
}
