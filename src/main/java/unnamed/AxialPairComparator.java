/*
 * Orders two branches inside a SphereExplorer comparator chain by the R/S stereo labels found
 * along them. The public instance traces each branch twice, once with an R reference label and
 * once with an S reference label. Each trace collects labels breadth-first into a LabelInfo, and
 * the per-label results are combined into a signed code. During a trace, the current rule is
 * replaced in a copy of the chain by a private instance holding the reference label. On edges that
 * are not their first key's pair, that instance prefers a branch whose label matches the
 * reference.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Compares two branches by the R and S labels collected along
 * each branch in breadth first order.
 */
public final class AxialPairComparator extends SphereExplorer {

    /**
     * Null for the public instance; set only for the instances that applyLabel creates inside its
     * private traversal chains.
     */
    private final PropertyValue rootLabel;

    /**
     * Create new instance of comparator.
     *
     * @param root
     * the ligand graph must be passed
     */
    public AxialPairComparator(AtomGraph root) {
        super(root);
        this.rootLabel = null;
    }

    private AxialPairComparator(AtomGraph root, PropertyValue rootLabel)
    {
        super(root);

        this.rootLabel = rootLabel;
    }

    private void applyLabel(SearchNode root, LabelInfo info) {
        PropertyValue label = info.getLabel();

        // The chain's rules are copied, this rule is removed, and a labelled instance is appended
        // at the end, so the shared chain itself is never modified.
        List traverse =
                new ArrayList(getChain().getRules());
        traverse.remove(this);
        traverse.add(new AxialPairComparator(getRoot(), label));
        ComparatorChain trav1 = new ComparatorChain(traverse);

        // Breadth First Search
        Deque queue1 = new ArrayDeque();
        queue1.add(root);
        while (!queue1.isEmpty()) {
            SearchNode current1 = (SearchNode)queue1.poll();

            // Every polled node's stereo label is recorded, including null, so LabelInfo receives
            // labels in breadth-first order.
            info.addLabel(current1.getStereo());

            List nextSphere1 = current1.getEdges();
            trav1.rank(current1, nextSphere1);

            for (Object sphere : nextSphere1) {
                Branch branch = (Branch)sphere;
                // Only branches leading away from the current node to non-leaf nodes are enqueued,
                // so the search never walks back towards the root.
                if (branch.isFrom(current1) && !branch.getNode().isLeaf())
                    queue1.add(branch.getNode());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int compare(Object o1, Object o2) {
        Branch branch1 = (Branch)o1;
        Branch branch2 = (Branch)o2;

        // When either branch's edge is not its first key's pair, no label tracing happens. Only a
        // labelled instance can then return non-zero, and only if both labels are present and
        // neither is ns.
        if ((!branch1.getEdge().getFirst().getPair().equals(branch1.getEdge())) ||
                (!branch2.getEdge().getFirst().getPair().equals(branch2.getEdge()))) {
            if(rootLabel != null)
            {
                PropertyValue label1 = branch1.getNode().getStereo();
                PropertyValue label2 = branch2.getNode().getStereo();
                if((label1 != null) && (label2 != null) && (label1 != PropertyValue.ns) &&
                        (label2 != PropertyValue.ns))
                {
                    // Labels are normalized before the identity comparison. The branch that
                    // matches the root label ranks higher: 1 if only the first matches, -1 if only
                    // the second matches.
                    boolean same1 = LabelInfo.normalize(rootLabel) == LabelInfo.normalize(label1);
                    boolean same2 = LabelInfo.normalize(rootLabel) == LabelInfo.normalize(label2);

                    if(same1 && !same2)
                    {
                        return 1;
                    }
                    else if(!same1 && same2)
                    {
                        return -1;
                    }
                }
            }

            return 0;
        }

        // Four separate LabelInfo objects keep the labels of each branch and each reference label
        // apart.
        LabelInfo r1 = new LabelInfo(PropertyValue.R);
        LabelInfo r2 = new LabelInfo(PropertyValue.R);

        LabelInfo s1 = new LabelInfo(PropertyValue.S);
        LabelInfo s2 = new LabelInfo(PropertyValue.S);

        applyLabel(branch1.getNode(), r1);
        applyLabel(branch1.getNode(), s1);

        applyLabel(branch2.getNode(), r2);
        applyLabel(branch2.getNode(), s2);

        // If R and S agree in sign the result is ±1; if only R decides, it is ±2 with R's sign.
        // For example, codeR=-1 and codeS=0 gives -2. An R tie returns 0 whatever S says.
        int codeR = r1.compareWith(r2);
        int codeS = s1.compareWith(s2);
        if (codeR < 0) {
            if (codeS < 0)
                return -1;
            return -2;
        } else if (codeR > 0) {
            if (codeS > 0)
                return 1;
            return 2;
        }

        return 0;
    }
}
