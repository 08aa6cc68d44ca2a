/*
 * Compares version strings part by part as numbers, splitting at every '.' and 'b'. Null sorts
 * first, and a longer version with an equal prefix sorts later, so "12.12.1" follows "12.12".
 */
package unnamed;

import java.util.Comparator;
import java.util.StringTokenizer;

public final class VersionComparator implements Comparator
{
	public static int compareVersions(String v1, String v2)
	{
		if (v1 == null && v2 == null)
			return 0;
		if (v2 == null)
			return 1;
		if (v1 == null)
			return -1;
		var st = new StringTokenizer(v1, ".b");
		var st2 = new StringTokenizer(v2, ".b");
		int one, two;
		while (st.hasMoreTokens())
		{
			one = Integer.parseInt(st.nextToken());
			if (!st2.hasMoreTokens())
				return 1;
			two = Integer.parseInt(st2.nextToken());
			// Only the sign matters: 12.9 against 12.12 gives 9 - 12 = -3.
			if (one != two)
				return one - two;
		}
		if (st2.hasMoreTokens())
			return -1;
		return 0;
	}

	@Override
	public final int compare(Object obj, Object obj1)
	{
		return compareVersions((String) obj, (String) obj1);
	}
}
