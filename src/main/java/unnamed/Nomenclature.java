package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The working state of one naming run of IupacNameGenerator: a copy of the molecule that the
 * naming steps may change (symbols, charges, radicals), and the map from each copied atom back to
 * the atom it was copied from, so that locants can be written onto the original atoms. Also holds
 * the IUPAC recommendations on inorganic nomenclature that the element names are taken from.
 */
public final class Nomenclature {

    public static final Reference inorganicNomenclature2005;

    static {
        inorganicNomenclature2005 = new Reference(ReferenceType.BOOK_WITH_EDITORS);
        inorganicNomenclature2005.addEditor(new Author("Neil", "G", "Connelly"));
        inorganicNomenclature2005.addEditor(new Author("Ture", "Damhus"));
        inorganicNomenclature2005.addEditor(new Author("Richard", "M", "Hartshorn"));
        inorganicNomenclature2005.addEditor(new Author("Alan", "T", "Hutton"));
        inorganicNomenclature2005.setTitle("Nomenclature of Inorganic Chemistry: IUPAC Recommendations 2005");
        inorganicNomenclature2005.setVenue("RSC Publishing");
        inorganicNomenclature2005.setPlace("Cambridge");
        inorganicNomenclature2005.setYear(2005);
    }

    private final Molecule molecule;
    private final HashMap<Atom, Atom> copyMap = new HashMap<Atom, Atom>();
    private final IupacNameGenerator generator;
    private final int mode;

    public Nomenclature(Molecule original, IupacNameGenerator generator, int mode) {
        this.generator = generator;
        this.mode = mode;
        // A drawn molecule is copied as one, so that the checks for drawn atoms still apply.
        this.molecule = original instanceof DrawableMolecule ? original.copyToConnectionGraph() : original.copyWithIds();
        // Atoms are paired by index, so both copy methods must keep the original's atom order, or
        // locants land on the wrong original atoms.
        for (int i = 0; i < original.getAtoms().size(); i++) {
            copyMap.put(molecule.getAtoms().get(i), original.getAtoms().get(i));
            // a hydrogen isotope is kept on its atom as "mass:count" for the isotope descriptors
            // (those that the folding below would fold as plain hydrogens)
            Atom h = molecule.getAtoms().get(i);
            // Only a hydrogen with exactly one bond has a partner here; any other count leaves it
            // null and it is not recorded.
            Atom other = h.getBonds().size() == 1 ? h.getBonds().iterator().next().getOtherAtom(h) : null;
            // Only a neutral hydrogen with a map index, bonded to a non-hydrogen, is recorded; H2
            // and charged hydrogens are left as they are.
            if (h.getSymbol().equals(Element2.HYDROGEN.getSymbol()) && h.getMapIndex() != -1 && other != null && !other.getSymbol().equals(h.getSymbol()) && h.getCharge() == 0) {
                String before = (String) other.getProperties().get("iupac_hIsotopes");
                // Several labelled hydrogens on one atom are joined with commas, each with count
                // 1: two hydrogens with map index 2 give "2:1,2:1".
                other.getProperties().put("iupac_hIsotopes", (before == null ? "" : before + ",") + h.getMapIndex() + ":1");
                // Clearing the index keeps the same hydrogen from being recorded again.
                h.setMapIndex(-1);
            }
        }
        // the CIP descriptors the stereo rules read, from the program's own perception (as Assign All (CIP): no cis/trans)
        new StereoResolver(molecule).resolveStereo();
        for (Atom atom : molecule.getAtoms()) {
            if (atom.getProperties().containsKey(StereoResolver.KEY)) {
                atom.getProperties().put("iupac_atomStereo", atom.getProperties().get(StereoResolver.KEY));
            }
        }
        for (Bond bond : molecule.getBonds()) {
            Chirality chirality = Chirality.bySymbol.get(bond.getProperties().get(StereoResolver.KEY));
            // An unknown symbol maps to null and is skipped, and double-bond classes are dropped,
            // so only atom-centred bond descriptors are copied.
            if (chirality != null && chirality.stereoClass() != DoubleBondStereo.class) {
                bond.getProperties().put("iupac_bondStereo", chirality.getSymbol());
            }
        }
        // a heteroring's name counts its double bonds (AtomChain.getBondLocants reads the bonds of a wholly aromatic
        // ring as single), and a fused ring's indicated hydrogen (Compound.markUnsaturatedPositions) too; benzene's
        // locant rules its aromatic bonds as none: the resonance bonds of a ring holding a heteroatom or a fusion atom
        // take their orders from a Kekule form (made on a copy: it doubles bonds of an all-single molecule)
        Molecule kekule = molecule.copy();
        new Kekulizer(kekule).kekulize();
        // Bond i of the Kekule copy is read as bond i of the molecule, so copy() must keep the
        // bond order of the list.
        for (int i = 0; i < molecule.getBonds().size(); i++) {
            Bond bond = molecule.getBonds().get(i);
            for (Ring ring : bond.getRingList()) {
                for (Atom atom : ring.getAtoms()) {
                    // The test runs per ring atom, so one heteroatom or fusion atom in any ring of
                    // the bond is enough; once set, the bond is no longer RESONANCE and later
                    // passes leave it.
                    if (bond.getOrder() == BondOrder.RESONANCE && (!atom.getSymbol().equals(Element2.CARBON.getSymbol()) || atom.getRings().size() > 1)) {
                        bond.setOrder(kekule.getBonds().get(i).getOrder());
                    }
                }
            }
        }
        // explicit hydrogens are folded into their atoms' counts, as the locant rules count them
        new HydrogenAssigner(molecule).normalizeHydrogens();
        for (Atom atom : molecule.getAtoms()) {
            // the hydrogen count the locant rules read (positions left to substitute)
            atom.getProperties().put("iupac_numH", Integer.toString(atom.getTotalHydrogenCount()));
        }
    }

    /**
     * The copy being named.
     */
    public Molecule getMolecule() {
        return molecule;
    }

    /**
     * Copied atom to original atom.
     */
    public HashMap<Atom, Atom> getCopyMap() {
        return copyMap;
    }

    /**
     * The tree of the name: the parent chain, whose nodes hold the substituent chains as children;
     * its infix is the name once generateName has run.
     */
    private AtomChain result;

    /**
     * Each atom of a characteristic group found in the molecule, to the group and all its atoms.
     */
    private HashMap<Atom, Pair<FunctionalGroup, ArrayList<Atom>>> atomGroups;

    /**
     * Each ring atom to the named ring system it belongs to.
     */
    private final HashMap<Atom, Compound> ringSystems = new HashMap<Atom, Compound>();

    /**
     * Atoms already placed in the name tree, and atoms that the principal suffix stands for.
     */
    private final HashSet<Atom> placed = new HashSet<Atom>();

