package unnamed;

import javax.vecmath.Point3f;

/**
 * A class for representing atoms that provide all of the atom's properties.
 */
public final class BasicAtom extends Atom
{
    /**
     * Creates an empty carbon atom.
     */
    public BasicAtom()
    {
        super();
    }

    /**
     * Creates an empty carbon atom from coordinates.
     *
     * @param position
     *            The coordinates of the atom.
     */
    public BasicAtom(final Point3f position)
    {
        super(position);
    }

    /**
     * Creates an empty atom from its parameters.
     *
     * @param symbol
     *            The symbol of the atom.
     * @param position
     *            The position of the atom.
     */
    public BasicAtom(final String symbol, final Point3f position)
    {
        super(symbol, position);
    }

    /**
     * Creates an empty atom from a symbol.
     *
     * @param symbol
     *            The symbol of the atom.
     */
    public BasicAtom(final String symbol)
    {
        super(symbol);
    }

    @Override
    public final String getTypeName()
    {
        // The type name embeds the position and the full toString text, so it changes whenever the
        // atom does.
        return "B: " + this.position + " " + super.toString();
    }

    /**
     * @return A copy of this atom, at its own copy of the position.
     */
    public final BasicAtom copyAtom()
    {
        final BasicAtom atom;

        atom = new BasicAtom(this.symbol, new Point3f(this.position));
        atom.copyFrom(this);

        return atom;
    }

    @Override
    public final Molecule getMolecule()
    {
        // Throws ClassCastException if this atom was put into a molecule that is not a
        // BasicMolecule.
        return (BasicMolecule) super.getMolecule();
    }

    @Override
    public final DrawableObject copy()
    {
        return this.copyAtom();
    }
}
