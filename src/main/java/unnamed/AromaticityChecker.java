/*
 * Decides whether a ring counts as aromatic, antiaromatic or neither, and exposes five
 * journal-article references that the static initializer creates and fills once. A concrete
 * checker comes from createModel. evaluate screens the ring's bonds and the all-resonance case
 * itself, and only then calls the subclass's applyRule to set the ring's type. evaluateAll repeats
 * this for a list, while classifyAromaticity is a separate stateless helper that maps an electron
 * count to a type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class AromaticityChecker {
    public static final Reference huckelPaperI;
    public static final Reference huckelPaperII;
    public static final Reference randicAromaticity;
    public static final Reference frenkingPerspective;
    public static final Reference lloydAromaticity;

    static {
        huckelPaperI = new Reference(ReferenceType.JOURNAL_ARTICLE);
        huckelPaperI.addAuthor(new Author("Erich", "Hückel"));
        huckelPaperI.setTitle("Quantentheoretische Beiträge zum Benzolproblem. I. Die Elektronenkonfiguration des Benzols und verwandter Verbindungen");
        huckelPaperI.setVenue("Z. Phys.");
        huckelPaperI.setYear(1931);
        huckelPaperI.setVolume(70);
        huckelPaperI.setStartPage(204);
        huckelPaperI.setEndPage(286);
        huckelPaperII = new Reference(ReferenceType.JOURNAL_ARTICLE);
        huckelPaperII.addAuthor(new Author("Erich", "Hückel"));
        huckelPaperII.setTitle("Quantentheoretische Beiträge zum Benzolproblem. II. Quantentheorie der induzierten Polarifäten");
        huckelPaperII.setVenue("Z. Phys.");
        huckelPaperII.setYear(1931);
        huckelPaperII.setVolume(72);
        huckelPaperII.setStartPage(310);
        huckelPaperII.setEndPage(337);
        randicAromaticity = new Reference(ReferenceType.JOURNAL_ARTICLE);
        randicAromaticity.addAuthor(new Author("Milan", "Randić"));
        randicAromaticity.setTitle("Aromaticity and Conjugation");
        randicAromaticity.setVenue("J. Am. Chem. Soc.");
        randicAromaticity.setYear(1977);
        randicAromaticity.setVolume(99);
        randicAromaticity.setStartPage(444);
        randicAromaticity.setEndPage(450);
        frenkingPerspective = new Reference(ReferenceType.JOURNAL_ARTICLE);
        frenkingPerspective.addAuthor(new Author("Gernot", "Frenking"));
        frenkingPerspective.setTitle("Perspective on \"Quantentheoretische Beiträge zum Benzolproblem. I. Die Elektronenkonfiguration des Benzols und verwandter Beziehungen\"");
        frenkingPerspective.setVenue("Theor. Chem. Acc.");
        frenkingPerspective.setYear(2000);
        frenkingPerspective.setVolume(103);
        frenkingPerspective.setStartPage(187);
        frenkingPerspective.setEndPage(189);
        lloydAromaticity = new Reference(ReferenceType.JOURNAL_ARTICLE);
        lloydAromaticity.addAuthor(new Author("Douglas", "Lloyd"));
        lloydAromaticity.setTitle("What is Aromaticity?");
        lloydAromaticity.setVenue("J. Chem. Inf. Model.");
        lloydAromaticity.setYear(1996);
        lloydAromaticity.setVolume(36);
        lloydAromaticity.setStartPage(442);
        lloydAromaticity.setEndPage(447);
    }

    /**
     * Odd counts give NONE, even counts leaving remainder 2 mod 4 give AROMATIC and the rest
     * ANTIAROMATIC: 6 gives AROMATIC, 4 gives ANTIAROMATIC, 5 gives NONE.
     */
    public static AromaticityType classifyAromaticity(int electrons) {
        if (electrons % 2 == 1) {
            return AromaticityType.NONE;
        }
        if (electrons % 4 == 2) {
            return AromaticityType.AROMATIC;
        }
        return AromaticityType.ANTIAROMATIC;
    }

    /**
     * Each call creates a new checker for 1, 2 or 3; any other value returns null, so callers must
     * check the result.
     */
    public static AromaticityChecker createModel(int algorithm) {
        switch (algorithm) {
            case 1:
                return new AromaticDetector();
            case 2:
                return new AggregateValueRule();
            case 3:
                return new AromaticityClassifier();
        }
        return null;
    }

    protected abstract void applyRule(Ring ring);

    public final void evaluate(Ring ring) {
        // Resetting first means a ring rejected by the bond scan ends as NONE instead of keeping
        // an earlier result.
        ring.setAromaticityType(AromaticityType.NONE);
        for (Bond b : ring.getBonds()) {
            // Orders are compared by value, so any order sharing the single or double value
            // passes; a single bond with some other order is enough to leave the ring as NONE.
            if (b.getOrder() != BondOrder.RESONANCE
                    && b.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue()
                    && b.getOrder().getOrderValue() != BondOrder.DOUBLE.getOrderValue()) {
                return;
            }
        }
        // Rings for which isAllResonance is true become AROMATIC outright, so applyRule never sees
        // them.
        if (ring.isAllResonance()) {
            ring.setAromaticityType(AromaticityType.AROMATIC);
            return;
        }
        applyRule(ring);
    }

    public final void evaluateAll(ArrayList rings) {
        // The raw list is cast unchecked: a non-Ring element throws ClassCastException when
        // reached, after earlier rings were already evaluated.
        for (Ring r : (ArrayList<Ring>) rings) {
            evaluate(r);
        }
    }
}
