/*
 * Produces a prepared copy of a molecule by running these steps in order: optional simplification
 * of an expandable drawable molecule, copy, prepare, resonance assignment, optional stereo
 * resolution, mapping of bond orders onto an allowed set, and hydrogen normalization. Options are
 * plain fields, read afresh on each call to preprocess.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class MoleculePreprocessor {

    private boolean assignResonance = true;

    private boolean normalizeHydrogens = true;

    private boolean simplify = true;

    private boolean standardizeBonds;

    private boolean adjustCharges;

    private boolean adjustRadicals;

    private boolean adjustMapIndex;

    private boolean resolveStereo;

    /**
     * Bond orders kept as they are; preprocess replaces any other order. The list order matters,
     * because the first entry with an equal order value wins.
     */
    private ArrayList allowedOrders;

    public MoleculePreprocessor() {
        super();
        allowedOrders = new ArrayList();
        allowedOrders.add(BondOrder.SINGLE);
        allowedOrders.add(BondOrder.RESONANCE);
        allowedOrders.add(BondOrder.DOUBLE);
        allowedOrders.add(BondOrder.TRIPLE);
        allowedOrders.add(BondOrder.QUADRUPLE);
    }

    /**
     * A null input gives null, and an empty one gives a new molecule from createMolecule(true).
     * Otherwise every later step acts on the result of copy(), taken after the optional
     * simplification.
     */
    public final Molecule preprocess(Molecule base) {
        if (base == null) {
            return null;
        }
        if (base.isEmpty()) {
            return base.createMolecule(true);
        }
        Molecule molecule = base;
        // Only an expandable DrawableMolecule that is not yet simplified goes through
        // SmilesParser.simplify.
        if (simplify) {
            if (base instanceof DrawableMolecule) {
                DrawableMolecule m2 = (DrawableMolecule) base;
                if (m2.isExpandable()) {
                    if (!m2.isSimplified()) {
                        SmilesParser parser = new SmilesParser();
                        molecule = parser.simplify(m2, false);
                    }
                }
            }
        }
        molecule = molecule.copy();
        // Runs before prepare, so atoms are paired by their list positions as copy() returned
        // them.
        if (markCopies) {
            markCopies(base, molecule);
        }
        molecule.prepare();
        if (assignResonance) {
            new ResonanceAssigner(molecule).assignResonance();
        }
        Iterator it = molecule.getAtoms().iterator();
        while (it.hasNext()) {
            Atom atom = (Atom) it.next();
            if (adjustRadicals) {
            }
            if (adjustCharges) {
            }
            if (adjustMapIndex) {
            }
        }
        if (resolveStereo) {
            new StereoResolver(molecule).resolveStereo();
        }
        it = molecule.getBonds().iterator();
        while (it.hasNext()) {
            Bond bond = (Bond) it.next();
            if (standardizeBonds) {
            }
            // replace unsupported orders by the supported one of equal order value
            if (!allowedOrders.contains(bond.getOrder())) {
                // Falls back to SINGLE when no allowed order has the same order value.
                BondOrder order = BondOrder.SINGLE;
                Iterator it2 = allowedOrders.iterator();
                while (it2.hasNext()) {
                    BondOrder other = (BondOrder) it2.next();
                    if (other.getOrderValue() == bond.getOrder().getOrderValue()) {
                        order = other;
                        break;
                    }
                }
                bond.setOrder(order);
            }
        }
        // Runs after the bond orders are fixed, since normalization keeps any hydrogen whose bond
        // is not SINGLE.
        if (normalizeHydrogens) {
            new HydrogenAssigner(molecule).normalizeHydrogens();
        }
        return molecule;
    }

    private boolean markCopies;

    /**
     * When set, each atom of the input and the atom at the same index in the prepared copy get
     * the same COPY_ID_MOL property, so matches found on the copy can be traced back.
     */
    public final void setMarkCopies(boolean markCopies) {
        this.markCopies = markCopies;
    }

    /**
     * Pairs atoms by list position and stops at the shorter list. The id is the position as a
     * string, so the third atom of each list gets 2.
     */
    private static void markCopies(Molecule base, Molecule copy) {
        ArrayList originals = base.getAtoms();
        ArrayList copies = copy.getAtoms();
        for (int i = 0; i < originals.size() && i < copies.size(); i++) {
            String id = String.valueOf(i);
            ((Atom) originals.get(i)).getProperties().put("COPY_ID_MOL", id);
            ((Atom) copies.get(i)).getProperties().put("COPY_ID_MOL", id);
        }
    }

    public final void setResolveStereo(boolean resolveStereo) {
        this.resolveStereo = resolveStereo;
    }
}
