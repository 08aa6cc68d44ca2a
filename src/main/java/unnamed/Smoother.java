package unnamed;

import java.util.ArrayList;
import java.util.stream.IntStream;

import javax.vecmath.Point3f;

/**
 * Base for the smoothers: it builds the vertex adjacency from the triangles and runs passes that
 * read the positions and write into a separate output list.
 */
public abstract class Smoother {
    /**
     * Article about the original Taubin smoothing algorithm:
     * "Curve and Surface Smoothing without Shrinkage"
     */
    public static final Reference TAUBIN_REFERENCE;

    /**
     * Article about improved Laplacian smoothing:
     * "Improved Laplacian Smoothing of Noisy Surface Meshes"
     */
    public static final Reference VOLLMER_REFERENCE;

    static
    {
        TAUBIN_REFERENCE = new Reference(ReferenceType.CONFERENCE_PROCEEDING);
        TAUBIN_REFERENCE.addAuthor(new Author("Gabriel", "Taubin"));
        TAUBIN_REFERENCE.setTitle("Curve and Surface Smoothing Without Shrinkage");
        TAUBIN_REFERENCE.setAbstractText("IEEE International Conference on Computer Vision");
        TAUBIN_REFERENCE.setYear(1995);
        TAUBIN_REFERENCE.setStartPage(852);
        TAUBIN_REFERENCE.setEndPage(857);
        TAUBIN_REFERENCE.setPlace("Cambridge, MA, USA");

        VOLLMER_REFERENCE = new Reference(ReferenceType.CONFERENCE_PROCEEDING);
        VOLLMER_REFERENCE.addAuthor(new Author("J\u00f6rg", "Vollmer"));
        VOLLMER_REFERENCE.addAuthor(new Author("Robert", "Mencl"));
        VOLLMER_REFERENCE.addAuthor(new Author("Heinrich", "Mueller"));
        VOLLMER_REFERENCE.setTitle("Improved Laplacian Smoothing of Noisy Surface Meshes");
        VOLLMER_REFERENCE.setAbstractText("Computer Graphics Forum");
        VOLLMER_REFERENCE.setVolume(18);
        VOLLMER_REFERENCE.setEdition(3);
        VOLLMER_REFERENCE.setPlace("Oxford, UK and Boston, USA");
        VOLLMER_REFERENCE.setVenue("Blackwell Publishers Ltd");
        VOLLMER_REFERENCE.setYear(1999);
        VOLLMER_REFERENCE.setStartPage(131);
        VOLLMER_REFERENCE.setEndPage(138);
    }

    protected final ArrayList vertices;
    private ArrayList indices;

    /**
     * Creates a smoother of the given type from a list of vertex positions and a list of triangles.
     * Vertices are connected through the triangles that share them.
     * @param algorithm Specifies which of the three smoothing algorithm variants to use (0 = Laplace, 1 = HC, 2 = Taubin).
     * @param vertices A list of vertex positions (Point3f).
     * @param indices A list of triangles referring to vertex indices.
     * @return The smoother, or null for an unknown algorithm.
     */
    public static Smoother create(int algorithm, ArrayList vertices, ArrayList indices) {
        switch (algorithm) {
            case 0 :
                return new LaplacianSmoother(vertices, indices);
            case 1 :
                return new HcSmoother(vertices, indices);
            case 2 :
                return new TaubinSmoother(vertices, indices);
        }

        return null;
    }

    public Smoother(ArrayList vertices, ArrayList indices) {
        this.vertices = vertices;
        this.indices = indices;
    }

    /**
     * Smooths a single point with its neighbours.
     * @param neighbours A list of the point's neighbour indices.
     * @param bar Receives the new position of the point; the positions list is left unchanged.
     */
    protected abstract void smoothVertex(int vertexIndex, Point3f bar, ArrayList positions, ArrayList neighbours, float lambda);

    /**
     * A single step of a smoothing process.
     * @param positions The current vertex positions.
     * @param bars Receives the new vertex positions.
     * @param connectivity The neighbour indices of each vertex.
     */
    protected abstract void applyStep(ArrayList positions, ArrayList bars, ArrayList connectivity);

