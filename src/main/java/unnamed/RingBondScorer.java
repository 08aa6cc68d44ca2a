package unnamed;

/**
 * Keeps the configurations whose separating atoms give the lowest locant list.
 */
public final class RingBondScorer extends ResultFilter
{
    private final ClusterGraph matcher;
    private final boolean includeTerminal;

    /**
     * If includeEnds is set, a separating atom counts once less than its number of clusters and
     * atoms with a partner count as well.
     */
    public RingBondScorer(ClusterGraph result, boolean includeEnds)
    {
        matcher = result;
        includeTerminal = includeEnds;
    }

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
        // A separating atom adds one locant per extra cluster when includeTerminal is set: three
        // clusters at position 4 give 4, 4.
        PathList bonds = new PathList();
        for (int i = 0; i < branch.size(); i++)
        {
            ResultNode r = branch.get(i);
            if (matcher.isSeparating(r.getOrigin()))
            {
                if (includeTerminal)
                {
                    BoundaryVertex link = matcher.findLink(r.getOrigin());
                    for (int j = 0; j < link.getClusters().size() - 1; j++)
                    {
                        bonds.add(new Locant(i));
                    }
                }
                else
                {
                    bonds.add(new Locant(i));
                }
            }
            else if (includeTerminal && r.getPartner() != null)
            {
                bonds.add(new Locant(i));
            }
        }
        return bonds;
    }
}
