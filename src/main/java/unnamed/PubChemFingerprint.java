/*
 * Builds a fixed-length bit fingerprint of a molecule by appending one bit per test in a fixed
 * order, so a bit's position alone says which test produced it. compute() works on a copy of the
 * molecule with hydrogens assigned, then runs five blocks in sequence: element-count thresholds,
 * counts of rings by size and atom makeup, counts of aromatic rings, checks for bonded element
 * pairs, and substructure pattern matches. The pattern list is parsed once when the class loads
 * and, like the ring perceiver and ring rule, is held in static fields shared by every instance.
 * Counting the calls gives 115 + 140 + 8 + 64 + 554 = 881 bits per molecule.
 */
package unnamed;

import java.time.Month;
import java.util.ArrayList;

/**
 * Implementation of the PubChem Substructure Fingerprint V1.3.
 */
public final class PubChemFingerprint extends BitFingerprint {
    /**
     * Used only by addPattern during static initialization to turn each pattern string into a
     * parsed group list.
     */
    private static final SmartsParser smartsParser = new SmartsParser();
    /**
     * Holds one parsed pattern per addPattern call, in call order; compute() appends one bit per
     * entry in that same order, so reordering, adding or removing an entry shifts every later bit
     * of the pattern block.
     */
    private static final ArrayList<SmartsGroupList> patterns = new ArrayList<>();
    /**
     * Shared by all instances; compute() sets its molecule before reading rings, so the rings it
     * returns belong to the molecule from the most recent setMolecule call.
     */
    private static final SizeLimitedRingPerceiver fragmentCollector = new SizeLimitedRingPerceiver();
    /**
     * Applied to the full ring list in compute() before any ring is counted.
     */
    private static final AggregateValueRule fragmentFilter = new AggregateValueRule();

    /**
     * Rewrites each literal "(H)" branch to "([H])" before parsing, so "C(C)(H)" is parsed as
     * "C(C)([H])"; in SMARTS a bracketed H is a hydrogen atom. Only that exact text is replaced,
     * so a branch written as "(-H)" reaches the parser unchanged.
     */
    private static void addPattern(String smarts) {
        patterns.add(smartsParser.parse(smarts.replace("(H)", "([H])")));
    }

    /**
     * Reference metadata for the fingerprint; static field initializers run before the trailing
     * static block, so this object exists by the time that block sets its fields.
     */
    public static final Reference sourceInfo = new Reference(ReferenceType.WEBSITE);

    /**
     * Counts atoms whose symbol equals the element's symbol, then appends one bit per threshold in
     * argument order, each set when the count reaches that threshold. Example: 10 hydrogens with
     * thresholds 4, 8, 16, 32 gives true, true, false, false. A molecule without that element
     * gives all false bits, and the number of bits appended always equals the number of
     * thresholds, whatever the count.
     */
    private void requireElementCount(Molecule molecule, Element2 element, int... counts) {
        int elementCount = 0;
        for (Atom atom : molecule.getAtoms()) {
            if (atom.getSymbol().equals(element.getSymbol())) {
                ++elementCount;
            }
        }
        // Each threshold yields exactly one bit, so the bit layout depends only on the argument
        // lists, never on the molecule.
        for (int count : counts) {
            appendBit(elementCount >= count);
        }
    }

    /**
     * Looks only at rings with exactly `degree` atoms and appends 7 bits per step for
     * numberToStore steps, 7 × numberToStore bits in all. acyclicCount counts every ring of that
     * size; a ring whose bonds all have order no greater than single, or which has any
     * aromaticity, goes to the carbon, nitrogen and other counters; any remaining ring goes to the
     * hybrid counters instead.
     */
    private void countFragmentsByDegree(ArrayList<Ring> allRings, int degree, int numberToStore) {
        int acyclicCount = 0, carbonRingCount = 0, nitrogenRingCount = 0, otherRingCount = 0, carbonHeteroHybridCount = 0, nitrogenHeteroHybridCount = 0, otherHeteroHybridCount = 0;
        for (Ring cycle : allRings) {
            // Rings of any other size are skipped here and are counted by the call for their own
            // size.
            if (cycle.getAtoms().size() != degree) continue;
            // Incremented for every ring of this size before any bond or atom test, so it is at
            // least as large as any other counter.
            ++acyclicCount;
            boolean isAcyclic = true;
            // The first bond with an order value above single clears the flag; a ring whose bonds
            // are all single keeps it true.
            for (Bond bond : cycle.getBonds()) {
                if (bond.getOrder().getOrderValue() > BondOrder.SINGLE.getOrderValue()) {
                    isAcyclic = false;
                    break;
                }
            }
            // A ring counts as carbon-only only if every atom is carbon. A ring holding both
            // nitrogen and another non-carbon element sets both of the last two flags, so it is
            // counted under nitrogen and under other; a ring with no atoms keeps the carbon flag
            // true.
            boolean isCarbonRing = true, isNitrogenRing = false, isOtherHeteroRing = false;
            for (Atom atom : cycle.getAtoms()) {
                if (!atom.getSymbol().equals(Element2.CARBON.getSymbol())) {
                    isCarbonRing = false;
                    if (atom.getSymbol().equals(Element2.NITROGEN.getSymbol())) {
                        isNitrogenRing = true;
                    } else {
                        isOtherHeteroRing = true;
                    }
                }
            }

            // Only rings with some bond above single order and no aromaticity reach the hybrid
            // counters; aromatic rings go to the else branch whatever their bond orders.
            if (!isAcyclic && (cycle.getAromaticity() == AromaticityType.NONE)) {
                if (isCarbonRing) {
                    ++carbonHeteroHybridCount;
                }
                if (isNitrogenRing) {
                    ++nitrogenHeteroHybridCount;
                }
                if (isOtherHeteroRing) {
                    ++otherHeteroHybridCount;
                }
            } else {
                if (isCarbonRing) {
                    ++carbonRingCount;
                }
                if (isNitrogenRing) {
                    ++nitrogenRingCount;
                }
                if (isOtherHeteroRing) {
                    ++otherRingCount;
                }
            }
        }
        // Bits are interleaved by threshold, not grouped by counter: step i emits "more than i"
        // for all seven counters before step i+1. Example at size 6 with five steps, one saturated
        // all-carbon ring and one saturated nitrogen ring: step 0 gives 1,1,1,0,0,0,0, step 1
        // gives 1,0,0,0,0,0,0, and steps 2 to 4 give all zeros.
        for (int i = 0; i < numberToStore; ++i) {
            appendBit(acyclicCount > i);
            appendBit(carbonRingCount > i);
            appendBit(nitrogenRingCount > i);
            appendBit(otherRingCount > i);
            appendBit(carbonHeteroHybridCount > i);
            appendBit(nitrogenHeteroHybridCount > i);
            appendBit(otherHeteroHybridCount > i);
        }
    }

