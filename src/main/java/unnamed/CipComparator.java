/*
 * Ranks atoms for sorting through a ladder of up to six comparison levels, returning the first
 * level that tells two atoms apart. The constructor builds a ResolverTree for each reference atom
 * and keeps the nodes just below each root as pending branches. compareElements walks the levels
 * from one to maxLevel, re-sorting those branches at each level with a ResolverComparator built
 * over this instance, then compares the two atoms' nodes. compareAtLevel holds the rule for each
 * level; at level one it records whether duplicates, bond configurations or atom configurations
 * were seen, and those flags decide which later levels run. Level six temporarily reroots the tree
 * and strips a configuration to compute tetrahedral descriptors, then puts the tree, branches,
 * configuration and level limit back.
 */
package unnamed;

import java.time.Month;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Subclass of SortComparator whose compareElements ranks two atoms level by level; the instance
 * also keeps flags (missing priority, cyclic, seen duplicates and configurations) that later calls
 * and the accessors read.
 */
public final class CipComparator extends SortComparator {
    /**
     * Public bibliographic records, each assigned exactly once in the static block below; the
     * fields are final, so they always point at those same Reference objects.
     */
    public static final Reference citationSpecifiedQuadricovalent;
    public static final Reference citationChiralityGuidelines;
    public static final Reference citationBasicPrinciples;
    public static final Reference citationSequenceRules;
    public static final Reference citationComparison;
    public static final Reference citationLhasaImplementation;
    public static final Reference citationRespectingHierarchies;
    public static final Reference citationThesis;
    public static final Reference citationAlgorithmicAnalysis;

