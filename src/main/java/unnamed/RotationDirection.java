package unnamed;

/** The sense in which a ring of neighbours winds around a stereo center, as seen in the drawing. */
public enum RotationDirection {
    /**
     * Reversing the order of the neighbours turns one value into the other.
     */
    CLOCKWISE,
    COUNTERCLOCKWISE
}
