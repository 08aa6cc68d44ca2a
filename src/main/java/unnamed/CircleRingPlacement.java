/*
 * Produces the angle options for laying out the bonds around one root atom. Unless ringSize is
 * 180, assignAngles first looks for a ring template whose filter matches the root and lets that
 * template add its angles. Otherwise it spreads the bonds evenly around the full circle and
 * assigns neighbours by the size of the side each bond leads to. The result goes into the first
 * list of angleOptions; no coordinates are set here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 *  A circular layout around a single atom, using a matching ring template when one applies.
 */
public final class CircleRingPlacement extends AbstractLayout {
    static final CompositeAtomFilter chalcogenEndoPattern = new CompositeAtomFilter(false, true, Element2.OXYGEN, Element2.SULFUR, Element2.SELENIUM, Element2.TELLURIUM);
    static final CompositeAtomFilter chalcogenExoPattern = new CompositeAtomFilter(true, false, Element2.OXYGEN, Element2.SULFUR, Element2.SELENIUM, Element2.TELLURIUM);
    static final CompositeAtomFilter halogenEndoPattern = new CompositeAtomFilter(false, false, Element2.FLUORINE, Element2.BROMINE, Element2.CHLORINE, Element2.IODINE);
    static final CompositeAtomFilter halogenExoPattern = new CompositeAtomFilter(true, false, Element2.FLUORINE, Element2.BROMINE, Element2.CHLORINE, Element2.IODINE);

    static final CompositeAtomFilter carbonEndoPattern = new CompositeAtomFilter(false, false, Element2.CARBON);
    static final CompositeAtomFilter carbonExoPattern = new CompositeAtomFilter(true, false, Element2.CARBON);

    private static final GroupSizeComparator sizeComparator = new GroupSizeComparator();

    /**
     * The template chosen by the last assignAngles call, or null when the generic circle was used.
     */
    private RingTemplate matchingTemplate;
    private boolean sortNeighbors;
    private final int ringSize;

    public CircleRingPlacement(DrawableAtom root, int ringSize) {
        super(new ArrayList(Collections.singletonList(root)));

        // Set to true on construction, so the generic branch ranks neighbours by side size.
        this.sortNeighbors = true;
        this.ringSize = ringSize;
    }

    @Override
    public final void assignAngles() {
        RingTemplate bestMatch = null;
        if (ringSize != 180) {
            for (RingTemplate template : RingTemplate.allTemplates()) {
                // The first matching template in allTemplates order is used.
                if (template.getPattern().getFilter().matches((Atom) atoms.get(0))) {
                    bestMatch = template;
                    break;
                }
            }
        }
        matchingTemplate = bestMatch;

        if (bestMatch != null) {
            bestMatch.addAngles((ArrayList) angleOptions.get(0));
        } else { //generic circle ring placement
            DrawableAtom centralAtom = (DrawableAtom) atoms.get(0);
            int numNeighbors = centralAtom.getBonds().size();

            ArrayList sortedSide = null;
            if (sortNeighbors) { //this sorts all the neighbors by descending side size
                sortedSide = new ArrayList(numNeighbors);
                for (Bond bond : centralAtom.getBonds()) {
                    DrawableAtom nAtom = (DrawableAtom) bond.getOtherAtom(centralAtom);
                    // Each entry pairs a neighbour with the atoms collected on its side of the
                    // bond.
                    sortedSide.add(new Pair(nAtom, bond.collectConnectedAtoms(nAtom)));
                }
                Collections.sort(sortedSide, sizeComparator);
            }

            AngleOption basePoints = new AngleOption(1.0f, numNeighbors);
            // Full circle in radians divided evenly: 3 neighbours give steps of 2π/3. With no
            // bonds the quotient is infinite, but the loop below does not run and an empty option
            // is added.
            double angle = 6.283185307179586 / numNeighbors;
            for (int i = 0; i < numNeighbors; i++) {
                if (sortNeighbors) {
                    // Trace for 5 neighbours: halfCount is 3, so slots 0 to 4 get sorted ranks 0,
                    // 2, 4, 1, 3. For 4 neighbours the ranks are 0, 2, 1, 3, which puts the two
                    // largest sides at angles 0 and π.
                    int halfCount = numNeighbors / 2 + numNeighbors % 2;

                    //the larger sides take the even slots, the smaller ones the odd slots
                    int cIdx;
                    if (i < halfCount) {
                        cIdx = (i << 1); // i * 2
                    } else {
                        cIdx = 1 + ((i - halfCount) * 2);
                    }

                    // AtomIdentityMatcher ties this angle slot to that exact neighbour atom.
                    basePoints.setAngle(i, angle * i, new AtomIdentityMatcher((Atom) ((Pair) sortedSide.get(cIdx)).getFirst()));
                } else {
                    basePoints.setAngle(i, angle * i);
                }
            }
            ((ArrayList) angleOptions.get(0)).add(basePoints);
        }
    }

    /**
     * Empty: this layout only contributes angles.
     */
    @Override
    protected final void initCoordinates() {
    }
}
