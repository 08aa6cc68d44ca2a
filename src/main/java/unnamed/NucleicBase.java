package unnamed;

import java.util.HashMap;

/**
 * The five nucleic bases, with their residue names, and the pair of colours the residue colour
 * schemes give each.
 */
public enum NucleicBase {
    ADENINE("A", "DA"), CYTOSINE("C", "DC"), GUANINE("G", "DG"), THYMINE("T", "DT"), URACIL("U", "U");

    /**
     * Upper-case residue name (RNA "A", DNA "DA", ...) to base.
     */
    public static final HashMap BY_NAME = new HashMap();

    static {
        for (NucleicBase base : values()) {
            // Each base is found under both its names. For URACIL both are "U", so the second put
            // stores the same base again and the map holds nine keys.
            BY_NAME.put(base.code, base);
            BY_NAME.put(base.dnaCode, base);
        }
    }

    private final String code;
    private final String dnaCode;
    private final ColorPair colorSettings = new ColorPair();

    NucleicBase(String code, String dnaCode) {
        this.code = code;
        this.dnaCode = dnaCode;
    }

    /**
     * Returns the base's own pair, not a copy.
     */
    public final ColorPair getColorSettings() {
        return colorSettings;
    }
}
