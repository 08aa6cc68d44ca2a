/*
 * Enumerates functional-group kinds, each with a label and an optional SMARTS string, and turns
 * that string into a matchable pattern on first request. getPattern parses with one shared static
 * SmartsParser and caches the result in the constant. Before returning it, getPattern pads each
 * atom of the first parsed molecule with default charge primitives. Constants without SMARTS yield
 * null.
 */
package unnamed;

import java.util.ArrayList;

public enum FunctionalGroupType {

    /**
     * UNKNOWN, AROMATIC and ANTI_AROMATIC carry null SMARTS, so getPattern returns null for them
     * and callers must handle that.
     */
    UNKNOWN("unknown", null),

    ALKANE("alkane", "[CX4]"),
    ALKENE("alkene", "[CX3]=[CX3]"),
    ALKYNE("alkyne", "[CX2]#[CX2]"),

    AROMATIC("aromatic", null),
    ANTI_AROMATIC("anti-aromatic", null),

    FLUORIDE("fluoride", "[FH0X1]"),
    CHLORIDE("chloride", "[ClH0X1]"),
    BROMIDE("bromide", "[BrH0X1]"),
    IODIDE("iodide", "[IH0X1]"),

    ACYL_BROMIDE("acyl bromide", "C(=O)Br"),
    ACYL_CHLORIDE("acyl chloride", "C(=O)Cl"),
    ACYL_FLUORIDE("acyl fluoride", "C(=O)F"),
    ACYL_IODIDE("acyl iodide", "C(=O)I"),

    ALCOHOL("alcohol", "[OH1X2]"),
    ALDEHYDE("aldehyde", "[CH1X3](=O)"),
    KETONE("ketone", "[CH0X3]=O"),
    CARBOXYLIC_ACID("carboxylic acid", "C(=O)[OH1X2]"),
    ACID_ANHYDRIDE("acid anhydride", "C(=O)[OH0X2]C=O"),

    ESTER("ester", "C(=O)[OH0X2]"),
    ETHER("ether", "[OH0X2]"),
    EPOXIDE("epoxide", "[OH0X2R1r3]1[CX4R1r3][CX4R1r3]1"),

    AMINE("amine", "[NX3]"),
    AMIDE("amide", "C(=O)N"),

    NITRATE("nitrate", "[N+X3](=O)([O-])[OX2$(*[#6])]"),
    NITRITE("nitrite", "[NX2](=O)[OX2$(*[#6])]"),
    NITRILE("nitrile", "C#N"),
    /**
     * NITRO1 and NITRO2 share the label "nitro" but have different SMARTS, so a label does not
     * identify a single constant.
     */
    NITRO1("nitro", "[N+X3](=O)([O-])"),
    NITRO2("nitro", "N(=O)=O"),
    NITROSO("nitroso", "[NX2$(*[#6])]=O"),

    IMINE("imine", "[NX2$(*[#6])]=[CX3$(*([#6])[#6])]"),
    IMIDE("imide", "[NX3$(N([#6])([#6])[#6])]([CX3$(C[#6])]=O)[CX3$(C[#6])]=O"),

    AZIDE("azide", "[N-]=[N+]=[N$(*[#6])]"),
    CYANATE("cyanate", "[N]#[C]-[OX2$(*[#6])]"),
    ISOCYANATE("isocyanate", "[O]=[C]=[NX2$(*[#6])]"),
    AZO("azo", "[NX2$(*[#6])]=[NX2$(*[#6])]"),

    THIOL("thiol", "[SH1X2]"),
    SULFIDE("sulfide", "[SH0X2]"),
    SULFOXIDE("sulfoxide", "[SH0X3$(*([#6])[#6])]=O"),
    SULFONE("sulfone", "[SH0X4$(*([#6])[#6])](=O)=O"),
    SULFINIC_ACID("sulfinic acid", "[SH0X3$(*[#6])]([OH1])=O"),
    SULFONIC_ACID("sulfonic acid", "[SH0X4$(*[#6])]([OH1])(=O)=O"),
    SULFONATE_ESTER("sulfonate ester", "[SH0X4$(*[#6])]([OH0$(*[#6])])(=O)=O"),

    THIOCYANATE("thiocyanate", "[NX1]#C[SX2$(*[#6])]"),
    ISOTHIOCYANATE("isothiocyanate", "[SX1]=C=[NX2$(*[#6])]"),
    THIAL("thial", "[CH1X3](=S)"),
    THIOKETONE("thioketone", "[CH0X3]=S"),

    PHOSPHINE("phosphine", "[PX3v3]");


    private static final SmartsParser smartsParser;

    private final String label;
    private final String smarts;
    /**
     * Filled on the first getPattern call and then returned as is, so the default charge
     * primitives are appended only once per constant.
     */
    private SmartsGroupList cachedPattern;

    /**
     * Returns a cloned array, so writing into the result leaves the enum's own order untouched.
     */
    public static FunctionalGroupType[] copyValues() {
        return values().clone();
    }

    FunctionalGroupType(final String label, final String smarts) {
        this.label = label;
        this.smarts = smarts;
    }

    public final SmartsGroupList getPattern() {
        if (this.smarts == null) {
            return null;
        }

        if (this.cachedPattern == null) {
            this.cachedPattern = FunctionalGroupType.smartsParser.parse(this.smarts);
            boolean hasChargeMatcher = false;
            boolean hasChargeQuery;
            // Atoms lacking the charge primitives get default ones with priority 0
            for (final SmartsAtom smartsAtom : this.cachedPattern.findFirstMolecule().getAtoms()) {
                // Both flags are reset per atom, so a charge primitive on one atom never stops
                // defaults from being added to the next.
                hasChargeMatcher = false;
                hasChargeQuery = false;
                for (final Object expressionPrimitive : smartsAtom.getExpression()) {
                    if (expressionPrimitive instanceof PositiveChargeMatcher || expressionPrimitive instanceof NegativeChargeMatcher) {
                        hasChargeMatcher = true;
                    }
                    if (expressionPrimitive instanceof ChargeQuery) {
                        hasChargeQuery = true;
                    }
                }
                // Example: an atom whose expression holds a NegativeChargeMatcher but no
                // ChargeQuery skips this branch and gets only a ChargeQuery appended below.
                if (!hasChargeMatcher) {
                    final PositiveChargeMatcher positiveChargeMatcher = new PositiveChargeMatcher();
                    positiveChargeMatcher.setPriority(0);
                    smartsAtom.getExpression().add(positiveChargeMatcher);
                }
                if (!hasChargeQuery) {
                    final ChargeQuery chargeQuery = new ChargeQuery();
                    chargeQuery.setPriority(0);
                    smartsAtom.getExpression().add(chargeQuery);
                }
            }
        }
        return this.cachedPattern;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getSmarts() {
        return this.smarts;
    }

    static {
        smartsParser = new SmartsParser();
    }
}
