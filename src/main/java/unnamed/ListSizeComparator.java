/*
 * Orders lists by size, largest first, since the second list's size is compared against the
 * first's; equal sizes tie.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

final class ListSizeComparator implements Comparator {
    ListSizeComparator() {
        super();
    }

    @Override
    public final int compare(Object first, Object second) {
        ArrayList frow = (ArrayList) first;
        ArrayList srow = (ArrayList) second;

        return Integer.valueOf(srow.size()).compareTo(frow.size());
    }
}
