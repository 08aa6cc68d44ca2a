/*
 * Runs one step of HC smoothing, a Laplacian variant that pulls each vertex back toward a blend of
 * its current and original positions. applyStep makes two passes over the vertices. The first
 * writes each vertex's neighbour barycenter into backup and stores its difference vector in a
 * local moved list. The second subtracts from backup a blend of that vertex's difference and the
 * mean difference of its neighbours. Smoother.smooth supplies zeroed backup points and copies them
 * into positions after each step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.stream.IntStream;

import javax.vecmath.Point3f;
import javax.vecmath.Tuple3f;

public final class HcSmoother extends Smoother {
    public HcSmoother(ArrayList vertices, ArrayList indices) {
        super(vertices, indices);
    }

    @Override
    protected final void smoothVertex(int vertexIndex, Point3f bar, ArrayList positions, ArrayList neighbours, float lambda) {
    }

    @Override
    protected final void applyStep(ArrayList positions, ArrayList backup, ArrayList connectivity) {
        // Moving operator (later the barycentric averaging).
        ArrayList moved = new ArrayList(positions.size());

        // moved holds one zero point per vertex, and a vertex without neighbours keeps its zero.
        for (int i = 0; i < positions.size(); ++i) {
            moved.add(new Point3f());
        }

        // Each pass writes only entries at index i and reads lists that the pass itself does not
        // change, so vertices may run in any order. The second pass must wait for the first
        // because it reads the neighbours' moved values.
        if (ApplicationOptions.parallelizeSurfaceFunctions.value) {
            // Compute barycentrics for vertices.
            IntStream.range(0, vertices.size()).parallel().forEach(i -> {
                // Barycenters.
                Point3f orig = (Point3f) positions.get(i);

                ArrayList neighbours = (ArrayList) connectivity.get(i);
                // A vertex with no neighbours keeps its current position and is skipped by the
                // averaging pass.
                if (neighbours.size() == 0) {
                    ((Point3f) backup.get(i)).set(orig);
                    return;
                }

                // bary is the backup point itself, so the sum is only correct because
                // Smoother.smooth hands it over zeroed.
                Point3f bary = (Point3f) backup.get(i);
                for (int neighbourIndex : (ArrayList<Integer>) neighbours) {
                    // bary[i] += q[neighbourIndex]
                    bary.add((Tuple3f) positions.get(neighbourIndex));
                }

                bary.scale(1.0F / neighbours.size());

                Point3f under = new Point3f();
                // under = 0.9*q + 0.1*p, with p taken from the original vertices list. Example:
                // q=(1,0,0), p=(0,0,0) and neighbours (0,0,0) and (0,2,0) give bary=(0,1,0),
                // under=(0.9,0,0) and moved=(-0.9,1,0).
                under.interpolate(orig, (Tuple3f) this.vertices.get(i), 0.1f);

                // moved[i] = bary[i] - (0.9 * q[i] + 0.1 * p[i]), q current and p original positions
                ((Point3f) moved.get(i)).sub(bary, under);
            });

            // Barycentric averaging.
            IntStream.range(0, vertices.size()).parallel().forEach(i -> {
                // Barycenters.
                ArrayList neighbours = (ArrayList) connectivity.get(i);

                if (neighbours.size() == 0) {
                    return;
                }

                Point3f averaged = new Point3f();
                for (int j : (ArrayList<Integer>) neighbours) {
                    // averaged += moved[j]
                    averaged.add((Tuple3f) moved.get(j));
                }

                averaged.scale(1.0F / neighbours.size());
                // averaged becomes 0.5*moved[i] + 0.5*mean of the neighbours' moved values.
                // Continuing the example with neighbours whose moved is zero, averaged is
                // (-0.45,0.5,0) and backup goes from (0,1,0) to (0.45,0.5,0).
                averaged.interpolate((Tuple3f) moved.get(i), 0.5f);

                // q[i] -= averaged
                ((Point3f) backup.get(i)).sub(averaged);
            });
        } else {
            // Same two passes as the parallel branch, run in index order.
            for (int i = 0; i < positions.size(); ++i) {
                // Barycenters.
                Point3f orig = (Point3f) positions.get(i);

                ArrayList neighbours = (ArrayList) connectivity.get(i);
                if (neighbours.size() == 0) {
                    ((Point3f) backup.get(i)).set(orig);
                    continue;
                }

                Point3f bary = (Point3f) backup.get(i);
                for (int neighbourIndex : (ArrayList<Integer>) neighbours) {
                    // bary[i] += q[neighbourIndex]
                    bary.add((Tuple3f) positions.get(neighbourIndex));
                }

                bary.scale(1.0F / neighbours.size());

                Point3f under = new Point3f();
                under.interpolate(orig, (Tuple3f) this.vertices.get(i), 0.1f);

                // moved[i] = bary[i] - (0.9 * q[i] + 0.1 * p[i]), q current and p original positions
                ((Point3f) moved.get(i)).sub(bary, under);
            }

            // Barycentric averaging.
            for (int i = 0; i < positions.size(); ++i) {
                // Barycenters.
                ArrayList neighbours = (ArrayList) connectivity.get(i);

                // Ignore the neighbour-less vertices.
                if (neighbours.size() == 0) {
                    continue;
                }

                Point3f averaged = new Point3f();
                for (int j : (ArrayList<Integer>) neighbours) {
                    // averaged += moved[j]
                    averaged.add((Tuple3f) moved.get(j));
                }

                averaged.scale(1.0F / neighbours.size());
                averaged.interpolate((Tuple3f) moved.get(i), 0.5f);

                // q[i] -= averaged
                ((Point3f) backup.get(i)).sub(averaged);
            }
        }
    }
}
