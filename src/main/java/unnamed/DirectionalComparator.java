package unnamed;

/**
 * Comparator for sorting items by direction.
 *
 **/

public final class DirectionalComparator
extends SortComparator {

    /**
     * The direction.
     *
     **/

    private final int direction;

    /**
     * Constructs a sort comparator with a forward direction.
     *
     * @param d the direction.
     *
     **/

    public DirectionalComparator(int d) {

        // The comparator always sorts forward; d only chooses which bond end is compared first.
        this(d, Defaults.FORWARD);

    }

    /**
     * Constructs a sort comparator with a known direction.
     *
     * @param d the direction.
     * @param r the comparator direction.
     *
     **/

    private DirectionalComparator(int d, int r) {

        super(r);
        direction = d;

    }

    /**
     * Compares two bonds by the indices of their atoms in their molecules.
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

        Bond b1, b2;
        Atom a1, a2, e1, e2;
        int n1, n2, q1, q2;

        b1 = (Bond) o1;
        b2 = (Bond) o2;

        // Any direction other than FORWARD compares the bonds starting from their second atoms.
        if (direction == Direction.FORWARD) {
            a1 = b1.getAtom1();
            a2 = b1.getAtom2();
            e1 = b2.getAtom1();
            e2 = b2.getAtom2();
        } else {
            a1 = b1.getAtom2();
            a2 = b1.getAtom1();
            e1 = b2.getAtom2();
            e2 = b2.getAtom1();
        }

        // Each atom's index is looked up in its own molecule's list, so the indices are only
        // meaningful when both bonds lie in the same molecule; an atom missing from its list gives
        // -1.
        n1 = a1.getMolecule().getAtoms().indexOf(a1);
        n2 = a2.getMolecule().getAtoms().indexOf(a2);
        q1 = e1.getMolecule().getAtoms().indexOf(e1);
        q2 = e2.getMolecule().getAtoms().indexOf(e2);

        // The first atoms decide the order; on a tie the second atoms do, for example indices
        // (2,5) come before (2,7).
        if (n1 == q1)
            return (n2 - q2);

        return (n1 - q1);

    }

	// DirectionalComparator
}