    /**
     * The most senior characteristic group cited as suffix, and whether its carbon atom is counted
     * in the parent chain (suffix method (a): "hexanoic acid" rather than "pentanecarboxylic
     * acid").
     */
    private FunctionalGroup principal;
    private boolean principalMerged;

    /**
     * Once the parent is chosen: the group instances its suffix stands for.
     */
    private boolean parentChosen;
    private final HashSet<ArrayList<Atom>> suffixGroups = new HashSet<ArrayList<Atom>>();

    public AtomChain getResult() {
        return result;
    }

    /**
     * Splits the molecule into the units that are named one by one.
     * Mode 0 breaks zero-order bonds only; mode 1 also breaks the bonds between a metal and a
     * non-metal, the metal side taking a positive and the other side a negative charge for each
     * bond order (so that a salt is named by its ions); mode 2 breaks every bond (stoichiometric
     * names), the side later in the element order taking the negative charge.
     * The units are copies; the atoms at the split points keep their hydrogen counts.
     */
    public ArrayList<Molecule> collectBonds(int mode) {
        // The mode argument, not the field, decides the splitting here.
        HashSet<Bond> cut = new HashSet<Bond>();
        HashMap<Atom, Float> charges = new HashMap<Atom, Float>();
        for (Bond bond : molecule.getBonds()) {
            Atom a1 = bond.getAtom1();
            Atom a2 = bond.getAtom2();
            Element2 e1 = ElementRegistry.bySymbol.get(a1.getSymbol());
            Element2 e2 = ElementRegistry.bySymbol.get(a2.getSymbol());
            float order = bond.getOrder().getOrderValue();
            boolean split;
            Atom positive = null;
            if (bond.getOrder() == BondOrder.ZERO) {
                split = true;
            } else if (mode == 1) {
                boolean m1 = e1 != null && ElementUtil.isMetal(e1);
                boolean m2 = e2 != null && ElementUtil.isMetal(e2);
                // Only a bond with exactly one metal end is cut; dative bonds stay, so a
                // coordination complex remains one unit.
                split = m1 != m2 && bond.getOrder() != BondOrder.DATIVE;
                // When split is false this value is never used, as the bond is skipped below.
                positive = m1 ? a1 : a2;
            } else if (mode >= 2) {
                split = true;
                // Bonds between like elements, or with an unknown symbol, are cut in mode 2 but
                // move no charge.
                if (e1 != e2 && e1 != null && e2 != null) {
                    // The element earlier in elementPriority becomes the positive side.
                    positive = ElementUtil.elementPriority.indexOf(e1) < ElementUtil.elementPriority.indexOf(e2) ? a1 : a2;
                }
            } else {
                split = false;
            }
            if (!split) {
                continue;
            }
            cut.add(bond);
            // Zero-order bonds are cut without charge. Charges add up over bonds: in mode 1 a
            // metal with two single bonds to chlorine gets +2 and each chlorine -1; a metal=oxygen
            // double bond gives +2 and -2.
            if (positive != null && order > 0.0f) {
                Atom negative = positive == a1 ? a2 : a1;
                charges.put(positive, Float.valueOf((charges.containsKey(positive) ? charges.get(positive).floatValue() : 0.0f) + order));
                charges.put(negative, Float.valueOf((charges.containsKey(negative) ? charges.get(negative).floatValue() : 0.0f) - order));
            }
        }
        ArrayList<Molecule> units = new ArrayList<Molecule>();
        HashSet<Atom> reached = new HashSet<Atom>();
        for (Atom start : molecule.getAtoms()) {
            // Breadth-first search over the uncut bonds; reached is shared across starts, so every
            // atom lands in exactly one unit.
            if (!reached.add(start)) {
                continue;
            }
            ArrayList<Atom> part = new ArrayList<Atom>();
            ArrayDeque<Atom> queue = new ArrayDeque<Atom>();
            queue.offer(start);
            while (!queue.isEmpty()) {
                Atom atom = queue.poll();
                part.add(atom);
                for (Bond bond : atom.getBonds()) {
                    Atom other = bond.getOtherAtom(atom);
                    if (!cut.contains(bond) && reached.add(other)) {
                        queue.offer(other);
                    }
                }
            }
            // pin the hydrogens and set the charges while the unit is copied, then put them back
            HashMap<Atom, int[]> saved = new HashMap<Atom, int[]>();
            HashMap<Atom, Float> savedCharges = new HashMap<Atom, Float>();
            for (Atom atom : part) {
                // The current hydrogen count is pinned as explicit, so the copy takes the count
                // the atom has in the whole molecule.
                saved.put(atom, new int[] {atom.getExplicitHydrogens()});
                atom.setExplicitHydrogens(atom.getImplicitHydrogens());
                if (charges.containsKey(atom)) {
                    savedCharges.put(atom, Float.valueOf(atom.getCharge()));
                    // The charge shift goes onto the working atom only for the copy; it is undone
                    // once the unit has been extracted.
                    atom.setCharge(atom.getCharge() + charges.get(atom).floatValue());
                }
            }
            units.add(molecule.extractSubset(part));
            // The restore must follow extractSubset, so the working molecule is unchanged for the
            // next unit and for every later naming step.
            for (Atom atom : part) {
                atom.setExplicitHydrogens(saved.get(atom)[0]);
                if (savedCharges.containsKey(atom)) {
                    atom.setCharge(savedCharges.get(atom).floatValue());
                }
            }
        }
        return units;
    }

    /**
     * The characteristic groups of the molecule: each atom of a group to the group and its atoms.
     * The rules of FunctionalGroup.allGroups are matched in their order, so an atom belongs to the
     * first (most senior) group that takes it, unless a later, larger match holds that group whole.
     */
    public HashMap<Atom, Pair<FunctionalGroup, ArrayList<Atom>>> getAtomGroups() {
        // Built once per instance; generateName may clear it, and the emptied map is then returned
        // on every later call.
        if (atomGroups == null) {
            atomGroups = new HashMap<Atom, Pair<FunctionalGroup, ArrayList<Atom>>>();
            // With the option off the map stays empty, so no suffix is chosen and no atom is
            // claimed by a group.
            if (generator.getOptions().considerFunctionalGroups.isEnabled()) {
                ReactionMatchFinder finder = new ReactionMatchFinder(molecule);
                for (Object o : FunctionalGroup.allGroups) {
                    FunctionalGroup group = (FunctionalGroup) o;
                    for (Object p : group.getGroupLists()) {
                        SmartsGroupList pattern = (SmartsGroupList) p;
                        ArrayList matches = finder.uniqueMatches(pattern);
                        if (matches == null) {
                            continue;
                        }
                        for (Object m : matches) {
                            HashMap match = (HashMap) m;
                            ArrayList<Atom> atoms = new ArrayList<Atom>();
                            // in the order of the pattern, so that the group's first atom comes first
                            for (Object q : pattern.findFirstMolecule().getAtoms()) {
                                Atom atom = (Atom) match.get(q);
                                if (atom != null && !atoms.contains(atom)) {
                                    atoms.add(atom);
                                }
                            }
                            // Matched atoms that are not in the pattern's first molecule follow
                            // the pattern order, so index 0 stays the group's first atom.
                            for (Object a : match.values()) {
                                if (!atoms.contains(a)) {
                                    atoms.add((Atom) a);
                                }
                            }
                            // An empty match is never recorded.
                            boolean free = !atoms.isEmpty();
                            for (Atom atom : atoms) {
                                // a smaller group wholly inside this match is part of it (the oxo and
                                // olate of a nitro group, the hydroxy of a hydroperoxy group)
                                if (atomGroups.containsKey(atom) && !(atoms.size() > atomGroups.get(atom).getSecond().size() && atoms.containsAll(atomGroups.get(atom).getSecond()))
                                        || atom.getProperties().containsKey("meta_dativeCenter")) {
                                    free = false;
                                    break;
                                }
                            }
                            if (free) {
                                Pair<FunctionalGroup, ArrayList<Atom>> pair = new Pair<FunctionalGroup, ArrayList<Atom>>(group, atoms);
                                for (Atom atom : atoms) {
                                    atomGroups.put(atom, pair);
                                }
                            }
                        }
                    }
                }
            }
        }
        return atomGroups;
    }

