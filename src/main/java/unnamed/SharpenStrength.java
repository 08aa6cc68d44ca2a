/*
 * Five sharpening levels with amounts from 0 to 0.6, rising by 0.15.
 */
package unnamed;

public enum SharpenStrength {
    None(0.0f),
    Soft(0.15f),
    Normal(0.3f),
    VerySharp(0.45f),
    Oversharpened(0.6f);

    private final float amount;

    private SharpenStrength(final float amount) {
        this.amount = amount;
    }
}
