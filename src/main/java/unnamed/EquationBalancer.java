/*
 * Balances a chemical equation by building an element-count matrix and taking the null space of
 * its reduced form. Reactant columns are negated and product columns kept positive, with an extra
 * net-charge row when any species is charged. Text input goes through balanceFromEquation, which
 * splits at '=' and '+' and parses molecules. A ReactionArrow supplies its groups directly, and
 * both paths end in balanceMatrix. One basis vector is scaled to whole numbers; with several, the
 * code weights them by oxidation-state balance when it can, else by a bounded search for
 * all-positive coefficients, else by a projection of the all-ones vector. Results come back as a
 * two-row int array, and failures or warnings are left for getErrorMessage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class EquationBalancer {
    /**
     * Static bibliographic record filled in once by the static initializer; nothing in this class
     * reads it afterwards.
     */
    public static final Reference citation;
    /**
     * Stateless, so one shared instance sorts the element lists for every balancer.
     */
    private static final ElementComparator elementComparator;
    /**
     * Set by balanceMatrix once its inputs pass the null and empty checks; a call that fails
     * before that point leaves the previous value in place.
     */
    private ArrayList reactants;
    /**
     * Product-side counterpart of reactants, set at the same moment.
     */
    private ArrayList products;
    /**
     * Holds the last error or warning. balanceMatrix clears it on entry, so a non-null returned
     * array may still come with a warning here.
     */
    private String errorMessage = null;

    static {
        (citation = new Reference(ReferenceType.JOURNAL_ARTICLE)).addAuthor(new Author("Lawrence", "R", "Thorne"));
        EquationBalancer.citation.setTitle("An Innovative Approach to Balancing Chemical-Reaction Equations: A Simplified Matrix-Inversion Technique for Determining The Matrix Null Space");
        EquationBalancer.citation.setVenue("Chem. Educator");
        EquationBalancer.citation.setYear(2010);
        EquationBalancer.citation.setVolume(15);
        EquationBalancer.citation.setStartPage(304);
        EquationBalancer.citation.setEndPage(308);
        elementComparator = new ElementComparator();
    }

    /**
     * Parses 'reactants = products' text and balances it. Returns row 0 with reactant coefficients
     * and row 1 with product coefficients, in input order, or null with errorMessage set.
     */
    public final int[][] balanceFromEquation(final String str) {
        if (str == null) {
            this.errorMessage = "Reaction string is null.";
            return null;
        }
        // Strip state annotations and normalize dash-like characters to '-'
        final String replace = str.replace("(s)", "").replace("(aq)", "").replace("(l)", "").replace("(g)", "").replace("++", "+ +").replaceAll("[\\u2013\\u2014\\u2212\\u00AD\\u2012\\u2011]", "-");
        // Only the first '=' divides the sides; 'H2 + O2 = H2O' gives a left part 'H2 + O2 ' and a
        // right part ' H2O'.
        final int index = replace.indexOf('=');
        if (index == -1) {
            this.errorMessage = "No equation defined. Missing equals (=) sign.";
            return null;
        }
        final String substring = replace.substring(0, index);
        // The raw species strings are kept as well as the molecules because balanceMatrix hands
        // them to the oxidation-state parser.
        final ArrayList<String> splitSpecies = splitSpecies(substring);
        final ArrayList<DrawableMolecule> parseSpecies = this.parseSpecies(splitSpecies);
        if (parseSpecies == null) {
            // parseSpecies may already have stored a more specific message, such as a malformed
            // hydrate, so the generic text is only a fallback.
            if (this.errorMessage == null) {
                this.errorMessage = "Error parsing reactants.";
            }
            return null;
        }
        final String substring2 = replace.substring(index + 1);
        final ArrayList<String> splitSpecies2 = splitSpecies(substring2);
        final ArrayList<DrawableMolecule> parseSpecies2 = this.parseSpecies(splitSpecies2);
        if (parseSpecies2 == null) {
            if (this.errorMessage == null) {
                this.errorMessage = "Error parsing products.";
            }
            return null;
        }
        return this.balanceMatrix(parseSpecies, parseSpecies2, splitSpecies, splitSpecies2);
    }

    // Splits one side of the equation at '+' separators, leaving charge signs attached to their species
    private static ArrayList splitSpecies(final String s) {
        // Line breaks are removed first so a side written over several lines still yields one
        // species list.
        final String replaceAll = s.replaceAll("\n|\r\n?", "");
        final ArrayList list = new ArrayList();
        int i = 0;
        // Set once a '+' or '-' has appeared inside the current species (not directly after a
        // split); a later '+' then always separates, since the species already carries a sign.
        boolean b = false;
        for (int length = replaceAll.length(), j = 1; j < length; ++j) {
            // A '+' splits when it is not the last character and either a sign already appeared in
            // this species, it follows a space or another '+', or the next character is neither
            // digit nor space. Starting at index 1 means a leading '+' never splits. Trace for
            // 'Fe+3 + e': the '+' at 2 is followed by '3', so it stays as charge and sets the
            // flag; the '+' at 5 then splits off 'Fe+3', and the tail gives 'e'.
            if (replaceAll.charAt(j) == '+' && j + 1 < length && (b || replaceAll.charAt(j - 1) == ' ' || replaceAll.charAt(j - 1) == '+' || (!Character.isDigit(replaceAll.charAt(j + 1)) && replaceAll.charAt(j + 1) != ' '))) {
                // Spaces are dropped inside each species, and a piece that was only spaces is
                // skipped.
                final String replace = replaceAll.substring(i, j).replace(" ", "");
                if (replace.length() != 0) {
                    list.add(replace);
                }
                i = j + 1;
                b = false;
            }
            // i equals j + 1 only right after a split, so the separator itself never sets the
            // flag.
            if (i != j + 1 && (replaceAll.charAt(j) == '+' || replaceAll.charAt(j) == '-')) {
                b = true;
            }
        }
        // Everything after the last separator, including a trailing '+' or '-', becomes the final
        // species.
        if (i != replaceAll.length()) {
            final String replace2 = replaceAll.substring(i).replace(" ", "");
            if (replace2.length() != 0) {
                list.add(replace2);
            }
        }
        return list;
    }

    /**
     * Turns each species string into a molecule tagged with its display form under
     * 'string_representation'. Returns null with errorMessage set at the first string it cannot
     * parse, so later strings are not examined.
     */
    private ArrayList parseSpecies(final ArrayList list) {
        final SmilesParser smilesParser = new SmilesParser();
        final ArrayList list2 = new ArrayList();
        // Hydrate water count for the current species; reset to 0 for each non-hydrate so an
        // earlier count is not reused.
        int int1 = 0;
        for (final String s : (ArrayList<String>) list) {
            // A bare '-' or 'e' is an electron; balanceMatrix recognises the 'e' tag and gives it
            // no elements, so it only contributes -1 to the charge row.
            if ("-".equals(s) || "e".equals(s)) {
                // An electron is represented as a single atom with charge -1
                final DrawableMolecule molecule = new DrawableMolecule();
                final DrawableAtom atom = new DrawableAtom();
                atom.setCharge(-1.0f);
                molecule.getAtoms().add(atom);
                molecule.getProperties().put("string_representation", "e");
                list2.add(molecule);
            }
            else {
                // The stored display string is built from the whole species text, hydrate suffix
                // included.
                String s2 = MolecularFormula.toHtml(s);
                String substring;
                if (s.contains("*") && s.endsWith("H2O")) {
                    // Hydrate notation such as X*5H2O: the water count adds oxygen atoms
                    final int index = s.indexOf(42);
                    // Text between '*' and the trailing 'H2O' must be all digits: 'CuSO4*5H2O'
                    // gives 5 waters and base formula 'CuSO4', while 'CuSO4*H2O' leaves an empty
                    // count and is rejected.
                    final String substring2 = s.substring(index + 1, s.length() - 3);
                    if (substring2.matches("[0-9]+")) {
                        int1 = Integer.parseInt(substring2);
                        substring = s.substring(0, index);
                    }
                    else {
                        this.errorMessage = "Hydrate is malformatted: " + s;
                        return null;
                    }
                }
                else {
                    substring = s;
                    int1 = 0;
                }
                // Brace groups matched by BRACE_PATTERN are removed before the formula is
                // tokenised.
                final DrawableAtom atom2 = new DrawableAtom(IonFormulaParser.BRACE_PATTERN.matcher(substring).replaceAll(""));
                // A species is rejected only when its token list is invalid and its text is also
                // not a known element symbol.
                if (!SmilesParser.isValidTokenList(atom2.getHighlight().getTokens())) {
                    if (!ElementRegistry.bySymbol.containsKey(atom2.getSymbol())) {
                        this.errorMessage = "Unable to parse: " + substring;
                        return null;
                    }
                }
                if (!atom2.getSymbol().contains("H")) {
                    atom2.setSymbol(atom2.getSymbol() + "H0");
                }
                final DrawableMolecule smiles = SmilesParser.parseSmiles(atom2);
                if (int1 > 0) {
                    for (int i = 0; i < int1; ++i) {
                        final DrawableAtom atom3 = new DrawableAtom(Element2.OXYGEN.getSymbol());
                        smiles.getAtoms().add(atom3);
                    }
                }
                // balanceMatrix compares this tag with 'e', so only the electron branch is treated
                // as charge-only.
                smiles.getProperties().put("string_representation", s2);
                list2.add(smiles);
            }
        }
        return list2;
    }

    /**
     * Balances the species attached to a reaction arrow, skipping null entries and atoms without a
     * group. No species strings are passed, so the oxidation-state step in balanceMatrix is not
     * attempted on this path.
     */
    public final int[][] balanceReaction(final ReactionArrow reactionArrow) {
        if (reactionArrow == null) {
            this.errorMessage = "Reaction object is null.";
            return null;
        }
        final ArrayList<Molecule> list = new ArrayList<Molecule>();
        final ArrayList<Molecule> list2 = new ArrayList<Molecule>();
        for (final DrawableAtom atom3 : reactionArrow.getReactants()) {
            if (atom3 != null && atom3.getGroup() != null) {
                list.add(atom3.getGroup());
            }
        }
        for (final DrawableAtom atom4 : reactionArrow.getProducts()) {
            if (atom4 != null && atom4.getGroup() != null) {
                list2.add(atom4.getGroup());
            }
        }
        return this.balanceMatrix(list, list2, null, null);
    }

    /**
     * Shared core of both entry points. list and list2 are the raw species strings matching
     * reactants and products, or null. Returns a two-row coefficient array, each row as wide as
     * the larger side, or null with errorMessage set.
     */
    private int[][] balanceMatrix(final ArrayList reactants, final ArrayList products, final ArrayList list, final ArrayList list2) {
        // Cleared first so a message from an earlier call does not stay attached to this result.
        this.errorMessage = null;
        if (reactants == null || products == null) {
            this.errorMessage = "Reactants or products are null.";
            return null;
        }
        if (reactants.isEmpty() || products.isEmpty()) {
            this.errorMessage = "Reactants or products is empty.";
            return null;
        }
        this.reactants = reactants;
        this.products = products;
        final int size = this.reactants.size();
        final int size2 = this.products.size();
        final ArrayList<ElementComposition> list3 = new ArrayList<ElementComposition>(size);
        final ArrayList<ElementComposition> list4 = new ArrayList<ElementComposition>(size2);
        // Becomes true once any species on either side has a nonzero net charge, which adds a
        // charge-balance row to the matrix.
        boolean b = false;
        final ArrayList<Float> list5 = new ArrayList<Float>(size);
        final ArrayList<Float> list6 = new ArrayList<Float>(size2);
        final SmilesParser smilesParser = new SmilesParser();
        for (final Molecule molecule3 : (ArrayList<Molecule>) reactants) {
            // Electrons get an empty composition, so they add no element rows, yet their -1 charge
            // is still summed below.
            if (molecule3.getProperties().containsKey("string_representation") && "e".equals(molecule3.getProperties().get("string_representation"))) {
                list3.add(new ElementComposition(null));
            }
            else {
                // Element counts come from the simplified molecule when it is a DrawableMolecule
                // not yet simplified; otherwise the molecule is used as is.
                list3.add(new ElementComposition((molecule3 instanceof DrawableMolecule && !((DrawableMolecule)molecule3).isSimplified()) ? smilesParser.simplify((DrawableMolecule)molecule3, false) : molecule3));
            }
            // Net charge is the sum of atom charges; atoms at -1 and +2 give +1.
            float n = 0.0f;
            final Iterator iterator3 = molecule3.getAtoms().iterator();
            while (iterator3.hasNext()) {
                n += ((Atom)iterator3.next()).getCharge();
            }
            if (n != 0.0f) {
                b = true;
            }
            list5.add(n);
        }
        for (final Molecule molecule4 : (ArrayList<Molecule>) products) {
            if (molecule4.getProperties().containsKey("string_representation") && "e".equals(molecule4.getProperties().get("string_representation"))) {
                list4.add(new ElementComposition(null));
            }
            else {
                list4.add(new ElementComposition((molecule4 instanceof DrawableMolecule) ? smilesParser.simplify((DrawableMolecule)molecule4, false) : molecule4));
            }
            float n2 = 0.0f;
            final Iterator iterator5 = molecule4.getAtoms().iterator();
            while (iterator5.hasNext()) {
                n2 += ((Atom)iterator5.next()).getCharge();
            }
            if (n2 != 0.0f) {
                b = true;
            }
            list6.add(n2);
        }
        // Distinct elements per side in first-seen order; an element present in several species is
        // stored once.
        final ArrayList<Element2> list7 = new ArrayList<Element2>();
        final ArrayList<Element2> list8 = new ArrayList<Element2>();
        final Iterator iterator7 = list3.iterator();
        while (iterator7.hasNext()) {
            for (final Element2 element2 : ((ElementComposition)iterator7.next()).getElements()) {
                if (!list7.contains(element2)) {
                    list7.add(element2);
                }
            }
        }
        final Iterator iterator9 = list4.iterator();
        while (iterator9.hasNext()) {
            for (final Element2 element3 : ((ElementComposition)iterator9.next()).getElements()) {
                if (!list8.contains(element3)) {
                    list8.add(element3);
                }
            }
        }
        // An empty list means a side has no elements at all, for instance a side holding only
        // electrons.
        if (list7.isEmpty() || list8.isEmpty()) {
            this.errorMessage = "Reactants or products contains empty molecules.";
            return null;
        }
        // With different counts, the larger list minus the smaller is never empty, and its first
        // element is reported. Reactants {Na, Cl, H} against products {Na, Cl} names H as missing
        // on the products side.
        if (list7.size() != list8.size()) {
            ArrayList<Element2> smaller = list7;
            ArrayList<Element2> larger = list8;
            String s = "reactants";
            if (list7.size() > list8.size()) {
                smaller = list8;
                larger = list7;
                s = "products";
            }
            larger.removeAll(smaller);
            this.errorMessage = "The same elements must be on both sides of the equation. " + larger.get(0).getSymbol() + " is missing on the " + s + " side.";
            return null;
        }
        // With equal counts, both lists sorted by atomic number must match position by position,
        // compared by reference.
        list7.sort(elementComparator);
        list8.sort(elementComparator);
        for (int i = 0; i < list7.size(); ++i) {
            if (list7.get(i) != list8.get(i)) {
                String string;
                // Reactants {H, C} against products {H, O}: at index 1 C is not among the
                // products, so C is reported missing on the products side.
                if (list8.contains(list7.get(i))) {
                    string = list8.get(i).getSymbol() + " is missing on the reactants side.";
                }
                else {
                    string = list7.get(i).getSymbol() + " is missing on the products side.";
                }
                this.errorMessage = "The same elements must be on both sides of the equation. At the very least, " + string;
                return null;
            }
        }
        // One row per element (plus a charge row if any species is charged), one column per species
        final Matrix matrix = new Matrix(list7.size() + (b ? 1 : 0), size + size2);
        // Reactant counts go in negated and product counts as is, so a vector x with matrix times
        // x equal to zero puts equal amounts of each element on both sides. For H2 + O2 = H2O the
        // H row is [-2, 0, 2] and the O row is [0, -2, 1].
        for (int j = 0; j < list7.size(); ++j) {
            final Element2 element4 = list7.get(j);
            for (int k = 0; k < list3.size(); ++k) {
                final ElementComposition elementComposition = list3.get(k);
                if (elementComposition.getElements().contains(element4)) {
                    matrix.set(j, k, -elementComposition.getCounts()[elementComposition.getElements().indexOf(element4)]);
                }
            }
            for (int l = 0; l < list4.size(); ++l) {
                final ElementComposition elementComposition2 = list4.get(l);
                if (elementComposition2.getElements().contains(element4)) {
                    matrix.set(j, l + size, elementComposition2.getCounts()[elementComposition2.getElements().indexOf(element4)]);
                }
            }
        }
        // The charge row follows the same sign rule, making total charge equal on both sides.
        if (b) {
            for (int n3 = 0; n3 < list5.size(); ++n3) {
                matrix.set(list7.size(), n3, -list5.get(n3));
            }
            for (int n4 = 0; n4 < list6.size(); ++n4) {
                matrix.set(list7.size(), n4 + size, list6.get(n4));
            }
        }
        // Each null-space column is an independent balancing vector over all species, reactants
        // first.
        final Matrix nullSpace = matrix.getReduced().getNullSpace();
        // A null result is treated as an unbalanceable equation.
        if (nullSpace == null) {
            this.errorMessage = "Not possible to balance this equation.";
            return null;
        }
        // Each basis column is scaled to whole numbers in place, so [1, 0.5, 1] becomes [2, 1, 2].
        normalizeMatrix(nullSpace.getData());
        // Row 0 holds reactant coefficients and row 1 product coefficients; the shorter row keeps
        // zero padding at its end.
        final int[][] array = new int[2][(size >= size2) ? size : size2];
        // A single basis column is one solution up to scale and is copied directly by the final
        // else.
        if (nullSpace.getColumnCount() != 1) {
            // Several independent solutions: project the all-ones vector onto the null space basis
            final Matrix copy = nullSpace.copy();
            // Squared length of each basis column.
            final double[] array2 = new double[copy.getColumnCount()];
            for (int n5 = 0; n5 < copy.getColumnCount(); ++n5) {
                for (int n6 = 0; n6 < copy.getRowCount(); ++n6) {
                    final double[] array3 = array2;
                    final int n7 = n5;
                    array3[n7] += copy.get(n6, n5) * copy.get(n6, n5);
                }
            }
            // Sum over columns of (column sum / squared length) times the column; the column sum
            // is the column's dot product with the all-ones vector.
            final double[][] array4 = new double[copy.getRowCount()][1];
            for (int n8 = 0; n8 < copy.getColumnCount(); ++n8) {
                double n9 = 0.0;
                for (int n10 = 0; n10 < copy.getRowCount(); ++n10) {
                    n9 += copy.get(n10, n8);
                }
                for (int n11 = 0; n11 < copy.getRowCount(); ++n11) {
                    final double[] array5 = array4[n11];
                    final int n12 = 0;
                    array5[n12] += n9 / array2[n8] * copy.get(n11, n8);
                }
            }
            normalizeMatrix(array4);
            // The projection is used only if every rounded entry is positive; otherwise the plain
            // sum of all basis columns is used instead.
            boolean b2 = true;
            final double[][] array6 = array4;
            for (int length = array4.length, n13 = 0; n13 < length; ++n13) {
                if (Math.round(array6[n13][0]) <= 0L) {
                    b2 = false;
                    break;
                }
            }
            if (b2) {
                boolean b3 = false;
                boolean b4 = false;
                StringBuilder sb = null;
                // Only text input supplies species strings, so balanceReaction never enters this
                // block.
                if (list != null && list2 != null) {
                    // Try to pin down a single solution using per-atom oxidation states
                    b3 = true;
                    final IonFormulaParser ionFormulaParser = new IonFormulaParser();
                    // One map per reactant from element to oxidation state, as returned by
                    // IonFormulaParser.
                    final ArrayList<HashMap<Element2, Integer>> list10 = new ArrayList<HashMap<Element2, Integer>>();
                    int n14 = 0;
                reactantLoop:
                    while (n14 < reactants.size()) {
                        final HashMap parse = ionFormulaParser.parseFormula((String) list.get(n14), (Molecule) reactants.get(n14));
                        final Iterator<Element2> iterator14 = parse.keySet().iterator();
                        while (iterator14.hasNext()) {
                            final Element2 element5 = iterator14.next();
                            // A null state means it could not be found; the element and formula
                            // are kept in sb for the message, and parsing stops for both sides.
                            if (parse.get(element5) == null) {
                                b3 = false;
                                sb = new StringBuilder(element5.getSymbol() + " in " + (String) list.get(n14));
                                break reactantLoop;
                            }
                        }
                        list10.add((HashMap<Element2, Integer>)parse);
                        ++n14;
                    }
                    final ArrayList<HashMap<Element2, Integer>> list11 = new ArrayList<HashMap<Element2, Integer>>();
                    if (b3) {
                    productLoop:
                        for (int n15 = 0; n15 < products.size(); ++n15) {
                            final HashMap parse2 = ionFormulaParser.parseFormula((String) list2.get(n15), (Molecule) products.get(n15));
                            final Iterator<Element2> iterator16 = parse2.keySet().iterator();
                            while (iterator16.hasNext()) {
                                final Element2 element6 = iterator16.next();
                                if (parse2.get(element6) == null) {
                                    b3 = false;
                                    sb = new StringBuilder(element6.getSymbol() + " in " + (String) list2.get(n15));
                                    break productLoop;
                                }
                            }
                            list11.add((HashMap<Element2, Integer>)parse2);
                        }
                    }
                    if (b3) {
                        // Reactant (species index, element, state) triples whose state appears for
                        // that element in no product, that is, elements whose oxidation state
                        // changes.
                        final ArrayList<Triple> list12 = new ArrayList<Triple>();
                        for (int n16 = 0; n16 < list10.size(); ++n16) {
                            final HashMap<Element2, Integer> hashMap = list10.get(n16);
                            for (final Element2 element7 : hashMap.keySet()) {
                                boolean b5 = false;
                                for (final HashMap<Element2, Integer> hashMap2 : list11) {
                                    if (hashMap2.keySet().contains(element7) && hashMap2.get(element7).equals(hashMap.get(element7))) {
                                        b5 = true;
                                        break;
                                    }
                                }
                                if (!b5) {
                                    list12.add(new Triple(Integer.valueOf(n16), element7, hashMap.get(element7)));
                                }
                            }
                        }
                        // The same search for products against reactants.
                        final ArrayList<Triple> list13 = new ArrayList<Triple>();
                        for (int n17 = 0; n17 < list11.size(); ++n17) {
                            final HashMap<Element2, Integer> hashMap3 = list11.get(n17);
                            for (final Element2 element8 : hashMap3.keySet()) {
                                boolean b6 = false;
                                for (final HashMap<Element2, Integer> hashMap4 : list10) {
                                    if (hashMap4.keySet().contains(element8) && hashMap4.get(element8).equals(hashMap3.get(element8))) {
                                        b6 = true;
                                        break;
                                    }
                                }
                                if (!b6) {
                                    list13.add(new Triple(Integer.valueOf(n17), element8, hashMap3.get(element8)));
                                }
                            }
                        }
                        // Requires every changed element on one side to appear among the changed
                        // elements on the other side, checked in both directions.
                        b4 = true;
                        for (final Triple triple : list12) {
                            boolean b7 = false;
                            for (final Triple triple2 : list13) {
                                if (((Element2)triple.getSecond()).equals(triple2.getSecond())) {
                                    b7 = true;
                                    break;
                                }
                            }
                            if (!b7) {
                                b4 = false;
                                break;
                            }
                        }
                        if (b4) {
                            for (final Triple triple3 : list13) {
                                boolean b8 = false;
                                for (final Triple triple4 : list12) {
                                    if (((Element2)triple3.getSecond()).equals(triple4.getSecond())) {
                                        b8 = true;
                                        break;
                                    }
                                }
                                if (!b8) {
                                    b4 = false;
                                    break;
                                }
                            }
                        }
                        if (b4) {
                            b4 = false;
                            // One row over all species: each changed reactant entry subtracts
                            // state times atom count in its column, and each changed product entry
                            // adds it. Fe at +2 once in reactant 0 puts -2 in column 0; Fe at +3
                            // once in product 0 puts +3 in column size.
                            final Matrix matrix2 = new Matrix(1, nullSpace.getRowCount());
                            for (final Triple triple5 : list12) {
                                final ElementComposition elementComposition3 = list3.get((Integer) triple5.getFirst());
                                matrix2.set(0, ((Integer) triple5.getFirst()).intValue(), matrix2.get(0, ((Integer) triple5.getFirst()).intValue()) - (((Integer) triple5.getThird()).intValue() * elementComposition3.getCounts()[elementComposition3.getElements().indexOf(triple5.getSecond())]));
                            }
                            for (final Triple triple6 : list13) {
                                final ElementComposition elementComposition4 = list4.get((Integer) triple6.getFirst());
                                matrix2.set(0, ((Integer) triple6.getFirst()).intValue() + reactants.size(), matrix2.get(0, ((Integer) triple6.getFirst()).intValue() + reactants.size()) + (((Integer) triple6.getThird()).intValue() * elementComposition4.getCounts()[elementComposition4.getElements().indexOf(triple6.getSecond())]));
                            }
                            // Writing this row in the basis gives a 1 by k row, and its null space
                            // gives the weights for the basis columns.
                            final Matrix nullSpace2 = matrix2.multiply(nullSpace).getReduced().getNullSpace();
                            // Success needs exactly one weight vector; it is scaled to integers
                            // and the weighted basis becomes the coefficients.
                            if (nullSpace2 != null && nullSpace2.getColumnCount() == 1) {
                                normalizeMatrix(nullSpace2.getData());
                                copyCoefficients(array, nullSpace.multiply(nullSpace2).getData(), size, size2);
                                b4 = true;
                            }
                        }
                    }
                }
                // Reached without species strings, when a state is undetermined, when changed
                // elements do not pair up, or when the oxidation-state row does not single out one
                // solution.
                if (!b4) {
                    this.errorMessage = "The input equation comprises " + nullSpace.getColumnCount() + " balanceable equations, yielding infinite irreducible combinations. A balanced solution with minimized positive integer coefficients has been deduced.";
                    if (!b3) {
                        if (sb == null) {
                            this.errorMessage += "<br><br>If this is a redox reaction, the result may not be correct, as " + AppInfo.instance.getName() + " was unable to determine the oxidation state for each atom in the reaction.";
                        }
                        else {
                            // The inserts at position 0 run in reverse, so the appended text
                            // reads: the redox note, the application name, 'was unable to
                            // determine the oxidation state for', then the element and formula and
                            // a full stop.
                            sb.insert(0, " was unable to determine the oxidation state for ");
                            sb.insert(0, AppInfo.instance.getName());
                            sb.insert(0, "<br><br>If this is a redox reaction, the result may not be correct, as ");
                            sb.append('.');
                            this.errorMessage += sb.toString();
                        }
                    }
                    // Upper bound for the weight search, taken from the projected coefficients.
                    final int sumCoefficients = sumCoefficients(nullSpace, array4);
                    final Matrix matrix3 = new Matrix(nullSpace.getColumnCount(), 1);
                    // The weight budget is sumCoefficients + 1 - k; with two basis columns the
                    // weights i and j satisfy i + j <= sumCoefficients - 1. The first all-positive
                    // result wins; if none is found the projected coefficients are used.
                    if (this.searchCombination(nullSpace.getColumnCount(), 0, nullSpace, matrix3, sumCoefficients + 1 - nullSpace.getColumnCount())) {
                        copyCoefficients(array, nullSpace.multiply(matrix3).getData(), size, size2);
                    }
                    else {
                        copyCoefficients(array, array4, size, size2);
                    }
                }
            }
            else {
                // Weight 1 on every basis column.
                final Matrix matrix4 = new Matrix(nullSpace.getColumnCount(), 1);
                for (int n18 = 0; n18 < nullSpace.getColumnCount(); ++n18) {
                    matrix4.set(n18, 0, 1.0);
                }
                copyCoefficients(array, nullSpace.multiply(matrix4).getData(), size, size2);
            }
        }
        else {
            copyCoefficients(array, nullSpace.getData(), size, size2);
        }
        // A negative or zero coefficient sets a warning but the array is still returned; later
        // matches overwrite earlier ones, so a product-side warning wins and any multiple-solution
        // message is replaced.
        for (int n19 = 0; n19 < size; ++n19) {
            if (array[0][n19] < 0) {
                this.errorMessage = "Coefficients of negative value indicate molecular entities are on the wrong side of the input equation.";
            }
            else if (array[0][n19] == 0) {
                this.errorMessage = "Coefficients of zero (0) indicate such molecular entities are not significant in the input equation.";
            }
        }
        for (int n20 = 0; n20 < size2; ++n20) {
            if (array[1][n20] < 0) {
                this.errorMessage = "Coefficients of negative value indicate molecular entities are on the wrong side of the input equation.";
            }
            else if (array[1][n20] == 0) {
                this.errorMessage = "Coefficients of zero (0) indicate such molecular entities are not significant in the input equation.";
            }
        }
        return array;
    }

    // Scales each column until all its entries are integral, then rounds every entry
    private static void normalizeMatrix(final double[][] array) {
        // Fractions within 1e-6 of a whole number are ignored, and the column is divided by its
        // smallest remaining fractional part until none is left. For [1, 1/3, 2/3] the smallest
        // part is 1/3, and dividing gives [3, 1, 2]. The cast truncates toward zero, so -0.5 also
        // counts as fraction 0.5.
        for (int i = 0; i < array[0].length; ++i) {
            double min = 0.0;
            while (min < 1.0) {
                min = 1.0;
                for (double[] array2 : array) {
                    final double n = array2[i];
                    final double n2 = Math.abs(n - (long)n);
                    if (n2 > 1e-06 && n2 < 0.999999) {
                        min = Math.min(min, n2);
                    }
                }
                if (min < 1.0) {
                    for (int j = 0; j < array.length; ++j) {
                        final double[] array3 = array[j];
                        final int n3 = i;
                        array3[n3] /= min;
                    }
                }
            }
        }
        // Final rounding removes the near-integer residue left by the tolerance.
        for (int k = 0; k < array.length; ++k) {
            for (int l = 0; l < array[0].length; ++l) {
                array[k][l] = Math.round(array[k][l]);
            }
        }
    }

    /**
     * Starting at the last basis column and the bottom row, each row that is nonzero in the
     * current column adds its projected coefficient from array and moves on to the previous
     * column. It returns once every column has been matched or the rows run out.
     */
    private static int sumCoefficients(final Matrix matrix, final double[][] array) {
        int i = matrix.getColumnCount() - 1;
        int n = 0;
        for (int j = matrix.getRowCount() - 1; j >= 0; --j) {
            if (matrix.get(j, i) != 0.0) {
                n += (int)array[j][0];
                if (--i < 0) {
                    return n;
                }
            }
        }
        return n;
    }

    // Recursively tries small positive weights for the basis vectors until all coefficients are positive
    private boolean searchCombination(final int n, final int n2, final Matrix matrix, final Matrix matrix2, final int n3) {
        for (int i = 1; i < n3; ++i) {
            matrix2.set(n2, 0, i);
            if (n2 == n - 1) {
                boolean b = true;
                final Matrix multiply = matrix.multiply(matrix2);
                for (int j = 0; j < multiply.getRowCount(); ++j) {
                    if (multiply.get(j, 0) <= 0.0) {
                        b = false;
                        break;
                    }
                }
                if (b) {
                    return true;
                }
                continue;
            }
            else {
                if (this.searchCombination(n, n2 + 1, matrix, matrix2, n3 - i + 1)) {
                    return true;
                }
                continue;
            }
        }
        return false;
    }

    /**
     * Copies column 0 of array2: the first n entries go to row 0 and the next n2 to row 1. Values
     * reaching here are whole numbers, so the int cast only drops a zero fraction.
     */
    private static void copyCoefficients(final int[][] array, final double[][] array2, final int n, final int n2) {
        for (int i = 0; i < n; ++i) {
            array[0][i] = (int)array2[i][0];
        }
        for (int j = 0; j < n2; ++j) {
            array[1][j] = (int)array2[j + n][0];
        }
    }

    /**
     * Molecules from the last balanceMatrix call that passed its input checks, or null.
     */
    public final ArrayList<Molecule> getReactants() {
        return this.reactants;
    }

    public final ArrayList<Molecule> getProducts() {
        return this.products;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
