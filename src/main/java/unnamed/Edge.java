package unnamed;

import javax.vecmath.Vector3f;

/**
 * An edge represents a line segment formed by two points.
 */
public final class Edge {
    
    public Vector3f start;
    public Vector3f end;

    public Edge(Vector3f start, Vector3f end) {
        this.start = start;
        this.end = end;
    }
}