    static {
        // Each Reference is created with its type and then filled in field by field through
        // setters, once, when the class is loaded.
        citationSpecifiedQuadricovalent = new Reference(ReferenceType.JOURNAL_ARTICLE);
        // 1951  Specification of Configuration about Quadricovalent Asymmetric Atoms
        citationSpecifiedQuadricovalent.addAuthor(new Author("R", "S", "Cahn"));
        citationSpecifiedQuadricovalent.addAuthor(new Author("C", "K", "Ingold"));
        citationSpecifiedQuadricovalent
                .setTitle("Specifcation of Configuration about Quadricovalent Asymmetric Atoms");
        citationSpecifiedQuadricovalent.setVenue("J. Chem. Soc.");
        citationSpecifiedQuadricovalent.setYear(1951);
        citationSpecifiedQuadricovalent.setStartPage(612);
        citationSpecifiedQuadricovalent.setEndPage(622);

        // 1966  Specification of Molecular Chirality
        citationChiralityGuidelines = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citationChiralityGuidelines.addAuthor(new Author("R", "S", "Cahn"));
        citationChiralityGuidelines.addAuthor(new Author("Christopher", "Ingold"));
        citationChiralityGuidelines.addAuthor(new Author("V", "Prelog"));
        citationChiralityGuidelines.setTitle("Specification of Molecular Chirality");
        citationChiralityGuidelines.setVenue("Angew. Chem., Int. Ed.");
        citationChiralityGuidelines.setYear(1966);
        citationChiralityGuidelines.setVolume(5);
        citationChiralityGuidelines.setStartPage(385);
        citationChiralityGuidelines.setEndPage(415);

        // 1982  Basic Principles of the CIP-System and Proposals for a Revision
        citationBasicPrinciples = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citationBasicPrinciples.addAuthor(new Author("Vladimir", "Prelog"));
        citationBasicPrinciples.addAuthor(new Author("G\u00fcnter", "Helmchen"));
        citationBasicPrinciples.setTitle("Basic Principles of the CIP-System and Proposals for a Revision");
        citationBasicPrinciples.setVenue("Angew. Chem., Int. Ed.");
        citationBasicPrinciples.setYear(1982);
        citationBasicPrinciples.setVolume(21);
        citationBasicPrinciples.setStartPage(567);
        citationBasicPrinciples.setEndPage(583);

        // 1993  The CIP Sequence Rules: Analysis and Proposal for a Revision
        citationSequenceRules = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citationSequenceRules.addAuthor(new Author("Paulina", "Mata"));
        citationSequenceRules.addAuthor(new Author("Ana", "M", "Lobo"));
        citationSequenceRules.setTitle("The CIP Sequence Rules: Analysis and Proposal for a Revision");
        citationSequenceRules.setVenue("Tetrahedron: Asymmetry");
        citationSequenceRules.setYear(1993);
        citationSequenceRules.setVolume(4);
        citationSequenceRules.setStartPage(657);
        citationSequenceRules.setEndPage(668);

        // 1995  Comparison of Constitutional Properties in the CIP System: The CIP Sequence Rule 1
        citationComparison = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citationComparison.addAuthor(new Author("Paulina", "Mata"));
        citationComparison.addAuthor(new Author("Ana", "M", "Lobo"));
        citationComparison.setTitle("Comparison of Constitutional Properties in the CIP System: The CIP Sequence Rule 1");
        citationComparison.setVenue("Tetrahedron: Asymmetry");
        citationComparison.setYear(1995);
        citationComparison.setVolume(6);
        citationComparison.setStartPage(693);
        citationComparison.setEndPage(696);

        // 1994  Implementation of the Cahn-Ingold-Prelog System for Stereochemical Perception in the LHASA Program
        citationLhasaImplementation = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citationLhasaImplementation.addAuthor(new Author("Paulina", "Mata"));
        citationLhasaImplementation.addAuthor(new Author("Ana", "M", "Lobo"));
        citationLhasaImplementation
                .setTitle("Implementation of the Cahn-Ingold-Prelog System for Stereochemical Perception in the LHASA Program");
        citationLhasaImplementation.setVenue("J. Chem. Inf. Comput. Sci.");
        citationLhasaImplementation.setYear(1994);
        citationLhasaImplementation.setVolume(34);
        citationLhasaImplementation.setStartPage(491);
        citationLhasaImplementation.setEndPage(504);

        // 1999  The CIP System Again: Respecting Hierarchies Is Always a Must
        citationRespectingHierarchies = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citationRespectingHierarchies.addAuthor(new Author("Paulina", "Mata"));
        citationRespectingHierarchies
                .setTitle("The CIP System Again: Respecting Hierarchies Is Always a Must");
        citationRespectingHierarchies.setVenue("J. Chem. Inf. Comput. Sci.");
        citationRespectingHierarchies.setYear(1999);
        citationRespectingHierarchies.setVolume(39);
        citationRespectingHierarchies.setStartPage(1117);
        citationRespectingHierarchies.setEndPage(1118);

        // 2014  CHEMINFORMATICS FOR GENOME-SCALE METABOLIC RECONSTRUCTIONS
        citationThesis = new Reference(ReferenceType.THESIS);
        citationThesis.addAuthor(new Author("John", "W", "May"));
        citationThesis.setTitle("CHEMINFORMATICS FOR GENOME-SCALE METABOLIC RECONSTRUCTIONS");
        citationThesis.setUrl("Doctor of Philosophy");
        citationThesis.setVenue("University of Cambridge");
        citationThesis.setIdentifier(Month.JUNE);
        citationThesis.setYear(2014);

        // 2018  Algorithmic Analysis of Cahn−Ingold−Prelog Rules of Stereochemistry: Proposals for Revised Rules and a Guide for Machine Implementation
        citationAlgorithmicAnalysis = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citationAlgorithmicAnalysis.addAuthor(new Author("Robert", "M", "Hanson"));
        citationAlgorithmicAnalysis.addAuthor(new Author("Sophia", "Musacchio"));
        citationAlgorithmicAnalysis.addAuthor(new Author("John", "W", "Mayfield"));
        citationAlgorithmicAnalysis.addAuthor(new Author("Mikko", "J", "Vainio"));
        citationAlgorithmicAnalysis.addAuthor(new Author("Andrey", "Yerin"));
        citationAlgorithmicAnalysis.addAuthor(new Author("Dmitry", "Redkin"));
        citationAlgorithmicAnalysis
                .setTitle("Algorithmic Analysis of Cahn\u2212Ingold\u2212Prelog Rules of Stereochemistry: Proposals for Revised Rules and a Guide for Machine Implementation");
        citationAlgorithmicAnalysis.setVenue("J. Chem. Inf. Model.");
        citationAlgorithmicAnalysis.setYear(2018);
        citationAlgorithmicAnalysis.setVolume(58);
        citationAlgorithmicAnalysis.setStartPage(1755);
        citationAlgorithmicAnalysis.setEndPage(1765);
    }

