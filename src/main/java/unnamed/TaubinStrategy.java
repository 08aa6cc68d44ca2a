package unnamed;

/**
 * Taubin's lambda|mu smoothing (G. Taubin, "A Signal Processing Approach to Fair Surface Design",
 * SIGGRAPH 1995): a shrinking Laplacian step with lambda, then an inflating one with a negative mu,
 * chosen from the pass-band frequency kPB = 1/lambda + 1/mu.
 */
public final class TaubinStrategy extends SmootherStrategy {
    /**
     * The pass-band frequency; Taubin gives values from 0.01 to 0.1.
     */
    private static final float PASS_BAND = 0.1f;

    public TaubinStrategy(Mesh mesh) {
        super(mesh);
    }

    @Override
    protected final void pass(float[] points, float[] original, float lambda) {
        // A non-positive lambda leaves the points untouched. It also keeps 1/lambda from dividing
        // by zero.
        if (lambda <= 0) {
            return;
        }
        // Worked from kPB = 1/lambda + 1/mu. For lambda 0.5, mu = 1 / (0.1 - 2) ≈ -0.526. Mu stays
        // negative while lambda is below 10.
        final float mu = 1f / (PASS_BAND - 1f / lambda);
        float[] delta = umbrella(points);
        for (int i = 0; i < points.length; i++) {
            points[i] += lambda * delta[i];
        }
        // The Laplacian is taken again from the shrunk points, so the inflating step acts on the
        // result of the first.
        delta = umbrella(points);
        for (int i = 0; i < points.length; i++) {
            points[i] += mu * delta[i];
        }
    }
}
