/*
 * Static chemistry helpers: a bond-length drawing scale, element facts looked up by symbol in
 * ElementRegistry.bySymbol, and grouping of atoms or fragments by molecule or by side of a
 * reaction arrow. An unknown symbol returns -1 or null.
 */
package unnamed;

import java.util.ArrayList;

public final class ChemUtils {
    /**
     * The default bond length divided by the angstroms one bond length stands for; unitScale
     * forces 1.
     */
    public static float bondLengthScale(boolean unitScale) {
        if (unitScale) {
            return 1.0f;
        }
        return DefaultRenderOptions.instance.bondsLength.value / DefaultRenderOptions.instance.angstromsPerBondLength.value;
    }

    /**
     * Smallest valence-group key, returned as its absolute value: keys 2, -3 and 4 give 3. An
     * element with no groups returns Integer.MAX_VALUE.
     */
    public static int getMinLocant(String symbol) {
        if (!ElementRegistry.bySymbol.containsKey(symbol)) {
            return -1;
        }
        int minimum = Integer.MAX_VALUE;
        for (ValenceGroup group : ElementRegistry.bySymbol.get(symbol).getValenceGroups()) {
            minimum = Math.min(minimum, group.getKey().getMeasure().intValue());
        }
        return Math.abs(minimum);
    }

    /**
     * The isotope whose upper measure holds the largest value above zero, read as a Double; a tie
     * keeps the earlier one, and null comes back if none qualifies.
     */
    public static WeightedRange findDominantRing(String symbol) {
        if (!ElementRegistry.bySymbol.containsKey(symbol)) {
            return null;
        }
        Element2 element = ElementRegistry.bySymbol.get(symbol);
        WeightedRange best = null;
        double maxAbundance = 0.0;
        for (WeightedRange isotope : element.getIsotopes()) {
            WeightedRange isotope2;
            if ((isotope2 = isotope).getUpper().getMeasure() != null && (Double) isotope2.getUpper().getMeasure().getValue() > maxAbundance) {
                best = isotope2;
                maxAbundance = (Double) isotope2.getUpper().getMeasure().getValue();
            }
        }
        return best;
    }

    /**
     * Gives the distinct molecules of the atoms, in first-seen order.
     */
    public static ArrayList uniqueMolecules(ArrayList list) {
        ArrayList unique = new ArrayList();
        for (Atom atom : (ArrayList<Atom>) list) {
            if (!unique.contains(atom.getMolecule())) {
                unique.add(atom.getMolecule());
            }
        }
        return unique;
    }

    public static ReactionEdit partitionAtomsByX(Workspace workspace, ReactionArrow arrow, ArrayList list) {
        // Bounds are refreshed first so centerX is current. Fragments with center x below it go to
        // the first list, and all others, ties included, go to the second. Each fragment is
        // represented by its first atom.
        arrow.getBounds().update();
        ArrayList list2 = new ArrayList();
        ArrayList list3 = new ArrayList();
        for (DrawableMolecule fragment : (ArrayList<DrawableMolecule>) list) {
            Molecule molecule = fragment;
            if (fragment.getCenter(true).x < arrow.getBounds().centerX) {
                list2.add((DrawableAtom) molecule.getAtoms().get(0));
            } else {
                list3.add((DrawableAtom) molecule.getAtoms().get(0));
            }
        }
        return new ReactionEdit(workspace, arrow, arrow.getReactants(), arrow.getProducts(), list2, list3, true);
    }
}
