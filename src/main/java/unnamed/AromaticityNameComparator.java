/*
 * Orders pairs whose first element is a FunctionalGroupType alphabetically by label, using
 * case-sensitive String.compareTo.
 */
package unnamed;

import java.util.Comparator;

final class AromaticityNameComparator implements Comparator {
    AromaticityNameComparator() {
        super();
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Pair pair = (Pair) o1;
        Pair pair1 = (Pair) o2;

        return ((FunctionalGroupType) pair.getFirst()).getLabel().compareTo(((FunctionalGroupType) pair1.getFirst()).getLabel());
    }
}
