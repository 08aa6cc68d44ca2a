package unnamed;

/**
 * A component whose value can be set, reset, and finally committed.
 */
public interface ValueAdjustable {
    /**
     * Sets the value of this adjustable component.
     *
     * @param value The new value.
     */
    void setValue(float value);

    /**
     * Resets the values of this object.
     */
    void reset();

    /**
     * Commits the adjustments.
     */
    void commit();
}
