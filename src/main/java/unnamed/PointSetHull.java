/*
 * Builds a triangulation of 3D points incrementally and keeps an ordered list of boundary points
 * alongside it. computeHull first picks a seed: point 0, the first point not parallel to it, and
 * the first point off the plane those two span through the origin; that last point is the apex of
 * a fan over the earlier points, sorted by angle about point 0. Each later point then splits the
 * triangles on a nearby edge, splits the triangle containing it, or attaches to the boundary edges
 * it sees, and updateFront flips neighbouring triangles that face it. computeHull adds to both
 * lists without clearing them, and the getters return what it left.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Vector3f;

/**
 * Computes the convex hull of a point set incrementally.
 */
public final class PointSetHull {

    /**
     * The epsilon value used to find coplanar and logically identical vertices.
     */
    private final static float EPSILON = 0.00001f;

    /**
     * The points of the point set.
     */
    private final ArrayList points;
    /**
     * The collection of Triangle3d which define the interior of the point-set
     * hull.
     */
    private final TriangleList triangles;
    /**
     * The points which define the exterior of the point-set hull.
     */
    private final ArrayList hullPoints;

    /**
     * Keeps the caller's list itself; computeHull reorders its entries in place while sorting the
     * fan.
     */
    public PointSetHull(ArrayList points) {
        this.points = points;
        triangles = new TriangleList();
        hullPoints = new ArrayList();
    }

