package unnamed;

import java.util.Comparator;

/**
 * Sorts references by year, then by date. Within a year, dated entries come
 * before undated ones.
 * 
 * @see Reference
 */
final class ItemOrderComparator implements Comparator {

	@SuppressWarnings("boxing")
	@Override
	public final int compare(Object arg0, Object arg1) {
		Reference a = (Reference) arg0;
		Reference b = (Reference) arg1;
		// Reference order: by year first, then within a year by date, with dated entries before
		// undated ones.
		if(a.getYear() == b.getYear()) {
			if(a.getDate() != null && b.getDate() != null) {
				return a.getDate().compareTo(b.getDate());
			}
			else if(a.getDate() != null) return -1;
			else if(b.getDate() != null) return 1;
			else return 0;
		}
		else {
			// Subtracting years assumes the difference fits in an int.
			return a.getYear()-b.getYear();
		}
	}
}
