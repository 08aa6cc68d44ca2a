package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A chain of comparators. The nodes are compared with each comparator in turn; the next comparator
 * in the chain is used to resolve ties of the one before.
 */
public final class ComparatorChain {

    /**
     * Rules (comparators) walked sphere-by-sphere
     */
    private final List<SphereExplorer> rules = new ArrayList<>(5);
    /**
     * Index of the highest rule that decided any comparison. It is never reset, so it accumulates
     * across all rankWith calls on this chain.
     */
    private int maxRule = 0;

    public ComparatorChain(SphereExplorer explorer) {
        this.rules.add(explorer);
    }

    /**
     * Constructs a comparator chain from a list of rules.
     */
    public ComparatorChain(List<SphereExplorer> rules) {
        this.rules.addAll(rules);
    }

    /**
     * Access the list of rules set in this chain;
     *
     * @return the chain of rules
     */
    public final List<SphereExplorer> getRules() {
        // This is a read-only view of the live list, not a copy.
        return Collections.unmodifiableList(rules);
    }

    /**
     * Rank a list of the nodes with deep comparison.
     *
     * @param attached nodes to order
     */
    public final ExplorationResult rank(SearchNode vertex, List<Branch> attached) {
        return rankWith(vertex, attached, true);
    }

    /**
     * Ranks the nodes in place by insertion sort using these comparators, highest first. A
     * conflict (-3) stops the ranking.
     *
     * @param vCurrent   the vertex/node to rank on (can be null)
     * @param attached   nodes to rank
     * @param deepRanker whether to use deep comparison
     * @return the result of the ranking
     */
    public final ExplorationResult rankWith(SearchNode vCurrent, List<Branch> attached, boolean deepRanker) {

        boolean complete = true;
        boolean conflict = false;
        int numRanks = 0;

        outer:
        for (int i = 0; i < attached.size(); i++) {
            int j = i;
            // Insertion sort: an element moves left while it compares lower than its left
            // neighbour. The result is highest first, and equal elements keep their input order.
            while (j > 0) {
                int cmp = compareBranches(vCurrent, attached.get(j - 1), attached.get(j), deepRanker);
                // A conflict aborts the whole ranking and leaves the list partly sorted.
                if (cmp == -3) {
                    complete = false;
                    conflict = true;
                    break outer;
                }
                // Counts only comparisons of magnitude above 1. The final flag is true only when
                // exactly one such comparison occurred: results 2 and -2 give 2, so the flag is
                // false.
                if (cmp > 1 || cmp < -1)
                    numRanks++;
                if (cmp < 0) {
                    swap(attached, j, j - 1);
                    --j;
                    continue;
                }
                // A tie marks the ranking incomplete but keeps the pair's order.
                if (cmp == 0) {
                    complete = false;
                }
                break;
            }
        }

        return new ExplorationResult(complete, conflict, maxRule, numRanks == 1);
    }

    private int compareBranches(SearchNode vCurrent, Branch foo, Branch bar, boolean deepRanker) {
        // branches marked at the node rank lower
        if (!foo.isMarked(vCurrent) && bar.isMarked(vCurrent)) return 1;
        if (foo.isMarked(vCurrent) && !bar.isMarked(vCurrent)) return -1;

        for (int i = 0; i < rules.size(); i++) {
            SphereExplorer comparator = rules.get(i);
            int cmp = comparator.compareAt(foo, bar, deepRanker);
            if (cmp != 0) {
                // update the maximum rule which was required
                this.maxRule = Math.max(this.maxRule, i);
                return cmp;
            }
        }

        return 0;
    }

    /**
     * Swap two elements of a list.
     *
     * @param list source list
     * @param foo  an index
     * @param bar  another index
     */
    private static void swap(List<Branch> list, int foo, int bar) {
        Branch temp = list.get(foo);
        list.set(foo, list.get(bar));
        list.set(bar, temp);
    }

    /**
     * Group consecutive branches that compare as equal with deep comparison.
     *
     * @param branches the digraph spheres
     */
    public final List<List<Branch>> groupBySequence(List<Branch> branches) {
        List<List<Branch>> groups = new ArrayList<>();

        Branch last = null;

        for (Branch branch : branches) {

            // Each branch is compared only with its predecessor, so the input must already be
            // ranked for equal branches to be adjacent. Empty input gives an empty list.
            if (last == null || compareBranches(last.getEdge(), last, branch, true) != 0) {
                groups.add(new ArrayList<>());
            }

            last = branch;
            groups.get(groups.size() - 1).add(branch);
        }

        return groups;
    }
}
