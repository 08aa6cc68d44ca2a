package unnamed;

/** The axis an alignment, distribution or centering works along; BOTH moves along x and y. */
public enum Orientation {
    HORIZONTAL,
    VERTICAL,
    BOTH
}
