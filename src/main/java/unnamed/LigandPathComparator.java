/*
 * Ranks two branches by stereo labels found along them, for use as one rule of a SphereExplorer
 * comparator chain. compare first searches each branch level by level for the first group of nodes
 * carrying R-like or S-like labels; the majority in that group, or both labels on a tie, becomes
 * the reference. With one reference label, both branches are walked breadth-first in lockstep, and
 * the first node where exactly one side matches its reference decides. With two reference labels,
 * each is traced over the whole branch into LabelInfo objects, which are sorted and compared
 * pairwise. The traversals use a copy of the chain in which this rule is replaced by a private
 * labelled instance.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * Ranks substituents by comparing the stereo labels found along their branch paths.
 */
public class LigandPathComparator extends SphereExplorer {

    /**
     * Null for the public instance; set only for the instances built by createTraversal.
     */
    private final PropertyValue rootLabel;

    /**
     * Create new instance of ligand path comparator.
     *
     * @param root
     * ligand graph must be passed
     */
    public LigandPathComparator(AtomGraph root) {
        super(root);
        this.rootLabel = null;
    }

    private LigandPathComparator(AtomGraph root, PropertyValue rootLabel)
    {
        super(root);

        this.rootLabel = rootLabel;
    }

    /**
     * Discover stereo labels on a ligand.
     * <p>
     * The ligand is explored level by level. On the first level that
     * carries any stereo label, the dominating label (or both R and S
     * on a tie) is returned.
     *
     * @param root ligand root node
     * @return null if no level carries a stereo label,
     * otherwise a list of stereo labels
     */
    private List findChiralLabels(SearchNode root)
    {
        // Levels are lists of node groups. The first group holding any R-like or S-like label ends
        // the search. For example, r=2 and s=1 gives [R], while r=1 and s=1 gives [R, S].
        ArrayList result = new ArrayList(2);

        List currentLevel = new ArrayList();
        currentLevel.add(Collections.singletonList(root));
        while (!currentLevel.isEmpty())
        {
            // find stereo labels at particular level
            for(Object level : currentLevel)
            {
                List path = (List)level;

                int r = 0;
                int s = 0;
                for(Object paths : path)
                {
                    SearchNode newNode = (SearchNode)paths;

                    PropertyValue label = newNode.getStereo();
                    // count R-like and S-like labels
                    if(label != null)
                    {
                        switch(label)
                        {
                            // M and seqCis count with R; P and seqTrans count with S. Every other
                            // label, such as ns, is ignored.
                            case R:
                            case M:
                            case seqCis:

                                r++;
                                break;
                            case S:
                            case P:
                            case seqTrans:

                                s++;
                                break;
                            default:

                                break;
                        }
                    }
                }

                boolean allowPush;
                if (r + s == 0)
                    allowPush = false;
                else if (r > s)
                {
                    result.add(PropertyValue.R);
                    allowPush = true;
                }
                else if (r < s)
                {
                    result.add(PropertyValue.S);
                    allowPush = true;
                }
                else
                {
                    result.add(PropertyValue.R);
                    result.add(PropertyValue.S);
                    allowPush = true;
                }

                if (allowPush)
                    return result;
            }

            // retrieve next level branch path
            List nextLevel = new ArrayList(4 * currentLevel.size());
            // The next level is built from each group's nodes: each node's open edges are ranked
            // and then grouped into sequence layers by the chain.
            for(Object path : currentLevel)
            {
                List branchPath = new ArrayList();
                for(Object paths : (List)path)
                {
                    SearchNode newNode = (SearchNode)paths;

                    // branch path nodes retrival
                    List nextSphere = newNode.getOpenEdges();
                    this.rankBranches(newNode, nextSphere, true);
                    ComparatorChain traverse = this.getChain();
                    branchPath.add(traverse.groupBySequence(nextSphere));
                }

                // all branch paths must have the same number of layers
                int layers = -1;
                // Every node in a group must produce the same number of layers. For example, nodes
                // with 2 and 3 layers throw IllegalArgumentException, because layer i is merged
                // across nodes below.
                for(int i=0;i<branchPath.size();i++)
                {
                    int sum = ((List)branchPath.get(i)).size();
                    if(layers < 0)
                        layers = sum;
                    else
                    {
                        if(layers != sum)
                            throw new IllegalArgumentException("Something unexpected!");
                    }
                }

                // merge the nodes of each layer from all branch paths
                for(int i=0;i<layers;i++)
                {
                    // Layer i of every node in the group forms one new group. Empty groups are
                    // skipped, so the loop ends once no open edges remain, and the method then
                    // returns null.
                    List compact = new ArrayList();

                    for(Object branch : branchPath)
                    {
                        List innerBranch = (List)branch;

                        List atomsOnSameLayer = (List)innerBranch.get(i);
                        List nodes = new ArrayList(atomsOnSameLayer.size());
                        for(Object atoms : atomsOnSameLayer)
                            nodes.add(((Branch)atoms).getNode());

                        compact.addAll(nodes);
                    }

                    if(!compact.isEmpty())
                        nextLevel.add(compact);
                }
            }

            // push to next level exploration
            currentLevel = nextLevel;
        }

        return null;
    }

