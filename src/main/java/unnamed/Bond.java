package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;

import javax.vecmath.Point3f;

/**
 * Represents a bond connecting two atoms.
 */
public abstract class Bond extends DrawableObject
{
    /**
     * The first atom of the bond.
     */
    protected Atom atom1;

    /**
     * The second atom of the bond.
     */
    protected Atom atom2;

    /**
     * The order of the bond.
     */
    protected BondOrder order;

    /**
     * The list containing rings the bond is part of.
     */
    protected final ArrayList rings;

    /**
     * The drawing style of the bond.
     */
    protected BondQuery bondStyle;

    /**
     * Creates a single bond between two atoms.
     *
     * @param atom1
     *            The first atom to be connected.
     * @param atom2
     *            The second atom to be connected.
     */
    public Bond(final Atom atom1, final Atom atom2)
    {
        this(atom1, atom2, BondOrder.SINGLE);
    }

    /**
     * Creates a bond between two atoms.
     *
     * @param atom1
     *            The first atom to be connected.
     * @param atom2
     *            The second atom to be connected.
     * @param order
     *            The order of the bond.
     */
    public Bond(final Atom atom1, final Atom atom2, final BondOrder order)
    {
        this.rings = new ArrayList();

        this.atom1 = atom1;
        this.atom2 = atom2;
        this.order = order;

        // Registering in the constructor means creating a bond links it into both atoms' bond
        // collections straight away.
        registerWithAtoms();
    }

    /**
     * Copies the properties of another bond into this one.
     *
     * @param bond
     *            The bond to copy the properties of.
     */
    public final void copyFrom(final Bond bond)
    {
        index = bond.index;

        properties.putAll(bond.properties);

        if (bond.bondStyle != null)
        {
            this.bondStyle = bond.bondStyle.duplicate();
        }
    }

    @Override
    public final Point3f getPosition()
    {
        if (atom1 == null || atom2 == null)
        {
            // A bond missing an end has no midpoint and reports the origin.
            return new Point3f();
        }

        final Point3f location;

        // A new point is built so the atom's own location is not changed by add and scale.
        location = new Point3f(atom1.getLocation());
        location.add(atom2.getLocation());
        location.scale(0.5F);

        return location;
    }

    /**
     * Registers the bond with connected atoms.
     */
    public final void registerWithAtoms()
    {
        if (atom1 != null)
        {
            // The contains check keeps an ArrayList-backed bond collection free of duplicates when
            // registration runs more than once.
            if (!atom1.getBonds().contains(this))
            {
                atom1.getBonds().add(this);
            }
        }

        if (atom2 != null)
        {
            if (!atom2.getBonds().contains(this))
            {
                atom2.getBonds().add(this);
            }
        }
    }

    /**
     * @return The first atom connected by the bond.
     */
    public Atom getAtom1()
    {
        return this.atom1;
    }

    /**
     * Sets the first atom of the bond.
     *
     * @param atom
     *            The new first atom of the bond.
     */
    public final void setAtom1(final Atom atom)
    {
        this.atom1 = atom;
    }

    /**
     * @return The second atom connected by the bond.
     */
    public Atom getAtom2()
    {
        return this.atom2;
    }

    /**
     * Sets the second atom of the bond.
     *
     * @param atom
     *            The new second atom of the bond.
     */
    public final void setAtom2(final Atom atom)
    {
        this.atom2 = atom;
    }

    /**
     * @return The order of the bond.
     */
    public final BondOrder getOrder()
    {
        return this.order;
    }

    /**
     * Sets the order of the bond.
     *
     * @param order
     *            The order of the bond.
     */
    public void setOrder(final BondOrder order)
    {
        this.order = order;

        // Only atom1's molecule is told of the change; the order is still set if atom1 is null.
        if (this.atom1 != null)
        {
            if (this.atom1.getMolecule() != null)
            {
                atom1.getMolecule().setModified(true);
            }
        }
    }

    /**
     * Returns the atom the bond connects to from the specified atom, i.e. if
     * this bond connects atoms atom1 and atom2, calling this method specifying
     * one of them will return the other one.
     *
     * @param atom
     *            The atom to be passed in.
     *
     * @return The atom connected to the specified atom.
     */
    public final Atom getOtherAtom(final Atom atom)
    {
        if (atom == this.atom1)
        {
            return this.atom2;
        }
        else if (atom == this.atom2)
        {
            return this.atom1;
        }
        else
        {
            // Null means the given atom is not on this bond; callers that dereference the result
            // must pass an end of the bond.
            return null;
        }
    }

