package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;
import javax.vecmath.Point4d;
import javax.vecmath.Point4f;

/**
 * Represents an atom in a molecule.
 */
public abstract class Atom extends DrawableObject
{
    //    ---------------------------------------------------------------------
    //    section: top-level members
    //    ---------------------------------------------------------------------

    /**
     * The position of the atom.
     */
    protected final Point3f position;

    /**
     * The 4d coordinates of the atom, if known
     */
    private Point4f coordinates4f;

    /**
     * The 4d coordinates of the atom, if known
     */
    private Point4d coordinates4d;

    /**
     * The symbol of the atom.
     */
    protected String symbol;

    /**
     * The number of hydrogens bonded to the atom.
     */
    private int hydrogenCount;

    /**
     * The mapping index of this atom.
     */
    protected int mapIndex;

    /**
     * The explicit hydrogen count of the atom; -1 if not set.
     */
    protected int explicitHydrogens;

    /**
     * The charge of the atom.
     */
    protected float charge;

    /**
     * The number of radicals the atom has.
     */
    private int radicalCount;

    /**
     * The stereo mode of the atom.
     */
    private StereoGroupType stereoMode;

    /**
     * The number of the stereo group this atom belongs to, if it's in an And or
     * Or group.
     */
    private int stereoGroupNumber;

    /**
     * The style of the atom.
     */
    protected BondQuery drawingStyle;

    /**
     * The list containing the bonds connected to the atom.
     */
    protected final Collection bonds;

    /**
     * The list containing the rings the atom is part of.
     */
    private Collection rings;

    /**
     * The molecule containing the atom.
     */
    protected Molecule molecule;

    /**
     * Creates an empty atom.
     */
    public Atom()
    {
        // A new Point3f lies at the origin, so the default atom is carbon at (0, 0, 0) with its
        // own point.
        this(Element2.CARBON.getSymbol(), new Point3f());
    }

    /**
     * Creates an empty atom from an element symbol.
     *
     * @param symbol
     *            The symbol of the atom.
     */
    public Atom(final String symbol)
    {
        this(symbol, new Point3f());
    }

    /**
     * Creates an empty carbon atom at the specified coordinates.
     *
     * @param position
     *            The position of the atom.
     */
    public Atom(final Point3f position)
    {
        this(Element2.CARBON.getSymbol(), position);
    }

    /**
     * Creates an empty atom from a symbol at the specified location.
     *
     * @param symbol
     *            The symbol of the atom.
     * @param position
     *            The position of the atom.
     */
    public Atom(final String symbol, final Point3f position)
    {
        // Both fields start at -1, meaning unset; toString skips the map index and
        // getImplicitHydrogens computes a value while they stay -1.
        mapIndex = explicitHydrogens = -1;
        // The collection kind follows a global flag. A HashSet gives no iteration order, so
        // findBondTo and getNeighbors may see bonds in any order when the flag is on.
        bonds = PlatformFlags.sentinelFlag ? new HashSet()
                : new ArrayList();
        // The same flag picks the rings collection. The aromaticity checks and the ring count do
        // not depend on its order.
        rings = PlatformFlags.sentinelFlag ? new HashSet() : new ArrayList();
        // New atoms start in the absolute stereo group numbered 1, the same defaults the setters
        // fall back to on null or non-positive input.
        stereoMode = StereoGroupType.ABSOLUTE;
        stereoGroupNumber = 1;

        this.symbol = symbol;
        // The given point is stored as the position, not copied, so the caller's point and the
        // atom's position are the same object.
        this.position = position;
    }

    /**
     * Copies the properties of another atom into this one.
     *
     * @param a
     *            The atom to copy properties from.
     */
    public final void copyFrom(final Atom a)
    {
        // Copies index, properties and atom fields, but not symbol, position, bonds, rings or
        // molecule; the caller supplies those.
        index = a.index;

        // Properties are merged in: a key both atoms hold takes a's value, and a key only this
        // atom holds stays.
        properties.putAll(a.properties);

        this.mapIndex = a.mapIndex;
        this.explicitHydrogens = a.explicitHydrogens;
        // These setters also mark the molecule modified when this atom has one; the plain field
        // copies around them do not.
        this.setCharge(a.charge);
        this.setRadicalCount(a.getRadicalCount());
        // Routed through the overridable setter so a subclass that stores pi bonds receives the
        // value; the base class ignores it.
        this.setPiBondCount(a.getPiBondCount());
        // Copied straight into the fields, skipping the setters' null and non-positive fallbacks
        // and the modified flag.
        this.stereoMode = a.stereoMode;
        this.stereoGroupNumber = a.stereoGroupNumber;

        if (a.drawingStyle != null)
        {
            // The style is duplicated so the two atoms do not share one mutable style; a null
            // style leaves this atom's own style unchanged.
            this.drawingStyle = a.drawingStyle.duplicate();
        }
    }

