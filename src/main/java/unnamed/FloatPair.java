/*
 * Mutable pair of floats, x and y, in public fields.
 */
package unnamed;

final class FloatPair {
    public float x;
    public float y;

    public FloatPair(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
}