    /**
     * Finds the ring systems of the molecule and names each: the retained names of AromaticRings
     * (the first rule in list order whose pattern covers the system), else benzene, cycloalkanes and
     * cycloalkenes, heteromonocycles (Hantzsch-Widman or replacement names) and von Baeyer names
     * for polycycles. Every ring atom then maps to its named system, whose chains are the possible
     * numberings.
     */
    public void nameRings() throws NomenclatureException {
        ringSystems.clear();
        // a fresh copy may not have its rings searched yet
        if (molecule.getRings().isEmpty() && molecule.getBonds().size() >= molecule.getAtoms().size()) {
            molecule.refreshRings();
        }
        ArrayList<Ring> rings = new ArrayList<Ring>();
        for (Object o : molecule.getRings()) {
            rings.add((Ring) o);
        }
        HashSet<Ring> done = new HashSet<Ring>();
        // Rings that share even one atom are joined, so a spiro pair forms one system and reaches
        // nameMonospiro.
        for (Ring ring : rings) {
            if (done.contains(ring)) {
                continue;
            }
            // the rings that share atoms with this one form one system
            ArrayList<Ring> system = new ArrayList<Ring>();
            ArrayDeque<Ring> queue = new ArrayDeque<Ring>();
            queue.offer(ring);
            done.add(ring);
            while (!queue.isEmpty()) {
                Ring r = queue.poll();
                system.add(r);
                for (Ring other : rings) {
                    if (done.contains(other)) {
                        continue;
                    }
                    for (Atom atom : r.getAtoms()) {
                        if (other.getAtoms().contains(atom)) {
                            done.add(other);
                            queue.offer(other);
                            break;
                        }
                    }
                }
            }
            Compound compound = new Compound(system);
            // Named before the atoms are mapped, so the map only ever points at named systems.
            nameRingSystem(compound);
            for (Object a : compound.getVertices()) {
                ringSystems.put((Atom) a, compound);
            }
        }
    }

    private void nameRingSystem(Compound compound) throws NomenclatureException {
        ArrayList atoms = compound.getVertices();
        boolean carbocycle = true;
        for (Object o : atoms) {
            if (!((Atom) o).getSymbol().equals(Element2.CARBON.getSymbol())) {
                carbocycle = false;
                break;
            }
        }
        // The first matching rule wins, so the list order of AromaticRings.rules is their
        // seniority.
        for (Object o : AromaticRings.rules) {
            RingEntry entry = (RingEntry) o;
            ArrayList numberings = entry.findNumberings(molecule, atoms);
            if (!numberings.isEmpty()) {
                compound.getNames().addAll(numberings);
                compound.setName(entry.getName(), entry.getAltName());
                // a name matched bond for bond (piperidine, indane) states the ring's hydrogenation
                if (!entry.isExact()) {
                    compound.markUnsaturatedPositions(generator);
                }
                for (Object c : numberings) {
                    ((AtomChain) c).setNamed(entry.isAromatic());
                }
                if ("benzen".equals(entry.getName())) {
                    generator.nameAromaticRing(compound);
                }
                return;
            }
        }
        // size() counts rings, not atoms.
        if (compound.size() == 1) {
            if (carbocycle) {
                compound.getOrientations();
                if (isBenzene(compound)) {
                    compound.setName("benzen", "phen");
                    generator.nameAromaticRing(compound);
                } else {
                    IupacNameGenerator.nameCycloalkane(compound);
                }
            } else {
                compound.buildOrientations();
                generator.nameHeteromonocycle(compound);
            }
        } else if (compound.size() == 2 && sharedAtoms(compound).size() == 1) {
            nameMonospiro(compound);
        } else {
            IupacNameGenerator.nameCyclo(compound);
            // the von Baeyer descriptor is followed by the stem of the atom count
            int count = atoms.size();
            String stem;
            switch (count) {
                case 3:
                    stem = "prop";
                    break;
                case 4:
                    stem = "but";
                    break;
                default:
                    stem = IupacNames.multiplicativePrefix(count, "do");
                    break;
            }
            compound.setName(compound.getBaseName() + stem, null);
            for (Object o : compound.getChains()) {
                ((AtomChain) o).setFusedCore(true);
                ((AtomChain) o).setPolycyclic(true);
            }
        }
    }

    private static ArrayList<Atom> sharedAtoms(Compound compound) {
        ArrayList<Atom> shared = new ArrayList<Atom>();
        for (Atom atom : ((Ring) compound.get(0)).getAtoms()) {
            if (((Ring) compound.get(1)).getAtoms().contains(atom)) {
                shared.add(atom);
            }
        }
        return shared;
    }

