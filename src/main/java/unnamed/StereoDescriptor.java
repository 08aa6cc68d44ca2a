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
    public abstract ArrayList getRingAtoms();

    /**
     * Check candidate.
     * It should return boolean value to tell
     * the determinants are qualified or not.
     * <p>
     * @return true if the target qualifies
     */
    public abstract boolean isStereoCandidate();

    /**
     * Check geometry conflict to projected plane.
     * <p>
     * @return true if no conflict was found
     */
    public abstract boolean needsStereoAssignment();

    /**
     * Check target
     * <p>
     * WARNING: the target must pass all the check
     * <p>
     * @return true if there is no wavy bond and both checks pass
     */
    public final boolean isResolvable() {
        // needsStereoAssignment runs before isStereoCandidate. In AtomStereoCheck it builds the solver state
        // that isStereoCandidate reads through isComplete. The chain short-circuits at the first
        // failure.
        if (hasWavyBond() || !needsStereoAssignment() || !isStereoCandidate())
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
        for(Iterator iterator1 = getRingAtoms().iterator(); iterator1.hasNext();)
        {
            Atom atom = (Atom)iterator1.next();
            for(Iterator iterator2 = atom.getBonds().iterator(); iterator2.hasNext();)
            {
                Bond curr = (Bond)iterator2.next();
                if(curr.getOrder() == BondOrder.WAVY)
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
    public abstract Chirality getCipConfiguration();

    /**
     * Get the CIP ranking of this descriptor.
     */
    public final CipComparator getOrdering() {
        // Null until a subclass assigns it.
        return ranking;
    }

    /**
     * Get the solver of this descriptor.
     *
     * @return cip solver
     */
    public abstract StereoProjectionBase getHelper();

    // provide basic utility to CIP sub class
    protected static final SmilesParser sharedHelper;

    /**
     * Only the constructor sets this to true. Once disable is called it stays false.
     */
    protected boolean checkSymmetric;

    static {
        // One parser instance is shared by every descriptor.
        sharedHelper = new SmilesParser();
    }

    protected CipComparator ranking;

    protected StereoDescriptor()
    {
        checkSymmetric = true;
    }

    /**
     * Disables neighbour ranking; the argument is not used.
     *
     * @param enabled a ranking flag
     */
    public final void disable(boolean enabled) {
        this.checkSymmetric = false;
    }

    /**
     * The target atoms (the same as getRingAtoms).
     */
    public final ArrayList getAtoms() {
        return getRingAtoms();
    }

    /**
     * Whether the target can carry this kind of stereo descriptor (the candidate check alone).
     */
    public final boolean checkCandidate() {
        return isStereoCandidate();
    }

    /**
     * Whether the stereo actions apply to the target: it must be a candidate.
     */
    public final boolean isApplicable() {
        return isStereoCandidate();
    }

    /**
     * The descriptor of the target, or null when it has none (the same as getCipConfiguration).
     */
    public final Chirality computeDescriptor() {
        return getCipConfiguration();
    }

    /**
     * The descriptor of the target, or null when it has none.
     */
    public final Chirality getChirality() {
        return getCipConfiguration();
    }

    /**
     * Whether a descriptor can be assigned to the target, that is whether it has one.
     */
    public final boolean isAssigned() {
        return getCipConfiguration() != null;
    }

    /**
     * Whether the target is a stereo element of this kind (the candidate check alone).
     */
    public final boolean isStereoCenter() {
        return isStereoCandidate();
    }

    /**
     * The solver of this descriptor (the same as getHelper).
     */
    public final StereoProjectionBase getSolver() {
        return getHelper();
    }
}
