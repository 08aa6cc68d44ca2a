package unnamed;

import java.util.Comparator;

/**
 * A Comparator which compares objects by comparing their toString codes.
 *
 */
final class ToStringComparator implements Comparator {

	/**
	 * Compares two objects by comparing their toString codes.
	 */
	@Override
	public final int compare(Object arg0, Object arg1) {
		// Null elements throw, and objects with equal strings compare as equal.
		return arg0.toString().compareTo(arg1.toString());
	}
}
