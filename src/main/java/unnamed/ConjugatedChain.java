/*
 * Builds an ordered chain of double bonds that meet end to end, starting from one double bond and
 * extending it in both directions. It rejects the chain, by clearing its bond list, unless the
 * chain is open, has at least two bonds and every inner atom has exactly two bonds, no radicals
 * and no implicit hydrogens. The ordered bond list is the shared state: getAtoms derives the atom
 * sequence from it, and getNeighborAtoms and getExternalBonds look at bonds that leave the two end
 * atoms found by the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ConjugatedChain {

    /**
     * The chain's bonds in order; the first element contains the start atom
     * and the last element contains the end atom.
     */
    private final ArrayList bonds;
    /**
     * Filled on first use by getAtoms from the bond list, with one more atom than there are bonds;
     * once set, it is not rebuilt.
     */
    private ArrayList atoms;
    /**
     * The outer atoms of the first and last bond; they stay null when the constructor returns on a
     * null or non-double starting bond.
     */
    private Atom startAtom, endAtom;

    public ConjugatedChain(Bond b) {
        bonds = new ArrayList();

        // A null bond leaves an empty chain, which isValid reports as invalid.
        if (b == null) {
            return;
        }

        if (b.getOrder().getOrderValue() != BondOrder.DOUBLE.getOrderValue())// we will only permit chain starting from a double bond
        {
            bonds.clear();
            return;
        }

        bonds.add(b);

        startAtom = b.getAtom1();

        boolean foundInChain = true;
        while (foundInChain) {
            foundInChain = false;
            // Walks outward from atom1: each pass prepends the first double bond on the current
            // start atom that is not yet in the list, moves startAtom across it, and repeats until
            // no such bond remains; the contains check keeps the walk from going back over a bond.
            for (Iterator iter = startAtom.getBonds().iterator(); iter.hasNext();) {
                Bond neighborBond = (Bond) iter.next();
                if (neighborBond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() && !bonds.contains(neighborBond)) {
                    bonds.add(0, neighborBond);
                    startAtom = neighborBond.getOtherAtom(startAtom);
                    foundInChain = true;
                    break;
                }
            }
        }

        endAtom = b.getAtom2();

        foundInChain = true;
        // Same walk from atom2, but appending, so the list stays ordered from startAtom to
        // endAtom.
        while (foundInChain) {
            foundInChain = false;
            for (Iterator iter = endAtom.getBonds().iterator(); iter.hasNext();) {
                Bond neighborBond = (Bond) iter.next();
                if (neighborBond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() && !bonds.contains(neighborBond)) {
                    bonds.add(neighborBond);
                    endAtom = neighborBond.getOtherAtom(endAtom);
                    foundInChain = true;
                    break;
                }
            }
        }

        // If the double bonds form a cycle, the first walk goes all the way round to atom2 and the
        // second finds nothing new, so both ends are the same atom and the chain is rejected.
        if (startAtom == endAtom) {
            bonds.clear();
            return;
        }

        if (bonds.size() == 1) {
            bonds.clear();
            return;  // We will only permit chains of at least two bonds
        }

        // check for valid atoms
        ArrayList atoms = getAtoms();
        // Only inner atoms, indices 1 to size-2, are checked; the two end atoms may carry any
        // other bonds.
        for (int i = 1; i < atoms.size() - 1; i++) {
            Atom a = (Atom) atoms.get(i);
            if (a.getBonds().size() != 2) // inner atoms must have exactly two bonds
            {
                bonds.clear();
                return;
            }

            if (a.getRadicalCount() != 0 || a.getImplicitHydrogens() != 0)// radical or hydrogen-bearing atom
            {
                bonds.clear();
                return;
            }
        }
    }

    public final ArrayList<Atom> getAtoms() {
        if (atoms == null) {
            // Ordered so that atoms[i] and atoms[i+1] are the two ends of bonds[i].
            atoms = new ArrayList(bonds.size() + 1);
            for (int i = 0; i < bonds.size(); i++) {
                Bond b = (Bond) bonds.get(i);
                if (i == 0) {
                    atoms.add(b.getAtom1());
                    atoms.add(b.getAtom2());
                    // change the order of atoms
                    if (((Bond) bonds.get(1)).isConnectedTo(b.getAtom1())) {
                        // Reached when the second bond touches atom1, which makes atom1 the atom
                        // shared with the next bond, so it must come second; for bonds A=B then
                        // B=C nothing is reversed, giving A, B.
                        Collections.reverse(atoms);
                    }
                } else {
                    // atoms.get(i) is the atom shared with the previous bond, so the other end of
                    // bonds[i] is the new atom; A, B followed by B=C adds C.
                    atoms.add(atoms.get(i) == b.getAtom1()
                            ? b.getAtom2()
                            : b.getAtom1());
                }
            }
        }
        return atoms;
    }

    public final ArrayList getNeighborAtoms() {
        ArrayList neighbors = new ArrayList();
        // Collects atoms joined to either end by bonds outside the chain; an atom bonded to both
        // ends appears twice.
        for (Iterator iter = startAtom.getBonds().iterator(); iter.hasNext();) {
            Bond b = (Bond) iter.next();
            if (!bonds.contains(b)) {
                neighbors.add(b.getOtherAtom(startAtom));
            }
        }
        for (Iterator iter = endAtom.getBonds().iterator(); iter.hasNext();) {
            Bond b = (Bond) iter.next();
            if (!bonds.contains(b)) {
                neighbors.add(b.getOtherAtom(endAtom));
            }
        }
        return neighbors;
    }

    public final ArrayList getExternalBonds() {
        ArrayList neighbors = new ArrayList();
        // Same scan as getNeighborAtoms, but it returns the bonds themselves, start atom's first.
        for (Iterator iter = startAtom.getBonds().iterator(); iter.hasNext();) {
            Bond b = (Bond) iter.next();
            if (!bonds.contains(b)) {
                neighbors.add(b);
            }
        }
        for (Iterator iter = endAtom.getBonds().iterator(); iter.hasNext();) {
            Bond b = (Bond) iter.next();
            if (!bonds.contains(b)) {
                neighbors.add(b);
            }
        }
        return neighbors;
    }

    public final boolean isValid() {
        // Every rejection in the constructor clears the list, so an empty list marks an invalid
        // chain.
        if (bonds.isEmpty()) {
            return false;
        }
        return true;
    }

    public final Atom getStartAtom() {
        return startAtom;
    }

    public final Atom getEndAtom() {
        return endAtom;
    }

    /**
     * Returns the field itself, so a caller's changes alter this chain.
     */
    public final ArrayList getBonds() {
        return bonds;
    }
}
