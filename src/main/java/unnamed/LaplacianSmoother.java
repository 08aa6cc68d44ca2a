/*
 * Moves each vertex toward the mean of itself and its neighbours. A vertex with few neighbours
 * gives itself a smaller weight, and one with fewer than three stays in place. applyStep calls
 * smoothVertex for every vertex, writing into the backup points that Smoother.smooth later copies
 * into positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.stream.IntStream;

import javax.vecmath.Point3f;
import javax.vecmath.Tuple3f;

/**
 * Plain Laplacian smoothing: each vertex moves to the weighted average of itself and its neighbours.
 */
public final class LaplacianSmoother extends Smoother {
    public LaplacianSmoother(ArrayList vertices, ArrayList indices) {
        super(vertices, indices);
    }

    @Override
    protected final void smoothVertex(int vertexIndex, Point3f bar, ArrayList positions, ArrayList neighbours, float lambda) {
        Point3f vertex = (Point3f) positions.get(vertexIndex);
        float forwardStrength = 1.0f;

        if (neighbours.size() < 3) { // fewer than 3 neighbours: keep the point as it is.
            bar.set(vertex);
            return;
        }
        if (neighbours.size() < 5) { // fewer than 5 neighbours: the point itself gets half weight.
            forwardStrength = 0.5f;
        }

        // The sum accumulates onto bar, which must arrive zeroed. The result is (neighbour sum +
        // w*vertex)/(w + n).
        for (int nIndex : (ArrayList<Integer>) neighbours) {
            bar.add((Tuple3f) positions.get(nIndex));
        }

        // Example: vertex (1,0,0) with four neighbours summing to (2,0,0) gets w=0.5, so bar =
        // (2.5,0,0)/4.5 ≈ (0.556,0,0).
        Point3f originalVertex = new Point3f(vertex);
        originalVertex.scale(forwardStrength);
        bar.add(originalVertex);

        // Normalize
        bar.scale(1.0f / (forwardStrength + neighbours.size()));
    }

    @Override
    protected final void applyStep(ArrayList positions, ArrayList backup, ArrayList connectivity) {
        // Each call reads only positions and writes only backup[i], so vertices may be processed
        // in any order or in parallel.
        if (ApplicationOptions.parallelizeSurfaceFunctions.value) {
            IntStream.range(0, vertices.size()).parallel().forEach(i -> smoothVertex(
                    i,
                    (Point3f) backup.get(i),
                    positions,
                    (ArrayList) connectivity.get(i),
                    0.0f
            ));
        } else {
            for (int i = 0; i < positions.size(); ++i) {
                smoothVertex(
                        i,
                        (Point3f) backup.get(i),
                        positions,
                        (ArrayList) connectivity.get(i),
                        0.0f
                );
            }
        }
    }
}
