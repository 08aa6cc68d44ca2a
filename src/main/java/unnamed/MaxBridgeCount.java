/*
 * Keeps the bridges whose ringAtoms list is longest; aggregate returns the largest size, starting
 * from -1.
 */
package unnamed;

public final class MaxBridgeCount extends BridgeMetric
{
    @Override
    protected Object aggregate(Object[] measurements)
    {
        int best = -1;
        for (Object ob : measurements)
        {
            Integer s = (Integer) ob;
            if (s > best) best = s;
        }
        return best;
    }

    @Override
    protected Object measure(RingBridge bridge)
    {
        return bridge.getRingAtoms().size();
    }
}