    /**
     * Appends one bit that is set if any bond joins the two elements, in either atom order and of
     * any bond order. When both elements are the same, as in carbon-carbon, the two halves of the
     * test coincide and a bond between two such atoms is enough.
     */
    private void requireBondPair(Molecule molecule, Element2 element1, Element2 element2) {
        boolean found = false;
        for (Bond bond : molecule.getBonds()) {
            // Both orientations are checked because a bond's first and second atoms carry no
            // element order, so a carbon-oxygen pair must match whether carbon is stored first or
            // second.
            if ((bond.getAtom1().getSymbol().equals(element1.getSymbol()) && bond.getAtom2().getSymbol().equals(element2.getSymbol())) ||
                    (bond.getAtom1().getSymbol().equals(element2.getSymbol()) && bond.getAtom2().getSymbol().equals(element1.getSymbol()))) {
                found = true;
                // Stops at the first matching bond because a second match cannot change the single
                // bit.
                break;
            }
        }
        // Exactly one bit is appended whether or not a bond was found, keeping later bit positions
        // fixed.
        appendBit(found);
    }

    /**
     * Runs the five blocks in a fixed sequence and returns the accumulated bits. Every block reads
     * the hydrogen-assigned copy, so hydrogen counts, hydrogen-bonded pairs and the patterns
     * containing [H] or [#1] all depend on the assignment done first.
     */
    @Override
    protected final Object compute() {
        // Reassigns the molecule field to the result of copy() before hydrogens are added, so the
        // assignment below works on that result and not on the instance the fingerprint was given.
        molecule = molecule.copy();
        // Must run before the first element count, because the hydrogen thresholds below count
        // hydrogen atoms present in the atom list.
        HydrogenAssigner hydrogenizer = new HydrogenAssigner(molecule);
        hydrogenizer.assign();
        // Element block: 49 bits from the multi-threshold elements, then 66 single-threshold
        // elements from this point onward, 115 bits in total.
        requireElementCount(molecule, Element2.HYDROGEN, 4, 8, 16, 32);
        requireElementCount(molecule, Element2.LITHIUM, 1, 2);
        requireElementCount(molecule, Element2.BORON, 1, 2, 4);
        requireElementCount(molecule, Element2.CARBON, 2, 4, 8, 16, 32);
        requireElementCount(molecule, Element2.NITROGEN, 1, 2, 4, 8);
        requireElementCount(molecule, Element2.OXYGEN, 1, 2, 4, 8, 16);
        requireElementCount(molecule, Element2.FLUORINE, 1, 2, 4);
        requireElementCount(molecule, Element2.SODIUM, 1, 2);
        requireElementCount(molecule, Element2.SILICON, 1, 2);
        requireElementCount(molecule, Element2.PHOSPHORUS, 1, 2, 4);
        requireElementCount(molecule, Element2.SULFUR, 1, 2, 4, 8);
        requireElementCount(molecule, Element2.CHLORINE, 1, 2, 4, 8);
        requireElementCount(molecule, Element2.POTASSIUM, 1, 2);
        requireElementCount(molecule, Element2.BROMINE, 1, 2, 4);
        requireElementCount(molecule, Element2.IODINE, 1, 2, 4);
        // Each remaining element has one threshold of 1 and so adds a single presence bit.
        requireElementCount(molecule, Element2.BERYLLIUM, 1);
        requireElementCount(molecule, Element2.MAGNESIUM, 1);
        requireElementCount(molecule, Element2.ALUMINUM, 1);
        requireElementCount(molecule, Element2.CALCIUM, 1);
        requireElementCount(molecule, Element2.SCANDIUM, 1);
        requireElementCount(molecule, Element2.TITANIUM, 1);
        requireElementCount(molecule, Element2.VANADIUM, 1);
        requireElementCount(molecule, Element2.CHROMIUM, 1);
        requireElementCount(molecule, Element2.MANGANESE, 1);
        requireElementCount(molecule, Element2.IRON, 1);
        requireElementCount(molecule, Element2.COBALT, 1);
        requireElementCount(molecule, Element2.NICKEL, 1);
        requireElementCount(molecule, Element2.COPPER, 1);
        requireElementCount(molecule, Element2.ZINC, 1);
        requireElementCount(molecule, Element2.GALLIUM, 1);
        requireElementCount(molecule, Element2.GERMANIUM, 1);
        requireElementCount(molecule, Element2.ARSENIC, 1);
        requireElementCount(molecule, Element2.SELENIUM, 1);
        requireElementCount(molecule, Element2.KRYPTON, 1);
        requireElementCount(molecule, Element2.RUBIDIUM, 1);
        requireElementCount(molecule, Element2.STRONTIUM, 1);
        requireElementCount(molecule, Element2.YTTRIUM, 1);
        requireElementCount(molecule, Element2.ZIRCONIUM, 1);
        requireElementCount(molecule, Element2.NIOBIUM, 1);
        requireElementCount(molecule, Element2.MOLYBDENUM, 1);
        requireElementCount(molecule, Element2.RUTHENIUM, 1);
        requireElementCount(molecule, Element2.RHODIUM, 1);
        requireElementCount(molecule, Element2.PALLADIUM, 1);
        requireElementCount(molecule, Element2.SILVER, 1);
        requireElementCount(molecule, Element2.CADMIUM, 1);
        requireElementCount(molecule, Element2.INDIUM, 1);
        requireElementCount(molecule, Element2.TIN, 1);
        requireElementCount(molecule, Element2.ANTIMONY, 1);
        requireElementCount(molecule, Element2.TELLURIUM, 1);
        requireElementCount(molecule, Element2.XENON, 1);
        requireElementCount(molecule, Element2.CESIUM, 1);
        requireElementCount(molecule, Element2.BARIUM, 1);
        requireElementCount(molecule, Element2.LUTETIUM, 1);
        requireElementCount(molecule, Element2.HAFNIUM, 1);
        requireElementCount(molecule, Element2.TANTALUM, 1);
        requireElementCount(molecule, Element2.TUNGSTEN, 1);
        requireElementCount(molecule, Element2.RHENIUM, 1);
        requireElementCount(molecule, Element2.OSMIUM, 1);
        requireElementCount(molecule, Element2.IRIDIUM, 1);
        requireElementCount(molecule, Element2.PLATINUM, 1);
        requireElementCount(molecule, Element2.GOLD, 1);
        requireElementCount(molecule, Element2.MERCURY, 1);
        requireElementCount(molecule, Element2.THALLIUM, 1);
        requireElementCount(molecule, Element2.LEAD, 1);
        requireElementCount(molecule, Element2.BISMUTH, 1);
        requireElementCount(molecule, Element2.LANTHANUM, 1);
        requireElementCount(molecule, Element2.CERIUM, 1);
        requireElementCount(molecule, Element2.PRASEODYMIUM, 1);
        requireElementCount(molecule, Element2.NEODYMIUM, 1);
        requireElementCount(molecule, Element2.PROMETHIUM, 1);
        requireElementCount(molecule, Element2.SAMARIUM, 1);
        requireElementCount(molecule, Element2.EUROPIUM, 1);
        requireElementCount(molecule, Element2.GADOLINIUM, 1);
        requireElementCount(molecule, Element2.TERBIUM, 1);
        requireElementCount(molecule, Element2.DYSPROSIUM, 1);
        requireElementCount(molecule, Element2.HOLMIUM, 1);
        requireElementCount(molecule, Element2.ERBIUM, 1);
        requireElementCount(molecule, Element2.THULIUM, 1);
        requireElementCount(molecule, Element2.YTTERBIUM, 1);
        requireElementCount(molecule, Element2.TECHNETIUM, 1);
        requireElementCount(molecule, Element2.URANIUM, 1);
        // setMolecule must come before getRings, since the perceiver is shared and keeps whatever
        // molecule was set last.
        fragmentCollector.setMolecule(molecule);
        ArrayList<Ring> allRings = fragmentCollector.getRings();
        // Runs over the whole list before the size counts below read it, and the same list then
        // serves the size counts and the aromatic count.
        fragmentFilter.evaluateAll(allRings);
        // Ring block: threshold steps of 2, 2, 5, 5, 2, 2, 1 and 1 for sizes 3 to 10 give 20 steps
        // of 7 bits, 140 bits in total; rings larger than 10 atoms add nothing here.
        countFragmentsByDegree(allRings, 3, 2);
        countFragmentsByDegree(allRings, 4, 2);
        countFragmentsByDegree(allRings, 5, 5);
        countFragmentsByDegree(allRings, 6, 5);
        countFragmentsByDegree(allRings, 7, 2);
        countFragmentsByDegree(allRings, 8, 2);
        countFragmentsByDegree(allRings, 9, 1);
        countFragmentsByDegree(allRings, 10, 1);
        // Counts every aromatic ring regardless of size, split into all-carbon rings and rings
        // with at least one non-carbon atom.
        int carbonAromaticRingCount = 0, heteroAromaticRingCount = 0;
        for (Ring cycle : allRings) {
            if (cycle.getAromaticity() != AromaticityType.NONE) {
                boolean carbonOnly = true;
                // Stops at the first non-carbon atom, since one such atom is enough to make the
                // ring a hetero ring.
                for (Atom atom : cycle.getAtoms()) {
                    if (!atom.getSymbol().equals(Element2.CARBON.getSymbol())) {
                        carbonOnly = false;
                        break;
                    }
                }
                if (carbonOnly) {
                    ++carbonAromaticRingCount;
                } else {
                    ++heteroAromaticRingCount;
                }
            }
        }
        // Bits alternate carbon then hetero at thresholds 1, 2, 3 and 4, 8 bits in total. Example:
        // 3 carbon aromatic rings and 1 hetero ring give 1,1,1,0,1,0,0,0.
        appendBit(carbonAromaticRingCount > 0);
        appendBit(heteroAromaticRingCount > 0);
        appendBit(carbonAromaticRingCount >= 2);
        appendBit(heteroAromaticRingCount >= 2);
        appendBit(carbonAromaticRingCount >= 3);
        appendBit(heteroAromaticRingCount >= 3);
        appendBit(carbonAromaticRingCount >= 4);
        appendBit(heteroAromaticRingCount >= 4);
        // Bond-pair block: 64 element pairs, one bit each, in the fixed order below.
        requireBondPair(molecule, Element2.LITHIUM, Element2.HYDROGEN);
        requireBondPair(molecule, Element2.LITHIUM, Element2.LITHIUM);
        requireBondPair(molecule, Element2.LITHIUM, Element2.BORON);
        requireBondPair(molecule, Element2.LITHIUM, Element2.CARBON);
        requireBondPair(molecule, Element2.LITHIUM, Element2.OXYGEN);
        requireBondPair(molecule, Element2.LITHIUM, Element2.FLUORINE);
        requireBondPair(molecule, Element2.LITHIUM, Element2.PHOSPHORUS);
        requireBondPair(molecule, Element2.LITHIUM, Element2.SULFUR);
        requireBondPair(molecule, Element2.LITHIUM, Element2.CHLORINE);
        requireBondPair(molecule, Element2.BORON, Element2.HYDROGEN);
        requireBondPair(molecule, Element2.BORON, Element2.BORON);
        requireBondPair(molecule, Element2.BORON, Element2.CARBON);
        requireBondPair(molecule, Element2.BORON, Element2.NITROGEN);
        requireBondPair(molecule, Element2.BORON, Element2.OXYGEN);
        requireBondPair(molecule, Element2.BORON, Element2.FLUORINE);
        requireBondPair(molecule, Element2.BORON, Element2.SILICON);
        requireBondPair(molecule, Element2.BORON, Element2.PHOSPHORUS);
        requireBondPair(molecule, Element2.BORON, Element2.SULFUR);
        requireBondPair(molecule, Element2.BORON, Element2.CHLORINE);
        requireBondPair(molecule, Element2.BORON, Element2.BROMINE);
        requireBondPair(molecule, Element2.CARBON, Element2.HYDROGEN);
        requireBondPair(molecule, Element2.CARBON, Element2.CARBON);
        requireBondPair(molecule, Element2.CARBON, Element2.NITROGEN);
        requireBondPair(molecule, Element2.CARBON, Element2.OXYGEN);
        requireBondPair(molecule, Element2.CARBON, Element2.FLUORINE);
        requireBondPair(molecule, Element2.CARBON, Element2.SODIUM);
        requireBondPair(molecule, Element2.CARBON, Element2.MAGNESIUM);
        requireBondPair(molecule, Element2.CARBON, Element2.ALUMINUM);
        requireBondPair(molecule, Element2.CARBON, Element2.SILICON);
        requireBondPair(molecule, Element2.CARBON, Element2.PHOSPHORUS);
        requireBondPair(molecule, Element2.CARBON, Element2.SULFUR);
        requireBondPair(molecule, Element2.CARBON, Element2.CHLORINE);
        requireBondPair(molecule, Element2.CARBON, Element2.ARSENIC);
        requireBondPair(molecule, Element2.CARBON, Element2.SELENIUM);
        requireBondPair(molecule, Element2.CARBON, Element2.BROMINE);
        requireBondPair(molecule, Element2.CARBON, Element2.IODINE);
        requireBondPair(molecule, Element2.NITROGEN, Element2.HYDROGEN);
        requireBondPair(molecule, Element2.NITROGEN, Element2.NITROGEN);
        requireBondPair(molecule, Element2.NITROGEN, Element2.OXYGEN);
        requireBondPair(molecule, Element2.NITROGEN, Element2.FLUORINE);
        requireBondPair(molecule, Element2.NITROGEN, Element2.SILICON);
        requireBondPair(molecule, Element2.NITROGEN, Element2.PHOSPHORUS);
        requireBondPair(molecule, Element2.NITROGEN, Element2.SULFUR);
        requireBondPair(molecule, Element2.NITROGEN, Element2.CHLORINE);
        requireBondPair(molecule, Element2.NITROGEN, Element2.BROMINE);
        requireBondPair(molecule, Element2.OXYGEN, Element2.HYDROGEN);
        requireBondPair(molecule, Element2.OXYGEN, Element2.OXYGEN);
        requireBondPair(molecule, Element2.OXYGEN, Element2.MAGNESIUM);
        requireBondPair(molecule, Element2.OXYGEN, Element2.SODIUM);
        requireBondPair(molecule, Element2.OXYGEN, Element2.ALUMINUM);
        requireBondPair(molecule, Element2.OXYGEN, Element2.SILICON);
        requireBondPair(molecule, Element2.OXYGEN, Element2.PHOSPHORUS);
        requireBondPair(molecule, Element2.OXYGEN, Element2.POTASSIUM);
        requireBondPair(molecule, Element2.FLUORINE, Element2.PHOSPHORUS);
        requireBondPair(molecule, Element2.FLUORINE, Element2.SULFUR);
        requireBondPair(molecule, Element2.ALUMINUM, Element2.HYDROGEN);
        requireBondPair(molecule, Element2.ALUMINUM, Element2.CHLORINE);
        requireBondPair(molecule, Element2.SILICON, Element2.HYDROGEN);
        requireBondPair(molecule, Element2.SILICON, Element2.SILICON);
        requireBondPair(molecule, Element2.SILICON, Element2.CHLORINE);
        requireBondPair(molecule, Element2.PHOSPHORUS, Element2.HYDROGEN);
        requireBondPair(molecule, Element2.PHOSPHORUS, Element2.PHOSPHORUS);
        requireBondPair(molecule, Element2.ARSENIC, Element2.HYDROGEN);
        requireBondPair(molecule, Element2.ARSENIC, Element2.ARSENIC);
        // One matcher is built over the hydrogen-assigned copy and reused for every pattern.
        ReactionMatchFinder matcher = new ReactionMatchFinder(molecule);
        // Appends one bit per pattern in list order; with 554 patterns this is the final 554 bits.
        for (SmartsGroupList pattern : patterns) {
            appendBit(matcher.hasMatch(pattern));
        }
        // Returns the bits field, now holding all 881 appended bits.
        return bits;
    }

