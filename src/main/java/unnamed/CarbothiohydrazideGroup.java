package unnamed;

/**
 * Functional group class: carbothiohydrazides, of the type R1C(S)-NH-NH2.
 */
public final class CarbothiohydrazideGroup extends FunctionalGroup
{
    public CarbothiohydrazideGroup()
    {
        // Requires NH followed by a terminal NH2, so substituted hydrazides do not match.
        super("C(=S)[NH1][NH2]", "hydrazidecarbothio", "carbothiohydrazide", "thioyl hydrazide");
    }
}
