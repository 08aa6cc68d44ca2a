/*
 * Orders subtitle pairs by their Integer first element, ascending, which is the template index
 * they head.
 */
package unnamed;

import java.util.Comparator;

final class SubtitleComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      Pair left = (Pair)first;
      Pair right = (Pair)second;
      return ((Integer)left.getFirst()).compareTo((Integer)right.getFirst());
   }
}