    /**
     * Two rings joined by one atom: spiro[a.b]alkane, numbered from the atom next to the spiro
     * atom round the smaller ring, through the spiro atom and round the larger ring (both ways
     * round each ring, and either ring first when they are the same size).
     */
    private static void nameMonospiro(Compound compound) throws NomenclatureException {
        Atom spiro = sharedAtoms(compound).get(0);
        ArrayList<Atom> first = new ArrayList<Atom>(((Ring) compound.get(0)).getAtoms());
        ArrayList<Atom> second = new ArrayList<Atom>(((Ring) compound.get(1)).getAtoms());
        // The smaller ring is numbered first, as the spiro descriptor lists the smaller bridge
        // first.
        if (second.size() < first.size()) {
            ArrayList<Atom> swap = first;
            first = second;
            second = swap;
        }
        ArrayList<ArrayList<Atom>[]> orders = new ArrayList<ArrayList<Atom>[]>();
        orders.add(new ArrayList[] {first, second});
        // With equal rings either may come first, giving eight candidate numberings instead of
        // four.
        if (first.size() == second.size()) {
            orders.add(new ArrayList[] {second, first});
        }
        for (ArrayList<Atom>[] order : orders) {
            for (int smallWay = 0; smallWay < 2; smallWay++) {
                for (int largeWay = 0; largeWay < 2; largeWay++) {
                    ArrayList<Atom> small = aroundFrom(order[0], spiro, smallWay == 1);
                    ArrayList<Atom> large = aroundFrom(order[1], spiro, largeWay == 1);
                    AtomChain chain = new AtomChain();
                    // the small ring ends on the spiro atom, the large ring starts after it
                    for (int i = 1; i < small.size(); i++) {
                        chain.add(new ResultNode(small.get(i)));
                    }
                    chain.add(new ResultNode(spiro));
                    for (int i = 1; i < large.size(); i++) {
                        chain.add(new ResultNode(large.get(i)));
                    }
                    chain.setFusedCore(true);
                    chain.setSpiro(true);
                    compound.getNames().add(chain);
                }
            }
        }
        // The spiro atom is in both rings, so it is subtracted once: 5 + 6 - 1 = 10 atoms.
        int count = first.size() + second.size() - 1;
        String stem;
        switch (count) {
            case 3:
                stem = "prop";
                break;
            case 4:
                stem = "but";
                break;
            default:
                stem = IupacNames.multiplicativePrefix(count, "do");
                break;
        }
        compound.setName("spiro[" + (first.size() - 1) + "." + (second.size() - 1) + "]" + stem, null);
    }

    /**
     * The atoms of a ring starting at the given atom, one way round or the other.
     */
    private static ArrayList<Atom> aroundFrom(ArrayList<Atom> ring, Atom start, boolean reverse) {
        ArrayList<Atom> order = new ArrayList<Atom>(ring);
        if (reverse) {
            Collections.reverse(order);
        }
        // The start atom must be in the ring, or this rotation never ends.
        while (order.get(0) != start) {
            order.add(order.remove(0));
        }
        return order;
    }

    /**
     * A six-membered carbon ring with three ring double bonds or aromatic atoms only.
     */
    private static boolean isBenzene(Compound compound) {
        ArrayList atoms = compound.getVertices();
        if (atoms.size() != 6) {
            return false;
        }
        boolean aromatic = true;
        int doubles = 0;
        for (Object o : atoms) {
            Atom atom = (Atom) o;
            if (!atom.isAromatic()) {
                aromatic = false;
            }
            for (Bond bond : atom.getBonds()) {
                // Each ring double bond is counted from both of its atoms, so three double bonds
                // give 6.
                if (atoms.contains(bond.getOtherAtom(atom)) && bond.getOrder().getOrderValue() == 2.0f) {
                    doubles++;
                }
            }
        }
        return aromatic || doubles == 6;
    }

    /**
     * Builds the tree of the name (parent, numbering, substituents) and names it: the most senior
     * characteristic group is cited as suffix, the parent is the ring system or chain holding most
     * of it (then rings before shorter chains, then the longest chain, the most multiple bonds, the
     * most substituents), numbered for lowest locants to the suffix, the multiple bonds and the
     * prefixes in turn; every other part becomes a prefix.
     */
    public void generateName() throws NomenclatureException {
        getAtomGroups();
        placed.clear();
        // parentChosen switches isSkeletal, isConsumed and principalLocants between their
        // before-choice and after-choice rules.
        parentChosen = false;
        suffixGroups.clear();
        // The principal must be chosen before the skeleton, as isSkeletal reads principal and
        // principalMerged.
        choosePrincipal();
        HashSet<Atom> skeleton = new HashSet<Atom>();
        for (Atom atom : molecule.getAtoms()) {
            // a side chain taken into a trivial ring name (styrene's vinyl) is no parent of its own
            if (isSkeletal(atom) && !atom.getProperties().containsKey("iupac_benzeneAbsorbed")) {
                skeleton.add(atom);
            }
        }
        if (skeleton.isEmpty()) {
            // the whole molecule is one characteristic group, so it is named as a parent hydride
            atomGroups.clear();
            principal = null;
            principalMerged = false;
            for (Atom atom : molecule.getAtoms()) {
                if (isSkeletal(atom)) {
                    skeleton.add(atom);
                }
            }
        }
        if (skeleton.isEmpty()) {
            throw new NomenclatureException("No parent hydride was found for this structure.");
        }
        ArrayList<AtomChain> candidates = new ArrayList<AtomChain>();
        HashSet<Compound> systems = new HashSet<Compound>(ringSystems.values());
        for (Compound compound : systems) {
            for (Object o : compound.getChains()) {
                candidates.add((AtomChain) o);
            }
        }
        // Ring chains come first and a candidate must score strictly higher to replace one, so on
        // a full tie a ring system is kept.
        candidates.addAll(acyclicChains(skeleton, null));
        if (candidates.isEmpty()) {
            throw new NomenclatureException("No parent chain was found for this structure.");
        }
        AtomChain best = null;
        int[] bestScore = null;
        for (AtomChain candidate : candidates) {
            int[] score = parentScore(candidate);
            if (bestScore == null || compareScores(score, bestScore) > 0) {
                best = candidate;
                bestScore = score;
            }
        }
        // the numbering: every orientation of the chosen parent
        ArrayList<AtomChain> numberings = new ArrayList<AtomChain>();
        // A ring parent is looked up by its first atom, and every orientation of its system is a
        // candidate numbering.
        Compound system = ringSystems.get(best.get(0).getOrigin());
        if (system != null) {
            for (Object o : system.getChains()) {
                numberings.add((AtomChain) o);
            }
        } else {
            numberings.add(best);
            AtomChain reversed = best.copy();
            Collections.reverse(reversed);
            // The copied locants belong to the forward order, so they are cleared on the reversed
            // copy.
            reversed.getLists().getLocants().clear();
            numberings.add(reversed);
        }
        result = lowestLocants(numberings, null);
        for (ResultNode node : result) {
            placed.add(node.getOrigin());
            if (principal == null) {
                continue;
            }
            Pair<FunctionalGroup, ArrayList<Atom>> own = atomGroups.get(node.getOrigin());
            // A group whose own atom is in the parent (the merged carbon) is recorded as a suffix
            // group.
            if (own != null && own.getFirst() == principal && isClean(own)) {
                suffixGroups.add(own.getSecond());
            }
            for (Bond bond : node.getOrigin().getBonds()) {
                Pair<FunctionalGroup, ArrayList<Atom>> pair = atomGroups.get(bond.getOtherAtom(node.getOrigin()));
                // A group outside the parent counts only when bonded to it through its first atom.
                if (pair != null && pair.getFirst() == principal && isClean(pair) && pair.getSecond().get(0) == bond.getOtherAtom(node.getOrigin()) && !result.containsAtom(bond.getOtherAtom(node.getOrigin()))) {
                    suffixGroups.add(pair.getSecond());
                }
            }
        }
        parentChosen = true;
        NameContext context = new NameContext();
        FunctionalGroupNode suffix = null;
        boolean merged = false;
        if (principal != null) {
            // the merged form ("oic acid") only where the group's carbon is in the parent chain
            if (principalMerged) {
                for (ResultNode node : result) {
                    Pair<FunctionalGroup, ArrayList<Atom>> own = atomGroups.get(node.getOrigin());
                    if (own != null && own.getFirst() == principal) {
                        merged = true;
                        break;
                    }
                }
            }
            suffix = new FunctionalGroupNode(merged ? principal.getAltName() : principal.getAcidName(), principal);
        }
        for (ResultNode node : result) {
            if (suffix != null) {
                // One locant for each principal group at this node: a carbon bearing two such
                // groups gets its locant twice.
                for (int n = principalLocants(result, node).size(); n > 0; n--) {
                    suffix.getMembers().add(result.locantOf(node));
                    suffix.addAttachment(new Triple(node.getOrigin(), null, null));
                }
            }
            attachSubstituents(result, node);
        }
        for (ArrayList<Atom> atoms : suffixGroups) {
            citeRadicals(suffix, atoms);
        }
        // Only with implied locants and a parent longer than the suffix's locant count are the
        // group carbons taken out of the parent.
        if (merged && result.size() > suffix.getMembers().size() && ((Integer) generator.getOptions().locantsAreImplied.getValue()).intValue() != 0) {
            // as the generator names a locked chain: the suffix carbons leave the parent, whose
            // nodes keep their locants, and are counted back through the suffix (propanoic acid);
            // with every locant shown (the text description's walk) the chain stays whole
            suffix.getAttachments().clear();
            // Walking backwards keeps the indices of nodes not yet visited valid while nodes are
            // removed.
            for (int i = result.size() - 1; i >= 0; i--) {
                Pair<FunctionalGroup, ArrayList<Atom>> own = atomGroups.get(result.get(i).getOrigin());
                if (own != null && own.getFirst() == principal) {
                    // The group is attached to the node before it, or to node 1 when it is the
                    // first node; inserting at 0 keeps the attachments in chain order.
                    suffix.getAttachments().add(0, new Triple(result.get(i == 0 ? 1 : i - 1).getOrigin(), null, own.getSecond().get(0)));
                    result.remove(i);
                }
            }
            // Locants are renumbered only after every suffix carbon has been removed.
            result.finalizeLocants(false);
        }
        if (suffix != null && !suffix.getMembers().isEmpty()) {
            context.unsaturations.add(suffix);
        }
        for (ResultNode node : result) {
            for (AtomChain child : node.getChildren()) {
                nameSegment(child);
            }
        }
        // Must run before buildName, which reads the holder that it sets.
        markPerSubstitution();
        result.setInfix(generator.buildName(result, false, context));
    }

