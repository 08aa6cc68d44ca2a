/*
 * Orders pairs by the size of the list in their second element, largest first, by comparing the
 * second argument's size against the first's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

final class GroupSizeComparator implements Comparator {
    GroupSizeComparator() {
        super();
    }

    @Override
    public final int compare(Object f, Object s) {
        Pair first = (Pair) f, second = (Pair) s;

        return Integer.valueOf(((ArrayList) second.getSecond()).size()).compareTo(Integer.valueOf(((ArrayList) first.getSecond()).size()));
    }
}