    @Override
    public final Point3f getPosition()
    {
        // Returns the live point, not a copy, so changing it moves the atom.
        return this.position;
    }

    /**
     * @return The atom's symbol.
     */
    public final String getSymbol()
    {
        return this.symbol;
    }

    /**
     * Sets the symbol of the atom.
     */
    public void setSymbol(final String symbol)
    {
        this.symbol = symbol;

        // Like the other setters here, this marks the molecule modified only when the atom belongs
        // to one.
        if (this.molecule != null)
        {
            molecule.setModified(true);
        }
    }

    /**
     * @return The position of the atom.
     */
    public final Point3f getLocation()
    {
        return this.position;
    }

    /**
     * @return The position in 2D, without the Z-coordinate.
     */
    public final Point2f getPosition2f()
    {
        // Builds a new point on every call, so changing it does not move the atom, unlike
        // getPosition.
        return new Point2f(this.position.x, this.position.y);
    }

    /**
     * @return The list containing the bonds connected to the atom.
     */
    public final Collection<Bond> getBonds()
    {
        // Returns the atom's own collection, so adding to it or removing from it changes this
        // atom's bonds.
        return this.bonds;
    }

    /**
     * @return The number of hydrogens attached to the atom.
     */
    public final int getHydrogenCount()
    {
        return this.hydrogenCount;
    }

    /**
     * Sets the number of hydrogens of the atom. This function performs no
     * extra calculations.
     *
     * @param hydrogenCount
     *            The number of hydrogens.
     */
    public final void setHydrogenCount(final int hydrogenCount)
    {
        // Within this class only getHydrogenCount reads this field; the implicit and total
        // hydrogen counts ignore it.
        this.hydrogenCount = hydrogenCount;
    }

    /**
     * @return The charge of the atom.
     */
    public final float getCharge()
    {
        return this.charge;
    }

    /**
     * @return The molecule containing the atom.
     */
    public Molecule getMolecule()
    {
        return this.molecule;
    }

    /**
     * Sets the molecule containing the atom.
     *
     * @param molecule
     *            The molecule.
     */
    public final void setMolecule(final Molecule molecule)
    {
        // Only sets the reference. It neither marks the molecule modified nor adds the atom to it.
        this.molecule = molecule;
    }

    @Override
    public String getTypeName()
    {
        return "Atom";
    }

    /**
     * Returns the bond that exists between this bond and the specified atom.
     *
     * @param atom
     *            The atom to find a bond to.
     *
     * @return The bond between this atom and the specified atom; or
     * <code>null</code> if a bond isn't found.
     */
    public final Bond findBondTo(final Atom atom)
    {
        // An atom is never bonded to itself, so asking for a bond to itself gives null without
        // scanning.
        if (atom == this)
        {
            return null;
        }

        // When several bonds join the same two atoms, the first one found is returned, so the
        // result depends on the collection's order.
        for (final Object o : bonds)
        {
            final Bond bond;

            bond = (Bond) o;

            if (bond.isConnectedTo(atom))
            {
                return bond;
            }
        }

        return null;
    }

    /**
     * @return The neighbouring atoms of the atom.
     */
    public final ArrayList getNeighbors()
    {
        final ArrayList neighbors = new ArrayList();

        for (final Object o : bonds)
        {
            final Bond bond;
            final Atom otherAtom;

            bond = (Bond) o;
            otherAtom = bond.getOtherAtom(this);

            // Two bonds to the same atom would list that neighbour twice, so each neighbour is
            // kept once, in first-seen order.
            if (!neighbors.contains(otherAtom))
            {
                neighbors.add(otherAtom);
            }
        }

        return neighbors;
    }

