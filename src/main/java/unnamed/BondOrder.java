package unnamed;

/**
 * The types of bonds.
 */
public enum BondOrder
{
    //    ---------------------------------------------------------------------
    //    section: enum members
    //    ---------------------------------------------------------------------

    ZERO             ("Zero",                    0.0F, 0.0F  , true),

    /**
     * Order 0 with display widths 0.1 to 0.3 separates these types; fromOrderValue(0) always
     * returns ZERO, because it is declared first.
     */
    DATIVE           ("Dative",                  0.0F, 0.1F  , false),
    /**
     * UNKNOWN and ANY count as normal lines though their order is 0; DATIVE does not.
     */
    UNKNOWN          ("Unknown",                 0.0F, 0.2F  , true),
    ANY              ("Any",                     0.0F, 0.3F  , true),

    /**
     * The first value is the order used in valence sums; the second only tells apart types with
     * the same order.
     */
    HALF_SINGLE      ("Half Single",             0.5F, 0.5F  , true),
    SINGLE           ("Single",                  1.0F, 1.0F  , true),
    /**
     * Order 1 like SINGLE; these plain variants differ from it only by display width.
     */
    ZIGZAG           ("ZigZag",                  1.0F, 1.01F , true),
    WAVY             ("Wavy",                    1.0F, 1.02F , true),
    TWO_ELECTRON     ("Two Electron",            1.0F, 1.05F , true),
    BOLD_SINGLE      ("Bold Single",             1.0F, 1.1F  , true),
    BOLD_DASHED      ("Bold Dashed",             1.0F, 1.11F , true),
    BOLD_HOLLOW      ("Bold Hollow",             1.0F, 1.12F , true),
    /**
     * From here to STEREO_WAVY the order-1 types carry stereo and are not normal lines.
     */
    PROTRUDING       ("Protruding",              1.0F, 1.2F  , false),
    RECESSED         ("Recessed",                1.0F, 1.21F , false),
    AMBIGUOUS_STEREO ("Ambiguous Stereochemical",1.0F, 1.22F , false),
    STEREO_ZIGZAG    ("ZigZag Wedge",            1.0F, 1.23F , false),
    STEREO_WAVY      ("Wavy Wedge",              1.0F, 1.24F , false),

    /**
     * Types with fractional orders, such as 1.5, can never be returned by fromOrderValue, which
     * takes an int.
     */
    RESONANCE        ("Resonance",               1.5F, 1.5F  , false),

    /**
     * Same order 1.5 as RESONANCE; only its display width 1.6 and its normal line tell the two
     * apart.
     */
    DOUBLE_RESONANCE ("Double Resonance",        1.5F, 1.6F  , true),
    DOUBLE           ("Double",                  2.0F, 2.0F  , true),
    /**
     * The wedged doubles carry stereo, so they are not normal lines.
     */
    DOUBLE_PROTRUDING("Double Protruding",       2.0F, 2.2F  , false),
    DOUBLE_RECESSED  ("Double Recessed",         2.0F, 2.21F , false),
    /**
     * Declared after DOUBLE_RECESSED although its display width is lower, and BOLD_AND_THIN_DOUBLE
     * repeats DOUBLE_PROTRUDING's 2.2, so display width is not unique.
     */
    AMBIGUOUS_DOUBLE ("Ambiguous Double",        2.0F, 2.1F  , true),
    BOLD_AND_THIN_DOUBLE("Bold and Thin Double", 2.0F, 2.2F  , false),

    /**
     * The only types of orders 3 to 6, so fromOrderValue returns these for 3 to 6.
     */
    TRIPLE           ("Triple",                  3.0F, 3.0F  , true),
    QUADRUPLE        ("Quadruple",               4.0F, 4.0F  , true),
    QUINTUPLE        ("Quintuple",               5.0F, 5.0F  , true),
    SEXTUPLE         ("Sextuple",                6.0F, 6.0F  , true);

    //    ---------------------------------------------------------------------
    //    section: class methods
    //    ---------------------------------------------------------------------

    /**
     * @return The array of all bond types.
     */
    public static BondOrder[] getAllTypes()
    {
        // Cloned so callers cannot change the array this enum hands out.
        return values().clone();
    }

    //    ---------------------------------------------------------------------
    //    section: member
    //    ---------------------------------------------------------------------

    /**
     * The label of the bond type.
     */
    private final String label;

    /**
     * The order value of the bond type.
     */
    private final float orderValue;

    /**
     * A secondary value that distinguishes bond types of the same order.
     */
    private final float displayWidth;

    /**
     * <code>true</code> if the bond is a normal line without any stereochemical
     * information; <code>false</code> if not.
     */
    private final boolean normalLine;

    //    ---------------------------------------------------------------------
    //    section: constructor
    //    ---------------------------------------------------------------------