    /**
     * Atomic number comparator used at level one
     */
    private static final AtomPriorityComparator priorityComparator = new AtomPriorityComparator();

    // comparator used at level two
    private static final AtomPriorityOrder stereoComparator = new AtomPriorityOrder();

    /**
     * Count the hydrogen neighbours with a map index above one
     *
     * @param atom
     * @return the number of duplicates
     */
    private static int countDuplicates(Atom atom) {
        // Counts only neighbours whose symbol equals hydrogen's and whose map index is above one;
        // for example, an atom bonded to hydrogens with map indices 2 and 1 gives 1.
        int duplicates = 0;
        for (Bond bond2 : atom.getBonds()) {
            Atom neighbor = bond2.getOtherAtom(atom);
            if (neighbor.getSymbol().equals(Element2.HYDROGEN.getSymbol()) && neighbor.getMapIndex() > 1)
                duplicates++;
        }
        return duplicates;
    }
    /** Comparator of the pending resolver nodes */
    private final ResolverComparator branchComparator = new ResolverComparator(this);
    /** Reference to the atoms the comparator is being applied to */
    private final ArrayList<Atom> atoms = new ArrayList<>();

    /** Atoms compared at level five or above */
    private final HashSet pairedAtoms = new HashSet(4);

    /** Pending branches to compare */
    private ArrayList pendingBranches;

    /**
     * Level in progress, written by compareElements before it sorts the pending branches, and set
     * to 6 again after a level-six probe.
     */
    int currentLevel = 1;
    /**
     * Set when an atom whose symbol is missing from ElementTable is compared outside sorting;
     * isMissingPriority reports it, and nothing here resets it.
     */
    private boolean purple;
    /**
     * Enables level two; it stays false until a level-one comparison sees a mapped atom or a
     * duplicate hydrogen, and is never reset.
     */
    private boolean hasDuplicates;

    /**
     * Enables level three; set once a level-one comparison meets a node whose bond carries a
     * cip_resolver_configuration property.
     */
    private boolean hasConfiguration;
    /**
     * Whether any atom has a configuration (enables levels four and five)
     */
    private boolean hasChirality;
    /**
     * True only while compareElements sorts the pending branches, so compareAtLevel skips its
     * unknown-element check and leaves the missing-priority flag alone during that sort.
     */
    boolean sorting;

    /**
     * Read through isCyclic; compareElements sets it when a decision at level five or above
     * involves only the same two atoms.
     */
    private boolean cyclic;

    /**
     * True only while level six computes the descriptors of its two candidate nodes.
     */
    boolean probing;
    /**
     * Highest level compareElements tries; the default of 6 covers every case of compareAtLevel,
     * and level six lowers it to 5 during its probe and then sets it back to 6.
     */
    private int maxLevel = 6;

    /**
     * A null list leaves atoms empty and pendingBranches null, so compareElements then compares
     * atoms directly with no resolver nodes.
     */
    public CipComparator(List<Atom> atoms, int order) {
        super(order);
        if (atoms != null) {

            this.atoms.addAll(atoms);

            // Trees are built only when the first atom belongs to a molecule; each tree then takes
            // its molecule from its own atom.
            if (atoms.get(0).getMolecule() != null) {
                this.pendingBranches = new ArrayList();
                for (Atom atom : atoms) {
                    ResolverTree tree = new ResolverTree(atom.getMolecule(), atom, false);
                    // Duplicates are expanded before the children are read, so the pending
                    // branches include any duplicate nodes under each root.
                    tree.getRoot().expandDuplicates();

                    // Children that are themselves reference atoms are skipped, so pendingBranches
                    // holds only the first-sphere neighbours outside the reference set, taken from
                    // every reference atom's tree.
                    for (ResolverNode node : (ArrayList<ResolverNode>) tree.getRoot().getChildren()) {
                        if (!atoms.contains(node.getAtom()))
                            this.pendingBranches.add(node);
                    }
                }
            }
        }
    }

