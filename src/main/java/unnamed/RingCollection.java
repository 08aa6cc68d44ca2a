package unnamed;

import java.util.ArrayList;

/**
 * Line geometry of a 3D tool: a flat list of vertex coordinates, a matching list (normals or the
 * coordinates of a second copy) and pairs of vertex indices, each pair one line. update swaps
 * in new lists and marks the geometry for rebuilding.
 */
public class RingCollection {
    private ArrayList vertices;
    private ArrayList normals;
    private ArrayList indices;
    private boolean enabled;
    private boolean filled;
    /**
     * Starts dirty, so the first takeDirty reports the lists given to the constructor.
     */
    private boolean dirty = true;

    public RingCollection(ArrayList vertices, ArrayList normals, ArrayList indices) {
        this.vertices = vertices;
        this.normals = normals;
        this.indices = indices;
    }

    /**
     * The lists are held, not copied. Changing them in place without calling update is not
     * reported by takeDirty.
     */
    public final void update(ArrayList vertices, ArrayList normals, ArrayList indices) {
        this.vertices = vertices;
        this.normals = normals;
        this.indices = indices;
        this.dirty = true;
    }

    public final ArrayList getVertices() {
        return this.vertices;
    }

    public final ArrayList getNormals() {
        return this.normals;
    }

    public final ArrayList getIndices() {
        return this.indices;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isFilled() {
        return this.filled;
    }

    public final void setFilled(boolean filled) {
        this.filled = filled;
    }

    /** True once after each update, so a renderer rebuilds its buffers only when needed. */
    public final boolean takeDirty() {
        boolean d = this.dirty;
        // Cleared on read, so a second caller gets false until the next update.
        this.dirty = false;
        return d;
    }
}