    /**
     * Creates a bond type and sets its parameters.
     *
     * @param label
     *            The label of the bond type.
     * @param orderValue
     *            The order value of the bond type.
     * @param displayWidth
     *            A secondary value that distinguishes bond types of the same
     *            order.
     * @param normalLine
     *            <code>true</code> if the bond is a normal line without any
     *            stereochemical information; <code>false</code> if not.
     */
    BondOrder(
            final String label,
            final float orderValue,
            final float displayWidth,
            final boolean normalLine
    )
    {
        this.label = label;
        this.orderValue = orderValue;
        this.displayWidth = displayWidth;
        this.normalLine = normalLine;
    }

    //    ---------------------------------------------------------------------
    //    section: implementation
    //    ---------------------------------------------------------------------

    public final String getLabel()
    {
        // fromLabel matches this exact text, so renaming a label changes which string finds the
        // type.
        return this.label;
    }

    public final float getOrderValue()
    {
        // Every order value is a whole number or a half, exact in float, so comparing them with ==
        // is reliable.
        return this.orderValue;
    }

    /** The bond order (the same as getOrderValue). */
    public final float getOrder()
    {
        return this.orderValue;
    }

    /** The bond order (the same as getOrderValue). */
    public final float getValue()
    {
        return this.orderValue;
    }

    public final float getDisplayWidth()
    {
        return this.displayWidth;
    }

    public final boolean isNormalLine()
    {
        return this.normalLine;
    }

    /**
     * Returns the next larger order type of a passed order type. For instance,
     * passing <code>SINGLE</code> will return <code>DOUBLE</code>.
     *
     * @param order
     *            The order type to find the next order of.
     * @param expandQuints
     *            <code>true</code> to cycle triple and higher bonds back to a
     *            single bond; <code>false</code> if not.
     *
     * @return The next larger order type.
     */
    public static BondOrder getHigherOrder(
            final BondOrder order,
            final boolean expandQuints
    )
    {
        // A null order makes the switch throw NullPointerException.
        switch (order)
        {
            case SINGLE:
                return BondOrder.DOUBLE;
            // Only plain DOUBLE climbs to TRIPLE; the other order-2 types fall to the default and
            // give SINGLE.
            case DOUBLE:
                return BondOrder.TRIPLE;
            // Repeated calls cycle SINGLE, DOUBLE, TRIPLE with expandQuints (3 steps), and SINGLE
            // up to SEXTUPLE without it (6 steps).
            case TRIPLE:
                // With expandQuints, triple and higher wrap back to single; without it they climb
                // up to sextuple.
                if (expandQuints)
                {
                    return BondOrder.SINGLE;
                }
                return BondOrder.QUADRUPLE;
            case QUADRUPLE:
                if (expandQuints)
                {
                    return BondOrder.SINGLE;
                }
                return BondOrder.QUINTUPLE;
            case QUINTUPLE:
                if (expandQuints)
                {
                    return BondOrder.SINGLE;
                }
                return BondOrder.SEXTUPLE;
            // SEXTUPLE and every non-plain type, such as resonance or wedges, become SINGLE.
            default:
                return BondOrder.SINGLE;
        }
    }

    /**
     * Returns the next smaller order type of a passed order type.
     *
     * @param order
     *            The order type to find the next order of.
     *
     * @return The next smaller order type.
     */
    public static BondOrder getLowerOrder(final BondOrder order)
    {
        // A null order throws here too. Only DOUBLE to SEXTUPLE step down, so HALF_SINGLE and ZERO
        // are never returned.
        switch (order)
        {
            case DOUBLE:
                return BondOrder.SINGLE;
            case TRIPLE:
                return BondOrder.DOUBLE;
            case QUADRUPLE:
                return BondOrder.TRIPLE;
            case QUINTUPLE:
                return BondOrder.QUADRUPLE;
            case SEXTUPLE:
                return BondOrder.QUINTUPLE;
            default:
                // SINGLE and every type not listed give null, so callers must handle it.
                return null;
        }
    }

    /**
     * Returns a bond order from its order value.
     *
     * @param orderValue
     *            The order value to find the bond order of.
     *
     * @return The bond order found.
     */
    public static BondOrder fromOrderValue(final int orderValue)
    {
        for (BondOrder order : getAllTypes())
        {
            // The int is widened to float for the compare; the first declared match wins, so 1
            // gives SINGLE, not ZIGZAG.
            if (order.orderValue == orderValue)
            {
                return order;
            }
        }

        // Reached for any value other than 0 to 6, e.g. 7 or -1.
        return null;
    }

    /**
     * Gets a bond order from its label.
     *
     * @param label
     *            The label to search for.
     *
     * @return The bond order found; <code>null</code> if not found.
     */
    public static BondOrder fromLabel(final String label)
    {
        for (final BondOrder order : getAllTypes())
        {
            // The match is exact and case-sensitive, and a null label throws NullPointerException.
            if (order.label.equals(label))
            {
                return order;
            }
        }

        // Also reached for a null label: each type's label is non-null and equals(null) is false.
        return null;
    }
}