    /**
     * With "per" nomenclature on: when one halogen has taken the place of every hydrogen of the
     * parent and nothing else is attached, the generator writes "per" with that prefix
     * (perchloromethane) instead of the multiplied, located prefix.
     */
    private void markPerSubstitution() {
        if (!generator.getOptions().perNomenclature.isEnabled()) {
            return;
        }
        String label = null;
        int count = 0;
        for (ResultNode node : result) {
            // Any parent atom that still has hydrogens or a charge rules out "per".
            if (node.getOrigin().getImplicitHydrogens() > 0 || node.getOrigin().getCharge() != 0.0f) {
                return;
            }
            for (AtomChain child : node.getChildren()) {
                // Every child must be one halogen atom, already named, with the same name as all
                // the others; anything else cancels the marking.
                if (child.size() != 1 || !ElementUtil.isHalogen(child.get(0).getOrigin().getSymbol()) || child.getInfix() == null || label != null && !label.equals(child.getInfix())) {
                    return;
                }
                label = child.getInfix();
                count++;
            }
        }
        // A single substituent is never written with "per": four chlorines on one carbon give
        // (label, false, 4).
        if (label != null && count > 1) {
            generator.setHolder(new Triple(label, Boolean.FALSE, Integer.valueOf(count)));
        }
    }

    /**
     * Builds the additive tree around a central atom: the atom is the parent, and every unit
     * bonded to it is a child chain (its bond to the centre set), which the caller names as a
     * ligand.
     */
    public void nameFromAtom(Atom center) throws NomenclatureException {
        getAtomGroups();
        placed.clear();
        principal = null;
        principalMerged = false;
        suffixGroups.clear();
        // With parentChosen set and no principal, none of the suffix rules apply to the additive
        // tree.
        parentChosen = true;
        result = new AtomChain(center);
        placed.add(center);
        ResultNode node = result.get(0);
        for (Bond bond : center.getBonds()) {
            Atom other = bond.getOtherAtom(center);
            if (placed.contains(other)) {
                continue;
            }
            AtomChain child = new AtomChain(other);
            child.setBond(bond);
            // Children are bare attachment atoms; nameSegment grows and names each one later.
            node.getChildren().add(child);
        }
    }

    /**
     * Names a substituent chain hanging from a bond: builds its tree (the longest chain from the
     * attachment atom, a ring system or a characteristic group), then writes its name as the
     * chain's infix.
     */
    public void nameSegment(AtomChain segment) throws NomenclatureException {
        // A segment that is already named is skipped, so the recursion names each segment only
        // once.
        if (segment.getInfix() != null) {
            return;
        }
        getAtomGroups();
        if (segment.size() == 1 && segment.get(0).getChildren().isEmpty() && segment.getRing() == null && segment.getPrefix() == null) {
            // a bare attachment atom: grow the substituent from it
            Atom start = segment.get(0).getOrigin();
            Atom from = segment.getBond() == null ? null : segment.getBond().getOtherAtom(start);
            if (from != null) {
                // The atom the segment hangs from is placed, so the search cannot grow back
                // through the bond.
                placed.add(from);
            }
            // The start is unplaced so the chain search can begin at it.
            placed.remove(start);
            AtomChain grown = buildSubstituent(start, segment.getBond());
            // The contents are replaced in place, as the parent node holds this very object.
            segment.clear();
            segment.addAll(grown);
            segment.setPrefix(grown.getPrefix());
            segment.setSuffix(grown.getSuffix());
            segment.setAffix(grown.getAffix());
            segment.setRing(grown.getRing());
            if (grown.isFusedCore()) {
                segment.setFusedCore(true);
            }
            if (grown.isPolycyclic()) {
                segment.setPolycyclic(true);
            }
        }
        for (ResultNode node : segment) {
            for (AtomChain child : node.getChildren()) {
                nameSegment(child);
            }
        }
        segment.setInfix(generator.buildName(segment, true, null));
    }

    // ---------------------------------------------------------------- parent and substituents

