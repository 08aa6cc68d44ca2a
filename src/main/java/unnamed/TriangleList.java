/*
 * Keeps an unordered list of Triangle3d objects and searches it linearly. It can find the first
 * triangle containing a point, a neighbour across an edge, every triangle on an edge, and the edge
 * nearest to a point. Edge matching goes through Triangle3d.hasEdge, so triangles that share an
 * edge must share the same vertex objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Vector3f;

final class TriangleList {

    private final ArrayList triangles = new ArrayList();

    public TriangleList() {
    }

    public final void addTriangle(Triangle3d t) {
        triangles.add(t);
    }

    public final void removeTriangle(Triangle3d t) {
        // Triangle3d does not override equals, so only the identical object is removed, and only
        // its first occurrence.
        triangles.remove(t);
    }
    
    public final ArrayList getTriangles(){
        return triangles;
    }

    /**
     * Returns the first match in insertion order, or null when no triangle contains the point.
     */
    public final Triangle3d triangleContaining(Vector3f point) {
        Triangle3d tri;
        for (Iterator iterator = triangles.iterator(); iterator.hasNext();) {
            tri = (Triangle3d) iterator.next();
            if (tri.contains(point)) {
                return tri;
            }
        }
        return null;
    }

    /**
     * Skips from by identity and returns the first other triangle that shares the edge, or null
     * when there is none.
     */
    public final Triangle3d findAdjacent(Triangle3d from, Edge edge) {
        Triangle3d tri;
        for (Iterator iterator = triangles.iterator(); iterator.hasNext();) {
            tri = (Triangle3d) iterator.next();
            if (tri.hasEdge(edge) && tri != from) {
                return tri;
            }
        }
        return null;
    }

    public final ArrayList trianglesOnEdge(Edge edge) {
        Triangle3d tri;
        ArrayList list = new ArrayList();
        for (Iterator iterator = triangles.iterator(); iterator.hasNext();) {
            tri = (Triangle3d) iterator.next();
            if (tri.hasEdge(edge)) {
                list.add(tri);
            }
        }
        return list;
    }

    /**
     * With an empty list, the result is a zero-length edge at point with infinite distance.
     * Because the comparison is strict, a tie keeps the earlier triangle's edge.
     */
    public final EdgeDistance nearestEdge(Vector3f point) {
        Triangle3d triangle;
        EdgeDistance em;
        Edge edge = new Edge(point, point);
        double d = Double.POSITIVE_INFINITY;
        new EdgeDistance(edge, Double.POSITIVE_INFINITY);
        for (Iterator iterator = triangles.iterator(); iterator.hasNext();) {
            triangle = (Triangle3d) iterator.next();
            em = triangle.nearestEdge(point);
            if (em.distance < d) {
                d = em.distance;
                edge = em.edge;
            }
        }
        return new EdgeDistance(edge, d);
    }
}
