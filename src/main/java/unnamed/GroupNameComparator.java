package unnamed;

import java.util.Comparator;

/**
 * Object comparator by the name of the functional group in the first element: <code>strA.compare(strB) <= 0</code> indicates
 * that object A compares "less than or equal" to object B.
 */
final class GroupNameComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        // Both arguments must be Pairs holding FunctionalGroup first elements, ordered by name
        // with case sensitivity.
        Pair a = (Pair) o1, b = (Pair) o2;
        return ((FunctionalGroup) a.getFirst()).getName().compareTo(((FunctionalGroup) b.getFirst()).getName());
    }
}