    static {
        // Atom-environment patterns: a central atom with the listed neighbours as branches; "(:C)"
        // marks an aromatic bond to carbon, and "(H)" branches become "([H])" inside addPattern.
        addPattern("C(Br)(C)");
        addPattern("C(Br)(C)(C)");
        addPattern("C(Br)(H)");
        addPattern("C(Br)(:C)");
        addPattern("C(Br)(:N)");
        addPattern("C(C)(C)");
        addPattern("C(C)(C)(C)");
        addPattern("C(C)(C)(C)(C)");
        addPattern("C(C)(C)(C)(H)");
        addPattern("C(C)(C)(C)(N)");
        addPattern("C(C)(C)(C)(O)");
        addPattern("C(C)(C)(H)(N)");
        addPattern("C(C)(C)(H)(O)");
        addPattern("C(C)(C)(N)");
        addPattern("C(C)(C)(O)");
        addPattern("C(C)(Cl)");
        addPattern("C(C)(Cl)(H)");
        addPattern("C(C)(H)");
        addPattern("C(C)(H)(N)");
        addPattern("C(C)(H)(O)");
        addPattern("C(C)(H)(O)(O)");
        addPattern("C(C)(H)(P)");
        addPattern("C(C)(H)(S)");
        addPattern("C(C)(I)");
        addPattern("C(C)(N)");
        addPattern("C(C)(O)");
        addPattern("C(C)(S)");
        addPattern("C(C)(Si)");
        addPattern("C(C)(:C)");
        addPattern("C(C)(:C)(:C)");
        addPattern("C(C)(:C)(:N)");
        addPattern("C(C)(:N)");
        addPattern("C(C)(:N)(:N)");
        addPattern("C(Cl)(Cl)");
        addPattern("C(Cl)(H)");
        addPattern("C(Cl)(:C)");
        addPattern("C(F)(F)");
        addPattern("C(F)(:C)");
        addPattern("C(H)(N)");
        addPattern("C(H)(O)");
        addPattern("C(H)(O)(O)");
        addPattern("C(H)(S)");
        addPattern("C(H)(Si)");
        addPattern("C(H)(:C)");
        addPattern("C(H)(:C)(:C)");
        addPattern("C(H)(:C)(:N)");
        addPattern("C(H)(:N)");
        addPattern("C(H)(H)(H)");
        addPattern("C(N)(N)");
        addPattern("C(N)(:C)");
        addPattern("C(N)(:C)(:C)");
        addPattern("C(N)(:C)(:N)");
        addPattern("C(N)(:N)");
        addPattern("C(O)(O)");
        addPattern("C(O)(:C)");
        addPattern("C(O)(:C)(:C)");
        addPattern("C(S)(:C)");
        addPattern("C(:C)(:C)");
        addPattern("C(:C)(:C)(:C)");
        addPattern("C(:C)(:C)(:N)");
        addPattern("C(:C)(:N)");
        addPattern("C(:C)(:N)(:N)");
        addPattern("C(:N)(:N)");
        addPattern("N(C)(C)");
        addPattern("N(C)(C)(C)");
        addPattern("N(C)(C)(H)");
        addPattern("N(C)(H)");
        addPattern("N(C)(H)(N)");
        addPattern("N(C)(O)");
        addPattern("N(C)(:C)");
        addPattern("N(C)(:C)(:C)");
        addPattern("N(H)(N)");
        addPattern("N(H)(:C)");
        addPattern("N(H)(:C)(:C)");
        addPattern("N(O)(O)");
        addPattern("N(O)(:O)");
        addPattern("N(:C)(:C)");
        addPattern("N(:C)(:C)(:C)");
        addPattern("O(C)(C)");
        addPattern("O(C)(H)");
        addPattern("O(C)(P)");
        addPattern("O(H)(S)");
        addPattern("O(:C)(:C)");
        addPattern("P(C)(C)");
        addPattern("P(O)(O)");
        addPattern("S(C)(C)");
        addPattern("S(C)(H)");
        addPattern("S(C)(O)");
        addPattern("Si(C)(C)");
        // Single bond-type patterns: two atoms joined by a double or triple bond.
        addPattern("C=C");
        addPattern("C#C");
        addPattern("C=N");
        addPattern("C#N");
        addPattern("C=O");
        addPattern("C=S");
        addPattern("N=N");
        addPattern("N=O");
        addPattern("N=P");
        addPattern("P=O");
        addPattern("P=P");
        // Central atoms with explicitly typed single, double or triple branches; "(-H)" here does
        // not match the "(H)" text that addPattern rewrites.
        addPattern("C(#C)(-C)");
        addPattern("C(#C)(-H)");
        addPattern("C(#N)(-C)");
        addPattern("C(-C)(-C)(=C)");
        addPattern("C(-C)(-C)(=N)");
        addPattern("C(-C)(-C)(=O)");
        addPattern("C(-C)(-Cl)(=O)");
        addPattern("C(-C)(-H)(=C)");
        addPattern("C(-C)(-H)(=N)");
        addPattern("C(-C)(-H)(=O)");
        addPattern("C(-C)(-N)(=C)");
        addPattern("C(-C)(-N)(=N)");
        addPattern("C(-C)(-N)(=O)");
        addPattern("C(-C)(-O)(=O)");
        addPattern("C(-C)(=C)");
        addPattern("C(-C)(=N)");
        addPattern("C(-C)(=O)");
        addPattern("C(-Cl)(=O)");
        addPattern("C(-H)(-N)(=C)");
        addPattern("C(-H)(=C)");
        addPattern("C(-H)(=N)");
        addPattern("C(-H)(=O)");
        addPattern("C(-N)(=C)");
        addPattern("C(-N)(=N)");
        addPattern("C(-N)(=O)");
        addPattern("C(-O)(=O)");
        addPattern("N(-C)(=C)");
        addPattern("N(-C)(=O)");
        addPattern("N(-O)(=O)");
        addPattern("P(-O)(=O)");
        addPattern("S(-C)(=O)");
        addPattern("S(-O)(=O)");
        addPattern("S(=O)(=O)");
        // Four-atom chains mixing single, double, triple and aromatic bonds; [#1] names hydrogen
        // by atomic number, so these need the hydrogens assigned earlier.
        addPattern("C-C-C#C");
        addPattern("O-C-C=N");
        addPattern("O-C-C=O");
        addPattern("N:C-S-[#1]");
        addPattern("N-C-C=C");
        addPattern("O=S-C-C");
        addPattern("N#C-C=C");
        addPattern("C=N-N-C");
        addPattern("O=S-C-N");
        addPattern("S-S-C:C");
        addPattern("C:C-C=C");
        addPattern("S:C:C:C");
        addPattern("C:N:C-C");
        addPattern("S-C:N:C");
        addPattern("S:C:C:N");
        addPattern("S-C=N-C");
        addPattern("C-O-C=C");
        addPattern("N-N-C:C");
        addPattern("S-C=N-[#1]");
        addPattern("S-C-S-C");
        addPattern("C:S:C-C");
        addPattern("O-S-C:C");
        addPattern("C:N-C:C");
        addPattern("N-S-C:C");
        addPattern("N-C:N:C");
        addPattern("N:C:C:N");
        addPattern("N-C:N:N");
        addPattern("N-C=N-C");
        addPattern("N-C=N-[#1]");
        addPattern("N-C-S-C");
        addPattern("C-C-C=C");
        addPattern("C-N:C-[#1]");
        addPattern("N-C:O:C");
        addPattern("O=C-C:C");
        addPattern("O=C-C:N");
        addPattern("C-N-C:C");
        addPattern("N:N-C-[#1]");
        addPattern("O-C:C:N");
        addPattern("O-C=C-C");
        addPattern("N-C:C:N");
        addPattern("C-S-C:C");
        addPattern("Cl-C:C-C");
        addPattern("N-C=C-[#1]");
        addPattern("Cl-C:C-[#1]");
        addPattern("N:C:N-C");
        addPattern("Cl-C:C-O");
        addPattern("C-C:N:C");
        addPattern("C-C-S-C");
        addPattern("S=C-N-C");
        addPattern("Br-C:C-C");
        addPattern("[#1]-N-N-[#1]");
        addPattern("S=C-N-[#1]");
        addPattern("C-[As]-O-[#1]");
        addPattern("S:C:C-[#1]");
        addPattern("O-N-C-C");
        addPattern("N-N-C-C");
        addPattern("[#1]-C=C-[#1]");
        addPattern("N-N-C-N");
        addPattern("O=C-N-N");
        addPattern("N=C-N-C");
        addPattern("C=C-C:C");
        addPattern("C:N-C-[#1]");
        addPattern("C-N-N-[#1]");
        addPattern("N:C:C-C");
        addPattern("C-C=C-C");
        addPattern("[As]-C:C-[#1]");
        addPattern("Cl-C:C-Cl");
        addPattern("C:C:N-[#1]");
        addPattern("[#1]-N-C-[#1]");
        addPattern("Cl-C-C-Cl");
        addPattern("N:C-C:C");
        addPattern("S-C:C-C");
        addPattern("S-C:C-[#1]");
        addPattern("S-C:C-N");
        addPattern("S-C:C-O");
        addPattern("O=C-C-C");
        addPattern("O=C-C-N");
        addPattern("O=C-C-O");
        addPattern("N=C-C-C");
        addPattern("N=C-C-[#1]");
        addPattern("C-N-C-[#1]");
        addPattern("O-C:C-C");
        addPattern("O-C:C-[#1]");
        addPattern("O-C:C-N");
        addPattern("O-C:C-O");
        addPattern("N-C:C-C");
        addPattern("N-C:C-[#1]");
        addPattern("N-C:C-N");
        addPattern("O-C-C:C");
        addPattern("N-C-C:C");
        addPattern("Cl-C-C-C");
        addPattern("Cl-C-C-O");
        addPattern("C:C-C:C");
        addPattern("O=C-C=C");
        addPattern("Br-C-C-C");
        addPattern("N=C-C=C");
        addPattern("C=C-C-C");
        addPattern("N:C-O-[#1]");
        addPattern("O=N-C:C");
        addPattern("O-C-N-[#1]");
        addPattern("N-C-N-C");
        addPattern("Cl-C-C=O");
        addPattern("Br-C-C=O");
        addPattern("O-C-O-C");
        addPattern("C=C-C=C");
        addPattern("C:C-O-C");
        addPattern("O-C-C-N");
        addPattern("O-C-C-O");
        addPattern("N#C-C-C");
        addPattern("N-C-C-N");
        addPattern("C:C-C-C");
        addPattern("[#1]-C-O-[#1]");
        addPattern("N:C:N:C");
        addPattern("O-C-C=C");
        // Five-atom chains; the list then moves on to six-, seven- and eight-atom chains.
        addPattern("O-C-C:C-C");
        addPattern("O-C-C:C-O");
        addPattern("N=C-C:C-[#1]");
        addPattern("C:C-N-C:C");
        addPattern("C-C:C-C:C");
        addPattern("O=C-C-C-C");
        addPattern("O=C-C-C-N");
        addPattern("O=C-C-C-O");
        addPattern("C-C-C-C-C");
        addPattern("Cl-C:C-O-C");
        addPattern("C:C-C=C-C");
        addPattern("C-C:C-N-C");
        addPattern("C-S-C-C-C");
        addPattern("N-C:C-O-[#1]");
        addPattern("O=C-C-C=O");
        addPattern("C-C:C-O-C");
        addPattern("C-C:C-O-[#1]");
        addPattern("Cl-C-C-C-C");
        addPattern("N-C-C-C-C");
        addPattern("N-C-C-C-N");
        addPattern("C-O-C-C=C");
        addPattern("C:C-C-C-C");
        addPattern("N=C-N-C-C");
        addPattern("O=C-C-C:C");
        addPattern("Cl-C:C:C-C");
        addPattern("[#1]-C-C=C-[#1]");
        addPattern("N-C:C:C-C");
        addPattern("N-C:C:C-N");
        addPattern("O=C-C-N-C");
        addPattern("C-C:C:C-C");
        addPattern("C-O-C-C:C");
        addPattern("O=C-C-O-C");
        addPattern("O-C:C-C-C");
        addPattern("N-C-C-C:C");
        addPattern("C-C-C-C:C");
        addPattern("Cl-C-C-N-C");
        addPattern("C-O-C-O-C");
        addPattern("N-C-C-N-C");
        addPattern("N-C-O-C-C");
        addPattern("C-N-C-C-C");
        addPattern("C-C-O-C-C");
        addPattern("N-C-C-O-C");
        addPattern("C:C:N:N:C");
        addPattern("C-C-C-O-[#1]");
        addPattern("C:C-C-C:C");
        addPattern("O-C-C=C-C");
        addPattern("C:C-O-C-C");
        addPattern("N-C:C:C:N");
        addPattern("O=C-O-C:C");
        addPattern("O=C-C:C-C");
        addPattern("O=C-C:C-N");
        addPattern("O=C-C:C-O");
        addPattern("C-O-C:C-C");
        addPattern("O=[As]-C:C:C");
        addPattern("C-N-C-C:C");
        addPattern("S-C:C:C-N");
        addPattern("O-C:C-O-C");
        addPattern("O-C:C-O-[#1]");
        addPattern("C-C-O-C:C");
        addPattern("N-C-C:C-C");
        addPattern("C-C-C:C-C");
        addPattern("N-N-C-N-[#1]");
        addPattern("C-N-C-N-C");
        addPattern("O-C-C-C-C");
        addPattern("O-C-C-C-N");
        addPattern("O-C-C-C-O");
        addPattern("C=C-C-C-C");
        addPattern("O-C-C-C=C");
        addPattern("O-C-C-C=O");
        addPattern("[#1]-C-C-N-[#1]");
        addPattern("C-C=N-N-C");
        addPattern("O=C-N-C-C");
        addPattern("O=C-N-C-[#1]");
        addPattern("O=C-N-C-N");
        addPattern("O=N-C:C-N");
        addPattern("O=N-C:C-O");
        addPattern("O=C-N-C=O");
        addPattern("O-C:C:C-C");
        addPattern("O-C:C:C-N");
        addPattern("O-C:C:C-O");
        addPattern("N-C-N-C-C");
        addPattern("O-C-C-C:C");
        addPattern("C-C-N-C-C");
        addPattern("C-N-C:C-C");
        addPattern("C-C-S-C-C");
        addPattern("O-C-C-N-C");
        addPattern("C-C=C-C-C");
        addPattern("O-C-O-C-C");
        addPattern("O-C-C-O-C");
        addPattern("O-C-C-O-[#1]");
        addPattern("C-C=C-C=C");
        addPattern("N-C:C-C-C");
        addPattern("C=C-C-O-C");
        addPattern("C=C-C-O-[#1]");
        addPattern("C-C:C-C-C");
        addPattern("Cl-C:C-C=O");
        addPattern("Br-C:C:C-C");
        addPattern("O=C-C=C-C");
        addPattern("O=C-C=C-[#1]");
        addPattern("O=C-C=C-N");
        addPattern("N-C-N-C:C");
        addPattern("Br-C-C-C:C");
        addPattern("N#C-C-C-C");
        addPattern("C-C=C-C:C");
        addPattern("C-C-C=C-C");
        // Longer all-single chains, mostly carbon with oxygen, nitrogen or carbonyl ends.
        addPattern("C-C-C-C-C-C");
        addPattern("O-C-C-C-C-C");
        addPattern("O-C-C-C-C-O");
        addPattern("O-C-C-C-C-N");
        addPattern("N-C-C-C-C-C");
        addPattern("O=C-C-C-C-C");
        addPattern("O=C-C-C-C-N");
        addPattern("O=C-C-C-C-O");
        addPattern("O=C-C-C-C=O");
        addPattern("C-C-C-C-C-C-C");
        addPattern("O-C-C-C-C-C-C");
        addPattern("O-C-C-C-C-C-O");
        addPattern("O-C-C-C-C-C-N");
        addPattern("O=C-C-C-C-C-C");
        addPattern("O=C-C-C-C-C-O");
        addPattern("O=C-C-C-C-C=O");
        addPattern("O=C-C-C-C-C-N");
        addPattern("C-C-C-C-C-C-C-C");
        // Eight-atom forms with a branch at the sixth atom, given as "(C)", "(O)", "(N)" or
        // "(=O)".
        addPattern("C-C-C-C-C-C(C)-C");
        addPattern("O-C-C-C-C-C-C-C");
        addPattern("O-C-C-C-C-C(C)-C");
        addPattern("O-C-C-C-C-C-O-C");
        addPattern("O-C-C-C-C-C(O)-C");
        addPattern("O-C-C-C-C-C-N-C");
        addPattern("O-C-C-C-C-C(N)-C");
        addPattern("O=C-C-C-C-C-C-C");
        addPattern("O=C-C-C-C-C(O)-C");
        addPattern("O=C-C-C-C-C(=O)-C");
        addPattern("O=C-C-C-C-C(N)-C");
        // Short carbon chains with one or two methyl-like branches.
        addPattern("C-C(C)-C-C");
        addPattern("C-C(C)-C-C-C");
        addPattern("C-C-C(C)-C-C");
        addPattern("C-C(C)(C)-C-C");
        addPattern("C-C(C)-C(C)-C");
        // Aromatic six-rings (lowercase c) with two substituents on opposite atoms, one per
        // unordered pair from C, O, S, N, Cl and Br, 21 in all.
        addPattern("Cc1ccc(C)cc1");
        addPattern("Cc1ccc(O)cc1");
        addPattern("Cc1ccc(S)cc1");
        addPattern("Cc1ccc(N)cc1");
        addPattern("Cc1ccc(Cl)cc1");
        addPattern("Cc1ccc(Br)cc1");
        addPattern("Oc1ccc(O)cc1");
        addPattern("Oc1ccc(S)cc1");
        addPattern("Oc1ccc(N)cc1");
        addPattern("Oc1ccc(Cl)cc1");
        addPattern("Oc1ccc(Br)cc1");
        addPattern("Sc1ccc(S)cc1");
        addPattern("Sc1ccc(N)cc1");
        addPattern("Sc1ccc(Cl)cc1");
        addPattern("Sc1ccc(Br)cc1");
        addPattern("Nc1ccc(N)cc1");
        addPattern("Nc1ccc(Cl)cc1");
        addPattern("Nc1ccc(Br)cc1");
        addPattern("Clc1ccc(Cl)cc1");
        addPattern("Clc1ccc(Br)cc1");
        addPattern("Brc1ccc(Br)cc1");
        // The same 21 substituent pairs on aromatic ring atoms separated by one atom.
        addPattern("Cc1cc(C)ccc1");
        addPattern("Cc1cc(O)ccc1");
        addPattern("Cc1cc(S)ccc1");
        addPattern("Cc1cc(N)ccc1");
        addPattern("Cc1cc(Cl)ccc1");
        addPattern("Cc1cc(Br)ccc1");
        addPattern("Oc1cc(O)ccc1");
        addPattern("Oc1cc(S)ccc1");
        addPattern("Oc1cc(N)ccc1");
        addPattern("Oc1cc(Cl)ccc1");
        addPattern("Oc1cc(Br)ccc1");
        addPattern("Sc1cc(S)ccc1");
        addPattern("Sc1cc(N)ccc1");
        addPattern("Sc1cc(Cl)ccc1");
        addPattern("Sc1cc(Br)ccc1");
        addPattern("Nc1cc(N)ccc1");
        addPattern("Nc1cc(Cl)ccc1");
        addPattern("Nc1cc(Br)ccc1");
        addPattern("Clc1cc(Cl)ccc1");
        addPattern("Clc1cc(Br)ccc1");
        addPattern("Brc1cc(Br)ccc1");
        // The same 21 substituent pairs on adjacent aromatic ring atoms.
        addPattern("Cc1c(C)cccc1");
        addPattern("Cc1c(O)cccc1");
        addPattern("Cc1c(S)cccc1");
        addPattern("Cc1c(N)cccc1");
        addPattern("Cc1c(Cl)cccc1");
        addPattern("Cc1c(Br)cccc1");
        addPattern("Oc1c(O)cccc1");
        addPattern("Oc1c(S)cccc1");
        addPattern("Oc1c(N)cccc1");
        addPattern("Oc1c(Cl)cccc1");
        addPattern("Oc1c(Br)cccc1");
        addPattern("Sc1c(S)cccc1");
        addPattern("Sc1c(N)cccc1");
        addPattern("Sc1c(Cl)cccc1");
        addPattern("Sc1c(Br)cccc1");
        addPattern("Nc1c(N)cccc1");
        addPattern("Nc1c(Cl)cccc1");
        addPattern("Nc1c(Br)cccc1");
        addPattern("Clc1c(Cl)cccc1");
        addPattern("Clc1c(Br)cccc1");
        addPattern("Brc1c(Br)cccc1");
        // Non-aromatic six-rings (uppercase C) with the 21 substituent pairs on opposite atoms;
        // the digit 1 opens and closes the ring.
        addPattern("CC1CCC(C)CC1");
        addPattern("CC1CCC(O)CC1");
        addPattern("CC1CCC(S)CC1");
        addPattern("CC1CCC(N)CC1");
        addPattern("CC1CCC(Cl)CC1");
        addPattern("CC1CCC(Br)CC1");
        addPattern("OC1CCC(O)CC1");
        addPattern("OC1CCC(S)CC1");
        addPattern("OC1CCC(N)CC1");
        addPattern("OC1CCC(Cl)CC1");
        addPattern("OC1CCC(Br)CC1");
        addPattern("SC1CCC(S)CC1");
        addPattern("SC1CCC(N)CC1");
        addPattern("SC1CCC(Cl)CC1");
        addPattern("SC1CCC(Br)CC1");
        addPattern("NC1CCC(N)CC1");
        addPattern("NC1CCC(Cl)CC1");
        addPattern("NC1CCC(Br)CC1");
        addPattern("ClC1CCC(Cl)CC1");
        addPattern("ClC1CCC(Br)CC1");
        addPattern("BrC1CCC(Br)CC1");
        // Non-aromatic six-rings with the pairs on atoms separated by one ring atom.
        addPattern("CC1CC(C)CCC1");
        addPattern("CC1CC(O)CCC1");
        addPattern("CC1CC(S)CCC1");
        addPattern("CC1CC(N)CCC1");
        addPattern("CC1CC(Cl)CCC1");
        addPattern("CC1CC(Br)CCC1");
        addPattern("OC1CC(O)CCC1");
        addPattern("OC1CC(S)CCC1");
        addPattern("OC1CC(N)CCC1");
        addPattern("OC1CC(Cl)CCC1");
        addPattern("OC1CC(Br)CCC1");
        addPattern("SC1CC(S)CCC1");
        addPattern("SC1CC(N)CCC1");
        addPattern("SC1CC(Cl)CCC1");
        addPattern("SC1CC(Br)CCC1");
        addPattern("NC1CC(N)CCC1");
        addPattern("NC1CC(Cl)CCC1");
        addPattern("NC1CC(Br)CCC1");
        addPattern("ClC1CC(Cl)CCC1");
        addPattern("ClC1CC(Br)CCC1");
        addPattern("BrC1CC(Br)CCC1");
        // Non-aromatic six-rings with the pairs on adjacent atoms.
        addPattern("CC1C(C)CCCC1");
        addPattern("CC1C(O)CCCC1");
        addPattern("CC1C(S)CCCC1");
        addPattern("CC1C(N)CCCC1");
        addPattern("CC1C(Cl)CCCC1");
        addPattern("CC1C(Br)CCCC1");
        addPattern("OC1C(O)CCCC1");
        addPattern("OC1C(S)CCCC1");
        addPattern("OC1C(N)CCCC1");
        addPattern("OC1C(Cl)CCCC1");
        addPattern("OC1C(Br)CCCC1");
        addPattern("SC1C(S)CCCC1");
        addPattern("SC1C(N)CCCC1");
        addPattern("SC1C(Cl)CCCC1");
        addPattern("SC1C(Br)CCCC1");
        addPattern("NC1C(N)CCCC1");
        addPattern("NC1C(Cl)CCCC1");
        addPattern("NC1C(Br)CCCC1");
        addPattern("ClC1C(Cl)CCCC1");
        addPattern("ClC1C(Br)CCCC1");
        addPattern("BrC1C(Br)CCCC1");
        // Non-aromatic five-rings with the 21 pairs on atoms separated by one ring atom.
        addPattern("CC1CC(C)CC1");
        addPattern("CC1CC(O)CC1");
        addPattern("CC1CC(S)CC1");
        addPattern("CC1CC(N)CC1");
        addPattern("CC1CC(Cl)CC1");
        addPattern("CC1CC(Br)CC1");
        addPattern("OC1CC(O)CC1");
        addPattern("OC1CC(S)CC1");
        addPattern("OC1CC(N)CC1");
        addPattern("OC1CC(Cl)CC1");
        addPattern("OC1CC(Br)CC1");
        addPattern("SC1CC(S)CC1");
        addPattern("SC1CC(N)CC1");
        addPattern("SC1CC(Cl)CC1");
        addPattern("SC1CC(Br)CC1");
        addPattern("NC1CC(N)CC1");
        addPattern("NC1CC(Cl)CC1");
        addPattern("NC1CC(Br)CC1");
        addPattern("ClC1CC(Cl)CC1");
        addPattern("ClC1CC(Br)CC1");
        addPattern("BrC1CC(Br)CC1");
        // Non-aromatic five-rings with the 21 pairs on adjacent atoms; this is the last group, so
        // its final entry gives the last bit of the fingerprint.
        addPattern("CC1C(C)CCC1");
        addPattern("CC1C(O)CCC1");
        addPattern("CC1C(S)CCC1");
        addPattern("CC1C(N)CCC1");
        addPattern("CC1C(Cl)CCC1");
        addPattern("CC1C(Br)CCC1");
        addPattern("OC1C(O)CCC1");
        addPattern("OC1C(S)CCC1");
        addPattern("OC1C(N)CCC1");
        addPattern("OC1C(Cl)CCC1");
        addPattern("OC1C(Br)CCC1");
        addPattern("SC1C(S)CCC1");
        addPattern("SC1C(N)CCC1");
        addPattern("SC1C(Cl)CCC1");
        addPattern("SC1C(Br)CCC1");
        addPattern("NC1C(N)CCC1");
        addPattern("NC1C(Cl)CCC1");
        addPattern("NC1C(Br)CCC1");
        addPattern("ClC1C(Cl)CCC1");
        addPattern("ClC1C(Br)CCC1");
        addPattern("BrC1C(Br)CCC1");

        // Fills in the shared reference metadata once at class load, after every pattern has been
        // added.
        sourceInfo.setTitle("PubChem Substructure Fingerprint V1.3");
        sourceInfo.setDoi("ftp://ftp.ncbi.nlm.nih.gov/pubchem/specifications/pubchem_fingerprints.txt");
        sourceInfo.setAccessNumber(16);
        sourceInfo.setIdentifier(Month.NOVEMBER);
        sourceInfo.setYear(2014);
    }
}
