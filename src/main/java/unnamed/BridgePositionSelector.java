/*
 * Scores a RingBridge by the 1-based positions of its bridges' ends in its built path, and keeps
 * the score that compares lowest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class BridgePositionSelector extends BridgeMetric
{
    private final boolean sorted;

    public BridgePositionSelector(boolean sorted)
    {
        this.sorted = sorted;
    }

    @Override
    protected Object aggregate(Object[] scores)
    {
        PathList best = null;
        for (Object score : scores)
        {
            PathList bi = (PathList) score;
            if (best == null || bi.compare(best) < 0)
            {
                best = bi;
            }
        }
        return best;
    }

    @Override
    protected Object measure(RingBridge bridge)
    {
        PathList item = new PathList();

        // Each bridge adds two locants, first end then last end; a bridge from path index 0 to 4
        // gives 1 and 5.
        for (ArrayList loop : (ArrayList<ArrayList>) bridge.getBridges())
        {
            item.add(new Locant(bridge.buildPath().indexOfAtom((Atom) loop.get(0)) + 1));
            item.add(new Locant(bridge.buildPath().indexOfAtom((Atom) loop.get(loop.size() - 1)) + 1));
        }

        // When sorted, the ends are compared as a set of positions rather than in bridge order.
        if (sorted)
            Collections.sort(item);

        return item;
    }
}