    /**
     * Smooths copies of the vertices for the given number of passes.
     * @param iterationCount The number of smoothing passes.
     * @return The smoothed positions, or the original vertices list if iterationCount is not positive.
     */
    public final ArrayList smooth(int iterationCount) {
        // The caller then receives the input list itself, not a copy, so changing it changes the
        // smoother's vertices.
        if (iterationCount <= 0) {
            return vertices;
        }

        ArrayList positions = new ArrayList(vertices.size());

        if (ApplicationOptions.parallelizeSurfaceFunctions.value) {
            ArrayList connectivity = new ArrayList(positions.size());

            for (int i = 0; i < vertices.size(); ++i) {
                // The positions are copies, so the passes never alter the input points.
                positions.add(new Point3f((Point3f) vertices.get(i)));
                connectivity.add(new ArrayList());
            }

            // Each task fills only its own neighbour list. Scanning every triangle per vertex
            // costs vertices times triangles.
            IntStream.range(0, vertices.size()).parallel().forEach(i -> {
                ArrayList neighbours = (ArrayList) connectivity.get(i);
                for (Triangle t : (ArrayList<Triangle>) indices) {
                    if (t.hasVertex(i)) {
                        // The contains checks keep each neighbour once, even when it shares
                        // several triangles with the vertex, so the averages weight each neighbour
                        // equally.
                        if (t.firstVertex() != i && !neighbours.contains(t.firstVertex())) {
                            neighbours.add(t.firstVertex());
                        }
                        if (t.secondVertex() != i && !neighbours.contains(t.secondVertex())) {
                            neighbours.add(t.secondVertex());
                        }
                        if (t.thirdVertex()  != i && !neighbours.contains(t.thirdVertex())) {
                            neighbours.add(t.thirdVertex());
                        }
                    }
                }
            });

            ArrayList bars = new ArrayList(positions.size());

            for (int i = 0; i < vertices.size(); ++i) {
                bars.add(new Point3f());
            }

            for (int currentIteration = 0; currentIteration < iterationCount; ++currentIteration) {
                // applyStep reads only positions and writes only bars, so every vertex in a pass
                // sees the previous pass's positions.
                applyStep(positions, bars, connectivity);

                IntStream.range(0, vertices.size()).parallel().forEach(i -> {
                    // Copy the new positions back.
                    Point3f bar = (Point3f) bars.get(i);
                    ((Point3f) positions.get(i)).set(bar);

                    // Flush the values for the next iteration where they will be computed.
                    bar.set(0.0f, 0.0f, 0.0f);;
                });
            }

        } else {
            ArrayList connectivity = new ArrayList(positions.size());

            for (int i = 0; i < vertices.size(); ++i) {
                positions.add(new Point3f((Point3f) vertices.get(i)));

                ArrayList neighbours = new ArrayList();
                for (Triangle t : (ArrayList<Triangle>) indices) {
                    if (t.hasVertex(i)) {
                        if (t.firstVertex() != i && !neighbours.contains(t.firstVertex())) {
                            neighbours.add(t.firstVertex());
                        }
                        if (t.secondVertex() != i && !neighbours.contains(t.secondVertex())) {
                            neighbours.add(t.secondVertex());
                        }
                        if (t.thirdVertex()  != i && !neighbours.contains(t.thirdVertex())) {
                            neighbours.add(t.thirdVertex());
                        }
                    }
                }

                // This branch builds the same neighbour lists as the parallel one, in the same
                // vertex order.
                connectivity.add(neighbours);
            }

            ArrayList bars = new ArrayList(positions.size());

            for (int i = 0; i < vertices.size(); ++i) {
                bars.add(new Point3f());
            }

            for (int currentIteration = 0; currentIteration < iterationCount; ++currentIteration) {
                applyStep(positions, bars, connectivity);

                for (int i = 0; i < positions.size(); ++i) {
                    // Copy the new positions back.
                    Point3f bar = (Point3f) bars.get(i);
                    ((Point3f) positions.get(i)).set(bar);

                    // Flush the values for the next iteration where they will be computed.
                    bar.set(0.0f, 0.0f, 0.0f);;
                }
            }
        }

        return positions;
    }
}
