package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Compares two branches of the CIP digraph at the current level of a CipComparator: sphere by
 * sphere outwards, hierarchically: the atoms of a sphere come in sets, one set per atom of the
 * sphere before in its order, each set ordered highest first, and the sets are compared pair by
 * pair in that order; the first difference decides, then a set with more atoms.
 */
final class ResolverComparator implements Comparator {
    private final CipComparator owner;

    /**
     * Levels are read from the owner's currentLevel, so the owner must set it before comparing.
     */
    ResolverComparator(CipComparator owner) {
        this.owner = owner;
    }

    private ArrayList<ResolverNode> ranked(ArrayList<ResolverNode> sphere, final int level) {
        ArrayList<ResolverNode> sorted = new ArrayList<>(sphere);
        // highest ranked first
        sorted.sort((x, y) -> owner.compareAtLevel(y.getAtom(), x.getAtom(), level, y, x));
        return sorted;
    }

    /**
     * The set of each atom of the sphere, in the sphere's order; atoms of a set that rank equally
     * are ordered by their whole branches, so that two which tie in their own sets but differ
     * further out do not keep the chance order of the bonds.
     */
    private ArrayList<ArrayList<ResolverNode>> nextSphere(ArrayList<ArrayList<ResolverNode>> sphere, final int level) {
        ArrayList<ArrayList<ResolverNode>> next = new ArrayList<>();
        for (ArrayList<ResolverNode> set : sphere) {
            // The children are ranked before the set is reordered, so they are looked up by node
            // rather than by position.
            HashMap<ResolverNode, ArrayList<ResolverNode>> children = new HashMap<>();
            for (ResolverNode node : set) {
                // Duplicate nodes are expanded only on first use, before their children are read.
                if (!node.isExpanded())
                    node.expandDuplicates();
                children.put(node, ranked(node.getChildren(), level));
            }
            set.sort((x, y) -> {
                int cmp = owner.compareAtLevel(y.getAtom(), x.getAtom(), level, y, x);
                // A tie between atoms of one set goes to a full branch comparison. Its arguments
                // are swapped so the order stays highest first.
                return cmp != 0 ? cmp : compare(y, x);
            });
            for (ResolverNode node : set)
                next.add(children.get(node));
        }
        return next;
    }

    private int compareSets(ArrayList<ResolverNode> a, ArrayList<ResolverNode> b, final int level) {
        int count = Math.min(a.size(), b.size());
        for (int i = 0; i < count; i++) {
            int cmp = owner.compareAtLevel(a.get(i).getAtom(), b.get(i).getAtom(), level, a.get(i), b.get(i));
            if (cmp != 0)
                return cmp;
        }
        // When every paired atom ties, the set with more atoms ranks higher. For example, 3 atoms
        // against 2 gives +1.
        return a.size() - b.size();
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Read once, so every sphere of this comparison uses the same level.
        final int level = owner.currentLevel;
        ArrayList<ArrayList<ResolverNode>> sphereA = new ArrayList<>();
        ArrayList<ArrayList<ResolverNode>> sphereB = new ArrayList<>();
        // Each branch starts as a sphere of one set holding only its root.
        sphereA.add(new ArrayList<>(java.util.List.of((ResolverNode) o1)));
        sphereB.add(new ArrayList<>(java.util.List.of((ResolverNode) o2)));
        // The loop ends only when both branches run out of spheres with no difference, which gives
        // 0.
        while (!sphereA.isEmpty() || !sphereB.isEmpty()) {
            int count = Math.min(sphereA.size(), sphereB.size());
            for (int i = 0; i < count; i++) {
                int cmp = compareSets(sphereA.get(i), sphereB.get(i), level);
                if (cmp != 0)
                    return cmp;
            }
            // The branch with more sets in this sphere ranks higher.
            if (sphereA.size() != sphereB.size())
                return sphereA.size() - sphereB.size();
            sphereA = nextSphere(sphereA, level);
            sphereB = nextSphere(sphereB, level);
        }
        return 0;
    }
}
