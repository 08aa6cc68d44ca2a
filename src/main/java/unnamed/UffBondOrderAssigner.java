/*
 * Assigns bond orders from 1 to 3 to a list of bonds by minimising a penalty score computed over
 * each atom's summed bond orders. assignBonds first fixes as single every bond that touches an
 * element outside the six it scores, or an atom already at its neighbour limit. It then splits the
 * remaining open bonds into connected regions. Regions of up to eight bonds are solved by
 * exhaustive branch-and-bound in searchBondOrders, which scores partial assignments with
 * computeCost; larger regions are solved window by window, each window grown by breadth-first
 * search. Temporary string properties link atoms and bonds to array slots during the call and are
 * removed before it returns.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Perceives and assigns bond orders based on molecular topology.
 */
public final class UffBondOrderAssigner extends BondDeducer {

    /**
     * Journal reference built in the static block below; assignBonds and the scoring code do not
     * read it.
     */
    public static final Reference reference;

    static {

        reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        reference.addAuthor(new Author("Svetlana", "Artemova"));
        reference.addAuthor(new Author("Léonard", "Jaillet"));
        reference.addAuthor(new Author("Stephane", "Redon"));
        reference.setTitle("Automatic Molecular Structure Perception for the Universal Force Field");
        reference.setVenue("J. Comput. Chem.");
        reference.setYear(2016);
        reference.setVolume(37);
        reference.setStartPage(1191);
        reference.setEndPage(1205);

    }

    /**
     * Neighbour-count limits keyed by element. In this class only the entries for the six
     * hybridElements members are read: an atom with at least that many bonds has all its bonds
     * fixed as single, so carbon needs four neighbours and oxygen two. All six are present, so the
     * int unboxing at that lookup never meets a null.
     */
    protected static final HashMap valenceByElement = new HashMap();