    /**
     * Picks the most senior characteristic group with a suffix name that occurs in the molecule.
     */
    private void choosePrincipal() {
        principal = null;
        principalMerged = false;
        if (generator.getOptions().forceFunctionalGroupSubstituents.isEnabled()) {
            return;
        }
        // A lower index in allGroups means more senior.
        int bestIndex = Integer.MAX_VALUE;
        for (Pair<FunctionalGroup, ArrayList<Atom>> pair : atomGroups.values()) {
            FunctionalGroup group = pair.getFirst();
            if (group.getAcidName() == null || group.isFloating() || !isClean(pair)) {
                continue;
            }
            int index = FunctionalGroup.allGroups.indexOf(group);
            if (index < bestIndex) {
                bestIndex = index;
                principal = group;
            }
        }
        // The merged form needs the option, an alternative name and a carbocyclic group, and is
        // only applied later if the group's carbon joins the parent.
        if (principal != null && generator.getOptions().functionalGroupSuffixMethod.isEnabled() && principal.getAltName() != null && principal.isCarbocyclic()) {
            principalMerged = true;
        }
    }

    /**
     * Whether the atom may be part of a parent: not a charged-free group atom (the carbon of a
     * merged suffix group counts), not the additive centre, not hydrogen.
     */
    private boolean isSkeletal(Atom atom) {
        if (atom.getProperties().containsKey("meta_dativeCenter") || atom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
            return false;
        }
        Pair<FunctionalGroup, ArrayList<Atom>> pair = atomGroups.get(atom);
        if (pair == null) {
            return true;
        }
        if (parentChosen) {
            return result != null && result.containsAtom(atom);
        }
        // Before the parent is chosen, a group atom is skeletal only as the acyclic first atom of
        // a clean principal group under the merged method.
        return principalMerged && pair.getFirst() == principal && isClean(pair) && pair.getSecond().get(0) == atom && atom.getRings().isEmpty();
    }

    /**
     * Whether a group is bonded to the rest of the molecule through its first atom only, and by
     * one bond, so that the suffix can stand for all of it. Groups named with separate words
     * (esters: ethyl acetate) may carry radicals on their other atoms, which citeRadicals names;
     * groups carrying other further substituents (substituted amides and amines) are cited as
     * prefixes, whose chains locate those substituents by element.
     */
    private boolean isClean(Pair<FunctionalGroup, ArrayList<Atom>> pair) {
        ArrayList<Atom> atoms = pair.getSecond();
        boolean words = pair.getFirst().getLabel() != null && " ".equals(pair.getFirst().getLabel().getLabel());
        for (int i = 0; i < atoms.size(); i++) {
            int external = 0;
            for (Bond bond : atoms.get(i).getBonds()) {
                if (!atoms.contains(bond.getOtherAtom(atoms.get(i))) && bond.getOrder() != BondOrder.ZERO) {
                    external++;
                }
            }
            // The first atom may have at most one outside bond and the others none, except in
            // groups written as separate words; zero-order bonds are not counted.
            if (i == 0 ? external > 1 : external > 0 && !words) {
                return false;
            }
        }
        return true;
    }

    /**
     * The radicals on the other atoms of a suffix group (the alkyl of an ester) become the
     * suffix's children, which the generator writes as separate words before the name, one child
     * per radical name holding the group's locant once per radical.
     */
    private void citeRadicals(FunctionalGroupNode suffix, ArrayList<Atom> atoms) throws NomenclatureException {
        // The suffix locant is that of the group's first atom in the parent, or else that of the
        // first of its neighbours found in the parent.
        int index = result.indexOfAtom(atoms.get(0));
        for (Bond bond : atoms.get(0).getBonds()) {
            index = index == -1 ? result.indexOfAtom(bond.getOtherAtom(atoms.get(0))) : index;
        }
        for (int i = 1; i < atoms.size(); i++) {
            for (Bond bond : atoms.get(i).getBonds()) {
                Atom other = bond.getOtherAtom(atoms.get(i));
                if (atoms.contains(other) || placed.contains(other) || bond.getOrder() == BondOrder.ZERO) {
                    continue;
                }
                AtomChain radical = buildSubstituent(other, bond);
                nameSegment(radical);
                FunctionalGroupNode word = null;
                for (FunctionalGroupNode child : suffix.getChildren()) {
                    // Radicals with the same name share one word, which collects a locant for each
                    // of them.
                    word = child.getLabel().equals(radical.getInfix()) ? child : word;
                }
                if (word == null) {
                    word = new FunctionalGroupNode(radical.getInfix(), null);
                    suffix.getChildren().add(word);
                }
                word.getMembers().add(result.locantOf(result.get(index)));
            }
        }
    }

    /**
     * The chains of acyclic skeleton atoms of one element: every path between two ends of a
     * branched chain; with start given, every path from start to an end.
     */
    private ArrayList<AtomChain> acyclicChains(HashSet<Atom> skeleton, Atom start) {
        ArrayList<AtomChain> chains = new ArrayList<AtomChain>();
        ArrayList<Atom> ends = new ArrayList<Atom>();
        for (Atom atom : skeleton) {
            // Ring atoms and placed atoms are neither ends nor chain members.
            if (!atom.getRings().isEmpty() || placed.contains(atom)) {
                continue;
            }
            int same = 0;
            for (Atom next : chainNeighbours(atom, skeleton)) {
                if (next.getSymbol().equals(atom.getSymbol())) {
                    same++;
                }
            }
            // An end has at most one skeletal neighbour of its own element.
            if (same <= 1) {
                ends.add(atom);
            }
        }
        ArrayList<Atom> starts = new ArrayList<Atom>();
        if (start != null) {
            starts.add(start);
        } else {
            starts.addAll(ends);
        }
        for (Atom from : starts) {
            // depth-first over the tree: every path from this atom to an end
            ArrayDeque<ArrayList<Atom>> stack = new ArrayDeque<ArrayList<Atom>>();
            ArrayList<Atom> first = new ArrayList<Atom>();
            first.add(from);
            stack.push(first);
            while (!stack.isEmpty()) {
                ArrayList<Atom> path = stack.pop();
                Atom head = path.get(path.size() - 1);
                boolean extended = false;
                for (Atom next : chainNeighbours(head, skeleton)) {
                    // Paths stay within the element of their start, so a chain is homogeneous.
                    if (!path.contains(next) && next.getSymbol().equals(from.getSymbol())) {
                        ArrayList<Atom> longer = new ArrayList<Atom>(path);
                        longer.add(next);
                        stack.push(longer);
                        extended = true;
                    }
                }
                // Without a start, a path is kept only when its far end lies at or after its start
                // in the list of ends, so each path between two ends is kept once, not once in
                // each direction.
                if (!extended && (start != null || ends.indexOf(head) >= ends.indexOf(from))) {
                    AtomChain chain = new AtomChain();
                    for (Atom atom : path) {
                        chain.add(new ResultNode(atom));
                    }
                    if (!from.getSymbol().equals(Element2.CARBON.getSymbol())) {
                        Element2 element = ElementRegistry.bySymbol.get(from.getSymbol());
                        // the stem of the parent hydride: borane, silane, azane, oxidane, sulfane
                        String stem = (String) ElementUtil.ioStems.get(from.getSymbol());
                        if (stem == null) {
                            stem = (String) ElementUtil.stemByElement.get(element);
                        }
                        // Without a known stem, the lowercase symbol is the stem.
                        stem = stem == null ? from.getSymbol().toLowerCase() : stem;
                        // a homogeneous chain of n heteroatoms: di-, tri- ... with the element stem
                        if (chain.size() > 1) {
                            try {
                                stem = IupacNames.multiplicativePrefix(chain.size(), "di") + stem;
                            } catch (NomenclatureException e) {
                                // If no prefix exists for this length, the chain is dropped from
                                // the candidates.
                                continue;
                            }
                        }
                        chain.setAffix(stem);
                    }
                    chains.add(chain);
                }
            }
        }
        return chains;
    }

