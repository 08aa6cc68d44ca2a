package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * Represents molecules that store all the properties of their atoms.
 */
public final class BasicMolecule extends Molecule
{
    //    ---------------------------------------------------------------------
    //    section: constructor
    //    ---------------------------------------------------------------------

    /**
     * Creates an empty molecule.
     */
    public BasicMolecule()
    {
        super();
    }

    /**
     * Creates a molecule from lists of atoms and bonds.
     *
     * @param atoms
     *            The list containing the atoms of the molecule.
     * @param bonds
     *            The list containing the bonds of the molecule.
     * @param copy
     *            Ignored; <code>false</code> is always passed on.
     */
    public BasicMolecule(
            final ArrayList atoms,
            final ArrayList bonds,
            final boolean copy
    )
    {
        // The copy flag is dropped, so the given lists are always passed on with false.
        super(atoms, bonds, false);
    }

    /**
     * Creates an empty molecule.
     *
     * @param init
     *            Passed on to the superclass constructor.
     */
    public BasicMolecule(final boolean init)
    {
        super(init);
    }

    @Override
    public final String getTypeName()
    {
        return "Basic Molecule";
    }

    /**
     * @return A deep-copy of this molecule.
     */
    private BasicMolecule deepCopy()
    {
        final BasicMolecule mol;
        BasicAtom atom;
        BasicBond bond;

        mol = new BasicMolecule(true);

        for (int i = 0; i < atoms.size(); i++)
        {
            atom = (BasicAtom) atoms.get(i);
            // Each source atom is tagged with its index so bonds can find the copied atoms; the
            // tags stay on the source atoms afterwards.
            atom.getProperties().put("COPY_ID_MOL", Integer.toString(i));
            // The copied atoms get their own positions and also receive the COPY_ID_MOL tag
            // through copyFrom.
            mol.getAtoms().add(atom.copyAtom());
        }

        for (final Object o : bonds)
        {
            final Bond current;

            bond = (BasicBond) o;

            current = bond;
            bond = bond.copyBond();

            // Every bond end must be one of this molecule's atoms with a current tag; otherwise
            // parsing or the lookup fails.
            bond.setAtom1((Atom) mol.getAtoms().get(
                    Integer.parseInt(
                            (String) current.getAtom1().getProperties().get("COPY_ID_MOL")
                    )
            ));

            bond.setAtom2((Atom) mol.getAtoms().get(
                    Integer.parseInt((String) current.getAtom2()
                            .getProperties().get("COPY_ID_MOL"))
            ));

            mol.getBonds().add(bond);
            // Registration happens only after both new ends are set, so bonds are never linked to
            // the source atoms.
            bond.registerWithAtoms();
        }

        // Molecule-level state is copied last, after the atoms and bonds are in place.
        mol.copySettings(this);

        return mol;
    }

    @Override
    public final Molecule createMolecule(final boolean init)
    {
        return new BasicMolecule(init);
    }

    @Override
    public final String toString()
    {
        StringBuilder sb;

        sb = new StringBuilder();
        sb.append("B: ");
        sb.append(super.toString());
        return sb.toString();
    }

    //    ---------------------------------------------------------------------
    //    section: implementation of constructor methods
    //    ---------------------------------------------------------------------

    @Override
    public final Ring createRing()
    {
        return new BasicRing();
    }

    @Override
    public final Bond createBondOfType(
            final Atom atom1,
            final Atom atom2,
            final BondOrder order
    )
    {
        final BasicAtom ba1;
        final BasicAtom ba2;

        // The casts demand BasicAtom inputs and throw ClassCastException for other atom types.
        ba1 = (BasicAtom) atom1;
        ba2 = (BasicAtom) atom2;

        return new BasicBond(ba1, ba2, order);
    }

    /** The bond between two atoms, or null when they are not bonded. */
    public final Bond getBond(final Atom atom1, final Atom atom2)
    {
        return atom1.findBondTo(atom2);
    }

    @Override
    public final Bond createBond(final Atom atom1, final Atom atom2)
    {
        final BasicAtom ba1;
        final BasicAtom ba2;

        ba1 = (BasicAtom) atom1;
        ba2 = (BasicAtom) atom2;

        return new BasicBond(ba1, ba2);
    }

    @Override
    public final Atom createElementAt(
            final String symbol,
            final Point3f coordinates
    )
    {
        return new BasicAtom(symbol, coordinates);
    }

    @Override
    public final Atom createAtomOf(final String symbol)
    {
        return new BasicAtom(symbol);
    }

    @Override
    public final Atom createAtomAt(final Point3f coordinates)
    {
        return new BasicAtom(coordinates);
    }

    @Override
    public final Atom createAtom()
    {
        return new BasicAtom();
    }

    //    ---------------------------------------------------------------------
    //    section: copying
    //    ---------------------------------------------------------------------

    public final Molecule copyMolecule()
    {
        return this.deepCopy();
    }

    @Override
    public final Molecule createEmpty()
    {
        return new BasicMolecule();
    }

    @Override
    public final Molecule copy()
    {
        return this.deepCopy();
    }

    @Override
    public final ArrayList<BasicAtom> getAtoms()
    {
        return atoms;
    }

    @Override
    public final ArrayList<BasicBond> getBonds()
    {
        return bonds;
    }
}
