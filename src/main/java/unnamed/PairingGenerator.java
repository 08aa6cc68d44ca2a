/*
 * Enumerates the ways to split a list into disjoint pairs. Each result is a flat list whose
 * entries 2k and 2k+1 form a pair. With an odd count, each result leaves one item out. Work is
 * done on copies, so the input list is not changed.
 */
package unnamed;

import java.util.ArrayList;

public final class PairingGenerator
{
	private final ArrayList items;

	public PairingGenerator(ArrayList input)
	{
		this.items = input;
	}

	public final ArrayList getPairings()
	{
		var initialList = new ArrayList();
		// For [a, b, c, d] this gives [b, a, d, c], [c, a, d, b] and [d, a, c, b]. Fewer than two
		// items give an empty list.
		var result = generatePairings(initialList, this.items);
		return result;
	}

	private ArrayList generatePairings
	(
		ArrayList pairings,
		ArrayList remainingItems
	)
	{
		var result = new ArrayList();
		for (int i = 1; i < remainingItems.size(); i++)
		{
			var pairingsClone = new ArrayList(pairings);
			var remainingItemsClone = new ArrayList
			(
				remainingItems
			);
			pairingsClone.add(remainingItemsClone.remove(i));
			pairingsClone.add(remainingItemsClone.remove(0));
			if (remainingItemsClone.size() <= 1 && pairingsClone.size() % 2 == 0)
				result.add(pairingsClone);
			else if (remainingItemsClone.size() > 1)
				result.addAll(generatePairings
					(
						pairingsClone,
						remainingItemsClone
				));
		}
		if (remainingItems.size() % 2 == 1)
		{
			var remainingItemsClone = new ArrayList(remainingItems);
			remainingItemsClone.remove(0);
			if (remainingItemsClone.size() > 1)
				result.addAll(generatePairings(pairings, remainingItemsClone));
		}
		return result;
	}
}
