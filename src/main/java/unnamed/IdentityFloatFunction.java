package unnamed;

/**
 *
 * Represents an identity float-to-float function.
 */
public final class IdentityFloatFunction implements FloatFunction {

    /**
     * The singleton instance.
     */
    private static IdentityFloatFunction instance;

    /**
     * Private so that instances are only obtained through getInstance.
     */
    private IdentityFloatFunction() {

    }

    /**
     * Returns the singleton instance.
     *
     * @return The singleton instance of this class.
     */
    public static IdentityFloatFunction getInstance() {
        // Created lazily on first request. There is no synchronization, so concurrent first calls
        // may each create an instance.
        if (instance == null) {
            instance = new IdentityFloatFunction();
        }
        return instance;
    }

    @Override
    public final float apply(float x) {
        // Returns the input unchanged, so NaN and infinities pass through as they are.
        return x;
    }
}
