package unnamed;

/**
 * Which carbons HydrogenAssigner leaves without explicit hydrogens.
 */
public final class HydrogenMode {

    /** Carbons get their hydrogens like every other atom. */
    public static final int DEFAULT = 0;

    /** Carbons with only single bonds are left out. */
    public static final int TERMINAL = 1;

    /** All carbons are left out. */
    public static final int ALL = 2;

    /** The carbon setting that leaves all carbons out. */
    public static final int EXCLUDE_CARBONS = ALL;

    /** The carbon setting that leaves the singly bonded carbons out. */
    public static final int TERMINAL_CARBONS = TERMINAL;

    /**
     * Only constants live here. Each alias shares its value, so ALL and EXCLUDE_CARBONS cannot be
     * told apart.
     */
    private HydrogenMode() {
    }
}
