package unnamed;

/**
 * Comparator for sorting items by structure.
 *
 **/

public final class StructureComparator
extends SortComparator {

    /**
     * Must both atoms either have rings or have none?
     *
     **/

    private boolean requireEmpty;

    /**
     * Should the types of the atoms be compared individually?
     *
     **/

    private boolean checkType;

    /**
     * Should atom names/symbols be compared?
     *
     **/

    private boolean checkName;

    /**
     * Should the valency/connectivity of the atoms be compared?
     *
     **/

    private boolean checkSize;

    /**
     * Constructs a sort comparator with a neutral direction.
     *
     **/

    public StructureComparator() {

        // NEUTRAL is not BACKWARD, so compare returns compareElements unchanged.
        super(Defaults.NEUTRAL);

    }

    /**
     * Sets <code>requireEmpty</code> to <code>true</code>.
     *
     * @param b the new state.
     *
     **/

    public final void setRequireEmpty(boolean b) {

        // The argument is ignored: every call switches the check on and it can never be switched
        // off.
        requireEmpty = true;

    }

    /**
     * Sets <code>checkSize</code> to <code>true</code>.
     *
     * @param b the new state.
     *
     **/

    public final void setCheckSize(boolean b) {

        // The argument is ignored: every call switches the check on and it can never be switched
        // off.
        checkSize = true;

    }

    /**
     * Performs the comparison.
     *
     * @param o1 the first element.
     * @param o2 the second element.
     *
     * @return <code>-1</code> if the atoms differ and zero if they
     * match.
     *
     **/

    @Override
    public final int compareElements(Object o1, Object o2) {

        Atom2 a1, a2;

        a1 = (Atom2) o1;
        a2 = (Atom2) o2;

        // The result is only -1 or 0, so this works as a match test rather than a total ordering;
        // sorting with it does not give a consistent order.
        if (!a1.getSymbol().equals(a2.getSymbol())) {
            return (-1);
        }

        if (a1.getCharge() != a2.getCharge())
            return (-1);

        if (a1.getMapIndex() != a2.getMapIndex()) {
            return (-1);
        }

        if (a1.getRadicalCount() != a2.getRadicalCount()) {
            return (-1);
        }

        // Only presence of rings is compared here, not their number or size.
        if (requireEmpty
				&& ArrayUtils.xor(a1.getRings().isEmpty(), a2.getRings().isEmpty())) {
            return (-1);
        }

        // The size counts explicit bonds plus implicit hydrogens, for example 2 bonds and 1
        // hydrogen match 3 bonds and none.
        if (checkSize && ((a1.getBonds().size() + a1.getImplicitHydrogens()) !=
				(a2.getBonds().size() + a2.getImplicitHydrogens()))) {
            return (-1);
        }

        return (0);

    }

}
