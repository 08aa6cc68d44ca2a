package unnamed;

/**
 * Plain Laplacian smoothing: each pass moves every vertex by the factor towards its neighbours'
 * centre. It shrinks the surface a little with every pass.
 */
public final class LaplacianStrategy extends SmootherStrategy {

    public LaplacianStrategy(Mesh mesh) {
        super(mesh);
    }

    @Override
    protected final void pass(float[] points, float[] original, float factor) {
        final float[] delta = umbrella(points);
        for (int i = 0; i < points.length; i++) {
            // Points are updated in place, so each pass starts from the last; original is not read
            // here.
            points[i] += factor * delta[i];
        }
    }
}
