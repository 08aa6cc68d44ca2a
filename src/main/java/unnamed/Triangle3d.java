/*
 * Treats a triangle's vertices as vectors from the origin. Containment and orientation are tested
 * by the signs of triple products, and distances are measured as angles between vectors, so the
 * tests work on directions from the origin. Vertices and edges are compared by object identity.
 * TriangleList relies on contains, hasEdge and nearestEdge for its searches.
 */
package unnamed;

import javax.vecmath.Vector3f;

public final class Triangle3d {

    public Triangle3d(Vector3f vertex1, Vector3f vertex2, Vector3f vertex3) {
        this.vertex1 = vertex1;
        this.vertex2 = vertex2;
        this.vertex3 = vertex3;
    }

    public Vector3f vertex1;

    public Vector3f vertex2;

    public Vector3f vertex3;

    /**
     * A point is inside when each of the three triple products, formed by putting the point in
     * place of one vertex, has the same sign as the triangle's own product. For example, when w1
     * is positive, any zero or negative substitute product rejects the point, so a point exactly
     * on a boundary plane counts as outside.
     */
    public final boolean contains(Vector3f point) {
        float w1 = GeomUtils.tripleProduct(vertex1, vertex2, vertex3);
        double w2 = GeomUtils.tripleProduct(vertex1, vertex2, point);
        if (!sameSign(w2, w1)) {
            return false;
        }
        w2 = GeomUtils.tripleProduct(vertex1, point, vertex3);
        if (!sameSign(w2, w1)) {
            return false;
        }
        w2 = GeomUtils.tripleProduct(point, vertex2, vertex3);
        if (!sameSign(w2, w1)) {
            return false;
        }
        return true;
    }

    /**
     * A degenerate triangle returns the zero vector. Otherwise the unit cross product of AB and AC
     * is negated whenever isCounterClockwise is false.
     */
    public final Vector3f normal() {
        Vector3f ab = new Vector3f(vertex2);
        Vector3f ac = new Vector3f(vertex3);
        ab.sub(vertex1);
        ac.sub(vertex1);
        Vector3f n = new Vector3f();
        n.cross(ab, ac);
        if (n.lengthSquared() == 0f) {
            return n;
        }
        n.normalize();
        if (!isCounterClockwise()) {
            n.negate();
        }
        return n;
    }

    /**
     * When the normal is degenerate, the triangle counts as facing outPoint whenever outPoint lies
     * off the plane through the origin, vertex1 and vertex2. Otherwise it faces outPoint when
     * outPoint makes a smaller angle with the normal than vertex1 does.
     */
    public final boolean isFacing(Vector3f outPoint) {
        Vector3f n = new Vector3f(normal());
        if (n.lengthSquared() == 0f) {
            if (GeomUtils.tripleProduct(vertex1, vertex2, outPoint) != 0) {
                return true;
            }
            return false;
        }
        if (n.angle(outPoint) < n.angle(vertex1)) {
            return true;
        }
        return false;
    }

    public final boolean isCounterClockwise() {
        float w1 = GeomUtils.tripleProduct(vertex1, vertex2, vertex3);
        // The 1e-05 threshold treats near-zero triple products, and all negative ones, as not
        // counter-clockwise.
        if (w1 > 1e-05F) {
            return true;
        }
        return false;
    }

    public final boolean hasEdge(Edge edge) {
        // Vertices are matched by reference, so an edge only counts when it holds the very same
        // Vector3f objects; the order of start and end does not matter.
        if ((vertex1 == edge.start || vertex2 == edge.start || vertex3 == edge.start) && (vertex1 == edge.end || vertex2 == edge.end || vertex3 == edge.end)) {
            return true;
        }
        return false;
    }

    public final Vector3f getOppositeVertex(Edge edge) {
        if (vertex1 != edge.start && vertex1 != edge.end) {
            return vertex1;
        }
        if (vertex2 != edge.start && vertex2 != edge.end) {
            return vertex2;
        }
        if (vertex3 != edge.start && vertex3 != edge.end) {
            return vertex3;
        }
        // Returns null when every vertex belongs to the edge.
        return null;
    }

    /**
     * Checks AB, then BC, then CA, keeping an edge only when its angle is strictly smaller, so
     * ties go to the earlier edge. The distance is the angle in radians between the point and its
     * projection.
     */
    public final EdgeDistance nearestEdge(Vector3f point) {
        Edge edge = new Edge(vertex1, vertex2);
        Vector3f pOnAB = new Vector3f(projectOntoEdge(edge, point));
        double dAB = pOnAB.angle(point);
        double d = dAB;
        Edge edgeBC = new Edge(vertex2, vertex3);
        pOnAB.set(projectOntoEdge(edgeBC, point));
        dAB = pOnAB.angle(point);
        if (dAB < d) {
            d = dAB;
            edge = edgeBC;
        }
        Edge edgeCA = new Edge(vertex3, vertex1);
        pOnAB.set(projectOntoEdge(edgeCA, point));
        dAB = pOnAB.angle(point);
        if (dAB < d) {
            d = dAB;
            edge = edgeCA;
        }
        return new EdgeDistance(edge, d);
    }

    /**
     * Projects the point onto the plane through the origin and both edge ends, then clamps the
     * result to the edge. If the ends are parallel, the point itself is returned, which gives a
     * distance of 0. A point equal to plus or minus the normal would project to the zero vector,
     * so edge.start is returned instead.
     */
    private static Vector3f projectOntoEdge(Edge edge, Vector3f point) {
        Vector3f normal = new Vector3f();
        normal.cross(edge.start, edge.end);
        if (normal.x == 0f && normal.y == 0f && normal.z == 0f) {
            return point;
        }
        normal.normalize();
        if (point.x == normal.x && point.y == normal.y && point.z == normal.z) {
            return edge.start;
        }
        if (point.x == -normal.x && point.y == -normal.y && point.z == -normal.z) {
            return edge.start;
        }
        Vector3f closest = new Vector3f(normal);
        closest.scale(-normal.dot(point));
        closest.add(point);
        Vector3f a = new Vector3f(edge.start);
        a.sub(closest);
        Vector3f b = new Vector3f(edge.end);
        b.sub(closest);
        // the projected point lies between the edge's two ends
        if (a.dot(b) < 0) {
            return closest;
        }
        // Outside the edge the nearer end wins; on a tie edge.start is returned.
        if (b.lengthSquared() < a.lengthSquared()) {
            return edge.end;
        }
        return edge.start;
    }

    /**
     * Compares signum values, so zero only matches zero.
     */
    private static boolean sameSign(double d1, double d2) {
        if (Math.signum(d1) == Math.signum(d2)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        return "Triangle3d[" + vertex1 + ", " + vertex2 + ", " + vertex3 + "]";
    }

}