    /**
     * Compute the convex hull of the point-set.
     */
    public final void computeHull() throws InsufficientPointsException {

        // Null or fewer than three points throws; sets whose points are all parallel to point 0,
        // or all lie in one plane through the origin, instead return below with both lists empty.
        if (points == null || points.size() < 3) {
            throw new InsufficientPointsException(
                    "Less than three points in point set.");
        }

        /**
         * 0. Create the initial fan from the points.
         */
        /**
         * 0.1. Find the first point v2 that is not parallel to v1.
         */
        int numPoints;

        numPoints = points.size();

        int i;
        int v2 = 0;

        for (i = 1; i < numPoints; i++) {
            // The sum of the absolute components of point 0 × point i is zero only when the two
            // vectors are parallel; if no point passes, v2 stays 0, the zero normal below makes
            // every plane distance 0, and computeHull returns.
            if (Math.abs(((Vector3f) points.get(0)).x * ((Vector3f) points.get(i)).y
                    - ((Vector3f) points.get(0)).y * ((Vector3f) points.get(i)).x)
                    + Math.abs(((Vector3f) points.get(0)).y * ((Vector3f) points.get(i)).z
                    - ((Vector3f) points.get(0)).z * ((Vector3f) points.get(i)).y)
                    + Math.abs(((Vector3f) points.get(0)).z * ((Vector3f) points.get(i)).x
                    - ((Vector3f) points.get(0)).x * ((Vector3f) points.get(i)).z) > EPSILON) {
                v2 = i;
                break;
            }
        }

        /**
         * 0.2. Find the first point v4 after v2 that lies off the plane.
         */
        Vector3f planeNormal;

        planeNormal = new Vector3f();

        planeNormal.cross((Vector3f) points.get(0), (Vector3f) points.get(v2));

        /**
         * The index of the apex of the initial fan.
         */
        int v4;

        v4 = numPoints;
        for (i = v2 + 1; i < numPoints; i++) {
            float planeDistance;

            // |normal · p| is zero for points in the plane through the origin spanned by point 0
            // and point v2; points before v2 are parallel to point 0 and so already lie in it.
            planeDistance = Math.abs(planeNormal.dot((Vector3f) points.get(i)));

            if (planeDistance > EPSILON) {
                v4 = i;
                break;
            }
        }

        if (v4 >= numPoints) {
            return;
        }

        /**
         * Sort the vertices before v4 by their angle about v1.
         */
        final ArrayList rotationAngles;

        rotationAngles = new ArrayList();

        boolean v4TwistDirection;

        float angle;
        float angleTwist;

        // When the apex lies on the negative side of the normal, every angle below has its sign
        // flipped.
        v4TwistDirection = (((Vector3f) points.get(v4)).dot(planeNormal)) > 0.0f;

        for (i = 0; i < v4; i++) {
            // Vector3f.angle is unsigned in [0, pi]; the sign of GeomUtils.tripleProduct gives it
            // a side, and negative results are shifted into [0, 2pi). Point 0 itself always gets
            // 0.
            angleTwist = ((Vector3f) points.get(0)).angle((Vector3f) points
                    .get(i));
            angle = angleTwist
                    * ((GeomUtils.tripleProduct((Vector3f) points.get(0),
                    (Vector3f) points.get(i), planeNormal) < 0f) ? -1 : 1)
                    * (v4TwistDirection ? 1 : -1);

            /**
             * Keep the angle in the range [0, 2pi], not [-pi, pi].
             */
            if (angle < 0f) {
                angle += 2f * (float) Math.PI;
            }

            rotationAngles.add(angle);
        }

        // Selection sort by angle over the indices below v4, swapping angles and points together
        // so the two lists stay aligned; no angle is below 0, so point 0 never moves from index 0.
        for (i = 0; i < v4; i++) {
            int k;
            k = i;

            for (int j = i + 1; j < v4; j++) {
                if (((Float) rotationAngles.get(j)) < ((Float) rotationAngles
                        .get(k))) {
                    k = j;
                }
            }

            if (k > i) {
                final float tempF;
                tempF = (Float) rotationAngles.get(i);
                rotationAngles.set(i, (Float) rotationAngles.get(k));
                rotationAngles.set(k, tempF);

                final Vector3f temp;
                // The displaced point is stored as a copy, so the entry at k afterwards is a new
                // object equal in value to the old one.
                temp = new Vector3f((Vector3f) points.get(i));
                points.set(i, points.get(k));
                points.set(k, temp);
            }
        }

        /**
         * Ensures the reflex angles are added separately.
         */
        int reflexIndex;

        reflexIndex = -1;
        // Walks the sorted ring: a gap of pi or more between neighbouring angles gets no triangle
        // and marks where the apex joins the boundary list, while smaller gaps become a triangle
        // with the apex. Example: angles 0, 0.5 and 1.0 with v4 = 3 give the triangles (p0, p1,
        // apex) and (p1, p2, apex).
        for (i = 0; i < v4 - 1; i++) {

            hullPoints.add((Vector3f) points.get(i));

            if (((Float) rotationAngles.get(i + 1)) - ((Float) rotationAngles
                    .get(i)) + 0.000001 >= (float) Math.PI) {
                reflexIndex = i + 1;
            } else {
                triangles.addTriangle(new Triangle3d((Vector3f) points.get(i),
                        (Vector3f) points.get(i + 1), (Vector3f) points
                        .get(v4)));
            }
        }

        hullPoints.add((Vector3f) points.get(v4 - 1));

        // The closing gap from the last point back to point 0 is 2pi minus the last angle, so it
        // is at least pi exactly when the last angle is at most pi; in the example 1.0 is, so no
        // closing triangle is built and reflexIndex becomes 3.
        if (((Float) rotationAngles.get(v4 - 1)) <= (float) Math.PI + 0.000001) {
            reflexIndex = v4;
        } else {
            triangles.addTriangle(new Triangle3d(
                    (Vector3f) points.get(v4 - 1), (Vector3f) points.get(0),
                    (Vector3f) points.get(v4)));
        }

        // The apex enters the boundary at the last wide gap found; the example gives [p0, p1, p2,
        // apex]. With no wide gap the fan closes all the way round, and the apex stays off the
        // boundary list.
        if (reflexIndex >= 0) {
            hullPoints.add(reflexIndex, (Vector3f) points.get(v4));
        }

        /**
         * Now insert the remaining points one at a time.
         */
        for (i = v4 + 1; i < numPoints; i++) {

            final Vector3f visibleVertex;
            final EdgeDistance nearEdge;

            Edge closestEdge;
            Triangle3d neighborTriangle;
            Triangle3d containingTriangle;

            ArrayList oldTriangles;
            ArrayList newTriangles;

            visibleVertex = (Vector3f) points.get(i);

            /**
             * Find the nearest Edge from the point.
             **/
            nearEdge = triangles.nearestEdge(visibleVertex);
            closestEdge = nearEdge.edge;

            /**
             * If the nearest edge is within a threshold, split the triangles
             * on that edge at the new vertex, and update the front hull.
             */
            if (nearEdge.distance < EPSILON) {

                // The boundary grows only when both endpoints of the edge are boundary points,
                // matched by equals. The point goes at the larger of their two indices, or at the
                // end when the edge joins the last entry and the first.
                if (hullPoints.contains(closestEdge.start)
                        && hullPoints.contains(closestEdge.end)) {

                    int best;
                    best = Math.max(hullPoints.indexOf(closestEdge.start),
                            hullPoints.indexOf(closestEdge.end));

                    if (best == hullPoints.size() - 1
                            && Math.min(hullPoints.indexOf(closestEdge.start),
                                    hullPoints.indexOf(closestEdge.end)) == 0) {
                        hullPoints.add(visibleVertex);
                    } else {

                        hullPoints.add(Math.max(hullPoints
                                .indexOf(closestEdge.start), hullPoints
                                .indexOf(closestEdge.end)), visibleVertex);
                    }
                }

                /**
                 * Replace the triangles on the edge with the split ones.
                 */
                oldTriangles = triangles.trianglesOnEdge(closestEdge);
                newTriangles = new ArrayList();

                // Each triangle on the edge is replaced by two that join its opposite vertex to
                // the new point. If (opposite, start, new) is not counter-clockwise by
                // isCounterClockwise, its last two vertices are swapped and its partner is built
                // in the matching order.
                for (Object oldTriangle : oldTriangles) {
                    triangles.removeTriangle((Triangle3d) oldTriangle);

                    Vector3f toTriangle;
                    toTriangle = ((Triangle3d) oldTriangle)
                            .getOppositeVertex(closestEdge);

                    /**
                     * Start building the new connecting triangles.
                     */
                    Triangle3d newLeftTriangle;

                    newLeftTriangle = new Triangle3d(toTriangle,
                            closestEdge.start, visibleVertex);

                    /**
                     * Normalize the triangles.
                     */
                    if (newLeftTriangle.isCounterClockwise()) {
                        newTriangles.add(newLeftTriangle);
                        newTriangles.add(new Triangle3d(toTriangle,
                                visibleVertex, closestEdge.end));
                    } else {
                        final Vector3f swap;
                        swap = newLeftTriangle.vertex3;
                        newLeftTriangle.vertex3 = newLeftTriangle.vertex2;
                        newLeftTriangle.vertex2 = swap;

                        newTriangles.add(newLeftTriangle);
                        newTriangles.add(new Triangle3d(toTriangle,
                                closestEdge.end, visibleVertex));
                    }
                }

                // All replacements are added before any flipping, so each updateFront call sees
                // the other new triangles in the list.
                for (Object newTriangle : newTriangles) {
                    triangles.addTriangle((Triangle3d) newTriangle);
                }

                /**
                 * Do the updating of the wave surface front.
                 */
                for (Object triangle : newTriangles) {

                    neighborTriangle = (Triangle3d) triangle;

                    // The edge opposite the new vertex is found by reference (==); these triangles
                    // were built from visibleVertex itself, and that edge is the one handed to
                    // updateFront.
                    if (visibleVertex == neighborTriangle.vertex1) {
                        closestEdge = new Edge(neighborTriangle.vertex2,
                                neighborTriangle.vertex3);
                    } else if (visibleVertex == neighborTriangle.vertex2) {
                        closestEdge = new Edge(neighborTriangle.vertex3,
                                neighborTriangle.vertex1);
                    } else if (visibleVertex == neighborTriangle.vertex3) {
                        closestEdge = new Edge(neighborTriangle.vertex1,
                                neighborTriangle.vertex2);
                    } else {
                        closestEdge = null;
                    }

                    updateFront(neighborTriangle, closestEdge, visibleVertex);
                }
            } /**
             * Otherwise, if the vertex is inside a triangle, subdivide that
             * triangle at the vertex.
             */
            else if ((containingTriangle = triangles.triangleContaining(visibleVertex)) != null) {

                Vector3f split0;
                Vector3f split1;
                Vector3f split2;

                // Fans the containing triangle into three around the new point, each keeping one
                // original edge as vertex1-vertex2; that edge is then checked for flips. The
                // boundary list is left unchanged in this case.
                split0 = containingTriangle.vertex1;
                split1 = containingTriangle.vertex2;
                split2 = containingTriangle.vertex3;

                /**
                 * Remove the triangle and create the three subdivided
                 * triangles.
                 */
                triangles.removeTriangle(containingTriangle);

                final Triangle3d[] splitTriangles;

                splitTriangles = new Triangle3d[3];
                splitTriangles[0] = new Triangle3d(split0, split1, visibleVertex);
                splitTriangles[1] = new Triangle3d(split1, split2, visibleVertex);
                splitTriangles[2] = new Triangle3d(split2, split0, visibleVertex);

                for (Triangle3d splitTriangle : splitTriangles) {
                    triangles.addTriangle(splitTriangle);
                }

                /**
                 * Update the front.
                 */
                for (Triangle3d splitTriangle : splitTriangles) {
                    updateFront(splitTriangle, new Edge(splitTriangle.vertex1,
                            splitTriangle.vertex2), visibleVertex);
                }

            } /**
             * Otherwise, the point lies outside the current hull: add a new
             * triangle to the TriangleList for every visible edge of the front
             * hull.
             */
            else {

                ArrayList visible;
                ArrayList removable;
                Triangle3d leftVisibleTriangle;
                Triangle3d rightVisibleTriangle;
                int farRight;
                int farLeft;
                farLeft = -1;
                farRight = -1;

                visible = new ArrayList();
                removable = new ArrayList();

                // Outside case: first tests the wrap-around edge between the last boundary entry
                // and entry 0. A counter-clockwise (first, last, new) counts as seen, and farLeft
                // and farRight then span the whole list.
                leftVisibleTriangle = new Triangle3d(
                        (Vector3f) hullPoints.get(0), (Vector3f) hullPoints
                        .get(hullPoints.size() - 1), visibleVertex);

                if (leftVisibleTriangle.isCounterClockwise()) {
                    visible.add(leftVisibleTriangle);
                    /**
                     * Attach the triangle to the triangle list.
                     */
                    triangles.addTriangle(leftVisibleTriangle);
                    farLeft = 0;
                    farRight = hullPoints.size() - 1;
                }

                // True when the wrap edge was not seen (both are -1) or the boundary has one
                // entry. The first scan finds the first seen edge (k, k+1) and sets farRight to k;
                // the second extends through consecutive seen edges, dropping the interior points
                // of that run.
                if (farLeft >= farRight) {
                    /**
                     * Must modify the far right and far left.
                     */
                    for (int k = 0; k < hullPoints.size() - 1; k++) {
                        rightVisibleTriangle = new Triangle3d(
                                (Vector3f) hullPoints.get(k + 1),
                                (Vector3f) hullPoints.get(k), visibleVertex);

                        if (rightVisibleTriangle.isCounterClockwise()) {
                            /**
                             * Attach the connector to the list of triangles.
                             */
                            triangles.addTriangle(rightVisibleTriangle);
                            /**
                             * Attach the point to the visible list.
                             */
                            visible.add(rightVisibleTriangle);
                            /**
                             * Set the far right index.
                             */
                            farRight = k;
                            break;
                        }
                    }

                    for (int k = farRight + 1; k < hullPoints.size() - 1; k++) {
                        rightVisibleTriangle = new Triangle3d(
                                (Vector3f) hullPoints.get(k + 1),
                                (Vector3f) hullPoints.get(k), visibleVertex);

                        if (rightVisibleTriangle.isCounterClockwise()) {
                            /**
                             * Attach the connector to the list of triangles.
                             */
                            triangles.addTriangle(rightVisibleTriangle);
                            /**
                             * Attach the point to the visible list.
                             */
                            visible.add(rightVisibleTriangle);
                            removable.add((Vector3f) hullPoints.get(k));
                        } else {
                            break;
                        }
                    }

                    // Example: for the boundary [A, B, C, D] where only (B, C) and (C, D) are
                    // seen, farRight is 1 and C is dropped, giving [A, B, D] and then [A, B, new,
                    // D].
                    hullPoints.removeAll(removable);
                    hullPoints.add(farRight + 1, visibleVertex);
                } else {
                    // Wrap edge seen: walks forward from entry 0 while the edges stay seen,
                    // counting them into farLeft and dropping each start point, then walks back
                    // from the end while the (k-1, k) edges are seen, dropping each end point.
                    for (int k = 0; k < hullPoints.size() - 1; k++) {
                        rightVisibleTriangle = new Triangle3d(
                                (Vector3f) hullPoints.get(k + 1),
                                (Vector3f) hullPoints.get(k), visibleVertex);

                        if (rightVisibleTriangle.isCounterClockwise()) {
                            /**
                             * Attach the connector to the list of triangles.
                             */
                            visible.add(rightVisibleTriangle);
                            triangles.addTriangle(rightVisibleTriangle);
                            /**
                             * Advance the far left index.
                             */
                            farLeft++;
                            removable.add((Vector3f) hullPoints.get(k));
                        } else {
                            break;
                        }
                    }

                    // The forward run reached the last entry, so that entry is dropped as well and
                    // the backward walk is skipped.
                    if (farLeft >= farRight) {
                        removable.add((Vector3f) hullPoints.get(farLeft));
                    } else {
                        for (int k = hullPoints.size() - 1; k > farLeft; k--) {
                            /**
                             * Attempt a triangle connection
                             */
                            final Triangle3d candidate;

                            candidate = new Triangle3d(
                                    (Vector3f) hullPoints.get(k),
                                    (Vector3f) hullPoints.get(k - 1),
                                    visibleVertex);

                            if (candidate.isCounterClockwise()) {
                                visible.add(candidate);
                                triangles.addTriangle(candidate);
                                removable.add((Vector3f) hullPoints.get(k));
                            } else {
                                break;
                            }
                        }
                    }

                    /**
                     * Delete all of the points that were in the previous
                     * exterior that are no longer in the exterior.
                     */
                    hullPoints.removeAll(removable);

                    // If every entry was dropped, the new point is not appended and the boundary
                    // stays empty.
                    if (!hullPoints.isEmpty()) {
                        /**
                         * Add the new point to the remaining exterior.
                         */
                        hullPoints.add(visibleVertex);
                    }

                }

                /**
                 * 3. Update the wave front.
                 */
                for (Object closest : visible) {
                    // Each seen triangle has the new point as vertex3, so vertex1-vertex2 is its
                    // boundary edge and the starting edge for flips.
                    updateFront((Triangle3d) closest, new Edge(
                            ((Triangle3d) closest).vertex1,
                            ((Triangle3d) closest).vertex2), visibleVertex);
                }
            }
        }
    }

