package unnamed;

/**
 * Comparator for sorting items by indices.
 *
 **/

public final class DrawableIndexComparator
extends SortComparator {

    /**
     * Constructs a comparator with a forward direction.
     *
     **/

    public DrawableIndexComparator() {

        // The direction constructor is private, so instances of this class always sort forward.
        this(Defaults.FORWARD);

    }

    /**
     * Constructs a comparator with a given direction.
     *
     **/

    private DrawableIndexComparator(int d) {

        super(d);

    }

    /**
     * Performs the comparison.
     *
     * @param o1 the first element.
     * @param o2 the second element.
     *
     * @return a negative integer if the first element comes first,
     * zero if they come equal and a positive integer if the second
     * element comes first.
     *
     **/

    @Override
    public final int compareElements(Object o1, Object o2) {

        DrawableObject di1, di2;
        int id1, id2;

        // Both elements must be DrawableObject instances; any other element makes the cast throw
        // ClassCastException.
        di1 = (DrawableObject) o1;
        di2 = (DrawableObject) o2;

        // Only getIndex is compared, so two objects with equal indices compare as equal whatever
        // else differs.
        id1 = di1.getIndex();
        id2 = di2.getIndex();

        // Subtraction can overflow for indices far apart in sign, for example Integer.MAX_VALUE
        // minus -1; it is exact for non-negative indices.
        return (id1 - id2);

    }

	// DrawableIndexComparator
}
