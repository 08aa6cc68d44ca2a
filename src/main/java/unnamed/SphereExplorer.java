package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Subclasses supply compare(branch, branch). The value -3 is reserved to mean a ranking conflict,
 * so compare should not return it for an ordinary difference.
 */
public abstract class SphereExplorer implements Comparator {

    /**
     * Comparator chain, created on first use by {@link #getChain()}.
     */
    public ComparatorChain chain = null;

    /**
     * The root this comparator was created for.
     */
    private final AtomGraph root;

    /**
     * Construct a new comparator instance for the given root.
     *
     * @param root the root
     */
    public SphereExplorer(AtomGraph root) {
        this.root = root;
    }

    /**
     * Get the root this comparator was created for.
     *
     * @return AtomGraph root
     */
    public AtomGraph getRoot() {
        return this.root;
    }

    /**
     * Get the label of a branch.
     *
     * @param branch the branch
     * @return the label of the branch, or null if the branch has no atom
     */
    public static PropertyValue selectBranch(Branch branch) {
        // A branch with no atom yields null rather than a label, so callers must handle a null
        // result.
        Object atom = branch.getAtom();
        if (null == atom) {
            return null;
        }
        return branch.getLabel();
    }

    public int getPriority() {
        return 1;
    }

    /** The number of rules this comparator applies: one, or more for a combination. */
    public int getRuleCount() {
        return 1;
    }

    /** The comparator chain used for path discrimination (the same as getChain). */
    public ComparatorChain getSequence() {
        return getChain();
    }

    /** The root this comparator was created for (the same as getRoot). */
    public AtomGraph getGraph() {
        return getRoot();
    }

    /** Compares two branches, sphere by sphere when explore is set. */
    public int compareLigands(Branch branch1, Branch branch2, boolean explore) {
        return compareAt(branch1, branch2, explore);
    }

    /** Compares two branches sphere by sphere. */
    public final int compareSingle(Branch branch1, Branch branch2) {
        return compareAt(branch1, branch2, true);
    }

    /**
     * Compare two branches sphere by sphere (path discrimination). The edges of the nodes at the
     * end of both branches are ranked with the comparator chain and compared pairwise; equal pairs
     * are queued and compared in the next sphere.
     *
     * @param branch1 a branch to compareDeep
     * @param branch2 a branch to compareDeep
     * @return the first non-zero comparison, -3 if ranking a sphere gives a conflict, or 0 if
     * the branches are equal
     */
    public final int compareDeep(Branch branch1, Branch branch2) {
        int compare;
        // A difference already visible at the branches themselves ends the walk before any edge
        // list is ranked or reordered.
        if (0 != (compare = compare(branch1, branch2)))
            return compare;

        // queues of the paths for walking down the branches
        Queue<Branch> queue1 = new LinkedList<>();
        Queue<Branch> queue2 = new LinkedList<>();

        // first we walk until we have a difference
        queue1.add(branch1);
        queue2.add(branch2);

        // Both queues are always added to in pairs, so they hold the same count and empty
        // together.
        while (!queue1.isEmpty() && !queue2.isEmpty()) {
            // take the next pair of branches
            Branch atRoot1 = queue1.poll();
            Branch atRoot2 = queue2.poll();

            // Because the queues stay the same length, poll cannot return null while the loop
            // condition holds.
            assert atRoot1 != null;
            assert atRoot2 != null;

            // get the nodes the current branches end at
            SearchNode node1 = atRoot1.getNode();
            SearchNode node2 = atRoot2.getNode();

            // get the edges of both nodes
            List<Branch> branchNodes1 = node1.getEdges();
            List<Branch> branchNodes2 = node2.getEdges();

            // perform preliminary ranking via the comparator chain for both node sets - if it fails
            // report -3 as we don't want a partial ordering
            if (rankBranches(node1, branchNodes1, false).isConflict()) return -3;
            if (rankBranches(node2, branchNodes2, false).isConflict()) return -3;

            // extract the size of these branches
            int cmp = Integer.compare(branchNodes1.size(), branchNodes2.size());

            Iterator<Branch> it1 = branchNodes1.iterator();
            Iterator<Branch> it2 = branchNodes2.iterator();

            // Compare rank 1 multi-set entries using sphere specific comparator
            while (it1.hasNext() && it2.hasNext()) {
                Branch br1 = it1.next();
                Branch br2 = it2.next();

                // skip branches that lead back to the node
                if (checkPairs(node1, node2, br1, br2)) continue;

                // get their ranks
                int comparison = compare(br1, br2);

                // if we don't have an EQUAL compare branches
                if (comparison != 0) return comparison;
            }

            // if the multi-set sizes are not equal then we can't compare using Path discrimination
            if (cmp != 0) return cmp;

            // rank the branch nodes again, now with deep comparison
            if (rankBranches(node1, branchNodes1, true).isConflict()) return -3;
            if (rankBranches(node2, branchNodes2, true).isConflict()) return -3;

            // go over the remaining branches and queue up for the next sphere
            it1 = branchNodes1.iterator();
            it2 = branchNodes2.iterator();

            while (it1.hasNext() && it2.hasNext()) {
                Branch br1 = it1.next();
                Branch br2 = it2.next();

                // skip branches that lead back to the node
                if (checkPairs(node1, node2, br1, br2)) continue;

                int comparison = compare(br1, br2);

                if (comparison != 0)
                    return comparison;

                // Equal pairs are queued for the next sphere, giving a breadth-first walk.
                queue1.add(br1);
                queue2.add(br2);
            }
        }

        // they must be equivalent...
        return 0;
    }

    /**
     * Returns true when br1 leads back to node1. If br1 does but br2 does not lead back to node2,
     * this throws, because the two lists would be out of step.
     */
    private static boolean checkPairs(SearchNode node1,
                                      SearchNode node2,
                                      Branch br1,
                                      Branch br2) {
        if (br1.isAt(node1)) {
            if (!br2.isAt(node2)) {
                throw new IllegalArgumentException(
                        "Something unexpected!");
            }
            return true;
        }
        return false;
    }

    /**
     * With explore false only the branches themselves are compared. With explore true the walk
     * goes sphere by sphere.
     */
    public int compareAt(Branch branch1, Branch branch2, boolean explore) {
        if (!explore) {
            return compare(branch1, branch2);
        } else {
            return compareDeep(branch1, branch2);
        }
    }

    /**
     * Access the comparator chain used for path discrimination.
     *
     * @return the comparator chain used for rankBranches by path discrimination
     */
    public ComparatorChain getChain() {
        // The chain field is public and may be set from outside. A single-rule chain around this
        // explorer is built only while the field is null.
        if (chain == null)
            chain = new ComparatorChain(this);
        return chain;
    }

    /**
     * Convenience method to rank branches with the current comparator chain
     *
     * @param node     the node to rooted the multi-set on
     * @param branches the multi-set
     * @param explore  whether to use deep path discrimination
     * @return the result of the ranking
     */
    public final ExplorationResult rankBranches(SearchNode node, List<Branch> branches, boolean explore) {
        // The given list is reordered in place, even when the result reports a conflict.
        return getChain().rankWith(node, branches, explore);
    }
}
