/*
 * Mutable holder for one float, kept in a public field.
 */
package unnamed;

final class FloatHolder {
    public float value;

    public FloatHolder(final float value) {
        this.value = value;
    }
}