    /**
     * Convert list of stereo labels into <code>LabelInfo</code> objects.
     *
     * @param labels a collection of stereo labels
     * @return a list of label info objects
     */
    private static List toLigandInfos(List labels) {
        // A null result becomes an empty list. The sorting at the end of compare only runs for
        // lists with more than one entry, and those always come from the ArrayList branch.
        if (labels == null) return Collections.emptyList();
        List langs = new ArrayList();
        for (Object label : labels)
            langs.add(new LabelInfo((PropertyValue)label));
        return langs;
    }

    /**
     * Collect the stereo labels of the ligand in breadth first order.
     * @param root first atom of the ligand
     */
    private void assignLabels(SearchNode root, LabelInfo link) {
        // Each polled node's label, null included, is added to the LabelInfo in breadth-first
        // order, using a traversal biased towards that LabelInfo's own label.
        ComparatorChain traverse = createTraversal(link.getLabel());

        // Breadth First Search
        Deque queue = new ArrayDeque();
        queue.add(root);
        while (!queue.isEmpty()) {
            SearchNode current = (SearchNode)queue.poll();
            link.addLabel(current.getStereo());
            List nextSphere = current.getEdges();
            traverse.rank(current, nextSphere);
            for (Object sphere : nextSphere) {
                Branch branch = (Branch)sphere;
                if (branch.isFrom(current) && !branch.getNode().isLeaf())
                    queue.add(branch.getNode());
            }
        }
    }