    /**
     * Returns a positive value when foo ranks higher, negative when bar does, and 0 when this
     * level cannot tell them apart; nodeL and nodeR may be null, which disables the node-based
     * rules.
     */
    final int compareAtLevel(Atom foo, Atom bar, int level, ResolverNode nodeL, ResolverNode nodeR) {
        if (!sorting) {
            // Outside sorting, an unknown element ranks higher and raises the flag; when both
            // atoms are unknown, foo is checked first, so the result is 1.
            if (!ElementTable.bySymbol.containsKey(foo.getSymbol())) {
                purple = true;
                return 1;
            }
            if (!ElementTable.bySymbol.containsKey(bar.getSymbol())) {
                purple = true;
                return -1;
            }
        }
        switch (level) {
            case 1:
                // Level one: highest atomic number first
                int cmp = priorityComparator.compareWithWeights(foo, bar, nodeL, nodeR);
                if (cmp != 0) return cmp;
                // Between two nodes of which at least one is a duplicate, the one with the lower
                // minimum level ranks higher, so a non-duplicate (-1) ranks above a duplicate (its
                // substituents outrank the duplicate's phantom atoms; implicit hydrogens have no
                // nodes to show it later). Minimum levels of 2 and 3 give 3 - 2 = 1.
                if (nodeL != null && nodeR != null && (nodeL.isDuplicate() || nodeR.isDuplicate()))
                    return nodeR.getMinLevel() - nodeL.getMinLevel();
                // The first term is guarded by the flag but the others are not; either way the
                // flag only ever goes from false to true, once either atom has a map index other
                // than -1 or a duplicate hydrogen neighbour.
                if (!hasDuplicates && foo.getMapIndex() != -1 || bar.getMapIndex() != -1
                        || countDuplicates(foo) > 0 || countDuplicates(bar) > 0) {
                    hasDuplicates = true;
                }
                // Only the bonds of the resolver nodes are inspected here; the atoms' own
                // configurations are checked separately just below, for levels four and five.
                if (!hasConfiguration && (nodeL != null && nodeL.getBond() != null && nodeL.getBond().getProperties().containsKey("cip_resolver_configuration")
                        || nodeR != null && nodeR.getBond() != null && nodeR.getBond().getProperties().containsKey("cip_resolver_configuration"))) {
                    hasConfiguration = true;
                }
                if (!hasChirality && (foo.getProperties().containsKey("cip_resolver_configuration")
                        || bar.getProperties().containsKey("cip_resolver_configuration"))) {
                    hasChirality = true;
                }
                // A level-one tie falls through to return 0, and compareElements moves on to the
                // next level.
                break;
            case 2:
                // Level two
                return stereoComparator.compare(foo, bar);
            case 3:
                // level three: double bond E/Z configuration
                if (nodeL != null && nodeL.getBond() != null && nodeR != null && nodeR.getBond() != null) {

                    // unresolved stereo compares equal
                    if (nodeL.getBond().getProperties().containsKey("cip_resolver_unresolved_stereo") ||
                            nodeR.getBond().getProperties().containsKey("cip_resolver_unresolved_stereo")) {
                        return 0;
                    }

                    // resolved geometry takes precedence
                    String parityL = nodeL.getBond().getProperties().containsKey("cip_resolver_configuration") ? (String) nodeL.getBond().getProperties().get("cip_resolver_configuration") : null;
                    String parityR = nodeR.getBond().getProperties().containsKey("cip_resolver_configuration") ? (String) nodeR.getBond().getProperties().get("cip_resolver_configuration") : null;

                    // may not be edge geometry (not all alkenes have drawn geometry)
                    if (parityL == null && parityR == null)
                        break;

                    // geometry shouldn't be present on one edge but not another so the one with Z/E >> not Z/E
                    if (parityL == null)
                        return -1;
                    if (parityR == null)
                        return 1;

                    // if they are "different" then use the order Z/E
                    if (!parityL.equals(parityR)) {
                        // Zusammen outranks entgegen; any other pair of different symbols, like
                        // two equal ones, leaves the level at 0.
                        if (parityL.equals(Chirality.DOUBLE_BOND_CIP_ZUSAMMEN.getSymbol())
                                && parityR.equals(Chirality.DOUBLE_BOND_CIP_ENTGEGEN.getSymbol())) {
                            return 1;
                        }
                        if (parityL.equals(Chirality.DOUBLE_BOND_CIP_ENTGEGEN.getSymbol())
                                && parityR.equals(Chirality.DOUBLE_BOND_CIP_ZUSAMMEN.getSymbol())) {
                            return -1;
                        }

                    }
                }

                break;
            case 4:
                // level four: like priority r/s ranking in lower sphere first, for meso compounds
                if (!foo.getProperties().containsKey("cip_resolver_unresolved_stereo")
                        && !bar.getProperties().containsKey("cip_resolver_unresolved_stereo")) {
                    String parityA = null;
                    String parityB = null;

                    if (foo.getProperties().containsKey("cip_resolver_configuration")) {
                        parityA = (String) foo.getProperties().get("cip_resolver_configuration");
                    }

                    if (bar.getProperties().containsKey("cip_resolver_configuration")) {
                        parityB = (String) bar.getProperties().get("cip_resolver_configuration");
                    }

                    // An atom with a configuration outranks one without; two atoms without one
                    // tie.
                    if (parityA == null && parityB == null)
                        break;
                    if (parityA == null && parityB != null)
                        return -1; // no configuration ranks lower
                    if (parityA != null && parityB == null)
                        return 1; // configuration ranks higher

                    // A case mismatch decides first, with the upper-case symbol ranking higher:
                    // foo "R" against bar "r" returns 1, and the reverse returns -1.
                    if (!parityA.equals(parityB)) {
                        boolean upperA = Character.isUpperCase(parityA.charAt(0));
                        boolean upperB = Character.isUpperCase(parityB.charAt(0));
                        if (upperA != upperB) {
                            return upperB ? -1 : 1;
                        }
                    }

                    if (parityA != null && parityB != null) {
                        // with no lower case configurations involved, a configuration equal to the
                        // one of the parent atom ranks higher
                        if(nodeL != null && nodeL.getParent() != null
                                && nodeR != null && nodeR.getParent() != null) {
                            String parityParentA = nodeL.getParent().getAtom().getProperties().containsKey("cip_resolver_configuration") ? (String) nodeL.getParent().getAtom().getProperties().get("cip_resolver_configuration") : null;
                            String parityParentB = nodeR.getParent().getAtom().getProperties().containsKey("cip_resolver_configuration") ? (String) nodeR.getParent().getAtom().getProperties().get("cip_resolver_configuration") : null;
                            if (parityParentA != null && parityParentB != null) {
                                boolean lowerCaseParityA = Character.isLowerCase(parityA.charAt(0));
                                boolean lowerCaseParityB = Character.isLowerCase(parityB.charAt(0));
                                boolean lowerCaseParityParityA = Character.isLowerCase(parityParentA.charAt(0));
                                boolean lowerCaseParityParityB = Character.isLowerCase(parityParentB.charAt(0));
                                if(!(lowerCaseParityA || lowerCaseParityB || lowerCaseParityParityA || lowerCaseParityParityB)){
                                    // Exactly one child matching its parent decides the result;
                                    // both matching or both differing falls through to the meso
                                    // order below.
                                    boolean parityParityMatchA    = parityA.equals(parityParentA);
                                    boolean parityParityMatchB    = parityB.equals(parityParentB);
                                    if (parityParityMatchA && !parityParityMatchB) {
                                        return 1;
                                    } else if (!parityParityMatchA && parityParityMatchB) {
                                        return -1;
                                    }
                                }
                            }
                        }

                        // Among the meso symbols, the rectus form outranks the sinestra form;
                        // equal symbols reach break and return 0.
                        if (parityA.equals(Chirality.CHIRAL_CIP_RECTUS_MESO.getSymbol())
                                && parityB
                                .equals(Chirality.CHIRAL_CIP_SINESTRA_MESO.getSymbol())) {
                            return 1;
                        }
                        if (parityA.equals(Chirality.CHIRAL_CIP_SINESTRA_MESO.getSymbol())
                                && parityB
                                .equals(Chirality.CHIRAL_CIP_RECTUS_MESO.getSymbol())) {
                            return -1;
                        }
                    }
                } else {
					// if any are unresolved they are equal
					return 0;
				}
                break;
            case 5:
                // Same unresolved guard as level four, but only the plain rectus and sinestra
                // symbols are ordered, with rectus ranking higher; anything else gives 0.
                if (!foo.getProperties().containsKey("cip_resolver_unresolved_stereo")
                        && !bar.getProperties().containsKey("cip_resolver_unresolved_stereo")) {
                    String chiralityA = null;
                    String chiralityB = null;

                    if (foo.getProperties().containsKey("cip_resolver_configuration")) {
                        chiralityA = (String) foo.getProperties().get("cip_resolver_configuration");
                    }

                    if (bar.getProperties().containsKey("cip_resolver_configuration")) {
                        chiralityB = (String) bar.getProperties().get("cip_resolver_configuration");
                    }
                    if (chiralityA != null && chiralityB != null) {
                        if (chiralityA.equals(Chirality.CHIRAL_CIP_RECTUS.getSymbol())
                                && chiralityB
                                .equals(Chirality.CHIRAL_CIP_SINESTRA.getSymbol())) {
                            return 1;
                        }
                        if (chiralityA.equals(Chirality.CHIRAL_CIP_SINESTRA.getSymbol())
                                && chiralityB
                                .equals(Chirality.CHIRAL_CIP_RECTUS.getSymbol())) {
                            return -1;
                        }
                    }
                } else {
					// if any are unresolved they are equal
					return 0;
				}
                break;
            case 6:
                if (nodeL != null && nodeR != null) {
                    boolean line6 = true;
                    // Runs only when the first reference atom reports exactly one ring and both
                    // nodes carry the same atom, that is, one atom reached by two different paths.
                    if (atoms.get(0).getRings().size() == 1) {
                        if (nodeL.getAtom() == nodeR.getAtom()) {
                            // Tetravalent here means at most one implicit hydrogen and bonds plus
                            // implicit hydrogens equal to four; for example, three bonds and one
                            // implicit hydrogen pass.
                            if (nodeL.getAtom().getImplicitHydrogens() > 1
                                    || nodeL.getAtom().getBonds().size()
                                    + nodeL.getAtom().getImplicitHydrogens() != 4) {
                                // not tetravalent
                            } else {
                                if (nodeL.isDuplicate() || nodeR.isDuplicate()) {
                                    // duplicates are not compared here
                                } else {
                                    // not the atom of reference
                                    if (!atoms.contains(nodeL.getAtom())) {

                                        // If the two paths meet at a shared ancestor before either
                                        // reaches a reference atom, the nodes are not compared by
                                        // this rule.
                                        ResolverNode parentL = nodeL.getParent();
                                        ResolverNode parentR = nodeR.getParent();

                                        // walk up both paths until an atom of reference is reached
                                        while (parentL != null && parentR != null
                                                && !atoms.contains(parentL.getAtom())
                                                && !atoms.contains(parentR.getAtom())) {

                                            // both paths meet at the same atom -- done
                                            if (parentL.getAtom() == parentR.getAtom()) {
                                                line6 = false;
                                                break;
                                            }

                                            parentL = parentL.getParent();
                                            parentR = parentR.getParent();
                                        }
                                        if (line6) {

                                            // 0 unless both probes give opposite rectus and
                                            // sinestra descriptors.
                                            int result = 0;

                                            final ResolverTree tree = nodeL.getTree();
                                            final ResolverNode root = tree.getRoot();

                                            // remember the children of each node to restore them afterwards
                                            HashMap<ResolverNode, Collection<ResolverNode>> nodeMap = new HashMap<>();
                                            // Breadth-first walk that copies the child list of
                                            // every node with more than one child, so the tree can
                                            // be put back after both reroots below.
                                            final ArrayDeque<ResolverNode> queue = new ArrayDeque<>();
                                            queue.offer(root);
                                            while (!queue.isEmpty()) {
                                                final ResolverNode cur = queue.poll();
                                                if (cur.getChildren().size() > 1) {
                                                    nodeMap.put(cur, new ArrayList<ResolverNode>(cur.getChildren()));
                                                }
                                                for (ResolverNode child : (ArrayList<ResolverNode>) cur.getChildren())
                                                    queue.offer(child);
                                            }

                                            // cache the current branches
                                            ArrayList prior = pendingBranches;

                                            // temporarily remove the configuration of the atom
                                            String parity = (String) nodeL.getAtom().getProperties()
                                                    .get("cip_resolver_configuration");
                                            // With the configuration removed, levels four and five
                                            // see this atom as unconfigured while its descriptor
                                            // is being computed.
                                            nodeL.getAtom().getProperties().remove("cip_resolver_configuration");

                                            probing = true;

                                            // Limits compareElements to level five during the
                                            // probe, so comparisons made meanwhile do not start
                                            // another level-six probe.
                                            maxLevel = 5;
                                            // Rerooting at the candidate node and refilling
                                            // pendingBranches with the new root's children makes
                                            // the following descriptor work rank neighbours around
                                            // that node.
                                            tree.reroot(nodeL);
                                            pendingBranches = new ArrayList<ResolverNode>();
                                            pendingBranches.addAll(tree.getRoot().getChildren());

                                            StereoDescriptor checkA = new TetrahedralStereo(nodeL.getAtom(), this);
                                            // The second node is probed only when the first passes
                                            // checkCandidate and yields a descriptor.
                                            if (checkA.checkCandidate()) {

                                                Chirality chiralityA = checkA.computeDescriptor();
                                                if (chiralityA != null) {

                                                    tree.reroot(nodeR);
                                                    pendingBranches = new ArrayList<ResolverNode>();
                                                    pendingBranches.addAll(tree.getRoot().getChildren());

                                                    TetrahedralStereo checkB = new TetrahedralStereo(nodeR.getAtom(),
                                                            this);

                                                    Chirality chiralityB = checkB.computeDescriptor();
                                                    if (chiralityB != null) {

                                                        // Rectus at nodeL against sinestra at nodeR gives 1,
                                                        // the reverse gives -1, and any other pairing leaves
                                                        // 0.
                                                        if (chiralityA == Chirality.CHIRAL_CIP_RECTUS
                                                                && chiralityB == Chirality.CHIRAL_CIP_SINESTRA) {
                                                            result = 1;
                                                        } else if (chiralityA == Chirality.CHIRAL_CIP_SINESTRA
                                                                && chiralityB == Chirality.CHIRAL_CIP_RECTUS) {
                                                            result = -1;
                                                        }

                                                    }
                                                }
                                            }

                                            // restore the previous state
                                            maxLevel = 6;
                                            // Restored whatever the outcome, including the limit
                                            // of 6, which also replaces any limit given earlier
                                            // through setMaxLevel.
                                            currentLevel = 6;
                                            probing = false;

                                            tree.reroot(root);
                                            // The child lists copied before the probe are written
                                            // back, so the tree matches its state before either
                                            // reroot.
                                            for (Map.Entry<ResolverNode, Collection<ResolverNode>> e : nodeMap.entrySet()) {
                                                e.getKey().getChildren().clear();
                                                e.getKey().getChildren().addAll(e.getValue());
                                            }

                                            pendingBranches = prior;

                                            // The configuration is put back only if one had been
                                            // there, so an atom that had none stays without one.
                                            if (parity != null) {
                                                nodeL.getAtom().getProperties().put("cip_resolver_configuration", parity);
                                            }

                                            // A decided probe is returned only after all state is
                                            // restored.
                                            if (result != 0) {
                                                return result;
                                            }
                                        }

                                    }
                                }
                            }
                        }

                    }

                }
                break;

            default:
                return 0;
        }

        return 0;
    }

