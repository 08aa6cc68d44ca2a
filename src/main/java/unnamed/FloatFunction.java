package unnamed;

/**
 *
 * Represents a function from real to real numbers.
 */
public interface FloatFunction {

    /**
     * Returns the output of this function as applied to given input.
     *
     * @param x The input value for this function.
     * @return The output value for this function.
     */
    float apply(float x);

}
