package unnamed;

/**
 * Comparator for sorting items by template.
 *
 **/

public final class TemplateComparator
extends SortComparator {

    /**
     * Owner comparison flag.
     *
     **/

    private boolean checkOwner;

    /**
     * Group comparison flag.
     *
     **/

    private boolean checkGroup;

    /**
     * When set, aromatic bonds match regardless of their order.
     *
     **/

    private boolean checkTemplate;

    /**
     * Side comparison flag.
     *
     **/

    private boolean checkSide;

    /**
     * Constructs a sort comparator with a neutral direction.
     *
     **/

    public TemplateComparator() {

        super(Defaults.NEUTRAL);

    }

    /**
     * Sets <code>checkTemplate</code> to <code>true</code>.
     *
     * @param b the new state.
     *
     **/

    public final void setCheckTemplate(boolean b) {

        // The argument is ignored: every call switches aromatic matching on and it can never be
        // switched off.
        checkTemplate = true;

    }

    /**
     * Compares two bonds by order and aromaticity.
     *
     * @param o1 the first bond.
     * @param o2 the second bond.
     *
     * @return <code>-1</code> if the bonds differ and zero if they
     * match.
     *
     **/

    @Override
    public final int compareElements(Object o1, Object o2) {

        Bond b1, b2;
        boolean ct;
        int o, n;

        b1 = (Bond) o1;
        b2 = (Bond) o2;

        ct = checkTemplate;

        o = b1.getOrder().ordinal();
        n = b2.getOrder().ordinal();
        // From here on o is 1 when the bond orders are equal and 0 when they differ.
        o = o == n ? 1 : 0;

        // With template matching, aromaticity must agree; two aromatic bonds then match whatever
        // their orders, and non-aromatic bonds must still have equal orders.
        if (ct) {
            if (ArrayUtils.xor(b1.isAromatic(), b2.isAromatic())) {
                return (-1);
            }
            if (!b1.isAromatic() && o == 0)
                return (-1);
        } else if (o == 0) {
            return (-1);
        }

        return (0);

    }

}