    private ArrayList<Atom> chainNeighbours(Atom atom, HashSet<Atom> skeleton) {
        ArrayList<Atom> list = new ArrayList<Atom>();
        for (Bond bond : atom.getBonds()) {
            Atom other = bond.getOtherAtom(atom);
            // Only acyclic, unplaced skeletal atoms over bonds of nonzero order continue a chain.
            if (skeleton.contains(other) && other.getRings().isEmpty() && !placed.contains(other) && bond.getOrder() != BondOrder.ZERO) {
                list.add(other);
            }
        }
        return list;
    }

    /**
     * The seniority of a possible parent: principal groups it holds, being a ring system (when
     * rings come first or the ring is not smaller than the chain), size, multiple bonds (before
     * size when unsaturation counts first) and substituents.
     */
    private int[] parentScore(AtomChain chain) {
        int groups = 0;
        int multiple = 0;
        int substituents = 0;
        for (ResultNode node : chain) {
            groups += principalLocants(chain, node).size();
            for (Bond bond : node.getOrigin().getBonds()) {
                Atom other = bond.getOtherAtom(node.getOrigin());
                if (chain.containsAtom(other)) {
                    // Each multiple bond is counted from both of its ends; this is the same for
                    // every candidate, so the ranking is unchanged.
                    if (bond.getOrder().getOrderValue() >= 2.0f) {
                        multiple++;
                    }
                } else if (!isConsumed(other)) {
                    substituents++;
                }
            }
        }
        boolean ring = !chain.get(0).getOrigin().getRings().isEmpty();
        boolean ringFirst = ring && generator.getOptions().baseNucleusPriority.isEnabled();
        boolean lengthFirst = generator.getOptions().chainLengthPriority.isEnabled();
        // Compared position by position, higher wins. With chainLengthPriority on, a saturated
        // six-atom chain {0,0,1,6,0,...} beats a five-atom chain with two double bonds
        // {0,0,1,5,4,...}.
        return new int[] {groups, ringFirst ? 1 : 0, elementRank(chain.get(0).getOrigin()), lengthFirst ? chain.size() : multiple, lengthFirst ? multiple : chain.size(), ring ? 1 : 0, substituents};
    }

    /**
     * The seniority of a parent hydride by its element: nitrogen to bismuth, silicon to lead and
     * boron to thallium come before carbon (tetramethylsilane, trimethylphosphane), the chalcogens
     * after it (methoxymethane, not dimethyloxidane).
     */
    private static int elementRank(Atom atom) {
        String symbol = atom.getSymbol();
        // A ring atom ranks with carbon whatever its element.
        if (symbol.equals(Element2.CARBON.getSymbol()) || !atom.getRings().isEmpty()) {
            return 1;
        }
        if (symbol.equals(Element2.OXYGEN.getSymbol()) || symbol.equals(Element2.SULFUR.getSymbol()) || symbol.equals(Element2.SELENIUM.getSymbol()) || symbol.equals(Element2.TELLURIUM.getSymbol())) {
            return 0;
        }
        return 2;
    }

