package unnamed;

/**
 * Keeps the candidates where the end atom sits most evenly between both sides of the ring.
 */
public final class MinBridgeSpan extends BridgeMetric
{
    @Override
    protected Object aggregate(Object[] scores)
    {
        // An empty input gives Integer.MAX_VALUE, and nothing is removed.
        int best = Integer.MAX_VALUE;
        for (Object score : scores)
        {
            Integer s = (Integer) score;
            if (s < best) best = s;
        }
        return best;
    }

    @Override
    protected Object measure(RingBridge bridge)
    {
        int[] span = bridge.getEndpointDistances();
        // Distances of 2 and 3 give 1. A smaller value means the end atom sits more evenly on the
        // ring.
        return Math.abs(span[0] - span[1]);
    }
}