    static {

        valenceByElement.put(Element2.HYDROGEN, 1);
        valenceByElement.put(Element2.HELIUM, 4);
        valenceByElement.put(Element2.LITHIUM, 1);
        valenceByElement.put(Element2.BERYLLIUM, 4);
        valenceByElement.put(Element2.BORON, 4);
        valenceByElement.put(Element2.CARBON, 4);
        valenceByElement.put(Element2.NITROGEN, 4);
        valenceByElement.put(Element2.OXYGEN, 2);
        valenceByElement.put(Element2.FLUORINE, 1);
        valenceByElement.put(Element2.NEON, 4);
        valenceByElement.put(Element2.SODIUM, 1);
        valenceByElement.put(Element2.MAGNESIUM, 4);
        valenceByElement.put(Element2.ALUMINUM, 4);
        valenceByElement.put(Element2.SILICON, 4);
        valenceByElement.put(Element2.PHOSPHORUS, 4);
        valenceByElement.put(Element2.SULFUR, 4);
        valenceByElement.put(Element2.CHLORINE, 1);
        valenceByElement.put(Element2.ARGON, 4);
        valenceByElement.put(Element2.POTASSIUM, 1);
        valenceByElement.put(Element2.CALCIUM, 6);
        valenceByElement.put(Element2.SCANDIUM, 4);
        valenceByElement.put(Element2.TITANIUM, 6);
        valenceByElement.put(Element2.VANADIUM, 4);
        valenceByElement.put(Element2.CHROMIUM, 6);
        valenceByElement.put(Element2.MANGANESE, 6);
        valenceByElement.put(Element2.IRON, 6);
        valenceByElement.put(Element2.COBALT, 6);
        valenceByElement.put(Element2.NICKEL, 4);
        valenceByElement.put(Element2.COPPER, 4);
        valenceByElement.put(Element2.ZINC, 4);
        valenceByElement.put(Element2.GALLIUM, 4);
        valenceByElement.put(Element2.GERMANIUM, 4);
        valenceByElement.put(Element2.ARSENIC, 4);
        valenceByElement.put(Element2.SELENIUM, 4);
        valenceByElement.put(Element2.BROMINE, 1);
        valenceByElement.put(Element2.KRYPTON, 4);
        valenceByElement.put(Element2.RUBIDIUM, 1);
        valenceByElement.put(Element2.STRONTIUM, 6);
        valenceByElement.put(Element2.YTTRIUM, 4);
        valenceByElement.put(Element2.ZIRCONIUM, 4);
        valenceByElement.put(Element2.NIOBIUM, 4);
        valenceByElement.put(Element2.MOLYBDENUM, 6);
        valenceByElement.put(Element2.TECHNETIUM, 6);
        valenceByElement.put(Element2.RUTHENIUM, 6);
        valenceByElement.put(Element2.RHODIUM, 6);
        valenceByElement.put(Element2.PALLADIUM, 4);
        valenceByElement.put(Element2.SILVER, 2);
        valenceByElement.put(Element2.CADMIUM, 4);
        valenceByElement.put(Element2.INDIUM, 4);
        valenceByElement.put(Element2.TIN, 4);
        valenceByElement.put(Element2.ANTIMONY, 4);
        valenceByElement.put(Element2.TELLURIUM, 4);
        valenceByElement.put(Element2.IODINE, 1);
        valenceByElement.put(Element2.XENON, 4);
        valenceByElement.put(Element2.CESIUM, 1);
        valenceByElement.put(Element2.BARIUM, 6);
        valenceByElement.put(Element2.LANTHANUM, 4);
        valenceByElement.put(Element2.CERIUM, 6);
        valenceByElement.put(Element2.PRASEODYMIUM, 6);
        valenceByElement.put(Element2.NEODYMIUM, 6);
        valenceByElement.put(Element2.PROMETHIUM, 6);
        valenceByElement.put(Element2.SAMARIUM, 6);
        valenceByElement.put(Element2.EUROPIUM, 6);
        valenceByElement.put(Element2.GADOLINIUM, 6);
        valenceByElement.put(Element2.TERBIUM, 6);
        valenceByElement.put(Element2.DYSPROSIUM, 6);
        valenceByElement.put(Element2.HOLMIUM, 6);
        valenceByElement.put(Element2.ERBIUM, 6);
        valenceByElement.put(Element2.THULIUM, 6);
        valenceByElement.put(Element2.YTTERBIUM, 6);
        valenceByElement.put(Element2.LUTETIUM, 6);
        valenceByElement.put(Element2.HAFNIUM, 4);
        valenceByElement.put(Element2.TANTALUM, 4);
        valenceByElement.put(Element2.TUNGSTEN, 6);
        valenceByElement.put(Element2.RHENIUM, 6);
        valenceByElement.put(Element2.OSMIUM, 6);
        valenceByElement.put(Element2.IRIDIUM, 6);
        valenceByElement.put(Element2.PLATINUM, 4);
        valenceByElement.put(Element2.GOLD, 4);
        valenceByElement.put(Element2.MERCURY, 2);
        valenceByElement.put(Element2.THALLIUM, 4);
        valenceByElement.put(Element2.LEAD, 4);
        valenceByElement.put(Element2.BISMUTH, 3);
        valenceByElement.put(Element2.POLONIUM, 4);
        valenceByElement.put(Element2.ASTATINE, 1);
        valenceByElement.put(Element2.RADON, 4);
        valenceByElement.put(Element2.FRANCIUM, 1);
        valenceByElement.put(Element2.RADIUM, 6);
        valenceByElement.put(Element2.ACTINIUM, 6);
        valenceByElement.put(Element2.THORIUM, 6);
        valenceByElement.put(Element2.PROTACTINIUM, 6);
        valenceByElement.put(Element2.URANIUM, 6);
        valenceByElement.put(Element2.NEPTUNIUM, 6);
        valenceByElement.put(Element2.PLUTONIUM, 6);
        valenceByElement.put(Element2.AMERICIUM, 6);
        valenceByElement.put(Element2.CURIUM, 6);
        valenceByElement.put(Element2.BERKELIUM, 6);
        valenceByElement.put(Element2.CALIFORNIUM, 6);
        valenceByElement.put(Element2.EINSTEINIUM, 6);
        valenceByElement.put(Element2.FERMIUM, 6);
        valenceByElement.put(Element2.MENDELEVIUM, 6);
        valenceByElement.put(Element2.NOBELIUM, 6);
        valenceByElement.put(Element2.LAWRENCIUM, 6);
        valenceByElement.put(Element2.RUTHERFORDIUM, 6);
        valenceByElement.put(Element2.DUBNIUM, 6);
        valenceByElement.put(Element2.SEABORGIUM, 6);
        valenceByElement.put(Element2.BOHRIUM, 6);
        valenceByElement.put(Element2.HASSIUM, 6);
        valenceByElement.put(Element2.MEITNERIUM, 6);
        valenceByElement.put(Element2.DARMSTADTIUM, 6);
        valenceByElement.put(Element2.ROENTGENIUM, 6);
        valenceByElement.put(Element2.COPERNICIUM, 6);
        valenceByElement.put(Element2.NIHONIUM, 6);
        valenceByElement.put(Element2.FLEROVIUM, 6);
        valenceByElement.put(Element2.MOSCOVIUM, 6);
        valenceByElement.put(Element2.LIVERMORIUM, 6);
        valenceByElement.put(Element2.TENNESSINE, 6);
        valenceByElement.put(Element2.OGANESSON, 6);

    }

