package unnamed;

/**
 * Compare substituents based on the priority of their stereo labels.
 * Labels m and e rank above p and s.
 */
public final class PriorityOpComparator extends SphereExplorer
{
    /**
     * Creates new instance of priority based operation comparator.
     *
     * @param root
     * the ligand graph must be passed
     */
    public PriorityOpComparator(AtomGraph root)
    {
        super(root);
    }

    // contains priority value for each label
    private static int labelPriority(PropertyValue label)
    {
        if(label == null)
            return 0;

        switch(label)
        {
            // case 2
            case m:
            case e:
                return 2;
            // case 1
            case p:
            case s:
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

        // The label from selectBranch decides first. The node's own label only breaks a tie.
        // Results are -1, 0 or 1.
        int basePriority = Integer.compare(labelPriority(selectBranch(branch1)),
                    labelPriority(selectBranch(branch2)));
        if(basePriority != 0)
            return basePriority;

        return Integer.compare(labelPriority(branch1.getNode().getStereo()),
                labelPriority(branch2.getNode().getStereo()));
    }
}
