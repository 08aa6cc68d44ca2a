/*
 * Filters bridge candidates: subclasses measure each RingBridge and choose the best value, and
 * filterByBest removes every bridge whose measurement does not equal that value.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BridgeMetric
{
    protected abstract Object measure(RingBridge bridge);

    protected abstract Object aggregate(Object[] measurements);

    public final void filterByBest(ArrayList bridges)
    {
        Object[] allMeasurements = new Object[bridges.size()];

        for (int i = 0; i < bridges.size(); i++)
        {
            RingBridge b = (RingBridge) bridges.get(i);
            allMeasurements[i] = measure(b);
        }

        Object best = aggregate(allMeasurements);

        // Walks backwards so that remove(i) does not shift entries that are still to be checked.
        for (int i = allMeasurements.length - 1; i >= 0; i--)
        {
            if (!allMeasurements[i].equals(best)) bridges.remove(i);
        }
    }
}