    /**
     * True once any comparison has met an element missing from ElementTable.
     */
    public final boolean isMissingPriority() {
        return purple;
    }

    /**
     * Whether two neighbours of one atom of reference, outside the atoms of reference, rank
     * equally, so that the atom cannot tell them apart.
     */
    public final boolean hasTies() {
        // Only neighbours outside the reference set are tested, pair by pair through the inherited
        // compare; the first pair that compares as 0 ends the search with true.
        for (Atom atom : atoms) {
            ArrayList<Atom> others = new ArrayList<>();
            for (Bond bond : atom.getBonds()) {
                Atom other = bond.getOtherAtom(atom);
                if (!atoms.contains(other))
                    others.add(other);
            }
            for (int i = 0; i < others.size(); i++) {
                for (int j = i + 1; j < others.size(); j++) {
                    if (compare(others.get(i), others.get(j)) == 0)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the highest level compareElements tries; a level-six probe later sets it back to 6.
     */
    public final void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    /**
     * True only while every decision at level five or above has involved the same two atoms.
     */
    public final boolean isCyclic() {
        return cyclic;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int compareElements(Object left, Object right) {
        final Atom A = (Atom) left;
        final Atom B = (Atom) right;

        Atom a = A;
        Atom b = B;
        CipComparator self = this;

        // The flags are updated inside level one, so a level-one comparison in this same call can
        // already enable levels two to five; level six is never skipped by the flags.
        for (int level = 1; level <= self.maxLevel; ++level) {
            // skip levels whose data was not seen
            if ((level == 2 && !self.hasDuplicates)
                    || (level == 3 && !self.hasConfiguration)
                    || (level > 3 && level <= 5 && !self.hasChirality)) {
                continue;
            }

            // Without a resolver tree, the atoms are compared without nodes, so only the
            // atom-based rules can decide.
            if (self.pendingBranches == null) {// no branches: compare the atoms directly
                int cmp = self.compareAtLevel(a, b, level, null, null);
                if (cmp != 0) return cmp;
            } else {
                self.currentLevel = level;

                // find the pending branches of both atoms
                ResolverNode nodeA = null;
                ResolverNode nodeB = null;

                // If several pending branches carry the same atom, the last one found is used.
                for (ResolverNode node : (ArrayList<ResolverNode>) self.pendingBranches) {
                    if (node.getAtom() == a) {
                        nodeA = node;
                    } else if (node.getAtom() == b) {
                        nodeB = node;
                    }
                }

                // An atom without a pending branch ranks lower; if both lack one, the result is
                // -1.
                if (nodeA == null) {
                    return -1;
                } else if (nodeB == null) {
                    return 1;
                }

                // sort the pending branches
                self.sorting = true;
                // The whole pending list is re-sorted at each level before the two nodes are
                // compared, so the order used reflects the level just set in currentLevel.
                self.pendingBranches.sort(self.branchComparator);
                self.sorting = false;

                // compare the nodes
                int alpha = self.branchComparator.compare(nodeA, nodeB);

                // A tie at this level moves on to the next one.
                if (alpha != 0) {
                    if (level >= 5) {
                        self.cyclic = true;

                        // pairedAtoms only grows, so once a third atom takes part in such a
                        // decision, cyclic goes back to false.
                        if (!self.pairedAtoms.contains(a))
                            self.pairedAtoms.add(a);
                        if (!self.pairedAtoms.contains(b))
                            self.pairedAtoms.add(b);
                        if (self.pairedAtoms.size() != 2)
                            self.cyclic = false;
                    }
                    return alpha;
                } else {
                    continue;
                }
            }

        }

        // Equal at every level tried, including the skipped ones.
        return 0;
    }
}
