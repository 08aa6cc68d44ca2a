package unnamed;

/**
 * Compares representative nodes against the key of the first branch's edge.
 * If one node's value equals that key and the other does not,
 * the matching one ranks higher.
 */
public final class DuplicateLabelComparator extends SphereExplorer  {

    /**
     * Create new instance of duplicate label comparator.
     *
     * @param graph
     * ligand graph must be passed
     */
    public DuplicateLabelComparator(AtomGraph graph) {
        super(graph);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int compare(Object o1, Object o2) {
        Branch branch1 = (Branch)o1;
        Branch branch2 = (Branch)o2;

        // The key comes from branch1's edge only and is used for both branches. A null key gives
        // 0.
        ElementKey key = branch1.getEdge().getFirst();
        Object label = key.getKey();
        if (label != null) {
            final Object node1 = branch1.getNode().getValue();
            final Object node2 = branch2.getNode().getValue();
            // Returns ±2 rather than ±1. Both or neither node matching the key gives 0.
            if (label.equals(node1) && !label.equals(node2))
                return 2;
            if (!label.equals(node1) && label.equals(node2))
                return -2;
        }

        return 0;
    }
}
