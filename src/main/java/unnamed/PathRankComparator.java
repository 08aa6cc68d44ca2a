/*
 * Orders bridge paths: those with both ends on the ring come first, then longer paths, then
 * ascending by the position of the first atom and then of the last atom in the atoms list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

final class PathRankComparator implements Comparator
{
    private ArrayList atoms;
    private RingBridge bridge;

    PathRankComparator(RingBridge bridge, ArrayList atoms)
    {
        this.bridge = bridge;
        this.atoms = atoms;
    }

    @Override
    public int compare(Object objA, Object objB)
    {
        ArrayList a = (ArrayList) objA;
        ArrayList b = (ArrayList) objB;

        boolean aTouch = bridge.touchesRing(a);
        boolean bTouch = bridge.touchesRing(b);

        if (aTouch && !bTouch) return -1;
        if (!aTouch && bTouch) return 1;

        // Example: sizes 4 and 3 give 3 - 4 = -1, so the four-atom path sorts first.
        if (b.size() != a.size())
            return b.size() - a.size();

        int aStart = atoms.indexOf(a.get(0));
        int bStart = atoms.indexOf(b.get(0));

        if (aStart == bStart)
            return atoms.indexOf(a.get(a.size() - 1)) - atoms.indexOf(b.get(b.size() - 1));
        else
            return aStart - bStart;
    }
}
