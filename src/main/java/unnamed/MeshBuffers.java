package unnamed;

import com.jogamp.common.nio.Buffers;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

/**
 * Holds direct buffers for a mesh's vertices, auxiliary values, indices and colors.
 */
public abstract class MeshBuffers {
    public static boolean verbose = false;

    protected FloatBuffer vertexBuffer; // The raw vertices.
    private FloatBuffer auxBuffer;       // The raw auxiliary floating point values.
    private IntBuffer indexBuffer;     // The raw indices.
    private FloatBuffer colorBuffer;     // The raw colors.

    private int bufferId = -1;

    protected boolean initialized = false, dirty = false;

    private boolean indexed = false, geometryReady = false;
    private boolean colorsOnly = false;

    public MeshBuffers() {}

    /**
     * Each call allocates new buffers. A null auxValues or indices list keeps the buffer already
     * held for that kind.
     */
    public final void uploadGeometry(ArrayList vertices, ArrayList auxValues, ArrayList indices) {
        vertexBuffer = Buffers.newDirectFloatBuffer(vertices.size());

        for (float value : (ArrayList<Float>) vertices) {
            vertexBuffer.put(value);
        }

        // Rewinding resets the position that the puts advanced; without it, reads would start past
        // the end of the data.
        vertexBuffer.rewind();

        if (auxValues != null) {
            this.auxBuffer = Buffers.newDirectFloatBuffer(auxValues.size());

            for (float value : (ArrayList<Float>) auxValues) {
                auxBuffer.put(value);
            }

            auxBuffer.rewind();
        }

        if (indices != null) {
            indexBuffer = Buffers.newDirectIntBuffer(indices.size());

            for (int index : (ArrayList<Integer>) indices) {
                indexBuffer.put(index);
            }

            indexBuffer.rewind();
        }

        // Default every color component to 1 (white).
        colorBuffer = Buffers.newDirectFloatBuffer(vertices.size());

        for (int i = 0; i < vertices.size(); ++i) {
            colorBuffer.put(1.0f);
        }

        colorBuffer.rewind();

        geometryReady = true;
    }

    public final void uploadColors(ArrayList colors) {
        colorBuffer = Buffers.newDirectFloatBuffer(colors.size());

        for (float color : (ArrayList<Float>) colors) {
            colorBuffer.put(color);
        }

        colorBuffer.rewind();

        // Set the geometry ready.
        geometryReady = true;
        colorsOnly = true;
    }

    /**
     * Marks the buffers dirty; the argument is not used.
     */
    public final void markDirty(boolean doIndexing) {
        this.dirty = true;
    }
}
