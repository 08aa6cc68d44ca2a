package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Scores a chain by the names of its substituents.
 * To ensure a stable order, substituent names are first sorted among
 * themselves.
 */
public final class NameSortFilter extends ResultFilter
{
	private final boolean numericPrefixes;

	/**
	 * Creates a new filter that works with named substituents.
	 * @param numericPrefixes if this is set to true, "/o~/-" is replaced with "2-",
	 * "/m~/-" with "3-", and "/p~/-" with "4-", so they can be sorted numerically.
	 * Otherwise, hydrogen, bracketed locant, lambda and stripped tokens are removed.
	 */
	public NameSortFilter(boolean numericPrefixes)
	{
		this.numericPrefixes = numericPrefixes;
	}

	@Override
	protected final Object pick(Object[] scores)
	{
		// Lowest list by compareElements wins; a tie keeps the earlier score. An empty scores
		// array returns null, which makes filter leave every possibility in place.
		StringList best = null;
		for (Object o : scores)
		{
			StringList list = (StringList)o;
			if (best == null || list.compareElements(best) < 0)
				best = list;
		}
		return best;
	}

	@Override
	protected final Object score(AtomChain s)
	{
		// Substituent names are sorted within each atom but atoms stay in chain order, so the list
		// compares position by position along the chain.
		StringList sList = new StringList();

		for (ResultNode atom : s)
		{
			ArrayList<String> names = new ArrayList<String>(atom.getChildren().size());
			for (AtomChain c : atom.getChildren())
			{
				String name = c.getInfix();
				if (numericPrefixes)
				{
					// Map ortho, meta and para prefixes to numeric locants.
					if (name.startsWith("/o~/-"))
						name = name.replace("/o~/-", "2-");
					else if (name.startsWith("/m~/-"))
						name = name.replace("/m~/-", "3-");
					else if (name.startsWith("/p~/-"))
						name = name.replace("/p~/-", "4-");
				}
				else
				{
					// Strip the indicated hydrogen prefix and a leading bracketed group.
					if (name.contains("/H~/-"))
						name = name.substring(name.indexOf("/H~/-") + 5);
					// The bracket is stripped only when annotated nodes exist. A name that starts
					// with a bracket and has no closing one gives indexOf of -1, so substring(0)
					// keeps the whole name.
					if (c.getAnnotatedNodes() != null)
					{
						// charAt(0) throws on an empty name, for example when the hydrogen token
						// ends the infix.
						if (name.charAt(0) == '(')
							name = name.substring(name.indexOf(')') + 1);
						else if (name.charAt(0) == '[')
							name = name.substring(name.indexOf(']') + 1);
					}
					// Ignore lambda too.
					if (name.contains("\u03BB"))
						name = name.substring(name.indexOf('-', name.indexOf("\u03BB")) + 1);
					// Remove tokens that are ignored for sorting.
					for (String s2 : FunctionalGroupNode.stripTokens)
						name = name.replace(s2, "");
				}
				names.add(name);
			}

			// Atoms without children add nothing, so two chains that differ only in bare atoms get
			// the same list.
			if (!names.isEmpty())
			{
				Collections.sort(names);
				sList.addAll(names);
			}
		}

		return sList;
	}
}
