package unnamed;

import java.util.ArrayList;
import java.util.stream.IntStream;

import javax.vecmath.Point3f;
import javax.vecmath.Tuple3f;

/**
 * Taubin smoothing: two averaging passes per iteration, the second one pushing the points outwards again.
 */
public final class TaubinSmoother extends Smoother {
    public TaubinSmoother(ArrayList vertices, ArrayList indices) {
        super(vertices, indices);
    }

    @Override
    protected final void smoothVertex(int vertexIndex, Point3f bar, ArrayList positions, ArrayList neighbours, float lambda) {
        Point3f vertex = (Point3f) positions.get(vertexIndex);

        if (neighbours.size() < 3) { // fewer than 3 neighbours: keep the point as it is.
            bar.set(vertex);
            return;
        }

        for (int i : (ArrayList<Integer>) neighbours) {
            bar.add((Tuple3f) positions.get(i));
        }

        bar.scale(1.0f / neighbours.size());
        // The result is (1 - lambda) * mean + lambda * vertex. With the mean at 0 and the vertex
        // at 1, lambda 0.67 gives 0.67, and mu 1.34 gives 1.34, past the vertex and away from the
        // mean.
        bar.interpolate(vertex, lambda);
    }

    @Override
    protected final void applyStep(ArrayList positions, ArrayList backup, ArrayList connectivity) {
        // The second pass is left in the output list, and smooth copies it into the positions
        // afterwards.
        final float lambda = 0.67f;
        final float mu     = 1.34f;

        if (ApplicationOptions.parallelizeSurfaceFunctions.value) {
            // Compute barycentrics for vertices: +lambda.
            IntStream.range(0, vertices.size()).parallel().forEach(i -> {smoothVertex(
                    i,
                    (Point3f) backup.get(i),
                    positions,
                    (ArrayList) connectivity.get(i),
                    lambda
            );});
            // Copy the bars back.
            IntStream.range(0, vertices.size()).parallel().forEach(i -> {
                // Move the bars into the positions.
                Point3f bar = (Point3f) backup.get(i);
                ((Point3f) positions.get(i)).set(bar);

                // Flush the values for the next pass where they will be computed.
                bar.set(0.0f, 0.0f, 0.0f);
            });

            // Compute barycentrics for vertices: -mu.
            IntStream.range(0, vertices.size()).parallel().forEach(i -> {smoothVertex(
                    i,
                    (Point3f) backup.get(i),
                    positions,
                    (ArrayList) connectivity.get(i),
                    mu
            );});
        } else {
            for (int i = 0; i < positions.size(); ++i) {
                smoothVertex(
                        i,
                        (Point3f) backup.get(i),
                        positions,
                        (ArrayList) connectivity.get(i),
                        lambda
                );
            }

            for (int i = 0; i < positions.size(); ++i) {
                // Move the bars into the positions.
                Point3f bar = (Point3f) backup.get(i);
                ((Point3f) positions.get(i)).set(bar);

                // Flush the values for the next pass where they will be computed.
                bar.set(0.0f, 0.0f, 0.0f);;
            }

            for (int i = 0; i < positions.size(); ++i) {
                smoothVertex(
                        i,
                        (Point3f) backup.get(i),
                        positions,
                        (ArrayList) connectivity.get(i),
                        mu
                );
            }
        }
    }
}
