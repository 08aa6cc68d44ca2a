package unnamed;

/**
 * A class for representing bonds that provide all of the bond's properties.
 */
public final class BasicBond extends Bond
{
    /**
     * Creates a single bond between two atoms.
     *
     * @param a1
     *            The first atom to be connected.
     * @param a2
     *            The second atom to be connected.
     */
    public BasicBond(final Atom a1, final Atom a2)
    {
        super(a1, a2);
    }

    /**
     * Creates a bond between two atoms.
     *
     * @param a1
     *            The first atom to be connected.
     * @param a2
     *            The second atom to be connected.
     * @param order
     *            The order of the bond.
     */
    public BasicBond(final Atom a1, final Atom a2, final BondOrder order)
    {
        super(a1, a2, order);
    }

    @Override
    public final String getTypeName()
    {
        return "BASIC_BOND: " + this.atom1 + " " + this.atom2 + " " + this.order;
    }

    /**
     * @return The shallow-copy of this bond.
     */
    public final BasicBond copyBond()
    {
        final BasicBond bond;

        // Null atoms keep the constructor from adding this new bond to the source atoms' bond
        // lists.
        bond = new BasicBond(null, null, this.order);
        // Atoms are set directly without registerWithAtoms, so the atoms do not list the copy
        // until the caller registers it.
        bond.setAtom1(this.atom1);
        bond.setAtom2(this.atom2);
        bond.copyFrom(this);

        return bond;
    }

    @Override
    public final DrawableObject copy()
    {
        return this.copyBond();
    }
}
