package unnamed;

import java.util.Iterator;

/**
 * Finds every ring of a molecule, like SmallestRingPerceiver, keeping only the rings of at most
 * a given number of atoms (no limit unless one is set).
 */
public class SizeLimitedRingPerceiver extends SmallestRingPerceiver {

    private int maxSize = Integer.MAX_VALUE;

    public SizeLimitedRingPerceiver() {
    }

    public SizeLimitedRingPerceiver(Molecule m) {
        setMolecule(m);
    }

    /** The largest ring size kept; set it before the molecule. */
    public final void setMaxSize(int maxSize) {
        // Read only when findRings runs, so a change has no effect on rings already found.
        this.maxSize = maxSize;
    }

    @Override
    protected void findRings() {
        // Perception runs without a limit and oversized rings are removed afterwards, so maxSize
        // narrows the result but not the search.
        super.findRings();
        for (Iterator i = rings.iterator(); i.hasNext();) {
            if (((Ring) i.next()).getAtoms().size() > maxSize) {
                i.remove();
            }
        }
    }
}
