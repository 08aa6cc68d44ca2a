package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders pairs by the size of their second element,
 * from minimum to maximum.
 */
final class NeighbourComparator implements Comparator {

    /**
     * {@inheritDoc}
     */
    @Override
    public final int compare(Object o1, Object o2) {
        Pair pair1 = (Pair)o1;
        Pair pair2 = (Pair)o2;

        ArrayList c1 = (ArrayList)pair1.getSecond();
        ArrayList c2 = (ArrayList)pair2.getSecond();

        // List sizes are non-negative, so the difference cannot overflow. Example: sizes 3 and 5
        // give -2.
        return c1.size() - c2.size();
    }
}