    /**
     * Elements whose bonds may take an order above one and whose atoms computeCost scores; a bond
     * stays open for search only when both of its atoms belong here.
     */
    private static HashSet hybridElements = new HashSet();

    static {

        hybridElements.add(Element2.CARBON);
        hybridElements.add(Element2.SILICON);
        hybridElements.add(Element2.NITROGEN);
        hybridElements.add(Element2.OXYGEN);
        hybridElements.add(Element2.PHOSPHORUS);
        hybridElements.add(Element2.SULFUR);

    }

    /**
     * Works in four stages. It indexes the bonds and fixes the obvious single ones, then marks
     * special carbon and nitrogen atoms. It then splits the open bonds into regions and searches
     * each one. Finally it writes orders above one back to the bonds and strips the temporary
     * properties.
     */
    @Override
    protected final void assignBonds(ArrayList atoms, ArrayList bonds) {

        // Inherited accumulator for the penalty of the chosen assignments, reset here: large
        // regions add each window's cost to it, while each small region overwrites it.
        distanceLimit = 0;

        Atom atom;

        // Marker key for carbon or nitrogen atoms with three neighbours, at least two of them
        // terminal oxygens; computeCost scores such atoms with a separate small table.
        String atomProperty = "autouff_atom_special";

        // Key under which each bond stores its position in bonds as a decimal string; computeCost
        // uses its presence to tell listed bonds from other bonds on the same atoms.
        String bondProperty = "autouff_bond_index";

        // Only 0 and 1 appear here until search results are merged; -1 is written only in
        // per-region copies, and higher orders come only from the search.
        int[] bondOrderData = new int[bonds.size()]; // 0 is unknown, positive is known, -1 is ignore

        // Every listed bond gets its index tag before any atom is examined, so later loops that
        // reach bonds through atom.getBonds() can map each one back to its slot.
        for (int i = 0; i < bonds.size(); i++) {

            Atom atom1 = ((Bond)bonds.get(i)).getAtom1();

            Atom atom2 = ((Bond)bonds.get(i)).getAtom2();

            ((Bond)bonds.get(i)).getProperties().put(bondProperty, Integer.toString(i));

            Element2 element1 = ElementRegistry.bySymbol.get(atom1.getSymbol());

            Element2 element2 = ElementRegistry.bySymbol.get(atom2.getSymbol());

            // An unknown symbol gives a null element and also fixes the bond. For example, a C–H
            // bond is fixed at 1 because hydrogen is not in hybridElements, while a C–O bond stays
            // 0.
            if (element1 == null || element2 == null || !(hybridElements.contains(element1) && hybridElements.contains(element2))) {

                bondOrderData[i] = 1;

            }

        }

        // Second pass, run only after every listed bond carries its index tag.
        for (int i = 0; i < atoms.size(); i++) {

            atom = ((Atom)atoms.get(i));

            Element2 element1 = ElementRegistry.bySymbol.get(atom.getSymbol());

            if (hybridElements.contains(element1)) {

                // Saturation rule: an atom with as many bonds as its limit can only have single
                // bonds. A carbon with four neighbours therefore has all four bonds fixed to 1 and
                // never enters the search. The atom's bonds that are not in the list carry no tag
                // and are left alone.
                if (atom.getBonds().size() >= (int)valenceByElement.get(element1)) {

                    Iterator<Bond> iterator = atom.getBonds().iterator();

                    while (iterator.hasNext()) {

                        Bond bond = iterator.next();

                        if (bond.getProperties().containsKey(bondProperty)) {

                            bondOrderData[Integer.parseInt((String)(bond.getProperties().get(bondProperty)))] = 1;

                        }

                    }

                } else if (atom.getBonds().size() == 3 && (element1 == Element2.CARBON || element1 == Element2.NITROGEN)) {

                    Iterator<Bond> iterator = atom.getBonds().iterator();

                    // Counts neighbours that are oxygen with exactly one bond, comparing by symbol
                    // string.
                    int terminalOxygens = 0;

                    while (iterator.hasNext()) {

                        Bond bond = iterator.next();

                        Atom otherAtom = bond.getOtherAtom(atom);

                        if (otherAtom.getBonds().size() == 1 && otherAtom.getSymbol().equals(Element2.OXYGEN.getSymbol())) {

                            terminalOxygens++;

                        }

                    }

                    // Two or more such oxygens mark the atom, for example a carbon bonded to one
                    // carbon and two one-bonded oxygens; only the key's presence is read later,
                    // never its value.
                    if (terminalOxygens >= 2) {

                        atom.getProperties().put(atomProperty, "t");

                    }

                }

            }

        }

        // The molecule class is picked from the first atom's concrete type only; atoms.get(0)
        // throws when the list is empty.
        Molecule molecule = null;

        if ((atom = ((Atom)atoms.get(0))) instanceof DrawableAtom) {

            molecule = new DrawableMolecule(false);

        } else if (atom instanceof AtomNode) {

            molecule = new MoleculeRenderable(false);

        } else if (atom instanceof BasicAtom) {

            molecule = new BasicMolecule(false);

        }

        for (int i = 0; i < atoms.size(); i++) {

            molecule.addAtom((Atom)atoms.get(i));

        }

        // Only open bonds (code 0) join the molecule. Fixed bonds are detached from their atoms so
        // that, while regions are built, atoms are linked only through bonds still to be decided.
        for (int i = 0; i < bondOrderData.length; i++) {

            Bond bond = (Bond)bonds.get(i);

            if (bondOrderData[i] == 0) {

                molecule.addBond(bond);

            } else {

                bond.removeFromAtoms();

            }

        }

        // Regions are built while fixed bonds are detached, so only open bonds can join atoms into
        // one region.
        ArrayList regions = new RegionBuilder(atoms, false).getRegions();

        // Fixed bonds must be attached again before any scoring, because computeCost sums every
        // bond of an atom, fixed singles included, to get its total.
        for (int i = 0; i < bondOrderData.length; i++) {

            Bond bond = (Bond)bonds.get(i);

            if (bondOrderData[i] != 0) {

                bond.registerWithAtoms();

            }

        }

        // Each region is solved on its own copy of the codes; results are merged into
        // bondOrderData only for slots that are still 0.
        for (int i = 0; i < regions.size(); i++) {

            Molecule region = (Molecule)regions.get(i);

            // A region without bonds has nothing to assign.
            if (region.getBonds().isEmpty()) {

                continue;

            }

            // Working on a copy keeps this region's -1 marks and trial values out of bondOrderData
            // and out of other regions.
            int[] bondOrderRegion = bondOrderData.clone();

            for (int k = 0; k < bondOrderRegion.length; k++) {

                // Open bonds of other regions become -1. They are never branched on, and
                // computeCost skips any atom that has one, so those atoms add no penalty to this
                // region's score.
                if (bondOrderRegion[k] == 0 && !region.getBonds().contains(bonds.get(k))) {

                    bondOrderRegion[k] = -1;

                }

            }

            // Above eight open bonds the exhaustive search can grow as 3 to the power of the bond
            // count (3^9 = 19683 leaves for nine bonds), so the region is solved window by window.
            // Eight bonds or fewer go to the single search after this block.
            if (region.getBonds().size() > 8) {

                String distanceProperty = "autouff_atom_dneighdist";

                boolean nodeTraversal = true; // repeat while unassigned bonds remain in the region

                while (nodeTraversal) {

                    // Each pass starts from atom1 of the lowest-index bond still open in this
                    // region.
                    Atom atom1 = null; // starting point

                    for (int j = 0; j < bondOrderRegion.length; j++) {

                        if (bondOrderRegion[j] == 0) {

                            atom1 = ((Bond)bonds.get(j)).getAtom1();

                            break;

                        }

                    }

                    // No open bond left means every bond in the region has been decided.
                    if (atom1 == null) {

                        nodeTraversal = false;

                    } else {

                        // The start atom is labelled 0 before the search begins, so it is never
                        // queued a second time.
                        atom1.getProperties().put(distanceProperty, "0");

                        ArrayList updatedBonds = new ArrayList();

                        ArrayDeque deque = new ArrayDeque();

                        deque.add(atom1);

                        // Breadth-first search over open bonds only. Each newly reached atom is
                        // labelled with its hop count from the start, and the bond that reached it
                        // is labelled with the count of the atom it left from.
                        while (!deque.isEmpty()) {

                            Atom baseAtom = (Atom)deque.poll();

                            int baseDistance = Integer.parseInt((String)(baseAtom.getProperties().get(distanceProperty)));

                            // Atoms at distance 5 are labelled but not expanded, so the window
                            // holds atoms up to five hops away and bonds labelled 0 to 4.
                            if (baseDistance >= 5) {

                                continue;

                            }

                            Iterator<Bond> iterator = baseAtom.getBonds().iterator();

                            while (iterator.hasNext()) {

                                Bond bond = iterator.next();

                                // A bond already recorded in this window is not walked again from
                                // its other end.
                                if (updatedBonds.contains(bond)) {

                                    continue;

                                }

                                // Fixed bonds, ignored bonds, bonds already decided by earlier
                                // windows and bonds outside the list are not part of the window.
                                if (!bond.getProperties().containsKey(bondProperty) || bondOrderRegion[Integer.parseInt((String)(bond.getProperties().get(bondProperty)))] != 0) {

                                    continue;

                                }

                                Atom otherAtom = bond.getOtherAtom(baseAtom);

                                // Only a bond that reaches an unlabelled atom is labelled and
                                // recorded; a bond that closes a ring onto an already labelled
                                // atom gets no label.
                                if (!otherAtom.getProperties().containsKey(distanceProperty)) {

                                    otherAtom.getProperties().put(distanceProperty, Integer.toString(baseDistance + 1));

                                    deque.offer(otherAtom);

                                    // root node distance
                                    bond.getProperties().put(distanceProperty, Integer.toString(baseDistance));

                                    updatedBonds.add(bond);

                                }

                            }

                        }

                        // Trial copy for this search: every open region bond without a distance
                        // label is set to single. That covers both bonds outside the window and
                        // ring-closing bonds inside it, and bondOrderRegion itself is left
                        // untouched.
                        int[] bondOrderRegionLocal = bondOrderRegion.clone();

                        for (int j = 0; j < bondOrderRegionLocal.length; j++) {

                            Bond bond = (Bond)bonds.get(j);

                            if (bondOrderRegionLocal[j] == 0 && !bond.getProperties().containsKey(distanceProperty) && region.getBonds().contains(bond)) {

                                bondOrderRegionLocal[j] = 1; // assign single bond

                            }

                        }

                        // A fresh Integer.MAX_VALUE ceiling for each window, so no bound carries
                        // over from earlier windows; the search writes into bondOrderRegionLocal,
                        // which is discarded afterwards.
                        Pair bestResult = searchBondOrders(new IntSetting(Integer.MAX_VALUE, "", ""), bondOrderRegionLocal, atoms, bonds);

                        if (bestResult != null) {

                            // Window penalties are summed, so the total grows with each successful
                            // pass.
                            distanceLimit += (int)bestResult.getFirst();

                            Iterator<Bond> iterator = updatedBonds.iterator();

                            while (iterator.hasNext()) {

                                Bond bond = iterator.next();

                                int nodeDistance = Integer.parseInt((String)(bond.getProperties().get(distanceProperty)));

                                // Only bonds labelled 0, 1 or 2, those within three hops of the
                                // start, keep their searched order. Bonds labelled 3 or 4 serve as
                                // context and stay open for a later window. The bond that supplied
                                // atom1 is labelled 0, so each successful pass decides at least
                                // that bond.
                                if (nodeDistance < 3) {

                                    int idx = Integer.parseInt((String)(bond.getProperties().get(bondProperty)));

                                    bondOrderRegion[idx] = ((int[])bestResult.getSecond())[idx];

                                }

                            }

                        }

                        // Labels are cleared on the region's atoms and bonds so the next pass
                        // starts unlabelled; a stale label would make the breadth-first search
                        // treat that atom as already reached.
                        Iterator<? extends Atom> iterator = region.getAtoms().iterator();

                        while (iterator.hasNext()) {

                            Atom baseAtom = iterator.next();

                            baseAtom.getProperties().remove(distanceProperty);

                        }

                        Iterator<? extends Bond> iterator1 = region.getBonds().iterator();

                        while (iterator1.hasNext()) {

                            Bond bond = iterator1.next();

                            bond.getProperties().remove(distanceProperty);

                        }

                    }

                }

                // Merges this region's decided orders into slots still 0 in bondOrderData; -1 and
                // 0 entries are skipped.
                for (int j = 0; j < bondOrderRegion.length; j++) {

                    if (bondOrderRegion[j] > 0 && bondOrderData[j] == 0) {

                        bondOrderData[j] = bondOrderRegion[j];

                    }

                }

                continue;

            }

            // Eight bonds or fewer: one exhaustive search over the region's copy, which the search
            // may overwrite because the copy is not used afterwards.
            Pair bestResult = searchBondOrders(new IntSetting(Integer.MAX_VALUE, "", ""), bondOrderRegion, atoms, bonds);

            if (bestResult != null) {

                // Here the penalty replaces distanceLimit instead of being added to it.
                distanceLimit = (int)bestResult.getFirst();

                // Only positive entries fill slots still 0, so -1 marks and bonds fixed earlier
                // stay as they were.
                for (int k = 0; k < ((int[])bestResult.getSecond()).length; k++) {

                    if (((int[])bestResult.getSecond())[k] > 0 && bondOrderData[k] == 0) {

                        bondOrderData[k] = ((int[])bestResult.getSecond())[k];

                    }

                }

            }

        }

        // Bonds whose final code is 1, or still 0 because no search result was found, keep
        // whatever order they already had; only orders 2 and 3 are written.
        for (int i = 0; i < bondOrderData.length; i++) {

            int bondOrderValue = bondOrderData[i];

            if (bondOrderValue > 1) {

                ((Bond)bonds.get(i)).setOrder(BondOrder.fromOrderValue(bondOrderValue));

            }

        }

        // Removes the temporary tags so they do not stay in the atoms' and bonds' property maps
        // after the call.
        Iterator<Atom> iterator = atoms.iterator();

        while (iterator.hasNext()) {

            (atom = iterator.next()).getProperties().remove(atomProperty);

        }

        Iterator<Bond> iterator1 = bonds.iterator();

        while (iterator1.hasNext()) {

            (iterator1.next()).getProperties().remove(bondProperty);

        }

    }

