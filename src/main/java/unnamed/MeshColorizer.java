package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.IntStream;

import javax.vecmath.Point3f;

/**
 * The MeshColorizer class smooths a mesh with a selectable smoother, uploads the resulting geometry into buffers
 * and colors it according to a potential.
 */
public final class MeshColorizer extends MeshBuffers {

    private final Mesh mesh;
    private int algorithm, mode, iterations, smoothingFactor;
    private SmootherStrategy smoother;

    /**
     * The flat vertex coordinates of the current geometry in the form of {x0,y0,z0,x1,y1,z1,...}.
     */
    private ArrayList positions;

    /**
     * Creates an object with the underlying mesh and default smoothing options.
     * @param mesh The underlying mesh to be smoothed and displayed.
     */
    public MeshColorizer(Mesh mesh) {
        this.mesh = mesh;
        this.algorithm = RenderSettings.DEFAULT.renderSurfacesPolygonalization.value;
        this.mode = RenderSettings.DEFAULT.renderSurfacesNormals.value;
        this.iterations = RenderSettings.DEFAULT.renderSurfacesSmoothingAlgorithm.value;
        this.smoothingFactor = RenderSettings.DEFAULT.renderSurfacesSmoothingPasses.value;
    }

    /**
     * Creates and initializes the smoothing strategy chosen by setAlgorithm (0, 1 or 2).
     */
    public final void initSmoother() {
        switch (algorithm) {
            case 0:
                smoother = new LaplacianStrategy(mesh);
                break;
            case 1:
                smoother = new HcStrategy(mesh);
                break;
            case 2:
                smoother = new TaubinStrategy(mesh);
                break;
            default:
                smoother = null;
                break;
        }

        // The strategy is built fresh on every call, so setAlgorithm only takes effect after
        // initSmoother runs again.
        smoother.initialize();
    }

    /**
     * Passes the current options to the smoother and uploads its positions, auxiliary values and indices.
     * Mode 1 uses the smoothed variants of these lists.
     */
    public final void update() {
        // The options are pushed on every update, so setter calls between updates are picked up
        // here and not earlier.
        smoother.setIterations(iterations);
        smoother.setSmoothingFactor(smoothingFactor);
        smoother.setMode(mode);

        // The positions kept in this field are the ones colorize samples later, so they always
        // match the uploaded vertex buffer.
        if (mode == 1) {
            this.positions   = smoother.getSmoothedPositions();
            uploadGeometry(
                    positions,
                    smoother.getSmoothedAuxValues(),
                    smoother.getIndices()
            );
        } else {
            this.positions   = smoother.getPositions();
            uploadGeometry(
                    positions,
                    smoother.getAuxValues(),
                    smoother.getIndices()
            );
        }
    }

    /**
     * Colors the current positions by the given potential. The positions need to have been set by update.
     * In color mode the sampled values are packed colors, otherwise positive and negative values are mapped
     * onto two gradients.
     * @param lipophilicityPotential The potential to sample.
     */
    public final void colorize(LipophilicityPotential lipophilicityPotential) {
        ArrayList values = new ArrayList();

        // Both branches yield one value per vertex, in vertex order, so the color pass below does
        // not depend on which branch ran.
        if (ApplicationOptions.parallelizeSurfaceFunctions.value) {
            // Positions are flat x,y,z triples, so a list of 9 floats holds 3 vertices.
            int vertexCount = positions.size() / 3;

            // Allocating space for each vertex to execute the lambda body in parallel for.
            values.addAll(Collections.nCopies(vertexCount, 0.0f));

            // Each task writes only its own preallocated slot i, so no task changes the list size
            // while others run.
            IntStream.range(0, vertexCount).parallel().forEach(i -> {
                float x = (float) positions.get(i * 3);
                float y = (float) positions.get(i * 3 + 1);
                float z = (float) positions.get(i * 3 + 2);

                Point3f pos = new Point3f(x, y, z);
                float value = lipophilicityPotential.getMode() == PotentialMode.COLOR ?
                        lipophilicityPotential.colorAt(pos) :
                        lipophilicityPotential.potentialAt(pos);

                values.set(i, value);
            });
        } else {
            for(int i = 0; i < positions.size(); i += 3) {
                float x, y, z;

                x = (float) positions.get(i);
                y = (float) positions.get(i + 1);
                z = (float) positions.get(i + 2);

                Point3f pos = new Point3f(x, y, z);
                float value = lipophilicityPotential.getMode() == PotentialMode.COLOR ?
                        lipophilicityPotential.colorAt(pos) :
                        lipophilicityPotential.potentialAt(pos);

                values.add(value);
            }
        }

        // The capacity matches the three color components that each vertex adds below.
        ArrayList colors = new ArrayList(positions.size());

        if (lipophilicityPotential.getMode() == PotentialMode.COLOR) {
            // The values are packed colors.
            for (float colorInt : (ArrayList<Float>) values) {
                Color color = new Color((int) colorInt);
                // Only the first three components are read, so the colors stay in the same
                // x,y,z-style triple layout as the positions.
                float[] rgb = color.getColorComponents(new float[4]);

                colors.add(rgb[0]);
                colors.add(rgb[1]);
                colors.add(rgb[2]);
            }
        } else {
            // The values are potentials, find minimum and maximum.
            PotentialColorScheme colorScheme = lipophilicityPotential.getColorScheme();

            ColorGradient positiveGradient = new ColorGradient(colorScheme.createGradient(lipophilicityPotential.getColor(), true));
            ColorGradient negativeGradient = new ColorGradient(colorScheme.createGradient(lipophilicityPotential.getColor(), false));

            // If the potential is smoothed, then invert positive/negative gradients.
            if (lipophilicityPotential.isSmoothed()) {
                ColorGradient temp = positiveGradient;
                positiveGradient = negativeGradient;
                negativeGradient = temp;
            }

            // These start at the opposite infinities so that the first value sets both bounds.
            float minimum = Float.POSITIVE_INFINITY, maximum = Float.NEGATIVE_INFINITY;

            for (float value : (ArrayList<Float>) values) {
                if (value < minimum) {
                    minimum = value;
                }
                if (value > maximum) {
                    maximum = value;
                }
            }

            for (Float value : (ArrayList<Float>) values) {
                float colorValue = value;

                Color color;
                // Exactly zero takes the potential's base color and skips the gradients, which
                // also avoids dividing by a zero bound.
                if (colorValue == 0.0f) {
                    color = lipophilicityPotential.getColor();
                } else if (colorValue > 0.0f) {
                    // Positive values are normalized by the maximum.
                    color = new Color(positiveGradient.colorAt(colorValue / maximum));
                } else {
                    // Negative values are normalized by the minimum.
                    color = new Color(negativeGradient.colorAt(colorValue / minimum));
                }

                float[] rgb = color.getColorComponents(new float[4]);
                colors.add(rgb[0]);
                colors.add(rgb[1]);
                colors.add(rgb[2]);
            }
        }

        // This replaces the white default that uploadGeometry set, one component per coordinate.
        uploadColors(colors);
    }

    public final void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }
    public final void setMode(int mode) { this.mode = mode; }
    public final void setIterations(int iterations) {
        this.iterations = iterations;
    }
    public final void setSmoothingFactor(int smoothingFactor) {
        this.smoothingFactor = smoothingFactor;
    }

    /**
     * @return the underlying mesh.
     */
    public final Mesh getMesh() {
        return mesh;
    }
}
