package unnamed;

import java.util.Collection;

/**
 * A class for representing rings that provide all of the ring's properties.
 */
public final class BasicRing extends Ring
{
    //    ---------------------------------------------------------------------
    //    section: constructor methods
    //    ---------------------------------------------------------------------

    /**
     * Creates a ring from a list of atoms and a list of bonds.
     *
     * @param atoms
     *            The list containing the atoms of the ring.
     * @param bonds
     *            The list containing the bonds of the ring.
     */
    public BasicRing(final Collection atoms, final Collection bonds)
    {
        super(atoms, bonds);
    }

    /**
     * Creates an empty ring.
     */
    public BasicRing()
    {
        super();
    }

    //    ---------------------------------------------------------------------
    //    section: implementation
    //    ---------------------------------------------------------------------

    @Override
    public final String getTypeName()
    {
        return "Basic Ring";
    }

    //    ---------------------------------------------------------------------
    //    section: copying
    //    ---------------------------------------------------------------------

    @Override
    public final DrawableObject copy()
    {
        final DrawableObject result;
        // Only index and properties are copied; the ring's atoms, bonds and aromaticity are not.
        result = new BasicRing();
        result.setIndex(this.index);
        result.getProperties().putAll(this.properties);

        return result;
    }
}
