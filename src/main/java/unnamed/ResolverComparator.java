package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Compares two branches of the CIP digraph at the current level of a CipComparator: sphere by
 * sphere outwards, the atoms of each sphere ordered highest first and compared pair by pair; the
 * first difference decides, then a sphere with more atoms.
 */
final class ResolverComparator implements Comparator {
    private final CipComparator owner;

    ResolverComparator(CipComparator owner) {
        this.owner = owner;
    }

    private ArrayList<ResolverNode> ranked(ArrayList<ResolverNode> sphere, final int level) {
        ArrayList<ResolverNode> sorted = new ArrayList<>(sphere);
        // highest ranked first
        sorted.sort((x, y) -> owner.compareAtLevel(y.getAtom(), x.getAtom(), level, y, x));
        return sorted;
    }

    private static ArrayList<ResolverNode> nextSphere(ArrayList<ResolverNode> sphere) {
        ArrayList<ResolverNode> next = new ArrayList<>();
        for (ResolverNode node : sphere) {
            if (!node.isExpanded())
                node.expandDuplicates();
            if (node.getChildren() != null)
                next.addAll(node.getChildren());
        }
        return next;
    }

    @Override
    public int compare(Object o1, Object o2) {
        final int level = owner.currentLevel;
        ArrayList<ResolverNode> sphereA = new ArrayList<>();
        ArrayList<ResolverNode> sphereB = new ArrayList<>();
        sphereA.add((ResolverNode) o1);
        sphereB.add((ResolverNode) o2);
        while (!sphereA.isEmpty() || !sphereB.isEmpty()) {
            ArrayList<ResolverNode> a = ranked(sphereA, level);
            ArrayList<ResolverNode> b = ranked(sphereB, level);
            int count = Math.min(a.size(), b.size());
            for (int i = 0; i < count; i++) {
                int cmp = owner.compareAtLevel(a.get(i).getAtom(), b.get(i).getAtom(), level, a.get(i), b.get(i));
                if (cmp != 0)
                    return cmp;
            }
            if (a.size() != b.size())
                return a.size() - b.size();
            sphereA = nextSphere(a);
            sphereB = nextSphere(b);
        }
        return 0;
    }
}
