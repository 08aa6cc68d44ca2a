package unnamed;

/**
 * Functional group class: carbothioamides, of the type R1C(S)-NR2R3.
 */
public final class CarbothioamideGroup extends FunctionalGroup
{
    public CarbothioamideGroup()
    {
        super("C(=S)[NX3]", "carbamthioyl", "carbothioamide", "thioamide");
        // The empty match label gives this group no separator.
        matchLabel = new MatchLabel("", false);
    }
}
