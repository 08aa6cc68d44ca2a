/*
 * Ranks candidate chains by the list of their branches, wrapped in a PathList, and keeps the one
 * whose list compares lowest.
 */
package unnamed;

/**
 * Filter that keeps the candidates whose branches give the lowest locant list.
 */
public final class AtomSetScorer extends ResultFilter
{
    public AtomSetScorer()
    {
    }

    /**
     * Strict less-than keeps the earliest of equal scores; an empty array gives null.
     */
    @Override
    protected Object pick(Object[] scores)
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
    protected Object score(AtomChain branch)
    {
        PathList atoms = new PathList();
        atoms.addAll(branch.getBranches());
        return atoms;
    }
}
