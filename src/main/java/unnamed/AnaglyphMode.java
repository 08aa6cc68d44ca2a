/*
 * Three anaglyph colour pairings, each with a fixed index and two hex colour strings; only the
 * index has a getter.
 */
package unnamed;

public enum AnaglyphMode {
    /**
     * The indices run 0 to 2 in declaration order.
     */
    RED_CYAN(0, "#FF0000", "#00FFFF"),
    GREEN_MAGENTA(1, "#00FF00", "#FF00FF"),
    AMBER_BLUE(2, "#9C6300", "#0000FF");

    private final int index;
    private final String primaryColor;
    private final String secondaryColor;

    private AnaglyphMode(int index, String primaryColor, String secondaryColor) {
        this.index = index;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public final int getIndex() {
        return index;
    }
}
