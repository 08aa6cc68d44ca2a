package unnamed;

/**
 * The atom types of the NMR shift prediction. AtomTypeProvider gives every atom matched by a
 * type's SMARTS that type (aromatic and antiaromatic ring atoms are typed from the rings, and
 * atoms matched by nothing are NONE); the shift rules and group tables are chosen by these types,
 * and their entries name neighbours by the type labels.
 */
public enum NmrAtomType {
    /**
     * These three have no SMARTS: getPattern returns null for them and they are assigned apart
     * from pattern matching.
     */
    NONE(null),
    AROMATIC(null),
    ANTI_AROMATIC(null),
    ALKANE("[CX4]"),
    ALKENE("[CX3]=[CX3]"),
    ALKYNE("[CX2]#[CX2]"),
    // before the ester: the types are matched in this order, a later one taking the shared atoms
    ETHER("[OX2H0]([#6])[#6]"),
    ALDEHYDE("[CX3H1]=[OX1]"),
    // the carbonyl of a ketone as the program's functional groups define it (FunctionalGroupType.KETONE);
    // acid, ester and amide carbonyls are taken by their larger patterns, matched after it
    KETONE("[CH0X3]=O"),
    CARBOXYL("[CX3](=[OX1])[OX2H1]"),
    ESTER("[CX3](=[OX1])[OX2H0][#6]"),
    AMIDE_GENERIC("[CX3](=[OX1])[#7]"),
    NITRO("[#7](~[OX1])~[OX1]"),
    OXIME("[CX3]=[NX2][OX2]");

    private final String smarts;
    /**
     * Built lazily and guarded by the synchronized getPattern.
     */
    private SmartsGroupList pattern;

    NmrAtomType(String smarts) {
        this.smarts = smarts;
    }

    /**
     * values() returns a fresh array on each call, so a caller may change it freely.
     */
    public static NmrAtomType[] getAll() {
        return values();
    }

    /**
     * The type's name as the rule keys and the shift tables write it, in camel case (amideGeneric):
     * PeakInfoDialog shows it split into words at the capitals.
     */
    public final String getLabel() {
        // ALKANE gives "alkane". A doubled underscore would leave an empty word, and charAt(0)
        // would then throw.
        final String[] words = name().toLowerCase().split("_");
        final StringBuilder label = new StringBuilder(words[0]);
        for (int i = 1; i < words.length; i++) {
            label.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
        }
        return label.toString();
    }

    public final String getSmarts() {
        return smarts;
    }

    /**
     * The parsed pattern, made once: the type provider finds a match's type by this very object.
     */
    public final synchronized SmartsGroupList getPattern() {
        // For types with no SMARTS, this stays null on every call.
        if (pattern == null && smarts != null) {
            pattern = new SmartsParser().parse(smarts);
        }
        return pattern;
    }

    /**
     * The match is exact and case-sensitive. An unknown label gives null.
     */
    public static NmrAtomType byLabel(String label) {
        for (NmrAtomType type : values()) {
            if (type.getLabel().equals(label)) {
                return type;
            }
        }
        return null;
    }
}
