package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A sampled field whose zero level is turned into a triangle surface. Values below zero lie
 * inside the surface, values above it outside; the normals point outwards. The surface is built
 * by marching tetrahedra: every grid cell is cut into six tetrahedra along its main diagonal, and
 * each tetrahedron that the level passes through gives one or two triangles. Vertices on a shared
 * grid edge are shared, so the smoothers can find each vertex's neighbours.
 */
public abstract class Mesh extends Field3D {
    /**
     * The six tetrahedra of a cell, as corner numbers: corner bit 0 is x, bit 1 is y, bit 2 is z.
     * All of them hold the diagonal from corner 0 to corner 7, so neighbouring cells cut their
     * shared faces alike.
     */
    private static final int[][] TETRAHEDRA = {
        {0, 1, 3, 7}, {0, 3, 2, 7}, {0, 2, 6, 7}, {0, 6, 4, 7}, {0, 4, 5, 7}, {0, 5, 1, 7}
    };

    /**
     * Flat vertex coordinates {x0,y0,z0,x1,...}, vertex normals in the same layout and the
     * triangles as vertex index triples.
     */
    protected final ArrayList positions = new ArrayList();
    protected final ArrayList normals = new ArrayList();
    protected final ArrayList indices = new ArrayList();

    public Mesh() {
    }

    public Mesh(Axis xAxis, Axis yAxis, Axis zAxis) {
        super(xAxis, yAxis, zAxis);
    }

    /**
     * Samples the field on the grid.
     */
    public void compute() {
        sample();
    }

    /**
     * Builds the triangle surface of the zero level of the sampled values.
     */
    public final void polygonize() {
        positions.clear();
        normals.clear();
        indices.clear();
        // Before sampling, the mesh stays empty.
        if (values == null || dims == null) {
            return;
        }
        final int nx = dims[0], ny = dims[1], nz = dims[2];
        final HashMap<Long, Integer> edgeVertices = new HashMap<>();
        final int[] corner = new int[8];
        final int[] tet = new int[4];
        // Each cell spans two grid points, so the loops stop one short, and a dimension under 2
        // gives no cells.
        for (int iz = 0; iz < nz - 1; iz++) {
            for (int iy = 0; iy < ny - 1; iy++) {
                for (int ix = 0; ix < nx - 1; ix++) {
                    for (int c = 0; c < 8; c++) {
                        // Values are stored x fastest, then y, then z. For example, corner 5 (bits
                        // x and z) is point (ix+1, iy, iz+1).
                        corner[c] = (ix + (c & 1)) + nx * ((iy + ((c >> 1) & 1)) + ny * (iz + ((c >> 2) & 1)));
                    }
                    for (int[] t : TETRAHEDRA) {
                        for (int k = 0; k < 4; k++) {
                            tet[k] = corner[t[k]];
                        }
                        addTetrahedron(tet, edgeVertices);
                    }
                }
            }
        }
        // Normals are computed only after every triangle exists, so each vertex sums all of its
        // triangles.
        normals.addAll(computeNormals(positions, indices));
    }

    private void addTetrahedron(int[] tet, HashMap<Long, Integer> edgeVertices) {
        int insideCount = 0;
        for (int k = 0; k < 4; k++) {
            // A value of exactly zero counts as outside.
            if (values[tet[k]] < 0) {
                insideCount++;
            }
        }
        // With all four corners on one side the level does not pass through this tetrahedron.
        if (insideCount == 0 || insideCount == 4) {
            return;
        }
        final int[] in = new int[insideCount];
        final int[] out = new int[4 - insideCount];
        for (int k = 0, i = 0, o = 0; k < 4; k++) {
            if (values[tet[k]] < 0) {
                in[i++] = tet[k];
            } else {
                out[o++] = tet[k];
            }
        }
        if (in.length == 1) {
            // One corner inside: the three edges leaving it make one triangle around it.
            addTriangle(edgeVertex(in[0], out[0], edgeVertices), edgeVertex(in[0], out[1], edgeVertices), edgeVertex(in[0], out[2], edgeVertices), in, out);
        } else if (out.length == 1) {
            addTriangle(edgeVertex(in[0], out[0], edgeVertices), edgeVertex(in[1], out[0], edgeVertices), edgeVertex(in[2], out[0], edgeVertices), in, out);
        } else {
            // Two inside and two outside: the four cut edges form a quad, split in two.
            final int a = edgeVertex(in[0], out[0], edgeVertices);
            final int b = edgeVertex(in[0], out[1], edgeVertices);
            final int c = edgeVertex(in[1], out[1], edgeVertices);
            final int d = edgeVertex(in[1], out[0], edgeVertices);
            addTriangle(a, b, c, in, out);
            addTriangle(a, c, d, in, out);
        }
    }

