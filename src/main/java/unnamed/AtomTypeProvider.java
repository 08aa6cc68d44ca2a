/*
 * Labels each atom of a molecule with an NmrAtomType in four passes. A static block builds one
 * ordered list of Smarts patterns: patterns with an explicit hydrogen atom come first, then the
 * rest, and each part is sorted by ascending atom count. Each instance keeps the patterns of a
 * chosen set of types. assignTypes writes a pattern's type onto every matched atom, so later
 * patterns overwrite earlier ones, and then overwrites atoms of aromatic and antiaromatic rings.
 * It then fills the remaining non-hydrogen atoms with NONE and gives hydrogens a type from their
 * bonded neighbour, and getResults reads the array back in molecule.getAtoms() order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * assigns a functional group type to every atom of a molecule, including the distinction between aromatic and
 * antiaromatic rings
 *
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AtomTypeProvider {

    // Ordered pattern list shared by all instances, filled once in the static block and read by
    // assignTypes only when customRings is null.
    private static final ArrayList<SmartsGroupList> computeAromaticity = new ArrayList<>(NmrAtomType.getAll().length);
    // Orders patterns by the atom count of their first molecule, smallest first; because later
    // matches overwrite earlier ones in assignTypes, a larger pattern gets the last word on atoms
    // it shares with a smaller one.
    private static final Comparator<SmartsGroupList> sizeComparator =
            (t1, t2) -> t1.findFirstMolecule().getAtoms().size() - t2.findFirstMolecule().getAtoms().size();

    private Molecule molecule;
    private ArrayList<SmartsGroupList> customRings;
    // One entry per atom, at the same index as in molecule.getAtoms(); null until assignTypes
    // runs.
    private NmrAtomType[] results;

    static {
        // patterns containing an explicit hydrogen come first, each part sorted by pattern size
        ArrayList<SmartsGroupList> fgroups = new ArrayList<>(NmrAtomType.getAll().length);
        for (int i = 0; i < NmrAtomType.getAll().length; i++) {
            NmrAtomType fg = NmrAtomType.getAll()[i];
            if (fg.getSmarts() != null) {
                SmartsGroupList pat = fg.getPattern();
                boolean special = false;
                // A pattern counts as hydrogen-bearing if any of its atoms has the hydrogen
                // symbol, and the scan stops at the first such atom.
                for (Atom a : pat.findFirstMolecule().getAtoms()) {
                    if (a.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {special = true; break;}
                }
                if (special) {
                    computeAromaticity.add(pat);
                } else {
                    fgroups.add(pat);
                }
            }
        }
        // Sorting each part on its own and then appending keeps every hydrogen-bearing pattern
        // ahead of the others, so a 3-atom pattern with a hydrogen still comes before a 1-atom
        // pattern without one.
        Collections.sort(computeAromaticity, sizeComparator);
        Collections.sort(fgroups, sizeComparator);
        computeAromaticity.addAll(fgroups);
    }

    /*
    * the given types restrict the search to those groups; types without a Smarts pattern are skipped
    * */

    public AtomTypeProvider(Molecule mol, ArrayList<NmrAtomType> types) {
        // The molecule is kept as given; assignTypes later calls resolveResonance on this same
        // object.
        molecule = mol;
        customRings = new ArrayList<>(types.size());
        for (int i = 0; i < types.size(); i++) {
            NmrAtomType f = types.get(i);
            // Types with a null Smarts are skipped and the caller's order is kept unsorted, so on
            // shared atoms a later type in the list overwrites an earlier one.
            if (f.getSmarts() != null) {
                customRings.add(f.getPattern());
            }
        }
    }

    public final void assignTypes() {
        // A null or atom-less molecule yields an empty array rather than leaving results null.
        if (molecule == null || molecule.getAtoms().isEmpty()) { results = new NmrAtomType[0]; return; }
        results = new NmrAtomType[molecule.getAtoms().size()];
        ReactionMatchFinder r = new ReactionMatchFinder(molecule);
        for (SmartsGroupList sg : (customRings == null ? computeAromaticity : customRings)) {
            ArrayList<HashMap<String, Atom>> matches = r.findMatches(sg);
            if (!(matches.isEmpty())) {
                NmrAtomType type = null;
                // The type is found by identity comparison of pattern objects, so this relies on
                // getPattern returning the same instance each time; with no identical pattern,
                // type stays null and the matched atoms are set to null.
                for (NmrAtomType s : NmrAtomType.getAll()) {
                    if (s.getPattern() == sg) { type = s; break;}
                }
                for (HashMap<String, Atom> entry : matches) {
                    for (Atom a : entry.values()) {
                        // Every atom of every match gets the type, replacing whatever an earlier
                        // pattern wrote.
                        results[molecule.getAtoms().indexOf(a)] = type;
                    }
                }
            }
        }
        // Resonance is resolved before the ring types are read in the next loop.
        molecule.resolveResonance();
        for (Ring ring : molecule.getRings()) {
            // Ring aromaticity outranks any pattern match; an atom in several such rings ends with
            // the type of the last ring visited.
            if (ring.getRingType() == AromaticityType.AROMATIC || ring.getRingType() == AromaticityType.ANTIAROMATIC) {
                for (Atom a : ring.getAtoms()) {
                    results[molecule.getAtoms().indexOf(a)] = (ring.getRingType() == AromaticityType.AROMATIC ?
                            NmrAtomType.AROMATIC : NmrAtomType.ANTI_AROMATIC);
                }
            }
        }
        for (int i = 0; i < results.length; i++) {
            // Hydrogens are left null here so the next loop can copy a type from their neighbour.
            if (results[i] == null && !(molecule.getAtoms().get(i).getSymbol().equals(Element2.HYDROGEN.getSymbol()))) {
                results[i] = NmrAtomType.NONE;
            }
        }
        // hydrogens take the type of the atom they are bonded to, aromatic types always win
        for (int i = 0; i < results.length; i++) {
            Atom a = molecule.getAtoms().get(i);
            if (a.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                if (results[i] == null) {
                    // Only the first bond of the hydrogen is consulted; a non-hydrogen neighbour
                    // holds at least NONE by now.
                    results[i] = results[molecule.getAtoms().indexOf(a.getBonds().iterator().next().getOtherAtom(a))];
                } else {
                    NmrAtomType neighbor = results[molecule.getAtoms().indexOf(a.getBonds().iterator().next().getOtherAtom(a))];
                    // A hydrogen that matched a pattern itself keeps that type unless its
                    // neighbour is aromatic or antiaromatic.
                    if (neighbor == NmrAtomType.AROMATIC || neighbor == NmrAtomType.ANTI_AROMATIC) {
                        results[i] = neighbor;
                    }
                }
            }
        }
    }

    // Returns the internal array itself; null until assignTypes has run.
    public final NmrAtomType[] getResults() {
        return results;
    }

}
