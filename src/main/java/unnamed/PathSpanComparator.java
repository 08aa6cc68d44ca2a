/*
 * Sorts bridges by their end positions in a path: the higher upper end comes first, then the
 * higher lower end, then the longer bridge.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

public final class PathSpanComparator implements Comparator
{
    private final AtomChain path;

    public PathSpanComparator(AtomChain path)
    {
        this.path = path;
    }

    @Override
    public int compare(Object oA, Object oB)
    {
        ArrayList a = (ArrayList) oA;
        ArrayList b = (ArrayList) oB;

        int aFirstIndex = path.indexOfAtom((Atom) a.get(0));
        int aLastIndex = path.indexOfAtom((Atom) a.get(a.size() - 1));
        int bFirstIndex = path.indexOfAtom((Atom) b.get(0));
        int bLastIndex = path.indexOfAtom((Atom) b.get(b.size() - 1));

        // Each bridge is read regardless of direction by taking the larger of its two end indices;
        // ends at 2 and 7 against 5 and 3 give 7 against 5, so the first bridge sorts first.
        int aStart = Math.max(aFirstIndex, aLastIndex);
        int bStart = Math.max(bFirstIndex, bLastIndex);

        if (aStart != bStart) return bStart - aStart;

        //Then the higher lower end comes first
        int aEnd = Math.min(aFirstIndex, aLastIndex);
        int bEnd = Math.min(bFirstIndex, bLastIndex);

        if (aEnd != bEnd) return bEnd - aEnd;

        //The longest comes first
        return b.size() - a.size();
    }
}
