/*
 * Three detail levels for generated descriptions, each printing as its capitalised label;
 * allValues returns a copy of the constants.
 */
package unnamed;

public enum DetailLevel {
    LOW("Low"),
    MEDIUM("Medium"),
    HIGH("High");
    private final String label;

    public static DetailLevel[] allValues() {
        return values().clone();
    }

    DetailLevel(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
