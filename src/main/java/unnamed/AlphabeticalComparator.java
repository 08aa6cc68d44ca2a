package unnamed;

import java.util.Comparator;

/**
 * Object comparator by string value of first element: <code>strA.compare(strB) <= 0</code> indicates
 * that object A compares "less than or equal" to object B.
 */
final class AlphabeticalComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        // Both arguments must be Pairs with String first elements, otherwise a cast exception
        // follows.
        Pair a = (Pair) o1, b = (Pair) o2;
        return ((String) a.getFirst()).compareTo((String) b.getFirst());
    }
}
