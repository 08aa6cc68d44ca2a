package unnamed;

import java.util.HashMap;

/**
 * The stereo group types of atoms.
 */
public enum StereoGroupType
{
    //    ---------------------------------------------------------------------
    //    section: enum members
    //    ---------------------------------------------------------------------

    ABSOLUTE("Absolute", "abs"),
    OR("Or", "or"),
    AND("And", "&");

    //    ---------------------------------------------------------------------
    //    section: class members
    //    ---------------------------------------------------------------------

    /**
     * The stereo group types by their abbreviation.
     */
    public static HashMap byAbbreviation;

    /**
     * Filled once at class load; the map is public and mutable, so outside writes would change
     * lookups.
     */
    static
    {
        byAbbreviation = new HashMap();

        for (final StereoGroupType type : getAllModes())
        {
            // Keys are the abbreviations "abs", "or" and "&", not the enum names or labels.
            byAbbreviation.put(type.abbreviation, type);
        }
    }

    //    ---------------------------------------------------------------------
    //    section: class methods
    //    ---------------------------------------------------------------------

    /**
     * Returns an array containing all modes of the stereo group.
     *
     * @return An array containing all modes of the stereo group.
     */
    public static StereoGroupType[] getAllModes()
    {
        return values().clone();
    }

    //    ---------------------------------------------------------------------
    //    section: member
    //    ---------------------------------------------------------------------

    /**
     * The label of the stereo group.
     */
    private final String label;

    /**
     * The short label of the stereo group.
     */
    private final String abbreviation;

    //    ---------------------------------------------------------------------
    //    section: constructor
    //    ---------------------------------------------------------------------

    /**
     * Creates a stereo group flag from its parameters.
     *
     * @param label
     *            The label of the desired stereo group type.
     * @param abbreviation
     *            The short label of the stereo group.
     */
    StereoGroupType(final String label, final String abbreviation)
    {
        this.label = label;
        this.abbreviation = abbreviation;
    }

    //    ---------------------------------------------------------------------
    //    section: implementation
    //    ---------------------------------------------------------------------

    public final String getLabel()
    {
        return this.label;
    }

    public final String getAbbreviation()
    {
        return this.abbreviation;
    }
}
