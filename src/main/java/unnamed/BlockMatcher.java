/*
 * Finds how the atoms of one stored query molecule map onto those of a target molecule, for
 * whole-molecule tests, containment tests, match counts and lists of mappings. Each public search
 * first turns away a null target and applies a cheap size filter: sameShape for whole-molecule
 * tests and fitsWithin for the others. It then builds a VFMatchState with three flags (record
 * mappings, stop at the first match, keep unique mappings) and runs its search. The state writes
 * into this object's mappings list and matchCount and resets both when it is constructed, so each
 * call starts afresh and searches on one instance must not overlap. The atom and bond comparators
 * held here are read by the state at every candidate pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class BlockMatcher {

    public static final Reference vfPerformanceCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
    public static final Reference improvedAlgorithmCitation = new Reference(ReferenceType.CONFERENCE_PROCEEDING);

    /**
     * When true, sameShape skips the formula string comparison and decides on atom and bond counts
     * alone; the constructor sets it when the query has an unknown element symbol.
     */
    protected boolean skipFormulaCheck;

    /**
     * Evaluated on both the query and the candidate in sameShape; the result is cast to String and
     * the two strings are compared with equals.
     */
    private final MolecularFormula formula = new MolecularFormula();

    private final Molecule query;

    /**
     * Decides atom compatibility: VFMatchState treats a compare result of 0 as a match and any
     * other value as a mismatch.
     */
    SortComparator nodeMatcher;

    /**
     * Follows the same convention as nodeMatcher, applied to pairs of bonds.
     */
    SortComparator edgeMatcher;

    /**
     * VFMatchState adds one HashMap here for each recorded complete mapping. The list is cleared
     * at the start of every search, so the public methods hand out copies rather than this list.
     */
    final ArrayList mappings;
    /**
     * Number of complete mappings accepted by the last search; the public methods read it after
     * search() returns.
     */
    int matchCount = 0;
    /**
     * Upper bound on matchCount, checked at each search step; any value of 0 or below, such as the
     * default -1, means no limit.
     */
    int matchLimit = -1;
    public static final Reference vf2PlusCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
    public static final Reference vf2ppCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
    public static final Reference vf3Citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
    public static final Reference vf3LightCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
    /**
     * Shared default comparators installed by the constructor, so every instance starts with the
     * same two comparator objects.
     */
    private static final StructureComparator nodeComparator = new StructureComparator();

    private static final TemplateComparator edgeComparator = new TemplateComparator();

    /** Sets the comparator that decides whether two atoms match. */
    public final void addComparator(SortComparator comparator) {
        nodeMatcher = comparator;
    }

    /** Sets the comparator that decides whether two bonds match. */
    public final void setOptions(SortComparator comparator) {
        edgeMatcher = comparator;
    }

    /**
     * The default comparators are installed before the null check, so a null query throws
     * NullPointerException with no query stored. A query whose atom symbols are all keys of
     * ElementTable.bySymbol keeps skipFormulaCheck false. The first unknown symbol sets it and
     * ends the scan.
     */
    public BlockMatcher(Molecule queryMolecule) {
        super();
        nodeMatcher = nodeComparator;
        edgeMatcher = edgeComparator;
        mappings = new ArrayList();
        if (queryMolecule == null) {
            throw new NullPointerException();
        }
        query = queryMolecule;
        // unknown element symbols make the formula comparison meaningless
        Iterator it = query.getAtoms().iterator();
        while (it.hasNext()) {
            Atom atom = (Atom) it.next();
            String symbol = atom.getSymbol();
            if (!ElementTable.bySymbol.containsKey(symbol)) {
                skipFormulaCheck = true;
                break;
            }
        }
    }

    /**
     * Whole-molecule test: sameShape must pass, and then the search stops after the first complete
     * mapping. matchCount therefore ends as 0 or 1, and true means one mapping was found. A null
     * target gives false rather than an exception.
     */
    public final boolean isIsomorphic(Molecule target) {
        if (target == null) {
            return false;
        }
        if (!sameShape(query, target)) {
            return false;
        }
        VFMatchState state = new VFMatchState(this, query, target, false, true, false);
        state.search();
        if (matchCount == 1) {
            return true;
        }
        return false;
    }

    /**
     * Lists every complete mapping of a target that passes sameShape. A null target gives null,
     * while a failed shape filter gives an empty list, so callers must tell the two apart. The
     * result is a new list, which later searches that clear mappings leave alone.
     */
    public final ArrayList findMappings(Molecule target) {
        if (target == null) {
            return null;
        }
        if (!sameShape(query, target)) {
            return new ArrayList(0);
        }
        VFMatchState state = new VFMatchState(this, query, target, true, false, false);
        state.search();
        return new ArrayList(mappings);
    }

    /**
     * Containment test: after fitsWithin passes, the search stops at the first complete mapping,
     * and any positive count gives true.
     */
    public final boolean containsMatch(Molecule target) {
        if (target == null) {
            return false;
        }
        if (!fitsWithin(query, target)) {
            return false;
        }
        VFMatchState state = new VFMatchState(this, query, target, false, true, false);
        state.search();
        if (matchCount > 0) {
            return true;
        }
        return false;
    }

    /**
     * Counts every complete mapping with no deduplication, so different arrangements onto the same
     * atoms each add one; for example, three arrangements onto one atom set give 3. Null or
     * filtered targets give 0.
     */
    public final int countMatches(Molecule target) {
        if (target == null) {
            return 0;
        }
        if (!fitsWithin(query, target)) {
            return 0;
        }
        VFMatchState state = new VFMatchState(this, query, target, false, false, false);
        state.search();
        return matchCount;
    }


    /**
     * Works like countMatches, but with uniqueMappings set. A complete mapping counts only if no
     * earlier recorded mapping's values already contain all of its values, so the three
     * arrangements above count once. The accepted mappings are also stored in mappings.
     */
    public final int countSmartsMatches(SmartsMolecule target) {
        if (target == null) {
            return 0;
        }
        if (!fitsWithin(query, target)) {
            return 0;
        }
        VFMatchState state = new VFMatchState(this, query, target, false, false, true);
        state.search();
        return matchCount;
    }

    /**
     * Lists every complete mapping after the fitsWithin filter, including different arrangements
     * onto the same atoms. Null input, the empty list and the copy behave as in findMappings.
     */
    public final ArrayList findAllMappings(Molecule target) {
        if (target == null) {
            return null;
        }
        if (!fitsWithin(query, target)) {
            return new ArrayList(0);
        }
        VFMatchState state = new VFMatchState(this, query, target, true, false, false);
        state.search();
        return new ArrayList(mappings);
    }

    /**
     * Works as findAllMappings does, but with uniqueMappings set, so only one mapping is listed
     * per set of mapped-to atoms.
     */
    public final ArrayList findSmartsMappings(Molecule target) {
        if (target == null) {
            return null;
        }
        if (!fitsWithin(query, target)) {
            return new ArrayList(0);
        }
        VFMatchState state = new VFMatchState(this, query, target, true, false, true);
        state.search();
        return new ArrayList(mappings);
    }

    /**
     * Takes effect from the next search; a null comparator is stored as given and fails at the
     * first compare call.
     */
    public final void setNodeMatcher(SortComparator nodeMatcher) {
        this.nodeMatcher = nodeMatcher;
    }

    public final void setEdgeMatcher(SortComparator edgeMatcher) {
        this.edgeMatcher = edgeMatcher;
    }

    /**
     * Whole-molecule prefilter: atom counts and bond counts must be equal, and so must the formula
     * strings unless skipFormulaCheck is set. For example, a 6-atom, 6-bond query against a
     * 6-atom, 5-bond candidate is rejected before any formula is built.
     */
    private boolean sameShape(Molecule query, Molecule candidate) {
        if (candidate.getAtoms().size() == query.getAtoms().size()
                && candidate.getBonds().size() == query.getBonds().size()) {
            if (skipFormulaCheck || ((String) formula.evaluate(query)).equals(
                    formula.evaluate(candidate))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Size prefilter for the containment searches: it compares atom and bond counts only, with no
     * formula check, and being static it ignores skipFormulaCheck.
     */
    private static boolean fitsWithin(Molecule query, Molecule candidate) {
        if (candidate.getAtoms().size() <= query.getAtoms().size()
                && candidate.getBonds().size() <= query.getBonds().size()) {
            return true;
        }
        return false;
    }

    public final void setSkipFormulaCheck(boolean skipFormulaCheck) {
        this.skipFormulaCheck = true;
    }

    static {
        // Fills the citation Reference objects once, when the class is first loaded; matching in
        // this class does not read them.
        BlockMatcher.vfPerformanceCitation.addAuthor(new Author("L", "P", "Cordella"));
        BlockMatcher.vfPerformanceCitation.addAuthor(new Author("P", "Foggia"));
        BlockMatcher.vfPerformanceCitation.addAuthor(new Author("C", "Sansone"));
        BlockMatcher.vfPerformanceCitation.addAuthor(new Author("M", "Vento"));
        BlockMatcher.vfPerformanceCitation.setTitle("Performance Evaluation of the VF Graph Matching Algorithm");
        BlockMatcher.vfPerformanceCitation.setVenue("Proc. of the 10th ICIAP");
        BlockMatcher.vfPerformanceCitation.setYear(1999);
        BlockMatcher.vfPerformanceCitation.setVolume(1);
        BlockMatcher.vfPerformanceCitation.setStartPage(1172);
        BlockMatcher.vfPerformanceCitation.setEndPage(1177);
        BlockMatcher.improvedAlgorithmCitation.addAuthor(new Author("L", "P", "Cordella"));
        BlockMatcher.improvedAlgorithmCitation.addAuthor(new Author("P", "Foggia"));
        BlockMatcher.improvedAlgorithmCitation.addAuthor(new Author("C", "Sansone"));
        BlockMatcher.improvedAlgorithmCitation.addAuthor(new Author("M", "Vento"));
        BlockMatcher.improvedAlgorithmCitation.setTitle("An improved algorithm for matching large graphs");
        BlockMatcher.improvedAlgorithmCitation.setAbstractText("3rd IAPR-TC-15 International Workshop on Graph Based Representations");
        BlockMatcher.improvedAlgorithmCitation.setPlace("Napoli, Italy");
        BlockMatcher.improvedAlgorithmCitation.setYear(2001);
        BlockMatcher.improvedAlgorithmCitation.setStartPage(149);
        BlockMatcher.improvedAlgorithmCitation.setEndPage(159);
        BlockMatcher.vf2PlusCitation.addAuthor(new Author("Vincenzo", "Carletti"));
        BlockMatcher.vf2PlusCitation.addAuthor(new Author("Pasquale", "Foggia"));
        BlockMatcher.vf2PlusCitation.addAuthor(new Author("Mario", "Vento"));
        BlockMatcher.vf2PlusCitation.setTitle("VF2 Plus: An Improved Version of VF2 For Biological Graphs");
        BlockMatcher.vf2PlusCitation.setVenue("GbRPR 2015");
        BlockMatcher.vf2PlusCitation.setYear(2015);
        BlockMatcher.vf2PlusCitation.setStartPage(168);
        BlockMatcher.vf2PlusCitation.setEndPage(177);
        BlockMatcher.vf2ppCitation.addAuthor(new Author("Alpár", "Jüttner"));
        BlockMatcher.vf2ppCitation.addAuthor(new Author("Péter", "Madarasi"));
        BlockMatcher.vf2ppCitation.setTitle("VF2++—An improved subgraph isomorphism algorithm");
        BlockMatcher.vf2ppCitation.setVenue("Discrete Applied Mathematics");
        BlockMatcher.vf2ppCitation.setYear(2018);
        BlockMatcher.vf2ppCitation.setVolume(242);
        BlockMatcher.vf2ppCitation.setStartPage(69);
        BlockMatcher.vf2ppCitation.setEndPage(81);
        BlockMatcher.vf3Citation.addAuthor(new Author("Vincenzo", "Carletti"));
        BlockMatcher.vf3Citation.addAuthor(new Author("Pasquale", "Foggia"));
        BlockMatcher.vf3Citation.addAuthor(new Author("Alessia", "Saggese"));
        BlockMatcher.vf3Citation.addAuthor(new Author("Mario", "Vento"));
        BlockMatcher.vf3Citation.setTitle("Introducing VF3: A New Algorithm for Subgraph Isomorphism");
        BlockMatcher.vf3Citation.setVenue("GbRPR 2017, LNCS 10310");
        BlockMatcher.vf3Citation.setYear(2017);
        BlockMatcher.vf3Citation.setStartPage(128);
        BlockMatcher.vf3Citation.setEndPage(139);
        BlockMatcher.vf3LightCitation.addAuthor(new Author("Vincenzo", "Carletti"));
        BlockMatcher.vf3LightCitation.addAuthor(new Author("Pasquale", "Foggia"));
        BlockMatcher.vf3LightCitation.addAuthor(new Author("Antonio", "Greco"));
        BlockMatcher.vf3LightCitation.addAuthor(new Author("Mario", "Vento"));
        BlockMatcher.vf3LightCitation.addAuthor(new Author("Vincenze", "Vigilante"));
        BlockMatcher.vf3LightCitation.setTitle("VF3-Light: A lightweight subgraph isomorphism algorithm and its experimental evaluation");
        BlockMatcher.vf3LightCitation.setVenue("Pattern Recognition Letters");
        BlockMatcher.vf3LightCitation.setYear(2019);
        BlockMatcher.vf3LightCitation.setVolume(125);
        BlockMatcher.vf3LightCitation.setStartPage(591);
        BlockMatcher.vf3LightCitation.setEndPage(596);
    }

    /** Generic matching: the element formulas are not compared (as setSkipFormulaCheck). */
    public final void setGeneric(boolean generic) {
        setSkipFormulaCheck(generic);
    }

    /** The comparators alone decide the matches (as setSkipFormulaCheck). */
    public final void setUseComparators(boolean useComparators) {
        setSkipFormulaCheck(useComparators);
    }

    /** The atom comparator (as setNodeMatcher). */
    public final void setAtomMatcher(SortComparator matcher) {
        setNodeMatcher(matcher);
    }

    /** The atom comparator (as setNodeMatcher). */
    public final void setAtomComparator(SortComparator comparator) {
        setNodeMatcher(comparator);
    }

    /** The bond comparator (as setEdgeMatcher). */
    public final void setBondMatcher(SortComparator matcher) {
        setEdgeMatcher(matcher);
    }

    /** The bond comparator (as setEdgeMatcher). */
    public final void setBondComparator(SortComparator comparator) {
        setEdgeMatcher(comparator);
    }

    /** Whether the target is the query molecule as a whole (as isIsomorphic). */
    public final boolean matches(Molecule target) {
        return isIsomorphic(target);
    }

    /** Every mapping of the target (as findAllMappings). */
    public final ArrayList findMatches(Molecule target) {
        return findAllMappings(target);
    }
}
