package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Deduces the covalent bonds of a set of atoms from their coordinates: two atoms are bonded when
 * they lie closer than the sum of their covalent radii plus the tolerance. The subclass then
 * assigns the orders of the bonds found (TopologyCitations leaves them single).
 */
public abstract class BondDeducer {

    /**
     * The cost of the last order assignment, for subclasses that search over orders.
     */
    protected int distanceLimit;

    /**
     * Drawing units per angstrom; 1 when the coordinates are in angstroms.
     */
    private float scale = ChemUtils.bondLengthScale(false);

    /**
     * Added to the sum of the covalent radii, in angstroms.
     */
    private float tolerance = 0.4f;

    private boolean valenceEnforced = true;

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setTolerance(float tolerance) {
        this.tolerance = tolerance;
    }

    public final void setValenceEnforced(boolean valenceEnforced) {
        this.valenceEnforced = valenceEnforced;
    }

    /**
     * Assigns the orders of the bonds just made between the atoms.
     */
    protected abstract void assignBonds(ArrayList atoms, ArrayList bonds);

    /**
     * Deduces the bonds between the atoms a format has read (its atom list) and returns them.
     */
    public final ArrayList<Bond> deduceBonds(Collection atoms) {
        return assignBonds(atoms);
    }

    public final ArrayList<Bond> assignBonds(Molecule molecule) {
        return assignBonds(molecule.getAtoms());
    }

    /**
     * Bonds the given atoms (the atoms of given bonds count too) and returns the new bonds, which
     * are linked into their atoms. Closest pairs are bonded first, so that with valences enforced
     * an atom keeps its nearest neighbours.
     */
    public final ArrayList<Bond> assignBonds(Collection items) {
        // Each atom is gathered once, in first-seen order; both ends of every given bond are
        // included.
        ArrayList<Atom> atoms = new ArrayList<Atom>();
        for (Object item : items) {
            if (item instanceof Bond) {
                if (!atoms.contains(((Bond) item).getAtom1())) atoms.add(((Bond) item).getAtom1());
                if (!atoms.contains(((Bond) item).getAtom2())) atoms.add(((Bond) item).getAtom2());
            } else if (item instanceof Atom && !atoms.contains(item)) {
                atoms.add((Atom) item);
            }
        }
        ArrayList<double[]> pairs = new ArrayList<double[]>();
        for (int i = 0; i < atoms.size(); i++) {
            double r1 = covalentRadius(atoms.get(i));
            // An atom without a known radius is never bonded.
            if (r1 <= 0) continue;
            for (int j = i + 1; j < atoms.size(); j++) {
                double r2 = covalentRadius(atoms.get(j));
                // Pairs already bonded are skipped, so no second bond is made between them.
                if (r2 <= 0 || bonded(atoms.get(i), atoms.get(j))) continue;
                // Dividing by scale turns drawing units into angstroms, to compare with the radii.
                double distance = atoms.get(i).getLocation().distance(atoms.get(j).getLocation()) / scale;
                // Radii of 0.7 and 0.7 with the default tolerance bond up to 1.8 angstroms; pairs
                // at 0.4 or closer are never bonded.
                if (distance > 0.4 && distance <= r1 + r2 + tolerance) {
                    // The indexes are kept as doubles beside the distance and cast back when
                    // bonding.
                    pairs.add(new double[]{distance, i, j});
                }
            }
        }
        // List.sort is stable, so pairs at equal distance keep their scan order.
        pairs.sort((p1, p2) -> Double.compare(p1[0], p2[0]));
        ArrayList<Bond> bonds = new ArrayList<Bond>();
        for (double[] pair : pairs) {
            Atom a1 = atoms.get((int) pair[1]), a2 = atoms.get((int) pair[2]);
            // The bond counts are read afresh for each pair, so bonds linked into the atoms by
            // earlier pairs count toward the limit.
            if (valenceEnforced && (a1.getBonds().size() >= maxBonds(a1) || a2.getBonds().size() >= maxBonds(a2))) continue;
            Bond bond;
            // Only the first atom's molecule is checked, and that molecule creates the bond.
            if (a1.getMolecule() != null) {
                bond = a1.getMolecule().createBond(a1, a2);
            } else if (a1 instanceof DrawableAtom && a2 instanceof DrawableAtom) {
                bond = new DrawableBond((DrawableAtom) a1, (DrawableAtom) a2);
            } else {
                bond = new BasicBond(a1, a2);
            }
            bonds.add(bond);
        }
        // Orders are assigned only once all the bonds exist.
        assignBonds(atoms, bonds);
        return bonds;
    }

    private static boolean bonded(Atom a1, Atom a2) {
        for (Bond bond : a1.getBonds()) {
            if (bond.getAtom1() == a2 || bond.getAtom2() == a2) return true;
        }
        return false;
    }

    /**
     * The covalent radius in angstroms, 0 for an unknown element or one without a radius.
     */
    private static double covalentRadius(Atom atom) {
        Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol());
        // Returning 0 makes the pair loop skip this atom.
        if (element == null || element.getProperties().getCovalentRadius().getMeasure() == null) return 0;
        return ((Number) element.getProperties().getCovalentRadius().getMeasure().getValue()).doubleValue();
    }

    /**
     * The most bonds an atom may take: one for hydrogen, else its highest oxidation state, four
     * when none is known.
     */
    private static int maxBonds(Atom atom) {
        Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol());
        if (element == null) return 4;
        if (element == Element2.HYDROGEN) return 1;
        int max = 0;
        for (ValenceGroup group : element.getValenceGroups()) {
            // Absolute values, so keys of -2 and 6 give 6.
            max = Math.max(max, Math.abs(group.getKey().getMeasure().intValue()));
        }
        return max == 0 ? 4 : max;
    }
}