    /**
     * Flips outward from one triangle: while the neighbour across closestEdge reports isFacing for
     * the new vertex, both are replaced by two triangles that join the neighbour's opposite
     * vertex, one edge endpoint and the new vertex. The start-side half recurses on its edge to
     * the opposite vertex and the end-side half continues this loop, so the recursion depth grows
     * with the number of chained flips.
     */
    private void updateFront(Triangle3d closest, Edge closestEdge,
            Vector3f visibleVertex) {

        /**
         * While the second triangle exists, test if it faces the new
         * vertex.
         */
        Triangle3d adjacent;

        /**
         * Updating front hull.
         */
        while ((adjacent = triangles.findAdjacent(closest, closestEdge)) != null) {
            if (!adjacent.isFacing(visibleVertex)) {
                break;
            }

            /**
             * Remove the triangles that share the split edge.
             */
            triangles.removeTriangle(closest);
            triangles.removeTriangle(adjacent);

            final Vector3f oppositeVector;
            Triangle3d firstTriangle;
            Triangle3d secondTriangle;

            // Both old triangles are already out of the list, so findAdjacent on a later pass
            // cannot return a triangle that has just been replaced.
            oppositeVector = adjacent.getOppositeVertex(closestEdge);

            firstTriangle = new Triangle3d(oppositeVector,
                    closestEdge.start, visibleVertex);
            secondTriangle = new Triangle3d(oppositeVector,
                    closestEdge.end, visibleVertex);

            // The orientation fix swaps vertex1 and vertex3, turning (opposite, endpoint, new)
            // into (new, endpoint, opposite).
            if (!firstTriangle.isCounterClockwise()) {
                firstTriangle.vertex1 = visibleVertex;
                firstTriangle.vertex3 = oppositeVector;
            }

            if (!secondTriangle.isCounterClockwise()) {
                secondTriangle.vertex1 = visibleVertex;
                secondTriangle.vertex3 = oppositeVector;
            }

            triangles.addTriangle(firstTriangle);
            triangles.addTriangle(secondTriangle);

            updateFront(firstTriangle, new Edge(oppositeVector,
                    closestEdge.start), visibleVertex);

            closest = secondTriangle;
            closestEdge = new Edge(oppositeVector, closestEdge.end);

        }
    }

    public final ArrayList getTriangles() {
        return triangles.getTriangles();
    }

    /**
     * Returns the live boundary list, not a copy, so changes made by the caller alter this
     * object's state.
     */
    public final ArrayList getHullPoints() {
        return hullPoints;
    }
}
