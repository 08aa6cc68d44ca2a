/*
 * Three aromaticity outcomes; allValues returns a fresh copy of values().
 */
package unnamed;

public enum AromaticityType {
    AROMATIC,
    ANTIAROMATIC,
    NONE;

    public static AromaticityType[] allValues() {
        return values().clone();
    }
}