    private static int compareScores(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                // Both arrays come from parentScore, so they are the same length.
                return a[i] - b[i];
            }
        }
        return 0;
    }

    /**
     * The atoms the suffix stands for, which are not cited as substituents.
     */
    private boolean isConsumed(Atom atom) {
        Pair<FunctionalGroup, ArrayList<Atom>> pair = atomGroups.get(atom);
        if (parentChosen) {
            return pair != null && suffixGroups.contains(pair.getSecond());
        }
        // Before the choice, every clean principal group counts as consumed.
        return pair != null && principal != null && pair.getFirst() == principal && isClean(pair);
    }

    /**
     * The locants that the suffix gets at one node of the chain: the node itself when it is the
     * merged carbon of the principal group, else one for every principal group bonded to it.
     */
    private ArrayList<Locant> principalLocants(AtomChain chain, ResultNode node) {
        ArrayList<Locant> locants = new ArrayList<Locant>();
        // once the parent is chosen, only the parent carries the suffix
        if (principal == null || parentChosen && chain != result) {
            return locants;
        }
        Atom atom = node.getOrigin();
        Pair<FunctionalGroup, ArrayList<Atom>> own = atomGroups.get(atom);
        if (own != null && own.getFirst() == principal && isClean(own)) {
            locants.add(new Locant(chain.indexOf(node) + 1));
            return locants;
        }
        HashSet<ArrayList<Atom>> seen = new HashSet<ArrayList<Atom>>();
        for (Bond bond : atom.getBonds()) {
            Pair<FunctionalGroup, ArrayList<Atom>> pair = atomGroups.get(bond.getOtherAtom(atom));
            if (pair != null && pair.getFirst() == principal && isClean(pair) && pair.getSecond().get(0) == bond.getOtherAtom(atom) && !chain.containsAtom(bond.getOtherAtom(atom)) && seen.add(pair.getSecond())) {
                locants.add(new Locant(chain.indexOf(node) + 1));
            }
        }
        return locants;
    }

    /**
     * The numbering with the lowest locants: first the attachment atom (for substituents), then
     * the suffix, the multiple bonds, the double bonds and all prefixes.
     */
    private AtomChain lowestLocants(ArrayList<AtomChain> numberings, Atom attachment) {
        AtomChain best = null;
        ArrayList<int[]> bestKey = null;
        ArrayList<AtomChain> ties = new ArrayList<AtomChain>();
        for (AtomChain numbering : numberings) {
            ArrayList<int[]> key = new ArrayList<int[]>();
            if (attachment != null) {
                key.add(new int[] {numbering.indexOfAtom(attachment) + 1});
            }
            ArrayList<Integer> suffixes = new ArrayList<Integer>();
            ArrayList<Integer> multiple = new ArrayList<Integer>();
            ArrayList<Integer> doubles = new ArrayList<Integer>();
            ArrayList<Integer> prefixes = new ArrayList<Integer>();
            for (int i = 0; i < numbering.size(); i++) {
                ResultNode node = numbering.get(i);
                for (int n = principalLocants(numbering, node).size(); n > 0; n--) {
                    suffixes.add(Integer.valueOf(i + 1));
                }
                Atom atom = node.getOrigin();
                for (Bond bond : atom.getBonds()) {
                    Atom other = bond.getOtherAtom(atom);
                    int j = numbering.indexOfAtom(other);
                    // Bonds implied by a trivial ring name, and bonds between two aromatic atoms,
                    // do not count as multiple bonds.
                    boolean implied = numbering.getPrefix() != null && !numbering.isFusedCore() || atom.isAromatic() && other.isAromatic();
                    if (j > i && bond.getOrder().getOrderValue() >= 2.0f && !implied) {
                        // ranked 1 < 1(6) < 2: a bond closing the ring ranks just above its lower locant
                        int low = j == i + 1 ? 2 * i + 2 : 2 * i + 3;
                        multiple.add(Integer.valueOf(low));
                        if (bond.getOrder().getOrderValue() == 2.0f) {
                            doubles.add(Integer.valueOf(low));
                        }
                    } else if (j == -1 && other != attachment && !isConsumed(other) && !placed.contains(other)) {
                        prefixes.add(Integer.valueOf(i + 1));
                    }
                }
            }
            key.add(sorted(suffixes));
            key.add(sorted(multiple));
            key.add(sorted(doubles));
            key.add(sorted(prefixes));
            // A strictly lower key resets the ties; an equal key joins them.
            if (bestKey == null || compareKeys(key, bestKey) < 0) {
                best = numbering;
                bestKey = key;
                ties.clear();
                ties.add(numbering);
            } else if (compareKeys(key, bestKey) == 0) {
                ties.add(numbering);
            }
        }
        // equal locant sets: lowest locants to the charges, then to the isotopic labels
        if (ties.size() > 1) {
            // Each filter narrows the ties in turn; the first numbering left wins.
            new ChargedAtomFunction().filter(ties);
            new IsotopeCountFunction().filter(ties);
            new IsotopeMassFunction().filter(ties);
            best = ties.get(0);
        }
        return best;
    }

    private static int[] sorted(ArrayList<Integer> values) {
        Collections.sort(values);
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i).intValue();
        }
        return array;
    }

    private static int compareKeys(ArrayList<int[]> a, ArrayList<int[]> b) {
        for (int k = 0; k < a.size(); k++) {
            int[] x = a.get(k);
            int[] y = b.get(k);
            // Only the shared length is compared, so [1, 2] and [1, 2, 3] tie at this level.
            for (int i = 0; i < Math.min(x.length, y.length); i++) {
                if (x[i] != y[i]) {
                    return x[i] - y[i];
                }
            }
        }
        return 0;
    }

    /**
     * Hangs a child chain on the node for every bonded atom that is not yet in the tree and is not
     * part of the suffix.
     */
    private void attachSubstituents(AtomChain chain, ResultNode node) throws NomenclatureException {
        Atom atom = node.getOrigin();
        for (Bond bond : atom.getBonds()) {
            Atom other = bond.getOtherAtom(atom);
            if (placed.contains(other) || chain.containsAtom(other) || isConsumed(other) || bond.getOrder() == BondOrder.ZERO) {
                if (isConsumed(other)) {
                    // A consumed atom marks its whole group as placed, so its other atoms are not
                    // cited as prefixes.
                    consume(other);
                }
                continue;
            }
            // Absorbed only when the chain has a trivial ring name other than benzene itself.
            if (other.getProperties().containsKey("iupac_benzeneAbsorbed") && chain.getPrefix() != null && !"benzen".equals(chain.getPrefix())) {
                // the side chain is part of the trivial ring name (toluene, styrene, cumene)
                absorb(other);
                continue;
            }
            AtomChain child = buildSubstituent(other, bond);
            node.getChildren().add(child);
        }
    }

    /**
     * Places a side chain taken in by a trivial ring name, with everything beyond it.
     */
    private void absorb(Atom start) {
        ArrayDeque<Atom> queue = new ArrayDeque<Atom>();
        queue.offer(start);
        placed.add(start);
        while (!queue.isEmpty()) {
            Atom atom = queue.poll();
            for (Bond bond : atom.getBonds()) {
                Atom other = bond.getOtherAtom(atom);
                // The spread stops at ring atoms, so a ring beyond the side chain is not absorbed.
                if (other.getRings().isEmpty() && placed.add(other)) {
                    queue.offer(other);
                }
            }
        }
    }

    /**
     * Marks the suffix group holding this atom as placed; substituents on its other atoms are
     * still cited.
     */
    private void consume(Atom atom) throws NomenclatureException {
        Pair<FunctionalGroup, ArrayList<Atom>> pair = atomGroups.get(atom);
        for (Atom member : pair.getSecond()) {
            placed.add(member);
        }
    }

    /**
     * The substituent tree that starts at the given atom, joined to the tree by the bond: a
     * characteristic group, a ring system numbered from the attachment atom, or the longest chain
     * from it.
     */
    private AtomChain buildSubstituent(Atom start, Bond bond) throws NomenclatureException {
        AtomChain chain;
        Pair<FunctionalGroup, ArrayList<Atom>> group = atomGroups.get(start);
        Compound system = ringSystems.get(start);
        // A group comes before a ring system, and a ring system before a chain.
        if (group != null) {
            chain = group.getFirst().buildChain(group.getSecond());
        } else if (system != null) {
            ArrayList<AtomChain> numberings = new ArrayList<AtomChain>();
            for (Object o : system.getChains()) {
                numberings.add((AtomChain) o);
            }
            // A copy, so setting the bond and branch flag below leaves the system's shared
            // numbering as it is.
            chain = lowestLocants(numberings, start).copy();
        } else {
            HashSet<Atom> skeleton = new HashSet<Atom>();
            for (Atom atom : molecule.getAtoms()) {
                if (isSkeletal(atom) && !placed.contains(atom)) {
                    skeleton.add(atom);
                }
            }
            // The start is added even when it is not skeletal, so the search always has its root.
            skeleton.add(start);
            ArrayList<AtomChain> chains = acyclicChains(skeleton, start);
            chain = null;
            int[] bestScore = null;
            for (AtomChain candidate : chains) {
                int[] score = parentScore(candidate);
                if (bestScore == null || compareScores(score, bestScore) > 0) {
                    chain = candidate;
                    bestScore = score;
                }
            }
            if (chain == null) {
                // With no chain found, the start atom stands alone.
                chain = new AtomChain(start);
            }
        }
        chain.setBond(bond);
        chain.setBranchOnly(true);
        // All chain atoms are placed before branches are attached, so no branch grows back into
        // its own chain.
        for (ResultNode node : chain) {
            placed.add(node.getOrigin());
        }
        for (ResultNode node : chain) {
            attachSubstituents(chain, node);
        }
        return chain;
    }
}
