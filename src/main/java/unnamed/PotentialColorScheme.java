package unnamed;

import java.awt.Color;

/**
 * The colours a potential is painted with: each gradient runs from the surface's base colour at
 * zero to the scheme's colour for positive or for negative values at the extreme.
 */
public enum PotentialColorScheme {
    /**
     * Positive values shade toward red and negative values toward blue.
     */
    RED_BLUE(Color.RED, Color.BLUE);

    private final Color positive;
    private final Color negative;

    private PotentialColorScheme(Color positive, Color negative) {
        this.positive = positive;
        this.negative = negative;
    }

    public final Color[] createGradient(Color base, boolean positive) {
        // Two stops: index 0 is the base colour at zero, index 1 the scheme's colour for the sign.
        return new Color[] {base, positive ? this.positive : this.negative};
    }
}
