package unnamed;

/**
 * Keeps the candidates with the most atoms in the ring.
 */
public final class MaxRingAtomCount extends BridgeMetric
{
    /**
     * The largest ring size survives; an empty input gives -1.
     */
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
        // Counts only the members of the ring, without the chain atoms.
        return bridge.getRing().getAtoms().size();
    }
}
