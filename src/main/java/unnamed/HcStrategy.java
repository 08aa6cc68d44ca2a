package unnamed;

/**
 * HC ("Humphrey's Classes") smoothing (J. Vollmer, R. Mencl, H. Mueller, "Improved Laplacian
 * Smoothing of Noisy Surface Meshes", Eurographics 1999): a Laplacian step, then each vertex is
 * pushed back by a blend of its own and its neighbours' differences, which keeps the surface from
 * shrinking. The factor is the Laplacian step; ALPHA ties the vertices to the original surface and
 * BETA weighs a vertex's own difference against its neighbours'.
 */
public final class HcStrategy extends SmootherStrategy {
    /**
     * At 0 the pull toward the original positions is off, so b measures only each vertex's move
     * within this pass.
     */
    private static final float ALPHA = 0.0f;
    private static final float BETA = 0.5f;

    public HcStrategy(Mesh mesh) {
        super(mesh);
    }

    @Override
    protected final void pass(float[] points, float[] original, float factor) {
        // Copied before the Laplacian step, which changes points in place.
        final float[] previous = points.clone();
        final float[] delta = umbrella(points);
        for (int i = 0; i < points.length; i++) {
            points[i] += factor * delta[i];
        }
        // b is how far each vertex moved from the blend of the original and the previous position.
        final float[] b = new float[points.length];
        for (int i = 0; i < points.length; i++) {
            b[i] = points[i] - (ALPHA * original[i] + (1 - ALPHA) * previous[i]);
        }
        for (int v = 0; v < neighbours.length; v++) {
            // points holds x, y and z for each vertex, so coordinate k of vertex v is at 3 * v +
            // k.
            for (int k = 0; k < 3; k++) {
                float mean = 0;
                for (int n : neighbours[v]) {
                    // Each term is divided as it is added. A vertex with no neighbours keeps a
                    // mean of 0.
                    mean += b[3 * n + k] / neighbours[v].length;
                }
                // Example: with BETA 0.5, an own b of 0.2 and a neighbour mean of 0.4, the vertex
                // moves back by 0.1 + 0.2 = 0.3.
                points[3 * v + k] -= BETA * b[3 * v + k] + (1 - BETA) * mean;
            }
        }
    }
}
