package unnamed;

import java.awt.Color;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import javax.vecmath.Point3f;

/**
 * <code>Ring</code> represents a ring system in the molecule. Each ring object
 * consists of a list of atoms and bonds of the rings members.
 *
 */
public abstract class Ring extends DrawableObject {
    /** List of ring atoms in clockwise or anti-clockwise order */
    protected final ArrayList atoms = new ArrayList();

    /** Collection of ring bonds */
    protected final Collection bonds = PlatformFlags.sentinelFlag ? new HashSet() : new ArrayList();

    /** Type of ring */
    protected AromaticityType ringType = AromaticityType.NONE;

    /** Cached center */
    protected final Point3f center = new Point3f();

    /** Cached smallest radius from {@link Ring#center}. */
    protected float radius;

    /**
     * Constructs an empty ring.
     */
    public Ring() {
    }

    /**
     * Constructs a ring from a given set of atoms and bonds.
     */
    public Ring(Collection atoms, Collection bonds) {
        this();
        this.atoms.addAll(atoms);
        // When bonds is a HashSet, duplicate bonds collapse and their order is not kept.
        this.bonds.addAll(bonds);
    }

    /**
     * Orders atoms of the ring in clock or anti-clockwise order, according to input bonds collection.
     *
     * @param bonds a list containing the bonds of the ring, in order
     */
    protected final void orderAtoms(ArrayList bonds) {
        // Selected flags serve as visited marks, so they are cleared for all ring atoms first. At
        // least two bonds are needed, each sharing an atom with the one before it.
        for (Object bond : bonds) {
            ((Bond) bond).getAtom1().setSelected(false);
            ((Bond) bond).getAtom2().setSelected(false);
        }
        Atom atom1 = ((Bond) bonds.get(0)).getAtom1();
        Atom atom2 = ((Bond) bonds.get(0)).getAtom2();
        Atom nchecked;
        // The atom of the first bond that is shared with the second bond is placed second, so the
        // order runs along the bonds.
        if (((Bond) bonds.get(1)).isConnectedTo(atom1)) {
            atoms.add(atom2);
            atoms.add(atom1);
            nchecked = ((Bond) bonds.get(1)).getOtherAtom(atom1);
        } else {
            atoms.add(atom1);
            atoms.add(atom2);
            nchecked = ((Bond) bonds.get(1)).getOtherAtom(atom2);
        }
        atoms.add(nchecked);
        atom1.setSelected(true);
        atom2.setSelected(true);
        nchecked.setSelected(true);
        for (int i = 2; i < bonds.size(); i++) {
            Atom current = ((Bond) bonds.get(i)).getOtherAtom(nchecked);
            // The closing bond leads back to an atom that is already selected, so it is not added
            // again. Example: six bonds give six atoms: three from the first two bonds and one
            // from each of bonds 2 to 4.
            if (!current.isSelected()) {
                current.setSelected(true);
                atoms.add(current);
            }
            // The walk advances even when the atom was skipped.
            nchecked = current;
        }
    }

    @Override
    public String getName2() {
        return "Ring";
    }

    /**
     * Returns a list containing all the atoms of the ring.
     *
     * @return a list containing all the atoms of the ring
     */
    public final ArrayList<Atom> getAtoms() {
        return atoms;
    }

    /**
     * Returns a collection of all the bonds of the ring.
     *
     * @return a collection of all the bonds of the ring
     */
    public final Collection<Bond> getBonds() {
        return bonds;
    }

    /**
     * Returns the type of this ring.
     *
     * @return an <code>AromaticityType</code> object
     */
    public final AromaticityType getRingType() {
        return ringType;
    }

    /** The type of this ring (the same as getRingType). */
    public final AromaticityType getAromaticity() {
        return ringType;
    }

    public final AromaticityType getAromaticityType() {
        return ringType;
    }

    public final AromaticityType getType() {
        return ringType;
    }

    public final boolean isAromatic() {
        return ringType == AromaticityType.AROMATIC;
    }

    /** Sets the type of this ring (the same as setRingType). */
    public final void setAromaticityType(AromaticityType ringType) {
        this.ringType = ringType;
    }

    /** The atoms of the ring (the same as getAtoms). */
    public final ArrayList getRingAtoms() {
        return atoms;
    }

    public final ArrayList getMembers() {
        return atoms;
    }

    /**
     * @param ringType the ringType to set
     */
    public final void setRingType(AromaticityType ringType) {
        this.ringType = ringType;
    }

    /**
     * Returns the cached center point of the ring.
     *
     * @return 3D point representing the center point of the ring
     */
    @Override
    public Point3f getPosition() {
        return center;
    }

    /**
     * Converts this ring to a graphics path form.
     *
     * @return A GeneralPath object representing this ring
     */
    public final GeneralPath toPath() {
        GeneralPath path = new GeneralPath();
        boolean first = true;
        for (Object atom1 : atoms) {
            Atom atom = (Atom) atom1;
            if (first) {
                // Only x and y are used; closePath joins the last atom back to the first.
                path.moveTo(atom.getLocation().x, atom.getLocation().y);
                first = false;
            } else {
                path.lineTo(atom.getLocation().x, atom.getLocation().y);
            }
        }
        path.closePath();
        return path;
    }

    /**
     * Updates the position and radius of this ring through {@link GeomUtils#centroid}.
     */
    public final void updateGeometry() {
        center.set(GeomUtils.centroid(atoms));
        // The radius starts at MAX_VALUE so that min picks the smallest distance; with no bonds or
        // atoms to measure, it stays at MAX_VALUE.
        radius = Float.MAX_VALUE;
        if (RingRenderable.class.isInstance(this)) {
            for (Object bond1 : bonds) {
                Bond bond = (Bond) bond1;
                radius = Math.min(radius, center.distance(bond.getPosition()));
            }
        } else {
            for (Object atom1 : atoms) {
                Atom atom = (Atom) atom1;
                // For rings that are not RingRenderable, only x and y take part in the distance.
                radius = (float) Math.min(radius, GeomUtils.distance2(center.x, center.y, atom.getLocation().x, atom.getLocation().y));
            }
        }
    }

    /**
     * @return true if every bond of the ring is a resonance bond
     */
    public final boolean isAllResonance() {
        for (Object bond : bonds) {
            Bond b = (Bond) bond;
            if (b.getOrder() != BondOrder.RESONANCE) return false;
        }
        return true;
    }

    /**
     * Obtains a color for rendering the ring, chosen by its size.
     */
    protected final Color getColor() {
        // The remainder is always 0 to 8, so rings of 6 and 15 atoms both get blue.
        switch (atoms.size() % 9) {
            case 0:
                return Color.CYAN;
            case 1:
                return Color.MAGENTA;
            case 2:
                return Color.GRAY;
            case 3:
                return Color.ORANGE;
            case 4:
                return Color.RED;
            case 5:
                return Color.GREEN;
            case 6:
                return Color.BLUE;
            case 7:
                return Color.PINK;
            case 8:
                return Color.YELLOW;
            default:
                return Color.BLACK;
        }
    }

    /** Sets the type of this ring (the same as setRingType). */
    public final void setAromaticity(AromaticityType ringType) {
        this.ringType = ringType;
    }
}
