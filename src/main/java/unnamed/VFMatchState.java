/*
 * Runs the recursive backtracking search behind BlockMatcher. It grows a partial atom mapping one
 * pair at a time, keeps frontier lists of unmapped neighbours on both sides, and writes each
 * complete mapping into the owner's mappings and matchCount. The constructor resets those owner
 * fields and clears and remarks directional atom flags on both molecules. search() then recurses,
 * calling updateFrontiers after each change to the mapping. Atom and bond compatibility come from
 * the owner's nodeMatcher and edgeMatcher, and bond selected flags serve as scratch marks during
 * each pair check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

final class VFMatchState {

    /**
     * Partial mapping from pair[0] atoms to pair[1] atoms; it is complete when its size equals the
     * target's atom count.
     */
    private final HashMap mapping;

    /**
     * Unmapped neighbours of the atoms among the mapping's values; updateFrontiers rebuilds it.
     */
    private final ArrayList targetFrontier;

    /**
     * Unmapped neighbours of the mapping's keys; when non-empty, its first entry is the atom
     * extended next.
     */
    private final ArrayList patternFrontier;

    private final Molecule pattern;

    private final Molecule target;

    /**
     * Holds keys in the order they were added, so each recursion level removes exactly the key it
     * put.
     */
    private final Stack pushed;

    /**
     * Store each complete mapping in owner.mappings.
     */
    private final boolean recordMappings;

    /**
     * End the search after the first accepted mapping.
     */
    private final boolean stopAtFirst;

    /**
     * Drop any complete mapping whose values all appear in an earlier recorded mapping's values,
     * and record the rest.
     */
    private final boolean uniqueMappings;

    private BlockMatcher owner;

    public VFMatchState(BlockMatcher owner, Molecule pattern, Molecule target,
                        boolean recordMappings, boolean stopAtFirst, boolean uniqueMappings) {
        super();
        this.owner = owner;
        this.pattern = pattern;
        this.target = target;
        clearDirectionalFlags(pattern);
        clearDirectionalFlags(target);
        this.recordMappings = recordMappings;
        this.stopAtFirst = stopAtFirst;
        this.uniqueMappings = uniqueMappings;
        mapping = new HashMap(pattern.getAtoms().size());
        targetFrontier = new ArrayList(pattern.getAtoms().size());
        patternFrontier = new ArrayList(target.getAtoms().size());
        pushed = new Stack();
        // Every search starts with empty owner results, so a previous search's results on the same
        // BlockMatcher are lost unless copied first.
        owner.mappings.clear();
        owner.matchCount = 0;
    }

    // clears the atom flags, then marks the second atom of every directional bond
    private static void clearDirectionalFlags(Molecule molecule) {
        Iterator it = molecule.getBonds().iterator();
        Bond bond;
        while (it.hasNext()) {
            bond = (Bond) it.next();
            bond.getAtom1().getProperties().remove("DIRECTIONAL");
            bond.getAtom2().getProperties().remove("DIRECTIONAL");
        }
        it = molecule.getBonds().iterator();
        while (it.hasNext()) {
            bond = (Bond) it.next();
            if (bond.getProperties().containsKey("DIRECTIONAL")) {
                bond.getAtom2().getProperties().put("DIRECTIONAL", "true");
            }
        }
    }

    public final void search() {
        // Checked on every call, so sibling branches stop once a match exists or matchLimit is
        // reached.
        if (stopAtFirst && owner.matchCount > 0) {
            return;
        }
        if (owner.matchLimit > 0 && owner.matchCount == owner.matchLimit) {
            return;
        }
        // A complete mapping ends this branch: unless it is a duplicate, it is counted, and stored
        // when requested.
        boolean reject = mapping.size() == target.getAtoms().size();
        Iterator it;
        if (reject) {
            boolean duplicate = false;
            if (uniqueMappings) {
                for (it = owner.mappings.iterator(); it.hasNext(); ) {
                    HashMap map = (HashMap) it.next();
                    // Here a duplicate means the earlier mapping's values include all of this
                    // one's, for example a mapping onto atoms a, b, c found after one onto c, b,
                    // a.
                    if (map.values().containsAll(mapping.values())) {
                        duplicate = true;
                        break;
                    }
                }
            }
            if (!duplicate) {
                if (recordMappings || uniqueMappings) {
                    owner.mappings.add(new HashMap(mapping));
                }
                owner.matchCount += 1;
            }
            return;
        }
        // Candidate pairs are collected up front, so the frontiers rebuilt during recursion do not
        // disturb this loop.
        Atom[][] tried = new Atom[0][0];
        // With a frontier, the first pattern frontier atom is paired with every target frontier
        // atom.
        if (!patternFrontier.isEmpty()) {
            tried = new Atom[targetFrontier.size()][2];
            Atom atom1 = (Atom) patternFrontier.get(0);
            for (int i = 0; i < targetFrontier.size(); i += 1) {
                tried[i][0] = atom1;
                tried[i][1] = (Atom) targetFrontier.get(i);
            }
        } else if (mapping.size() < target.getAtoms().size()) {
            tried = new Atom[pattern.getAtoms().size() - mapping.size()][2];
            Atom atom2 = (Atom) target.getAtoms().get(0);
            int index = 0;
            for (it = pattern.getAtoms().iterator(); it.hasNext(); ) {
                Atom atom1 = (Atom) it.next();
                if (mapping.isEmpty() || !mapping.containsKey(atom2) || !mapping.containsValue(atom1)) {
                    tried[index][0] = atom2;
                    tried[index][1] = atom1;
                    index += 1;
                }
            }
        }
        // No candidates ends this branch without a match.
        if (tried.length == 0) {
            return;
        }
        for (Atom[] pair : tried) {
            if (owner.nodeMatcher.compare(
                    pair[0],
                    pair[1]) == 0) {
                // Clears selected marks left on pair[1]'s bonds by an earlier check before this
                // pair's bonds are counted and claimed.
                it = pair[1].getBonds().iterator();
                while (it.hasNext()) {
                    Bond bond = (Bond) it.next();
                    bond.setSelected(false);
                }
                reject = true;
                // count candidate partners per bond; a bond without any rules the pair out
                ArrayList paired = new ArrayList(pair[0].getBonds().size());
                Iterator it2 = pair[0].getBonds().iterator();
                while (it2.hasNext()) {
                    Bond patternBond = (Bond) it2.next();
                    Pair pair2 = new Pair(patternBond, 0);
                    Atom n1 = patternBond.getOtherAtom(pair[0]);
                    // A bond to an already mapped neighbour needs a matching target bond that
                    // leads to that neighbour's image. A bond to an unmapped neighbour needs a
                    // matching target bond to an atom not yet used, and that atom must also pass
                    // nodeMatcher.
                    if (mapping.containsKey(n1)) {
                        Iterator it3 = pair[1].getBonds().iterator();
                        while (it3.hasNext()) {
                            Bond targetBond = (Bond) it3.next();
                            if (!targetBond.isSelected() && owner.edgeMatcher.compare(
                                    patternBond,
                                    targetBond) == 0 && mapping.get(n1) == targetBond.getOtherAtom(
                                    pair[1])) {
                                pair2.setSecond(((Integer) pair2.getSecond()).intValue() + 1);
                            }
                        }
                    } else {
                        Iterator it4 = pair[1].getBonds().iterator();
                        while (it4.hasNext()) {
                            Bond targetBond = (Bond) it4.next();
                            if (!targetBond.isSelected() && !mapping.containsValue(targetBond
                                    .getOtherAtom(pair[1])) && owner.edgeMatcher.compare(
                                    patternBond,
                                    targetBond) == 0 && owner.nodeMatcher.compare(
                                    n1,
                                    targetBond.getOtherAtom(pair[1])) == 0) {
                                pair2.setSecond(((Integer) pair2.getSecond()).intValue() + 1);
                            }
                        }
                    }
                    if (((Integer) pair2.getSecond()).intValue() == 0) {
                        reject = false;
                        break;
                    }
                    paired.add(pair2);
                }
                // Greedy claim: each pattern bond takes the first free compatible target bond and
                // marks it selected so no other pattern bond can take it. A bond left without one
                // rejects the pair, and other choices are not retried.
                if (reject) {
                    // assign the most constrained bonds first
                    Collections.sort(paired, new FragmentCountComparator());
                    it2 = paired.iterator();
                    while (it2.hasNext()) {
                        Pair pair3 = (Pair) it2.next();
                        Bond patternBond = (Bond) pair3.getFirst();
                        Atom atom = patternBond.getOtherAtom(pair[0]);
                        if (mapping.containsKey(atom)) {
                            boolean matched = false;
                            Iterator it5 = pair[1].getBonds().iterator();
                            while (it5.hasNext()) {
                                Bond targetBond = (Bond) it5.next();
                                if (!targetBond.isSelected() && owner.edgeMatcher.compare(
                                        patternBond,
                                        targetBond) == 0 && mapping.get(atom) == targetBond
                                        .getOtherAtom(pair[1])) {
                                    matched = true;
                                    targetBond.setSelected(true);
                                    break;
                                }
                            }
                            if (!matched) {
                                reject = false;
                                break;
                            }
                        } else {
                            boolean matched = false;
                            Iterator it6 = pair[1].getBonds().iterator();
                            while (it6.hasNext()) {
                                Bond targetBond = (Bond) it6.next();
                                if (!targetBond.isSelected() && !mapping.containsValue(targetBond
                                        .getOtherAtom(pair[1])) && owner.edgeMatcher.compare(
                                        patternBond,
                                        targetBond) == 0 && owner.nodeMatcher.compare(
                                        atom,
                                        targetBond.getOtherAtom(pair[1])) == 0) {
                                    matched = true;
                                    targetBond.setSelected(true);
                                    break;
                                }
                            }
                            if (!matched) {
                                reject = false;
                                break;
                            }
                        }
                    }
                }
            } else {
                reject = false;
            }
            // reject still being true means the pair passed. It is added and searched deeper, then
            // removed again, and the frontiers are rebuilt for the next candidate.
            if (reject) {
                pushed.push(pair[0]);
                mapping.put(
                        pair[0],
                        pair[1]);
                updateFrontiers();
                search();
                mapping.remove(pushed.pop());
                updateFrontiers();
                // After a match in stop-at-first mode, the remaining candidates at this level are
                // skipped.
                if (stopAtFirst && owner.matchCount > 0) {
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds both frontiers from scratch: every unmapped neighbour of a mapped atom on its own
     * side, each listed once. A bond carrying the DIRECTIONAL property only adds its atom2, so it
     * is followed from atom1 to atom2 but not back.
     */
    private void updateFrontiers() {
        targetFrontier.clear();
        patternFrontier.clear();
        Iterator it = mapping.keySet().iterator();
        while (it.hasNext()) {
            Atom atom = (Atom) it.next();
            Iterator it2 = atom.getBonds().iterator();
            while (it2.hasNext()) {
                Bond bond = (Bond) it2.next();
                Atom other = bond.getOtherAtom(atom);
                if (!mapping.containsKey(other) && !patternFrontier.contains(other)
                        && (!bond.getProperties().containsKey("DIRECTIONAL") || other == bond
                        .getAtom2())) {
                    patternFrontier.add(other);
                }
            }
        }
        it = mapping.values().iterator();
        while (it.hasNext()) {
            Atom atom = (Atom) it.next();
            Iterator it2 = atom.getBonds().iterator();
            while (it2.hasNext()) {
                Bond bond = (Bond) it2.next();
                Atom other = bond.getOtherAtom(atom);
                if (!mapping.containsValue(other) && !targetFrontier.contains(other)
                        && (!bond.getProperties().containsKey("DIRECTIONAL") || other == bond
                        .getAtom2())) {
                    targetFrontier.add(other);
                }
            }
        }
    }
}
