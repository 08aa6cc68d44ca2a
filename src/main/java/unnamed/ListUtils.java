package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {

	private ListUtils() {
	}

	/**
	 * A sorted copy of the list, the list itself left as it is. Elements that are Comparable are
	 * sorted by their natural order; a list of other elements is copied in its own order (the
	 * sort is stable, so equal elements keep theirs).
	 */
	public static List sorted(List list) {
		ArrayList copy = new ArrayList(list);
		for (Object element : copy) {
			// A single element that is not Comparable, null included, leaves the whole copy
			// unsorted.
			if (!(element instanceof Comparable)) {
				return copy;
			}
		}
		// Comparable elements of unrelated types can still throw ClassCastException here.
		Collections.sort(copy);
		return copy;
	}
}
