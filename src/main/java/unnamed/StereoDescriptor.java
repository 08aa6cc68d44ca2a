package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <b>Stereo Descriptor Handler</b>
 * <p>
 * Base class for stereo descriptors.
 */

public abstract class StereoDescriptor {

    /**
     * Get the target atoms.
     */
    public abstract ArrayList getAtoms();

    /**
     * Check candidate.
     * It should return boolean value to tell
     * the determinants are qualified or not.
     * <p>
     * @return true if the target qualifies
     */
    public abstract boolean checkCandidate();

    /**
     * Check geometry conflict to projected plane.
     * <p>
     * @return true if no conflict was found
     */
    public abstract boolean checkGeometry();

    /**
     * Check target
     * <p>
     * WARNING: the target must pass all the check
     * <p>
     * @return true if there is no wavy bond and both checks pass
     */
    public final boolean isCandidate() {
        // checkGeometry runs before checkCandidate. In AtomStereoCheck it builds the solver state
        // that checkCandidate reads through isComplete. The chain short-circuits at the first
        // failure.
        if (hasWavyBond() || !checkGeometry() || !checkCandidate())
            return false;
        return true;
    }

    /**
     * Check existence of wavy stereo bond in the target.
     * <p>
     * @return true the stereo bond exists false if otherwise
     */
    public final boolean hasWavyBond()
    {
        // Any WAVY bond on any target atom counts. An empty atom list gives false.
        for(Iterator iterator1 = getAtoms().iterator(); iterator1.hasNext();)
        {
            Atom2 atom = (Atom2)iterator1.next();
            for(Iterator iterator2 = atom.getBonds().iterator(); iterator2.hasNext();)
            {
                Bond curr = (Bond)iterator2.next();
                if(curr.getOrder() == BondType2.WAVY)
                    return true;
            }
        }

        return false;
    }

    /**
     * Create and return descriptor.
     * Depends on the process it can return null value.
     * @return the computed descriptor or null
     */
    public abstract Chirality computeDescriptor();

    /**
     * Get the CIP ranking of this descriptor.
     */
    public final CipRanking getOrdering() {
        // Null until a subclass assigns it.
        return ordering;
    }

    /**
     * Get the solver of this descriptor.
     *
     * @return cip solver
     */
    public abstract StereoProjectionBase getSolver();

    // provide basic utility to CIP sub class
    protected static final SmilesParser sharedHelper;

    /**
     * Only the constructor sets this to true. Once disable is called it stays false.
     */
    protected boolean enabled;

    static {
        // One parser instance is shared by every descriptor.
        sharedHelper = new SmilesParser();
    }

    protected CipRanking ordering;

    protected StereoDescriptor()
    {
        enabled = true;
    }

    /**
     * Disables neighbour ranking; the argument is not used.
     *
     * @param enabled a ranking flag
     */
    public final void disable(boolean enabled) {
        this.enabled = false;
    }
}
