/*
 * Estimates logS for the descriptor's molecule as a constant, plus one fragment contribution per
 * atom that a FragmentType pattern assigns, plus a fixed negative term for each qualifying carbon
 * whose neighbourhood within three bonds holds only carbon and hydrogen, plus a term growing with
 * the square of molecular mass. The constructor picks model version 2 and sets the standardize and
 * needsAromatization flags; the version selects the constant, the fragment contributions and the
 * carbon correction.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import javax.measure.unit.Unit;

// Aqueous solubility (logS) estimated by the atom contribution approach of the reference below
public final class SolubilityDescriptor extends UnitDescriptor {
    public static final Reference solubilityReference;
    static final SmartsParser fragmentCounter;
    private static final MolecularMass molecularWeight;
    /**
     * Set to 2 in the constructor; 1 would select the other constant, contributions and carbon
     * correction in compute.
     */
    private int modelVersion;

    static {
        solubilityReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        SolubilityDescriptor.solubilityReference.addAuthor(new Author("T", "J", "Hou"));
        SolubilityDescriptor.solubilityReference.addAuthor(new Author("K", "Xia"));
        SolubilityDescriptor.solubilityReference.addAuthor(new Author("W", "Zhang"));
        SolubilityDescriptor.solubilityReference.addAuthor(new Author("X", "J", "Xu"));
        SolubilityDescriptor.solubilityReference.setTitle("ADME Evaluation in Drug Discovery. 4. Prediction of Aqueous Solubility Based on Atom Contribution Approach");
        SolubilityDescriptor.solubilityReference.setVenue("J. Chem. Inf. Comput. Sci.");
        SolubilityDescriptor.solubilityReference.setYear(2004);
        SolubilityDescriptor.solubilityReference.setVolume(44);
        SolubilityDescriptor.solubilityReference.setStartPage(266);
        SolubilityDescriptor.solubilityReference.setEndPage(275);
        fragmentCounter = new SmartsParser();
        molecularWeight = new MolecularMass();
    }

    public SolubilityDescriptor() {
        super("Solubility, logS", Unit.ONE);
        this.modelVersion = 2;
        standardize = true;
        needsAromatization = true;
    }

    @Override
    protected final Object compute() {
        double value = (this.modelVersion == 1) ? 0.5 : 0.518;
        final FragmentType[] assignments = new FragmentType[this.molecule.getAtoms().size()];
        final ReactionMatchFinder reactionMatchFinder = new ReactionMatchFinder(this.molecule);
        // Patterns run in FragmentType declaration order and then list order, and each match
        // writes its type at the molecule atom mapped to the pattern's first atom, so a later
        // matching pattern overwrites an earlier one; atoms no pattern matches stay null.
        for (final FragmentType fragmentType : FragmentType.values()) {
            for (final SmartsGroupList smartsGroup : fragmentType.getPatterns()) {
                final ArrayList<HashMap> matches = reactionMatchFinder.findMatches(smartsGroup);
                for (final HashMap<Atom, Atom> match : matches) {
                    assignments[this.molecule.getAtoms().indexOf(match.get(smartsGroup.findFirstMolecule().getAtoms().get(0)))] = fragmentType;
                }
            }
        }
        // Each assigned atom adds its type's contribution once, from whichever version is active.
        for (final FragmentType fragmentType2 : assignments) {
            if (fragmentType2 != null) {
                if (this.modelVersion == 1) {
                    value += fragmentType2.getVersion1Contribution();
                } else {
                    value += fragmentType2.getVersion2Contribution();
                }
            }
        }
        final double value2 = (this.modelVersion == 1) ? -0.253 : -0.23;
        // Correction for saturated or non-ring unsaturated carbons with only carbon and hydrogen within three bonds
        for (final Atom atom : (ArrayList<Atom>) this.molecule.getAtoms()) {
            if (atom.getSymbol().equals(Element2.CARBON.getSymbol())) {
                // Implicit hydrogens plus explicit bonds, not bond orders: 4 accepts a carbon with
                // four neighbours, 3 one with three neighbours only when it is in no ring.
                final double double1 = atom.getImplicitHydrogens() + atom.getBonds().size();
                if (double1 == 4.0 || (double1 == 3.0 && atom.getRings().isEmpty())) {
                    boolean b = true;
                    final HashSet<Atom> set = new HashSet<>();
                    final ArrayDeque<Pair<Integer, Atom>> arrayDeque = new ArrayDeque<>();
                    // Breadth-first walk with depth 1 at the start atom; atoms at depth 4 are
                    // still checked but not expanded, so every atom up to three bonds away is
                    // tested. An oxygen three bonds from the carbon cancels the correction; one
                    // four bonds away does not, and the visited set keeps ring paths from queuing
                    // an atom twice.
                    arrayDeque.offer(new Pair<>(1, atom));
                    set.add(atom);
                    while (!arrayDeque.isEmpty()) {
                        final Pair<Integer, Atom> pair = arrayDeque.poll();
                        if (!pair.getSecond().getSymbol().equals(Element2.HYDROGEN.getSymbol()) && !pair.getSecond().getSymbol().equals(Element2.CARBON.getSymbol())) {
                            b = false;
                            break;
                        }
                        if (pair.getFirst() >= 4) {
                            continue;
                        }
                        for (final Bond bond : pair.getSecond().getBonds()) {
                            final Atom otherAtom = bond.getOtherAtom(pair.getSecond());
                            if (!set.contains(otherAtom)) {
                                arrayDeque.offer(new Pair<Integer, Atom>(pair.getFirst() + 1, otherAtom));
                                set.add(otherAtom);
                            }
                        }
                    }
                    if (b) {
                        value += value2;
                    }
                }
            }
        }
        final double molecularMass = (Double) SolubilityDescriptor.molecularWeight.evaluate(this.molecule);
        // Mass squared times 8.0E-6, so a mass of 200 adds 200 × 200 × 8.0E-6 = 0.32; the literal
        // is a float, so the factor is float-rounded before widening.
        value += molecularMass * 8.0E-6f * molecularMass;
        return value;
    }
}
