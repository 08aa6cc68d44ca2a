/*
 * Orders pairs by their second element, read as an Integer, ascending; a second element that isn't
 * an Integer throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class FragmentCountComparator implements Comparator {
   @Override
   public final int compare(final Object o1, final Object o2) {
      final Pair pair1 = (Pair) o1;
      final Pair pair2 = (Pair) o2;
      return ((Integer) pair1.getSecond()).compareTo((Integer) pair2.getSecond());
   }
}