    /**
     * Checks to see whether another atom is directly connected to this bond.
     *
     * @param atom
     *            The atom to be checked.
     *
     * @return <code>true</code> if the atom is directly connected to this bond;
     * <code>false</code> if not.
     */
    public final boolean isConnectedTo(final Atom atom)
    {
        if (this.atom1 == atom || this.atom2 == atom)
        {
            return true;
        }

        return false;
    }

    @Override
    public String getTypeName()
    {
        return "Bond";
    }

    /**
     * Checks to see whether two bonds share an atom.
     *
     * @param other
     *            The bond to test.
     *
     * @return <code>true</code> if the bonds share an atom; <code>false</code>
     * if not.
     */
    public final boolean sharesAtomWith(final Bond other)
    {
        if (other.isConnectedTo(this.atom1))
        {
            return true;
        }

        if (other.isConnectedTo(this.atom2))
        {
            return true;
        }

        return false;
    }

    /**
     * Checks to see whether this bond connects the same atoms as the bond
     * passed.
     *
     * @param other
     *            The bond to compare.
     *
     * @return <code>true</code> if this bond connects the same atoms as the
     * bond passed; <code>false</code> if not.
     */
    public final boolean connectsSameAtoms(final Bond other)
    {
        // If both ends of this bond are the same atom, one match counts twice and this returns
        // true.
        if (other.isConnectedTo(this.atom1))
        {
            if (other.isConnectedTo(this.atom2))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces an atom in the bond.
     *
     * @param oldAtom
     *            The old atom.
     * @param newAtom
     *            The new atom.
     * @param modifyLists
     *            Whether to update lists of connected bonds in atoms to include
     *            this new atom.
     *
     * @return <code>true</code> if the atom is replaced; <code>false</code> if
     * not.
     */
    public final boolean replaceAtom(
            final Atom oldAtom,
            final Atom newAtom,
            final boolean modifyLists
    )
    {
        if (this.atom1 == oldAtom)
        {
            if (modifyLists)
            {
                // With modifyLists, the bond is moved from the old atom's collection to the new
                // one. The add has no duplicate check, unlike registerWithAtoms.
                atom1.getBonds().remove(this);
                newAtom.getBonds().add(this);
            }

            this.atom1 = newAtom;
            return true;
        }
        else if (this.atom2 == oldAtom)
        {
            if (modifyLists)
            {
                atom2.getBonds().remove(this);
                newAtom.getBonds().add(this);
            }

            this.atom2 = newAtom;
            return true;
        }

        return false;
    }

    /**
     * Removes the bond from the bonds lists of the connected atoms.
     */
    public final void removeFromAtoms()
    {
        if (this.atom1 != null)
        {
            atom1.getBonds().remove(this);
        }

        if (this.atom2 != null)
        {
            atom2.getBonds().remove(this);
        }
    }

    /**
     * @return The list containing rings the bond is part of.
     */
    public final ArrayList<Ring> getRingList()
    {
        return this.rings;
    }

    /**
     * @return <code>true</code> if the bond is part of an aromatic ring;
     * <code>false</code> if not.
     */
    public final boolean isAromatic()
    {
        for (final Object o : this.rings)
        {
            final Ring ring;

            ring = (Ring) o;

            if (ring.getAromaticity() == AromaticityType.AROMATIC)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * @return <code>true</code> if the bond is part of an anti-aromatic ring;
     * <code>false</code> if not.
     */
    public final boolean isAntiAromatic()
    {
        for (final Object o : this.rings)
        {
            final Ring ring;

            ring = (Ring) o;

            if (ring.getAromaticity() == AromaticityType.ANTIAROMATIC)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * @return The distance between the two atoms of the bond.
     */
    public final float getLength3D()
    {
        return this.atom1.getLocation().distance(this.atom2.getLocation());
    }

    /**
     * @return The length of the bond.
     */
    public final float getLength2D()
    {
        return (float) GeomUtils.distance2(
                this.atom1.getLocation().x,
                this.atom1.getLocation().y,
                this.atom2.getLocation().x,
                this.atom2.getLocation().y
        );
    }

    /**
     * @return The angle of the bond, in radians, by using double-precision arithmetic.
     */
    public final double getAnglePrecise()
    {
        // Calls an angle routine with a zero offset and false flag; the returned value is the
        // bond's angle.
        return GeomUtils.angleOf(
                this.atom1.getLocation().x,
                this.atom1.getLocation().y,
                this.atom2.getLocation().x,
                this.atom2.getLocation().y,
                0.0,
                false
        );
    }

    /**
     * Swaps the first and second atoms of the bond to reverse the direction in
     * which it is drawn in.
     */
    public final void swapAtoms()
    {
        final Atom atom;

        atom = this.atom1;
        // Only the ends swap; both atoms keep the bond in their collections, so registration is
        // unaffected.
        this.atom1 = this.atom2;
        this.atom2 = atom;
    }

    /**
     * @return A list containing the two atoms.
     */
    public final ArrayList<Atom> getAtoms()
    {
        final ArrayList list;

        list = new ArrayList(2);
        list.add(atom1);
        list.add(atom2);

        return list;
    }

    //    ---------------------------------------------------------------------
    //    section: drawing style
    //    ---------------------------------------------------------------------

    /**
     * Returns the drawing style of this bond.
     *
     * @return The drawing style of this bond.
     */
    public final BondQuery getBondStyle()
    {
        return bondStyle;
    }

    /**
     * Sets the bond style of this bond.
     *
     * @param bondStyle
     *            The new bond style of this bond.
     */
    public final void setBondStyle(final BondQuery bondStyle)
    {
        this.bondStyle = bondStyle;
    }

    //    ---------------------------------------------------------------------
    //    section: atom list gathering
    //    ---------------------------------------------------------------------

    /**
     * Returns a list of atoms that are connected to the other atom of this
     * bond, given an atom.
     *
     * @param atom
     *            The atom to start list gathering.
     *
     * @return A list of atoms connected to the other atom of the bond.
     */
    public final ArrayList collectConnectedAtoms(final Atom atom)
    {
        if (atom == null)
        {
            return null;
        }

        if (atom != this.atom1 && atom != this.atom2)
        {
            return null;
        }

        // Needs the molecule to reset selection flags on every atom; without one the method gives
        // null.
        if (this.atom1.getMolecule() == null)
        {
            return null;
        }

        final ArrayList list;
        final ArrayDeque queue;
        Atom currentAtom;
        Collection bonds;
        Bond bond;

        list = new ArrayList();

        for (Object o : atom1.getMolecule().getAtoms())
        {
            Atom atom1 = (Atom) o;

            // Selection flags serve as visited marks, so any selection the user had is lost.
            atom1.setSelected(false);
        }

        // Marking both ends visited stops the search from crossing this bond. Only the start atom
        // is queued, so the result is the part of the molecule on its side, and the other end
        // appears only if a ring leads back to it.
        atom1.setSelected(true);
        atom2.setSelected(true);

        queue = new ArrayDeque();
        queue.offer(atom);

        while (!queue.isEmpty())
        {
            currentAtom = (Atom) queue.poll();
            list.add(currentAtom);

            bonds = currentAtom.getBonds();

            for (final Object bondObject : bonds)
            {
                final Atom otherAtom;

                bond = (Bond) bondObject;
                otherAtom = bond.getOtherAtom(currentAtom);

                if (!otherAtom.isSelected())
                {
                    otherAtom.setSelected(true);
                    queue.offer(otherAtom);
                }
            }
        }

        return list;
    }

    /**
     * @return The bond's index, which identifies it within its molecule.
     */
    public final int getId()
    {
        return this.getIndex();
    }

    public final BondOrder getType()
    {
        return this.getOrder();
    }

    public Atom getStart()
    {
        return this.getAtom1();
    }

    public Atom getEnd()
    {
        return this.getAtom2();
    }

    public final Atom getOther(final Atom atom)
    {
        return this.getOtherAtom(atom);
    }

    /**
     * @return The labels attached to the bond.
     */
    public ArrayList<LabelAttribute> getAttributes()
    {
        return this.getChildren();
    }

    /**
     * @return The attached label of that name, or null.
     */
    public LabelAttribute getAttribute(final String name)
    {
        for (final LabelAttribute attribute : this.getAttributes())
        {
            if (name.equals(attribute.getName()))
            {
                return attribute;
            }
        }

        return null;
    }

    /**
     * Attaches a label of that name; only a drawn bond carries labels.
     */
    public void addAttribute(final String name, final String value)
    {
        ((DocumentModel) this).addLabel(name, value);
    }

    public final void removeAttribute(final String name)
    {
        this.getAttributes().remove(this.getAttribute(name));
    }
}
