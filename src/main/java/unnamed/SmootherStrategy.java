package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Smooths the triangle surface of a mesh by moving each vertex towards its neighbours. The mesh is
 * polygonized by initialize; the raw surface stays available next to the smoothed one.
 * iterations is the number of smoothing passes; smoothingFactor gives the step of each pass in
 * tenths (3 moves a vertex 0.3 of the way to its neighbours' centre).
 */
public abstract class SmootherStrategy {
    protected final Mesh mesh;
    protected int iterations;
    protected int smoothingFactor;
    protected int mode;
    protected int[][] neighbours = new int[0][];
    private ArrayList smoothedPositions;
    private ArrayList smoothedNormals;
    private int smoothedIterations = -1, smoothedFactor = -1;

    public SmootherStrategy(Mesh mesh) {
        this.mesh = mesh;
    }

    /**
     * Builds the surface of the mesh and each vertex's neighbour list.
     */
    public final void initialize() {
        mesh.polygonize();
        // Positions are stored flat as x, y, z, so 12 floats make 4 vertices.
        final int count = mesh.getPositions().size() / 3;
        final ArrayList<HashSet<Integer>> sets = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            sets.add(new HashSet<Integer>());
        }
        final ArrayList indices = mesh.getIndices();
        // The indices are read three at a time as triangles; one or two indices left over at the
        // end are ignored.
        for (int i = 0; i + 2 < indices.size(); i += 3) {
            final int a = (Integer) indices.get(i), b = (Integer) indices.get(i + 1), c = (Integer) indices.get(i + 2);
            // The sets drop duplicates, so a neighbour shared by several triangles is counted once
            // in the average.
            sets.get(a).add(b);
            sets.get(a).add(c);
            sets.get(b).add(a);
            sets.get(b).add(c);
            sets.get(c).add(a);
            sets.get(c).add(b);
        }
        neighbours = new int[count][];
        for (int i = 0; i < count; i++) {
            neighbours[i] = sets.get(i).stream().mapToInt(Integer::intValue).toArray();
        }
        // Clearing this forces smooth to recompute on the rebuilt surface.
        smoothedPositions = null;
    }

    public final void setIterations(int iterations) {
        this.iterations = iterations;
    }

    public final void setSmoothingFactor(int smoothingFactor) {
        this.smoothingFactor = smoothingFactor;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final ArrayList getPositions() {
        return mesh.getPositions();
    }

    public final ArrayList getAuxValues() {
        return mesh.getNormals();
    }

    public final ArrayList getIndices() {
        return mesh.getIndices();
    }

    public final ArrayList getSmoothedPositions() {
        smooth();
        return smoothedPositions;
    }

    /**
     * The normals of the smoothed surface.
     */
    public final ArrayList getSmoothedAuxValues() {
        smooth();
        return smoothedNormals;
    }

    private void smooth() {
        // Only iterations and smoothingFactor are compared, so a new mode reuses the cached
        // surface until initialize clears it.
        if (smoothedPositions != null && smoothedIterations == iterations && smoothedFactor == smoothingFactor) {
            return;
        }
        final ArrayList raw = mesh.getPositions();
        final float[] original = new float[raw.size()];
        for (int i = 0; i < original.length; i++) {
            original[i] = (Float) raw.get(i);
        }
        // Passes work on a copy; original stays unsmoothed for pass to refer to.
        final float[] points = original.clone();
        for (int i = 0; i < iterations; i++) {
            // With a factor of 3, each pass gets 0.3.
            pass(points, original, smoothingFactor / 10f);
        }
        smoothedPositions = new ArrayList(points.length);
        for (float value : points) {
            smoothedPositions.add(value);
        }
        // The normals are recomputed from the smoothed positions using the same triangles.
        smoothedNormals = Mesh.computeNormals(smoothedPositions, mesh.getIndices());
        smoothedIterations = iterations;
        smoothedFactor = smoothingFactor;
    }

    /**
     * One smoothing pass over points; original holds the unsmoothed surface.
     */
    protected abstract void pass(float[] points, float[] original, float factor);

    /**
     * The umbrella vector of every vertex: its neighbours' centre less the vertex itself. A vertex
     * without neighbours gets zero.
     */
    protected final float[] umbrella(float[] points) {
        final float[] result = new float[points.length];
        for (int v = 0; v < neighbours.length; v++) {
            if (neighbours[v].length == 0) {
                continue;
            }
            for (int n : neighbours[v]) {
                for (int k = 0; k < 3; k++) {
                    // The vertex's share is added term by term: neighbours at x = 1 and x = 3 give
                    // a centre of 2, so a vertex at x = 0 gets an umbrella of 2.
                    result[3 * v + k] += points[3 * n + k] / neighbours[v].length;
                }
            }
            for (int k = 0; k < 3; k++) {
                result[3 * v + k] -= points[3 * v + k];
            }
        }
        return result;
    }
}
