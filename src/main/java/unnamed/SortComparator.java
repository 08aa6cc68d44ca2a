package unnamed;

import java.util.Comparator;

/**
 * Abstract class which guides the implementation of sort comparators.
 *
 **/

public abstract class SortComparator
implements Comparator {

    /**
     * The comparator direction. One of the <code>Defaults</code>
     * direction constants.
     *
     **/

    private int direction;

    /**
     * Constructs a comparator with a forward direction.
     *
     **/

    public SortComparator() {

        this(Defaults.FORWARD);

    }

    /**
     * Constructs a comparator with a given direction.
     *
     * @param d the comparator direction.
     *
     **/

    public SortComparator(int d) {

        direction = d;

    }

    /**
     * Compares two elements.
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
    public int compare(Object o1, Object o2) {

        int r;

        // Subclasses supply only the forward ordering; the direction is applied once here.
        r = compareElements(o1, o2);

        // Only BACKWARD negates the result; FORWARD, NEUTRAL and any other value keep it
        // unchanged.
        if (direction == Defaults.BACKWARD) {
            // Negating Integer.MIN_VALUE yields itself, so a subclass must not return that value
            // if a BACKWARD order is to stay reversed.
            return (-r);
        }

        return (r);

    }

    /**
     * Performs the comparison. This method is solely called from
     * <code>compare()</code> which calculates the final result.
     *
     * @param o1 the first element.
     * @param o2 the second element.
     *
     * @return a negative integer if the first element comes first,
     * zero if they come equal and a positive integer if the second
     * element comes first.
     *
     * @see #compare(Object, Object)
     *
     **/

    protected abstract int compareElements(Object o1, Object o2);

	// SortComparator
}