    /**
     * @return <code>true</code> if the atom has only single bonds;
     * <code>false</code> if not.
     */
    public final boolean hasOnlySingleBonds()
    {
        for (Object bond : this.bonds)
        {
            // An atom with no bonds gives true.
            if (((Bond) bond).getOrder() != BondOrder.SINGLE)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the sum of bond orders attached to the atom. An explicit value
     * stored in the atom's properties takes precedence.
     *
     * @return The sum of bond orders.
     */
    public final float getBondOrderSum()
    {
        // A stored value must parse as an integer; any other text throws NumberFormatException.
        if (properties.containsKey("EXPLICIT_COORD_RESONANCE_VAL"))
        {
            // The stored value is cast to String, so a value of another type throws
            // ClassCastException.
            int order = Integer.parseInt(
                    (String) properties.get("EXPLICIT_COORD_RESONANCE_VAL"));

            // The adjustment applies only to DrawableAtom atoms inside a molecule, because it casts bonds
            // to Bond3 and walks the molecule's atoms.
            if (this instanceof DrawableAtom && this.molecule != null)
            {
                int visibleBonds;

                // Start from all bonds and subtract the hidden ones, giving the number of visible
                // bonds.
                visibleBonds = this.bonds.size();

                for (final Object o : bonds)
                {
                    final Bond bond;

                    bond = (Bond) o;

                    if(((DrawableBond)bond).isHidden())
                    {
                        visibleBonds--;
                    }
                }

                // The first visible bond of a neighbour whose valence count is one.
                Bond bond0 = null;

                // The labelled break stops both loops at the first visible bond found on any
                // neighbour whose valence count is one.
                search:
                for (Object o : this.molecule.getAtoms())
                {
                    // Every atom of the molecule is cast to DrawableAtom, not only this atom's
                    // neighbours.
                    final DrawableAtom atom = (DrawableAtom) o;

                    if (atom.getValenceCount() == 1)
                    {
                        final Collection bondedAtoms;

                        bondedAtoms = atom.getBondedAtoms();

                        // Only a neighbour of this atom counts, and only if its valence count is
                        // one.
                        if (bondedAtoms.contains(this))
                        {
                            for (Object o1 : atom.bonds)
                            {
                                final DrawableBond bond;

                                bond = (DrawableBond) o1;

                                if (!bond.isHidden())
                                {
                                    bond0 = bond;
                                    break search;
                                }
                            }
                        }
                    }
                }

                // The neighbour's bond order is added only when the stored value equals the
                // visible bond count. Example: a stored 2 with 2 visible bonds and a single bond
                // found gives 3.
                if (bond0 != null && order == visibleBonds)
                {
                    order += bond0.getOrder().getOrderValue();
                }
            }

            // On this path the result is always a whole number, even though the method returns a
            // float.
            return order;
        }

        // Without a stored value, the orders of all bonds are summed; a resonance bond adds 1.5,
        // so the result can be fractional.
        return this.getWrittenBondOrderSum();
    }

    /**
     * @return The sum of the orders of the atom's bonds as they are written, a resonance bond 1.5
     * as a reader counts it (not the kekulized sum getBondOrderSum may keep).
     */
    public final float getWrittenBondOrderSum()
    {
        // An atom with no bonds gives 0.
        float valence = 0.0F;

        for (final Object bond : this.bonds)
        {
            valence += ((Bond) bond).getOrder().getOrderValue();
        }

        return valence;
    }

    /**
     * @return The total number of hydrogens connected to this atom; including
     * hydrogen neighbours and implicit hydrogens.
     */
    public final int getTotalHydrogenCount()
    {
        // When explicitHydrogens is set, that value replaces the computed implicit part.
        return this.countHydrogenNeighbors() + this.getImplicitHydrogens();
    }

    /**
     * Returns the number of hydrogen neighbours attached to this atom.
     *
     * @return The number of hydrogen neighbours.
     */
    public final int countHydrogenNeighbors()
    {
        int c = 0;

        for (final Object bo : this.bonds)
        {
            final Atom atom;
            final Bond bond;

            bond = (Bond) bo;
            atom = bond.getOtherAtom(this);

            // Relies on both bond ends being set; a bond with a null other end would throw here.
            if (atom.symbol.equals(Element2.HYDROGEN.getSymbol()))
            {
                c++;
            }
        }

        return c;
    }

    /**
     * @return The number of implicit hydrogen atoms connected to the atom.
     */
    public final int getImplicitHydrogens()
    {
        // Symbols not in the registry, such as labels or pseudo-atoms, report no implicit
        // hydrogens.
        if (!ElementRegistry.bySymbol.containsKey(this.symbol))
        {
            return 0;
        }

        // An explicitly set count overrides the valence calculation.
        if (this.explicitHydrogens != -1)
        {
            // Any value other than -1, negative ones included, is returned as is, without the
            // radical subtraction or the clamp below.
            return this.explicitHydrogens;
        }

        final int bondSum;
        final int atomValence, hydrogens;

        // The fractional part of the bond sum is dropped, so two resonance bonds (3.0) and one
        // resonance bond (1.5 to 1) both truncate here.
        bondSum = (int) this.getBondOrderSum();

        // Finds the smallest allowed step for this element and rounded charge that is at least the
        // bond sum, then subtracts the bond sum to get free valence.
        atomValence = StepTable.findMinimumStep(
                ElementRegistry.bySymbol.get(this.symbol),
                Math.round(this.charge),
                bondSum
        ) - bondSum;

        // Example: a step of 4 over a bond sum of 3 leaves 1; one radical then brings the hydrogen
        // count to 0.
        hydrogens = atomValence - this.getRadicalCount();

        // Radicals use valence that hydrogens would otherwise fill; a negative result is clamped
        // to zero.
        return hydrogens < 0 ? 0 : hydrogens;
    }

    /**
     * @return The number of free electrons on the atom.
     */
    public final int getFreeElectrons()
    {
        if (!ElementRegistry.bySymbol.containsKey(this.symbol))
        {
            return 0;
        }

        final Element2 element;
        int atomValence;

        // Helium counts as two valence electrons.
        element = ElementRegistry.bySymbol.get(this.symbol);
        atomValence = element == Element2.HELIUM ? 2 : element.getGroup();
        // Group numbers above 2 count from ten, so group 15 gives 5 valence electrons and group 1
        // stays 1.
        atomValence -= (atomValence > 2) ? 10 : 0;

        // Each bond order and each implicit hydrogen is counted as one used electron.
        int usedElectrons = (int) this.getBondOrderSum() + this.getImplicitHydrogens();

        // Nitrogen with a bond order sum of four and one implicit hydrogen uses four electrons.
        if (element == Element2.NITROGEN && this.getBondOrderSum() == 4
                && this.getImplicitHydrogens() == 1)
        {
            usedElectrons = 4;
        }

        // Each pi bond takes two electrons. The result can be negative, because nothing clamps it.
        return atomValence - usedElectrons - this.getRadicalCount() -
                (2 * this.getPiBondCount());
    }

    /**
     * @return The number of lone pairs on the atom.
     */
    public final int getLonePairCount()
    {
        if (!ElementRegistry.bySymbol.containsKey(this.symbol))
        {
            return 0;
        }

        final Element2 element;
        final int freeValence;
        int atomValence;

        // Helium counts as two valence electrons.
        element = ElementRegistry.bySymbol.get(this.symbol);
        atomValence = element == Element2.HELIUM ? 2 : element.getGroup();
        // Same group-to-valence rule as in getFreeElectrons.
        atomValence -= (atomValence > 2) ? 10 : 0;

        // Unlike getFreeElectrons, this subtracts the rounded charge and ignores pi bonds.
        // Example: neutral oxygen with two single bonds gives 6 - 0 - 2 - 0 = 4, which is two lone
        // pairs.
        freeValence = atomValence - Math.round(this.charge) -
                ((int) this.getBondOrderSum() + this.getImplicitHydrogens()) -
                this.getRadicalCount();

        // Integer division drops an odd leftover electron, and a negative value truncates toward
        // zero.
        return freeValence / 2;
    }

    /**
     * @return The mapping index of this atom.
     */
    public final int getMapIndex()
    {
        return this.mapIndex;
    }

    /**
     * Sets the mapping index of this atom.
     *
     * @param mapIndex
     *            The new mapping index.
     */
    public final void setMapIndex(final int mapIndex)
    {
        this.mapIndex = mapIndex;

        if (this.molecule != null)
        {
            this.molecule.setModified(true);
        }
    }

    /**
     * @return The mass number of the atom's isotope, held as the map index; -1 when unset.
     */
    public final int getMassNumber()
    {
        // The mass number, the map index and getIsotope all read one field, so setting any of them
        // changes the others.
        return this.mapIndex;
    }

    /**
     * Sets the mass number of the atom's isotope; -1 clears it.
     */
    public final void setMassNumber(final int massNumber)
    {
        // Goes through setMapIndex, so the molecule is marked modified as well.
        setMapIndex(massNumber);
    }

    /**
     * @return The list containing the rings the atom is part of.
     */
    public final Collection<Ring> getRings()
    {

        return this.rings;
    }

    /**
     * @return <code>true</code> if the atom is part of an aromatic ring;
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
     * @return <code>true</code> if the atom is part of an anti-aromatic ring;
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
     * Sets the charge of the atom.
     *
     * @param charge
     *            The new charge of the bond.
     */
    public void setCharge(final float charge)
    {
        this.charge = charge;

        if (molecule != null)
        {
            molecule.setModified(true);
        }
    }

    /**
     * @param count
     *            The new number of radicals on the atom.
     */
    public void setRadicalCount(final int count)
    {
        this.radicalCount = count;

        if (molecule != null)
        {
            molecule.setModified(true);
        }
    }

    /**
     * @return The number of radicals present on the atom.
     */
    public int getRadicalCount()
    {
        return this.radicalCount;
    }

    /**
     * Sets the number of pi bonds. Does nothing by default.
     *
     * @param piBonds
     *            The number of pi bonds.
     */
    public void setPiBondCount(int piBonds)
    {
    }

    /**
     * @return The number of pi bonds; zero by default.
     */
    public int getPiBondCount()
    {
        // Because this returns 0, the pi-bond term in getFreeElectrons is zero unless a subclass
        // overrides it.
        return 0;
    }

    /**
     * Checks to see whether the specified atom exists in the same location
     * as this atom.
     *
     * @param atom
     *            The atom to check.
     *
     * @return <code>true</code> if this atom is at the same location as the
     * specified atom; <code>false</code> if not.
     */
    public final boolean isAtSamePosition(final DrawableAtom atom)
    {
        if (this == atom)
        {
            return true;
        }

        // Only x and y are compared, with exact float equality; z is ignored.
        if (this.position.x == atom.position.x &&
                this.position.y == atom.position.y)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns the style of the atom.
     *
     * @return The style of the atom.
     */
    public final BondQuery getDrawingStyle()
    {
        // The constructors never set a style, so this is null until one is set or copied.
        return this.drawingStyle;
    }

    /**
     * Sets the style of the atom.
     *
     * @param style
     *            The new style of the atom.
     */
    public final void setDrawingStyle(final BondQuery style)
    {
        // Stores the given style itself. copyFrom duplicates the style; this method does not, and
        // it leaves the modified flag alone.
        this.drawingStyle = style;
    }

    /**
     * Returns the explicit hydrogen flag of the atom.
     *
     * @return The explicit hydrogen flag of the atom.
     */
    public final int getExplicitHydrogens()
    {
        return this.explicitHydrogens;
    }

    /**
     * Sets the explicit hydrogen flag of the atom.
     *
     * @param count
     *            The new explicit hydrogen flag value of the atom.
     */
    public final void setExplicitHydrogens(final int count)
    {
        // Setting -1 hands the count back to the valence calculation in getImplicitHydrogens.
        this.explicitHydrogens = count;

        if (this.molecule != null)
        {
            this.molecule.setModified(true);
        }
    }

    public final Point4f getCoordinates4f()
    {
        // Null until set. The 4f and 4d coordinates are separate fields, and setting one never
        // updates the other.
        return this.coordinates4f;
    }

    public final void setCoordinates4f(final Point4f coordinates)
    {
        this.coordinates4f = coordinates;
    }

    public final Point4d getCoordinates4d()
    {
        return this.coordinates4d;
    }

    public final void setCoordinates4d(final Point4d coordinates)
    {
        this.coordinates4d = coordinates;
    }

    /**
     * Returns the stereo mode of the atom.
     *
     * @return The stereo mode of the atom.
     */
    public final StereoGroupType getStereoMode()
    {
        return this.stereoMode;
    }

    /**
     * Sets the stereo mode of the atom.
     *
     * @param mode
     *            The new stereo mode of the atom.
     */
    public final void setStereoMode(final StereoGroupType mode)
    {
        // A null mode falls back to ABSOLUTE, so the field is never null.
        this.stereoMode = mode == null ? StereoGroupType.ABSOLUTE : mode;

        if (this.molecule != null)
        {
            this.molecule.setModified(true);
        }
    }

    /**
     * @return The number of the stereo group this atom is part of.
     */
    public final int getStereoGroupNumber()
    {
        return this.stereoGroupNumber;
    }

    /**
     * Sets the stereo number of this atom.
     *
     * @param stereoGroupNumber
     *            The stereo group number.
     */
    public final void setStereoGroupNumber(final int stereoGroupNumber)
    {

        // Group numbers are kept at 1 or above; zero or a negative value becomes 1.
        this.stereoGroupNumber = stereoGroupNumber <= 0 ? 1
                : stereoGroupNumber;

        if (this.molecule != null)
        {
            this.molecule.setModified(true);
        }
    }

    //    ---------------------------------------------------------------------
    //    section: overridden methods
    //    ---------------------------------------------------------------------

    @Override
    public String toString()
    {
        // Text layout: map index, symbol | H and total hydrogens (neighbours, implicit, explicit)
        // | charge and radical dots | R, ring count and aromatic mark | properties.
        final StringBuilder sb;

        sb = new StringBuilder();

        // A map index of -1 means unset and is left out of the text.
        if (this.mapIndex != -1)
        {
            sb.append(this.mapIndex);
        }

        sb.append(this.symbol);

        sb.append('|');
        sb.append(Element2.HYDROGEN.getSymbol());
        sb.append(this.getTotalHydrogenCount());

        sb.append('(');
        sb.append(this.countHydrogenNeighbors());
        sb.append(',');
        sb.append(this.getImplicitHydrogens());
        sb.append(',');
        sb.append(this.explicitHydrogens);
        sb.append(')');

        sb.append('|');
        // A zero charge is shown with an extra '+' in front of the formatted charge.
        if (charge == 0.0F)
        {
            sb.append('+');
        }
        sb.append(ChargeLabel.formatCharge(charge, true, false, false));

        for (int i = 0; i < this.getRadicalCount(); i++)
        {
            // One bullet for each radical.
            sb.append('\u2022');
        }

        sb.append("|R");
        sb.append(Integer.toString(this.rings.size()));
        sb.append(',');

        // An atom in both an aromatic ring and an antiaromatic ring is shown as aromatic, because
        // that check comes first.
        if (this.isAromatic())
        {
            sb.append("a");
        }
        else if (this.isAntiAromatic())
        {
            sb.append("aa");
        }
        else
        {
            sb.append("!a");
        }

        sb.append('|');
        sb.append(this.properties);

        return sb.toString();
    }

    /**
     * @return The labels attached to the atom.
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
            // A null name throws NullPointerException here, and when names repeat the first match
            // wins.
            if (name.equals(attribute.getName()))
            {
                return attribute;
            }
        }

        return null;
    }

    /**
     * Attaches a label of that name; only a drawn atom carries labels.
     */
    public void addAttribute(final String name, final String value)
    {
        ((DocumentModel) this).addAnchor(name, value);
    }

    public final void removeAttribute(final String name)
    {
        // With no label of that name this removes null, which leaves a list without null entries
        // unchanged.
        this.getAttributes().remove(this.getAttribute(name));
    }

    /**
     * The fixed hydrogen count is the explicit hydrogen count.
     */
    public final int getFixedHydrogenCount()
    {
        // Shares explicitHydrogens, so -1 means no fixed count and the calculation decides.
        return this.getExplicitHydrogens();
    }

    public final void setFixedHydrogenCount(final int count)
    {
        this.setExplicitHydrogens(count);
    }

    public final int getIsotope()
    {
        return this.getMapIndex();
    }

    public final Point2f getPoint()
    {
        return this.getPosition2f();
    }

    /**
     * The valence in use: the bond order sum plus the implicit hydrogens (0 for a bare lone atom,
     * 1 for a lone hydrogen carrying one more, that is dihydrogen).
     */
    public final int getValence()
    {
        // Math.round rounds halves up, unlike the truncation in getImplicitHydrogens. Example: a
        // single bond plus a resonance bond (2.5) counts as 3 here but as 2 there.
        return Math.round(this.getBondOrderSum()) + this.getImplicitHydrogens();
    }

    /**
     * Whether the atom keeps its place while a layout or minimisation moves the others: it
     * carries the "forcefield_atom_freeze" property.
     */
    public final boolean isFrozen()
    {
        // Only the key's presence counts, so any stored value, even "false", freezes the atom.
        return this.getProperties().containsKey("forcefield_atom_freeze");
    }
}
