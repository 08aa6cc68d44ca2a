package unnamed;

import javax.measure.unit.Unit;

/**
 * Acidity (SMARTS pKa): the pKa of the most acidic group in the molecule, found by matching
 * SMARTS patterns of acidic groups, each with the aqueous pKa (25 °C) of a reference compound of
 * that class. A molecule with none of the groups gives NaN.
 */
public final class PkaDescriptor extends UnitDescriptor {

    /** Acidic groups, each with the pKa of the reference compound named beside it. */
    private static final Object[][] GROUPS = {
        { "[SX4](=O)(=O)[OX2H1]", -1.9 },           // methanesulfonic acid
        { "[PX4](=O)[OX2H1]", 2.15 },               // phosphoric acid, first dissociation
        { "c[CX3](=O)[OX2H1]", 4.20 },              // benzoic acid
        { "[CX3](=O)[OX2H1]", 4.76 },               // acetic acid
        { "c1nn[nH]n1", 4.9 },                      // 1H-tetrazole
        { "c[SX2H1]", 6.62 },                       // thiophenol
        { "[CX3](=O)[CX4H2][CX3](=O)", 8.99 },      // acetylacetone
        { "[CX3](=O)[NX3H1][CX3](=O)", 9.62 },      // succinimide
        { "c[OX2H1]", 9.99 },                       // phenol
        { "[SX4](=O)(=O)[NX3H2]", 10.1 },           // benzenesulfonamide
        { "[CX4][SX2H1]", 10.6 },                   // ethanethiol
        { "[CX4][OX2H1]", 15.9 },                   // ethanol
        { "[CX2]#[CX2H1]", 25.0 },                  // acetylene
    };

    /**
     * Parsed once, in the same order as GROUPS, so PATTERNS[i] goes with the pKa in GROUPS[i][1].
     */
    private static final SmartsGroupList[] PATTERNS = new SmartsGroupList[GROUPS.length];

    static {
        for (int i = 0; i < GROUPS.length; i++) {
            PATTERNS[i] = new SmartsParser().parse((String) GROUPS[i][0]);
        }
    }

    public PkaDescriptor() {
        super("Acidity, pKa", Unit.ONE);
        // The patterns use aromatic atoms (c), which match only after aromaticity has been
        // perceived.
        this.needsAromatization = true;
    }

    @Override
    protected final Object compute() {
        double pka = Double.NaN;
        ReactionMatchFinder finder = new ReactionMatchFinder(this.molecule);
        for (int i = 0; i < PATTERNS.length; i++) {
            double value = ((Number) GROUPS[i][1]).doubleValue();
            // A pattern is searched only when its pKa would lower the result. Example: benzoic
            // acid matches both the 4.20 and the 4.76 patterns, and 4.20 is kept.
            if ((Double.isNaN(pka) || value < pka) && !finder.findMatches(PATTERNS[i]).isEmpty()) {
                pka = value;
            }
        }
        return pka;
    }
}
