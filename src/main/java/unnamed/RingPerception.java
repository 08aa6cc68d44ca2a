package unnamed;

/**
 * The ring perception methods a molecule's rings can be found by: the smallest set of smallest
 * rings from the path-included distance matrix, the Euler facets (the faces of the drawn graph)
 * and all rings by Hanser's path-graph reduction.
 */
public enum RingPerception
{
    SSSR_PATH("SSSR (Path-Included Distance Matrix)"),
    EULER_FACETS("Euler Facets"),
    HANSER("All Rings (Hanser)");

    private final String name;

    RingPerception(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return this.name;
    }

    /** Finds the rings of the molecule by this method; the searcher's getRings lists them. */
    public final RingSearcher findRings(Molecule3 molecule)
    {
        switch (this)
        {
            case SSSR_PATH:
                return new SmallestRingSetFinder(molecule);
            case EULER_FACETS:
                return new RingPerceiver2(molecule);
            default:
                return new SmallestRingPerceiver(molecule);
        }
    }
}
