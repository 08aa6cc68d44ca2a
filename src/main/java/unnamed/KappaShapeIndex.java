/*
 * Computes a kappa shape index for the descriptor's molecule from two counts over its non-hydrogen
 * atoms: how many there are, and how many atom pairs have a ShortestDistance value equal to
 * kappaOrder. When includeHydrogens is set, a per-atom alpha correction looked up by element and
 * by multiple-bond count is added to both counts before they enter the order's formula. The
 * reference and alpha table are built once and shared by every instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.measure.unit.Unit;

// Kier & Hall. 1991. Reviews in Computational Chemistry. Lipkowitz & Boyd, ed. VCH. 2:367
public final class KappaShapeIndex extends UnitDescriptor {
    public static final Reference kappaReference;
    /**
     * Each element maps to three alphas indexed by how many bond orders its atom carries beyond
     * one per bond: 0 for only single bonds, 1 for one extra, 2 for two extra; 0.0 means no
     * correction for that case.
     */
    private static final HashMap alphaValueTable;

    static {
        kappaReference = new Reference(ReferenceType.BOOK_WITH_EDITORS);
        KappaShapeIndex.kappaReference.addAuthor(new Author("L", "B", "Kier"));
        KappaShapeIndex.kappaReference.addAuthor(new Author("L", "H", "Hall"));
        KappaShapeIndex.kappaReference.addEditor(new Author("K", "B", "Lipkowitz"));
        KappaShapeIndex.kappaReference.addEditor(new Author("D", "B", "Boyd"));
        KappaShapeIndex.kappaReference.setTitle("Reviews in Computational Chemistry");
        KappaShapeIndex.kappaReference.setSeries("The Molecular Connectivity Chi Indexes and Kappa Shape Indexes in Structure-Property Modeling");
        KappaShapeIndex.kappaReference.setVenue("VCH");
        KappaShapeIndex.kappaReference.setPlace("New York");
        KappaShapeIndex.kappaReference.setVolume(2);
        KappaShapeIndex.kappaReference.setYear(1991);
        KappaShapeIndex.kappaReference.setStartPage(367);
        KappaShapeIndex.kappaReference.setEndPage(422);
        (alphaValueTable = new HashMap()).put(Element2.HYDROGEN, new float[] { -0.52f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.BORON, new float[] { 0.52f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.CARBON, new float[] { 0.0f, -0.13f, -0.22f });
        KappaShapeIndex.alphaValueTable.put(Element2.NITROGEN, new float[] { -0.04f, -0.2f, -0.29f });
        KappaShapeIndex.alphaValueTable.put(Element2.OXYGEN, new float[] { -0.04f, -0.2f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.FLUORINE, new float[] { -0.07f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.ALUMINUM, new float[] { 0.69f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.SILICON, new float[] { 0.53f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.PHOSPHORUS, new float[] { 0.43f, 0.3f, 0.2f });
        KappaShapeIndex.alphaValueTable.put(Element2.SULFUR, new float[] { 0.35f, 0.22f, 0.15f });
        KappaShapeIndex.alphaValueTable.put(Element2.CHLORINE, new float[] { 0.29f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.GALLIUM, new float[] { 0.56f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.GERMANIUM, new float[] { 0.56f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.ARSENIC, new float[] { 0.58f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.SELENIUM, new float[] { 0.52f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.BROMINE, new float[] { 0.48f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.TIN, new float[] { 0.83f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.ANTIMONY, new float[] { 0.83f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.TELLURIUM, new float[] { 0.78f, 0.0f, 0.0f });
        KappaShapeIndex.alphaValueTable.put(Element2.IODINE, new float[] { 0.73f, 0.0f, 0.0f });
    }

    /**
     * Only 1, 2 and 3 select a formula in compute; any other order reaches the default branch and
     * yields 0.0.
     */
    private int kappaOrder = 1;
    private boolean includeHydrogens = false;

    public KappaShapeIndex(final int kappaOrder, final boolean includeHydrogens) {
        super("Kappa Shape Index", Unit.ONE);
        this.kappaOrder = kappaOrder;
        this.includeHydrogens = includeHydrogens;
    }

    @Override
    protected final Object compute() {
        double n = 0.0;
        double n2 = 0.0;
        for (final Atom atom : (ArrayList<Atom>) this.molecule.getAtoms()) {
            if (!atom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                ++n;
            }
        }
        // The plain heavy-atom count, taken before n can be raised by alpha, because the order-3
        // parity test must use whole atoms.
        final int n3 = (int) n;
        double n4 = 0.0;
        final ShortestDistance shortestDistance = new ShortestDistance();
        shortestDistance.calculate(this.molecule);
        // Counts each unordered pair of heavy atoms once, since j starts at i + 1. With distances
        // as bond counts, a four-carbon chain gives 3 pairs at order 1, 2 at order 2 and 1 at
        // order 3.
        for (int i = 0; i < this.molecule.getAtoms().size(); ++i) {
            final Atom atom2 = (Atom) this.molecule.getAtoms().get(i);
            if (!atom2.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                for (int j = i + 1; j < this.molecule.getAtoms().size(); ++j) {
                    final Atom atom3 = (Atom) this.molecule.getAtoms().get(j);
                    if (!atom3.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                        if (shortestDistance.distance(atom2, atom3).intValue() == this.kappaOrder) {
                            ++n4;
                        }
                    }
                }
            }
        }
        if (this.includeHydrogens) {
            for (final Atom atom4 : (ArrayList<Atom>) this.molecule.getAtoms()) {
                if (!atom4.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                    final Atom atom5 = atom4;
                    final Element2 element2 = ElementRegistry.bySymbol.get(atom5.getSymbol());
                    // Bond order sum minus bond count is the extra order from multiple bonds, so
                    // n5 is 3, 2 or 1 and the index 3 - n5 is 0, 1 or 2; at three or more extra,
                    // or for an element missing from the table, the atom adds 0.0. A carbon with
                    // one double and two single bonds has sum 4 over 3 bonds, so n5 is 2 and it
                    // adds -0.13.
                    final int n5 = 3 - ((int) atom5.getBondOrderSum() - atom5.getBonds().size());
                    n2 += ((n5 > 0 && KappaShapeIndex.alphaValueTable.containsKey(element2)) ? ((float[]) KappaShapeIndex.alphaValueTable.get(element2))[3 - n5] : 0.0);
                }
            }
            n += n2;
            n4 += n2;
        }
        double n6 = 0.0;
        // A zero pair count, as for one heavy atom, gives Infinity or NaN rather than an
        // exception. The four-carbon chain without alpha gives 4*3^2/3^2 = 4 at order 1, 3*2^2/2^2
        // = 3 at order 2 and, its count being even, 1*2^2/1^2 = 4 at order 3.
        switch (this.kappaOrder) {
            case 1: {
                n6 = n * Math.pow(n - 1.0, 2.0) / Math.pow(n4, 2.0);
                break;
            }
            case 2: {
                n6 = (n - 1.0) * Math.pow(n - 2.0, 2.0) / Math.pow(n4, 2.0);
                break;
            }
            case 3: {
                if (n3 % 2 == 0) {
                    n6 = (n - 3.0) * Math.pow(n - 2.0, 2.0) / Math.pow(n4, 2.0);
                    break;
                }
                n6 = (n - 1.0) * Math.pow(n - 3.0, 2.0) / Math.pow(n4, 2.0);
                break;
            }
            default:
                break;
        }
        return n6;
    }
}
