package unnamed;

/**
 * Comparator for sorting items by z-order property.
 *
 **/

public final class BondZOrderComparator
extends SortComparator {

    /**
     * Constructs a comparator with a forward direction.
     *
     **/

    public BondZOrderComparator() {

        // The direction constructor is private, so instances of this class always sort forward.
        this(Defaults.FORWARD);

    }

    /**
     * Constructs a comparator with a given direction.
     *
     **/

    private BondZOrderComparator(int d) {

        super(d);

    }

    /**
     * Performs the comparison. Bonds without z-order specifiers are
     * assigned the index -1 which means they are sorted before any
     * other bond.
     *
     * @param o1 the first bond.
     * @param o2 the second bond.
     *
     * @return a negative integer if the first bond comes first,
     * zero if they come equal and a positive integer if the second
     * bond comes first.
     *
     **/

    @Override
    public final int compareElements(Object o1, Object o2) {

        // Declared as DrawableObject, so only its members are reachable, but the casts still
        // demand Bond arguments.
        DrawableObject b1, b2;
        int z1, z2;

        // Both arguments must be Bond objects, otherwise the cast throws ClassCastException.
        b1 = (Bond) o1;
        b2 = (Bond) o2;

        // Bonds without a z_order property get -1, so they sort before bonds with orders of 0 or
        // more.
        z1 = -1;
        z2 = -1;

        // A key mapped to null passes this test, and parseInt then throws NumberFormatException.
        if (b1.getProperties().containsKey("z_order")) {
            // A value that is not a decimal integer string makes parseInt throw
            // NumberFormatException, and a non-String value fails the cast.
            z1 = Integer.parseInt((String)
                    b1.getProperties().get("z_order"));
        }

        if (b2.getProperties().containsKey("z_order")) {
            z2 = Integer.parseInt((String)
                    b2.getProperties().get("z_order"));
        }

        // Subtraction is exact only while the z orders stay well within the int range.
        return (z1 - z2);

    }

	// BondZOrderComparator
}
