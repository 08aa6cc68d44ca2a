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
     * @return a negative or positive value if the atoms differ, ordered
     * consistently, and zero if they match.
     *
     **/

    @Override
    public final int compareElements(Object o1, Object o2) {

        Atom a1, a2;

        a1 = (Atom) o1;
        a2 = (Atom) o2;

        // The result is zero for a match and otherwise orders the atoms consistently, so it works
        // both as a match test and for sorting.
        if (!a1.getSymbol().equals(a2.getSymbol())) {
            return (a1.getSymbol().toString().compareTo(a2.getSymbol().toString()));
        }

        if (a1.getCharge() != a2.getCharge())
            return (a1.getCharge() < a2.getCharge() ? -1 : 1);

        if (a1.getMapIndex() != a2.getMapIndex()) {
            return (a1.getMapIndex() < a2.getMapIndex() ? -1 : 1);
        }

        if (a1.getRadicalCount() != a2.getRadicalCount()) {
            return (a1.getRadicalCount() < a2.getRadicalCount() ? -1 : 1);
        }

        // Only presence of rings is compared here, not their number or size.
        if (requireEmpty
				&& ArrayUtils.xor(a1.getRings().isEmpty(), a2.getRings().isEmpty())) {
            return (a1.getRings().isEmpty() ? -1 : 1);
        }

        // The size counts explicit bonds plus implicit hydrogens, for example 2 bonds and 1
        // hydrogen match 3 bonds and none.
        if (checkSize && ((a1.getBonds().size() + a1.getImplicitHydrogens()) !=
				(a2.getBonds().size() + a2.getImplicitHydrogens()))) {
            return ((a1.getBonds().size() + a1.getImplicitHydrogens()) <
				(a2.getBonds().size() + a2.getImplicitHydrogens()) ? -1 : 1);
        }

        return (0);

    }

}
