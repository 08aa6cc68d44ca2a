package unnamed;

/**
 * Marker lines of an MDL connection table: the end of a block and the V3000 section lines.
 */
public enum CtabMarker {
    END_OF_BLOCK("M  END"),
    /**
     * V30 keeps its trailing space because it is the prefix of every V3000 data line; the other
     * entries are whole lines, with two spaces after M.
     */
    V30("M  V30 "),
    BEGIN_CTAB("M  V30 BEGIN CTAB"),
    END_CTAB("M  V30 END CTAB"),
    BEGIN_ATOM("M  V30 BEGIN ATOM"),
    END_ATOM("M  V30 END ATOM"),
    BEGIN_BOND("M  V30 BEGIN BOND"),
    END_BOND("M  V30 END BOND"),
    BEGIN_REACTANT("M  V30 BEGIN REACTANT"),
    END_REACTANT("M  V30 END REACTANT"),
    BEGIN_PRODUCT("M  V30 BEGIN PRODUCT"),
    END_PRODUCT("M  V30 END PRODUCT");

    private final String text;

    CtabMarker(String text) {
        this.text = text;
    }

    /**
     * The line as written, without a line break.
     */
    public String getText() {
        return text;
    }
}
