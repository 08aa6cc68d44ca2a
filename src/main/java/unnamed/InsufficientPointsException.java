package unnamed;

/**
 * Thrown when there are not enough points in a point set.
 */
public final class InsufficientPointsException extends Exception {
    public InsufficientPointsException() {}
    public InsufficientPointsException(String e) { super(e); }
}