    /**
     * Depth-first branch and bound. It scores the partial assignment and prunes it when the score
     * is impossible or above the best complete score so far. Otherwise it fills the lowest open
     * slot with 3, 2, then 1 and recurses on copies. It returns the cost and array of the cheapest
     * complete assignment found, or null.
     */
    private Pair searchBondOrders(IntSetting distanceCeil, int[] bondOrderData, ArrayList atoms, ArrayList bonds) {

        // distanceCeil is shared by every recursive call of one top-level search, so a cheaper
        // complete assignment found deep in one branch tightens pruning for all later branches.
        int nextOptimalDistanceCeil = distanceCeil.value;

        // computeCost scores only atoms whose bonds are all decided, and each completed atom adds
        // a non-negative amount. The score therefore never drops as slots are filled, which is
        // what makes pruning on it sound.
        int currentDistance = computeCost(bondOrderData, atoms);

        // The strict comparison means branches that tie the best score so far are still explored.
        if (currentDistance > nextOptimalDistanceCeil || currentDistance == -1) {

            return null;

        }

        // Only 0 counts as open; -1 slots are never branched on.
        int index = -1;

        for (int i = 0; i < bondOrderData.length; i++) {

            if (bondOrderData[i] == 0) {

                index = i;

                break;

            }

        }

        // By the check above, a complete assignment's cost is at most the ceiling, so it becomes
        // the new ceiling.
        if (index == -1) { // if all rows contain valid bond orders

            distanceCeil.value = currentDistance;

            return new Pair(currentDistance, bondOrderData);

        }

        Pair bestResult = null;

        // Tries triple, then double, then single. Example: a carbon with two fixed single bonds
        // and an open bond to a one-bonded oxygen. Trying 3 gives the carbon a total of 5 and is
        // pruned. Trying 2 gives totals 4 and 2, which cost 0 for both atoms.
        for (int i = 3; i > 0; i--) {

            bondOrderData[index] = i;

            // The clone keeps each branch separate, but this call's own array still receives the
            // trial value, so callers pass an array they do not reuse.
            Pair currentResult = searchBondOrders(distanceCeil, bondOrderData.clone(), atoms, bonds);

            if (currentResult != null) {

                // A cost of 0 cannot be beaten, so the search stops at the first one found.
                if ((int)currentResult.getFirst() == 0) {

                    return currentResult;

                }

                // The strict comparison keeps the earlier, higher-order result on ties.
                if (bestResult == null || (int)(bestResult.getFirst()) > (int)(currentResult.getFirst())) {

                    bestResult = currentResult;

                }

            }

        }

        return bestResult;

    }

