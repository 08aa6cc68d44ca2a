package unnamed;

/**
 * One torsion table entry: the three Fourier coefficients V1, V2 and V3 and the tag of the
 * parameter set they come from ("C94", "E94", "X94", or "*" for an estimated entry).
 */
final class PairParams {
    public final float v1, v2, v3;
    public final String source;

    /**
     * The values and the tag are stored as given, with no check on range or null.
     */
    public PairParams(final float v1, final float v2, final float v3, final String source) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.source = source;
    }
}
