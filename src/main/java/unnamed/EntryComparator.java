/*
 * Orders entries that are triples of atom, group and integer, first by the integer third element
 * and then by the rank of the group in the second element.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

/**
 * Atom set group comparator, based on index and rank.
 */
final class EntryComparator implements Comparator
{
	@Override
	public final int compare(Object obj1, Object obj2)
	{
		Triple<Atom, AtomSetGroup, Integer> entry1 = (Triple<Atom, AtomSetGroup, Integer>) obj1;
		Triple<Atom, AtomSetGroup, Integer> entry2 = (Triple<Atom, AtomSetGroup, Integer>) obj2;
		if (!Objects.equals(entry1.getThird(), entry2.getThird()))
			return entry1.getThird().compareTo(entry2.getThird());
		// Ties on the third element fall back to ascending group rank; the atom itself is never
		// compared.
		return Integer.valueOf(entry1.getSecond().getRank()).compareTo(Integer.valueOf(entry2.getSecond().getRank()));
	}
}