    /**
     * Setup traversal for current traced ligand.
     * @param label a target label
     * @return new instance of traversal representing ligand
     */
    private ComparatorChain createTraversal(PropertyValue label) {
        // The rule list is copied so the shared chain is left intact; this instance is swapped for
        // one carrying the target label.
        List traverse =
                new ArrayList(getChain().getRules());
        traverse.remove(this);
        traverse.add(new LigandPathComparator(getRoot(), label));
        return new ComparatorChain(traverse);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(Object o1, Object o2) {
        Branch branch1 = (Branch)o1;
        Branch branch2 = (Branch)o2;

        // Edges that are not their first key's pair bypass label discovery; only a labelled
        // instance can then order the branches, by matching normalized labels against rootLabel.
        if ((!branch1.getEdge().getFirst().getPair().equals(branch1.getEdge())) ||
                (!branch2.getEdge().getFirst().getPair().equals(branch2.getEdge()))) {
            if(rootLabel != null)
            {
                PropertyValue label1 = branch1.getNode().getStereo();
                PropertyValue label2 = branch2.getNode().getStereo();
                if((label1 != null) && (label2 != null) && (label1 != PropertyValue.ns) &&
                        (label2 != PropertyValue.ns))
                {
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

        // A branch without labels turns into an empty list, so an empty list on one side and a
        // non-empty list on the other means the branches differ topologically, and InternalError
        // is thrown.
        List l1 = toLigandInfos(findChiralLabels(branch1.getNode()));
        List l2 = toLigandInfos(findChiralLabels(branch2.getNode()));

        if (l1.isEmpty() != l2.isEmpty())
            throw new InternalError("Ligands should be topologically equivalent!");

        // Each branch is traced against its own reference label. The search stops at the first
        // pair of nodes where exactly one side matches, and ends with 0 once either queue empties.
        if (l1.size() == 1) {
            // atoms to trace
            SearchNode a1 = branch1.getNode();
            SearchNode a2 = branch2.getNode();

            // matching labels
            PropertyValue label1 = ((LabelInfo)l1.get(0)).getLabel();
            PropertyValue label2 = ((LabelInfo)l2.get(0)).getLabel();

            ComparatorChain trav1 = createTraversal(label1);
            ComparatorChain trav2 = createTraversal(label2);

            // Breadth First Search
            Deque queue1 = new ArrayDeque();
            Deque queue2 = new ArrayDeque();
            queue1.add(a1);
            queue2.add(a2);
            while (!queue1.isEmpty() && !queue2.isEmpty()) {
                SearchNode current1 = (SearchNode)queue1.poll();
                SearchNode current2 = (SearchNode)queue2.poll();
                // The assert only runs when assertions are enabled; both queues are checked
                // non-empty in the loop condition.
                assert(current1 != null && current2 != null);
                PropertyValue chiral1 = current1.getStereo();
                PropertyValue chiral2 = current2.getStereo();
                // Labels are normalized so that they can be compared by identity with label1 and
                // label2, which toLigandInfos builds from R or S.
                chiral1 = LabelInfo.normalize(chiral1);
                chiral2 = LabelInfo.normalize(chiral2);
                if (chiral1 == label1 && chiral2 != label2) {
                    return 1;
                } else if (chiral1 != label1 && chiral2 == label2) {
                    return -1;
                }

                // expand both searches
                List nextSphere1 = current1.getEdges();
                trav1.rank(current1, nextSphere1);
                for (Object sphere : nextSphere1) {
                    Branch branch = (Branch)sphere;
                    if (branch.isFrom(current1) && !branch.getNode().isLeaf())
                        queue1.add(branch.getNode());
                }

                List nextSphere2 = current2.getEdges();
                trav2.rank(current2, nextSphere2);
                for (Object sphere : nextSphere2) {
                    Branch branch = (Branch)sphere;
                    if (branch.isFrom(current2) && !branch.getNode().isLeaf())
                        queue2.add(branch.getNode());
                }
            }

            // no difference found
            return 0;
        } else if (l1.size() > 1) {
            // Each LabelInfo is filled by a full breadth-first trace of its branch, then both
            // lists are sorted in descending natural order, and the first non-zero pairwise result
            // decides.
            for (Object obj : l1)
                assignLabels(branch1.getNode(), (LabelInfo)obj);

            for (Object obj : l2)
                assignLabels(branch2.getNode(), (LabelInfo)obj);

            Collections.sort(l1, Collections.reverseOrder());
            Collections.sort(l2, Collections.reverseOrder());

            for (int i=0; i<Math.min(l1.size(), l2.size()); i++) {
                LabelInfo link1 = (LabelInfo)l1.get(i);
                LabelInfo link2 = (LabelInfo)l2.get(i);
                int code = link1.compareWith(link2);
                if (code != 0)
                    return code;
            }
        }

        // Reached when both branches have no labels, or when every compared LabelInfo pair is
        // equal.
        return 0;
    }
}
