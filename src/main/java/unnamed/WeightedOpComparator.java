package unnamed;

/**
 * Compare substituents by their stereo label weight.
 * Substituents with an R, M or seqCis label rank above
 * those with an S, P or seqTrans label.
 */
public final class WeightedOpComparator extends SphereExplorer
{
    public WeightedOpComparator(AtomGraph root)
    {
        super(root);
    }

    // contains priority value for each label
    private static int labelWeight(PropertyValue label)
    {
        if(label == null)
            return 0;

        switch(label)
        {
            // case 2
            case R:
            case M:
            case seqCis:
                return 2;
            // case 1
            case S:
            case P:
            case seqTrans:
                return 1;
            // case 0
            default:
                return 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int compare(Object o1, Object o2)
    {
        Branch branch1 = (Branch)o1;
        Branch branch2 = (Branch)o2;

        int basePriority = Integer.compare(labelWeight(selectBranch(branch1)),
                labelWeight(selectBranch(branch2)));
        if(basePriority != 0)
            return basePriority;

        // Doubling makes a decision on the node's own label return ±2, while the selectBranch
        // stage returns ±1.
        return 2 * Integer.compare(labelWeight(branch1.getNode().getStereo()),
                labelWeight(branch2.getNode().getStereo()));
    }
}