    /**
     * Adds a triangle wound so that its normal points from the inside corners to the outside ones.
     */
    private void addTriangle(int a, int b, int c, int[] in, int[] out) {
        if (a == b || b == c || a == c) {
            return;
        }
        final float[] pa = vertex(a), pb = vertex(b), pc = vertex(c);
        final float[] n = cross(pa, pb, pc);
        final float[] gin = centroid(in), gout = centroid(out);
        // The sign of the dot product tells whether a, b, c is wound with its normal toward the
        // outside corners; if not, b and c are swapped.
        final float dot = n[0] * (gout[0] - gin[0]) + n[1] * (gout[1] - gin[1]) + n[2] * (gout[2] - gin[2]);
        indices.add(a);
        if (dot < 0) {
            indices.add(c);
            indices.add(b);
        } else {
            indices.add(b);
            indices.add(c);
        }
    }

    private float[] vertex(int i) {
        return new float[] {(Float) positions.get(3 * i), (Float) positions.get(3 * i + 1), (Float) positions.get(3 * i + 2)};
    }

    private float[] centroid(int[] gridPoints) {
        final float[] sum = new float[3];
        for (int g : gridPoints) {
            final float[] p = gridPoint(g);
            // Each term is divided as it is added, which gives the mean of the points.
            sum[0] += p[0] / gridPoints.length;
            sum[1] += p[1] / gridPoints.length;
            sum[2] += p[2] / gridPoints.length;
        }
        return sum;
    }

    private float[] gridPoint(int index) {
        final int ix = index % dims[0];
        final int iy = (index / dims[0]) % dims[1];
        // This undoes the corner numbering of polygonize: x fastest, then y, then z.
        final int iz = index / (dims[0] * dims[1]);
        return new float[] {xAxis.getStart() + ix * xAxis.getStep(), yAxis.getStart() + iy * yAxis.getStep(), zAxis.getStart() + iz * zAxis.getStep()};
    }

    /**
     * The vertex where the zero level crosses the grid edge between two points, made once per edge.
     */
    private int edgeVertex(int inside, int outside, HashMap<Long, Integer> edgeVertices) {
        // The key is unique for each unordered pair of points and is the same from either
        // tetrahedron. For example, with 1000 values, points 3 and 7 give 3007. The long keeps the
        // product from overflowing.
        final long key = Math.min(inside, outside) * (long) values.length + Math.max(inside, outside);
        Integer vertex = edgeVertices.get(key);
        if (vertex == null) {
            final float vi = values[inside], vo = values[outside];
            // This is the fraction along the edge where a straight line between the two values
            // reaches zero. For example, -1 and 3 give t = 0.25.
            final float t = vi == vo ? 0.5f : vi / (vi - vo);
            final float[] pi = gridPoint(inside), po = gridPoint(outside);
            // The new vertex's index is the count before its three coordinates are added.
            vertex = positions.size() / 3;
            for (int k = 0; k < 3; k++) {
                positions.add(pi[k] + t * (po[k] - pi[k]));
            }
            edgeVertices.put(key, vertex);
        }
        return vertex;
    }

    private static float[] cross(float[] a, float[] b, float[] c) {
        final float ux = b[0] - a[0], uy = b[1] - a[1], uz = b[2] - a[2];
        final float vx = c[0] - a[0], vy = c[1] - a[1], vz = c[2] - a[2];
        return new float[] {uy * vz - uz * vy, uz * vx - ux * vz, ux * vy - uy * vx};
    }

    /**
     * Vertex normals as the area-weighted sum of the normals of the triangles around each vertex,
     * normalized.
     */
    public static ArrayList computeNormals(ArrayList positions, ArrayList indices) {
        // The sums use the same flat layout as positions: three floats per vertex.
        final float[] sum = new float[positions.size()];
        for (int i = 0; i + 2 < indices.size(); i += 3) {
            final int a = (Integer) indices.get(i), b = (Integer) indices.get(i + 1), c = (Integer) indices.get(i + 2);
            // The cross product is left unnormalized; its length is twice the triangle's area,
            // which is the area weighting.
            final float[] n = cross(
                    new float[] {(Float) positions.get(3 * a), (Float) positions.get(3 * a + 1), (Float) positions.get(3 * a + 2)},
                    new float[] {(Float) positions.get(3 * b), (Float) positions.get(3 * b + 1), (Float) positions.get(3 * b + 2)},
                    new float[] {(Float) positions.get(3 * c), (Float) positions.get(3 * c + 1), (Float) positions.get(3 * c + 2)});
            for (int v : new int[] {a, b, c}) {
                sum[3 * v] += n[0];
                sum[3 * v + 1] += n[1];
                sum[3 * v + 2] += n[2];
            }
        }
        final ArrayList result = new ArrayList(sum.length);
        for (int v = 0; v < sum.length; v += 3) {
            final float length = (float) Math.sqrt(sum[v] * sum[v] + sum[v + 1] * sum[v + 1] + sum[v + 2] * sum[v + 2]);
            for (int k = 0; k < 3; k++) {
                // A vertex with no triangles, or whose normals cancel, gets a zero normal rather
                // than NaN.
                result.add(length == 0 ? 0f : sum[v + k] / length);
            }
        }
        return result;
    }

    /**
     * The lists themselves, which the next polygonize clears and refills.
     */
    public final ArrayList getPositions() {
        return positions;
    }

    public final ArrayList getNormals() {
        return normals;
    }

    public final ArrayList getIndices() {
        return indices;
    }
}
