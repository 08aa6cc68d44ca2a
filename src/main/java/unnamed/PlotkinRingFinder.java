package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Plotkin's minimal ring set algorithm implementation.
 */
public final class PlotkinRingFinder extends SizeLimitedRingPerceiver {

    public static final Reference article;

    static {
        article = new Reference(ReferenceType.JOURNAL_ARTICLE);
        article.addAuthor(new Author("Morris", "Plotkin"));
        article.setTitle("Mathematical Basis of Ring-Finding Algorithms in CIDS*");
        article.setVenue("J. Chem. Doc.");
        article.setYear(1970);
        article.setVolume(11);
        article.setStartPage(60);
        article.setEndPage(63);
    }

    /**
     * Creates a new ring finder with no molecule set.
     * You'll need to set one.
     */
    public PlotkinRingFinder() {
        super();
    }

    /**
     * Creates a new ring finder that sets the molecule, then finds its rings.
     * @param m - The Molecule whose rings we want to find.
     */
    public PlotkinRingFinder(Molecule m) {
        super();
        setMolecule(m);
    }

    @Override
    protected final void findRings() {
        // The base class gives the candidate rings; here only the cycle-rank number of them is
        // kept.
        super.findRings();

        int numRings = workingGraph.getBonds().size() - workingGraph.getAtoms().size() + countComponents(workingGraph);

        // Sort the candidate rings, then pick from the end of the list.
        Collections.sort(rings, new NeighborCountComparator(Defaults.RING_SORT_MODE));

        ArrayList physicalRings = new ArrayList(numRings);

        // The selected flag marks bonds already covered by a chosen ring; it is reset so earlier
        // runs do not count.
        for (Bond b : (ArrayList<Bond>) molecule.getBonds()) {
            b.setSelected(false);
        }

        // Goes from the end of the sorted list; a ring is kept only if it has at least one bond no
        // chosen ring has.
        for (int i = rings.size() - 1;
                i >= 0 && physicalRings.size() != numRings;
                i--) {
            Ring r = (Ring) rings.get(i);
            boolean isNew = false;

            for (Bond b : r.getBonds()) {
                if (!b.isSelected()) {
                    isNew = true;
                    break;
                }
            }

            if (isNew) {
                for (Bond b : r.getBonds()) {
                    b.setSelected(true);
                }
                physicalRings.add(rings.remove(i));
            }
        }

        // If covering new bonds gives too few rings, the rest are filled from the end of the list
        // without that check.
        if (physicalRings.size() < numRings) {
            while (physicalRings.size() < numRings && !rings.isEmpty()) {
                physicalRings.add(rings.remove(rings.size() - 1));
            }
        }

        rings.clear();
        rings.addAll(physicalRings);
    }
}