    /**
     * Penalty of an assignment. For every hybrid-element atom in the whole list whose bonds are
     * all decided, it sums the bond orders and adds a fixed amount from a table chosen by element
     * and neighbour count. A total outside a table returns -1 at once.
     */
    private static int computeCost(int[] bondOrderData, ArrayList atoms) {

        int distance = 0;

        Iterator<Atom> iterator = atoms.iterator();

        while (iterator.hasNext()) {

            Atom atom = iterator.next();

            Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol());

            // Atoms of other elements, and symbols with no registry entry, add nothing.
            if (!hybridElements.contains(element)) {

                continue;

            }

            String atomProperty = "autouff_atom_special";

            int bondNum = atom.getBonds().size();

            boolean validRow = true;

            int atomRow = 0;

            Iterator<Bond> iterator1 = atom.getBonds().iterator();

            while (iterator1.hasNext()) {

                Bond bond = iterator1.next();

                // Untagged bonds count with their existing order rounded up, so a fractional order
                // of 1.5 counts as 2.
                if (!bond.getProperties().containsKey("autouff_bond_index")) {

                    atomRow += (int)Math.ceil(bond.getOrder().getOrderValue());

                    continue;

                }

                int index = Integer.parseInt((String)(bond.getProperties().get("autouff_bond_index")));

                int bondOrder = bondOrderData[index];

                if (bondOrder > 0) {

                    atomRow += bondOrder;

                } else {

                    // An open (0) or ignored (-1) bond leaves the atom unscored for now; it is
                    // scored once all its bonds are decided.
                    validRow = false;

                    break;

                }

            }

            // Also skips atoms whose total is 0, such as an atom with no bonds.
            if (!validRow || atomRow <= 0) {

                continue;

            }

            // Marked atoms use their own table: a total of 4 costs nothing, 3 costs 64, anything
            // else is impossible. For example, a marked carbon with one double C–O bond and two
            // singles reaches 4 and adds 0.
            if (atom.getProperties().containsKey(atomProperty)) {

                switch (atomRow) {

                    case 3:

                        distance += 64;

                        break;

                    case 4:

                        break;

                    default:

                        return -1;

                }

                continue;

            }

            // Each table maps a total bond order to a cost, and the search prefers lower sums;
            // carbon, for example, scores 4 as 0, 3 as 32, 2 as 64 and 1 as 128. Nitrogen, oxygen,
            // phosphorus and sulfur also branch on neighbour count.
            switch (element) {

                case CARBON:

                    switch (atomRow) {

                        case 1:

                            distance += 128;

                            break;

                        case 2:

                            distance += 64;

                            break;

                        case 3:

                            distance += 32;

                            break;

                        case 4:

                            break;

                        default:

                            return -1;

                    }

                    break;

                case SILICON:

                    switch (atomRow) {

                        case 1:

                            distance += 8;

                            break;

                        case 2:

                            distance += 4;

                            break;

                        case 3:

                            distance += 2;

                            break;

                        case 4:

                            break;

                        default:

                            return -1;

                    }

                    break;

                case NITROGEN:

                    // A neighbour count with no case here, such as five, adds nothing and is not
                    // rejected.
                    switch (bondNum) {

                        case 1:

                            switch (atomRow) {

                                case 1:

                                    distance += 64;

                                    break;

                                case 2:

                                    distance += 2;

                                    break;

                                case 3:

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 2:

                            switch (atomRow) {

                                case 2:

                                    distance += 4;

                                    break;

                                case 3:

                                    break;

                                case 4:

                                    distance += 2;

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 3:

                            switch (atomRow) {

                                case 3:

                                    break;

                                case 4:

                                    distance += 1;

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 4:

                            switch (atomRow) {

                                case 4:

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                    }

                    break;

                case OXYGEN:

                    // A two-neighbour oxygen had both bonds fixed single earlier, so when both are
                    // listed it totals 2 and adds nothing.
                    switch (bondNum) {

                        case 1:

                            switch (atomRow) {

                                case 1:

                                    distance += 2;

                                    break;

                                case 2:

                                    break;

                                case 3:

                                    distance += 16;

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 2:

                            switch (atomRow) {

                                case 2:

                                    break;

                                case 3:

                                    distance += 16;

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 3:

                            switch (atomRow) {

                                case 3:

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                    }

                    break;

                case PHOSPHORUS:

                    // Phosphorus with three neighbours accepts totals 3 to 5: three singles cost
                    // 0, and one double gives 4 and costs 1.
                    switch (bondNum) {

                        case 1:

                            switch (atomRow) {

                                case 1:

                                    distance += 64;

                                    break;

                                case 2:

                                    distance += 2;

                                    break;

                                case 3:

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 2:

                            switch (atomRow) {

                                case 2:

                                    distance += 4;

                                    break;

                                case 3:

                                    break;

                                case 4:

                                    distance += 2;

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 3:

                            switch (atomRow) {

                                case 3:

                                    break;

                                case 4:

                                    distance += 1;

                                    break;

                                case 5:

                                    distance += 2;

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 4:

                            switch (atomRow) {

                                case 4:

                                    distance += 1;

                                    break;

                                case 5:

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                    }

                    break;

                case SULFUR:

                    // Sulfur with four neighbours is saturated earlier, so when all its bonds are
                    // listed it totals 4 and always adds 4 here.
                    switch (bondNum) {

                        case 1:

                            switch (atomRow) {

                                case 1:

                                    distance += 2;

                                    break;

                                case 2:

                                    break;

                                case 3:

                                    distance += 64;

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 2:

                            switch (atomRow) {

                                case 2:

                                    break;

                                case 3:

                                    distance += 32;

                                    break;

                                case 4:

                                    distance += 1;

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 3:

                            switch (atomRow) {

                                case 3:

                                    distance += 1;

                                    break;

                                case 4:

                                    break;

                                case 5:

                                    distance += 2;

                                    break;

                                case 6:

                                    distance += 2;

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                        case 4:

                            switch (atomRow) {

                                case 4:

                                    distance += 4;

                                    break;

                                case 5:

                                    distance += 2;

                                    break;

                                case 6:

                                    break;

                                default:

                                    return -1;

                            }

                            break;

                    }

                    break;

            }

        }

        // Sum over all scored atoms; any impossible total has already returned -1.
        return distance;

    }

}
