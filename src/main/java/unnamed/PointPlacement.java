package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector2d;
import javax.vecmath.Vector3f;

/**
 *  PointPlacement contains low level methods which place positions in 3D
 *  space with respect to atoms and existing neighbors.
 */
public final class PointPlacement {
    /**
     *  <code>placeAwayFromNeighbors</code> finds a location in 3D space <code>distance</code> from
     *  <code>atom</code> which does not coincide with an existing atom or
     *  bond.
     * 
     * @param  atom      <code>Atom</code> to use as the start of the new position
     * @param  distance  distance between <code>Atom</code> and the new <code>Point3f</code>
     * @param  neighbors extra neighbors to place away from 
     * @return           <code>Point3f</code> which represents the chosen position
     */
    public static Point3f placeAwayFromNeighbors(Atom atom, float distance, ArrayList neighbors) {
        // The spot begins at the atom's own location, and every branch below adds an offset of
        // length distance to it.
        Point3f spot = new Point3f(atom.getLocation());
        
        // calculate all atom, bond, and neighbor positions
        ArrayList occupied = new ArrayList();
        Vector3f vec;
        Atom a;
        for (Bond b : atom.getBonds()) {
            a = b.getOtherAtom(atom);
            vec = new Vector3f(a.getLocation());
            vec.sub(atom.getLocation());
            // A neighbor lying exactly on the atom gives a zero vector here, and normalizing that
            // gives NaN components rather than a unit vector.
            vec.normalize();
            occupied.add(vec);
        }
        if (neighbors != null) {
            for (Point3f p : (ArrayList<Point3f>) neighbors) {
                vec = new Vector3f(p);
                vec.sub(atom.getLocation());
                vec.normalize();
                occupied.add(vec);
            }
        }
        
        // remove duplicates
        Vector3f vec2;
        // Walking from the end lets an element be removed without shifting any index still to be
        // visited; each later vector is checked against all earlier ones and dropped on the first
        // near match.
        for (int i = occupied.size() - 1; i > 0; i--) {
            vec = (Vector3f) occupied.get(i);
            for (int j = 0; j < i; j++) {
                vec2 = (Vector3f) occupied.get(j);
                // Directions count as the same when every component differs by less than 1e-5,
                // which suits unit vectors.
                if (Math.abs(vec.x - vec2.x) < 0.00001f &&
                    Math.abs(vec.y - vec2.y) < 0.00001f &&
                    Math.abs(vec.z - vec2.z) < 0.00001f) {
                    occupied.remove(i);
                    break;
                }
            }
        }
        
        // resolve a new position
        Vector3f vec3 = new Vector3f();
        switch (occupied.size()) {
                
            case 0: // no spots occupied, offset along x
                spot.x += distance;
                break;
                
            case 1: // one spot occupied, place another on opposite side
                vec = (Vector3f) occupied.get(0);
                // This scales the stored direction in place, which is fine because occupied is
                // local and is not read again.
                vec.scale(-distance);
                spot.add(vec);
                break;
                
            case 2: // two spots occupied, place above
                for (Object element : occupied) {
                    vec = (Vector3f) element;
                    vec.scale(0.5f);
                    vec3.add(vec);
                }
                // Each of the two unit vectors was halved, so vec3 is their mean; a length near
                // zero means the two directions point opposite ways and give no usable average.
                if (vec3.lengthSquared() < 0.0001) {
                    // neighbors are 180 apart (diatomic)
                    Vector2d angles = new Vector2d();
                    // This reads the first occupied direction, which is the first bond when there
                    // is one and otherwise the first neighbor from the list.
                    Point3f other = new Point3f(atom.getLocation());
                    other.add((Vector3f) occupied.get(0));
                    angles.set(GeomUtils.sphericalAngles(atom.getLocation(), other));
                    // The new spot is turned a quarter turn in the xy plane from the first occupied
                    // direction's spherical angle, so only x and y change and z stays at the atom's height.
                    double angle = angles.x + Math.PI / 2;
                    spot.x = (float) (spot.x + distance * Math.cos(angle));
                    spot.y = (float) (spot.y + distance * Math.sin(angle));
                } else {
                    vec3.normalize();
                    vec3.scale(distance);
                    spot.sub(vec3);
                }
                break;
                
            case 3: // three spots occupied
                for (Object element : occupied) {
                    vec = (Vector3f) element;
                    vec3.add(vec);
                }
                // Three unit vectors summing to under length 1 are spread nearly flat around the
                // atom; their sum then gives a weak or misleading direction, so the plane normal
                // is used instead.
                if (vec3.lengthSquared() < 1.0f) { 
                    // below, make it pointy
                    vec3.cross((Vector3f) occupied.get(0),
                            (Vector3f) occupied.get(1));
                    vec3.normalize();
                    // The normal is flipped so it lies on the side away from the third direction:
                    // it is kept when its angle to that direction is at least 90 degrees and
                    // negated otherwise.
                    vec3.scale(distance * ((vec3.angle(
                            (Vector3f) occupied.get(2)) >= (Math.PI / 2)) 
                            ? 1 : -1));
                } else {
                    vec3.normalize();
                    // Otherwise the three directions lean to one side, and the spot goes directly
                    // opposite their sum.
                    vec3.scale(-distance);
                }
                
                spot.add(vec3);
                break;
                
            default: // four or more spots occupied
                // With four or more directions the spot goes along a normal taken from their hull;
                // a hull that cannot be built leaves no triangles and falls to the coplanar
                // branch.
                PointSetHull hull = new PointSetHull(occupied);

                try {
                    hull.computeHull();
                } catch (InsufficientPointsException e) {
                    
                }
                
                if (hull.getTriangles().isEmpty()) {
                    // all points are in the same plane,
                    // stick one above or below
                    vec3.cross((Vector3f) occupied.get(0),
                               (Vector3f) occupied.get(1));
                    // When the first two directions are parallel their cross product is zero, so
                    // the next pair is tried; if that is zero too, normalizing yields NaN.
                    if (vec3.lengthSquared() == 0.0f) {
                        vec3.cross((Vector3f) occupied.get(1),
                                (Vector3f) occupied.get(2));
                    }
                } else {
                    ArrayList hullPoints = hull.getHullPoints();
                    if (hullPoints.isEmpty()) {  // degenerate case
                        double largest = 0.0f;
                        for (Triangle3d tri : (ArrayList<Triangle3d>) hull.getTriangles()) {
                            vec = tri.normal();
                            // The chosen normal is the one making the widest angle with its
                            // triangle's first vertex.
                            if (vec.angle(tri.vertex1) > largest) {
                                largest = vec.angle(tri.vertex1);
                                vec3.set(vec);
                            }
                        }
                    } else {
                        // going to have to use a hull point for this to work
                        vec3.cross((Vector3f) hullPoints.get(1), (Vector3f) hullPoints.get(0));
                    }
                }
                
                vec3.normalize();
                vec3.scale(distance);
                
                spot.add(vec3);
        }
        return spot;
    }

    /**
     *  <code>spreadPointsAround</code> returns an ArrayList of <code>Point3f</code>s describing the most likely
     *  places to find pairs of electrons around a given <code>Atom</code>. Depending
     *  on the orbital geometry and number of existing bonds on the atom, the result of this
     *  method can vary.
     * 
     *  @param atom <code>Atom</code> to orbit
     *  @param distance of orbitals from atom
     *  @param count desired number of points to return
     *  @param useDefaults if true, use default bond length instead 
     *         of <code>distance</code> when it is zero or less
     *  @return <code>ArrayList</code> of <code>Point3f</code>s which represent likely valence positions
     */
    public static ArrayList spreadPointsAround(Atom atom, float distance, int count, 
            boolean useDefaults) {
        ArrayList results = new ArrayList();
        AtomOrbital orbital = AtomOrbital.getOrbital(atom);
        if ((orbital != null) && (count > 0)) {
            Atom a;
            Vector3f combined = new Vector3f();
            Vector3f vec = null;
            int neighbors = atom.getBonds().size();
            boolean narrow = false;
            ArrayList neighborVecs = new ArrayList(atom.getBonds().size());
            for (Bond b : atom.getBonds()) {
                a = b.getOtherAtom(atom);
                vec = new Vector3f(atom.getLocation());
                vec.sub(a.getLocation());
                // A bonded atom at the same location gives a zero vector that cannot be
                // normalized, so it is flagged as narrow and added without change.
                if (vec.length() < 0.0001) {
                    narrow = true;
                } else {
                    vec.normalize();
                }
                combined.add(vec);
                neighborVecs.add(vec);
            }
            
            // if the neighbor directions cancel out, pick another direction
            if (combined.length() == 0.0f) {
                // Two usable neighbor vectors give a perpendicular direction; otherwise the code
                // falls back to the x axis.
                if ((atom.getBonds().size() > 1) && (narrow == false)) {
                    combined = safeCross((Vector3f) neighborVecs.get(0),
                                         (Vector3f) neighborVecs.get(1));
                } else {
                    combined.x += 1.0f;
                }
            }
            combined.normalize();
            
            if (useDefaults) {
                if (distance <= 0.0f) {
                    // Example: when distance is 0 or less, it becomes this orbital's radius plus
                    // the hydrogen radius.
                    distance = (float) (orbital.getRadius() +
                                      AtomOrbital.HYDROGEN.getRadius());
                }
            }
            combined.scale(distance);
            
            switch (orbital.getGeometry()) {
                    
                case 1:
                    results.add(offsetPoint(atom,
                                            combined.x, combined.y, combined.z));
                    if (count > 1) {
                        combined.negate();
                        results.add(offsetPoint(atom,
                                                combined.x, combined.y, combined.z));
                    }
                    break;
                    
                case 2:
                    switch (neighbors) {
                            
                        case 0:
                        case 1:
                            int pos = 0;
                            Matrix rot = null;
                            
                            Vector3f invars = new Vector3f(0f, 0f, 1f);
                            
                            if (neighbors == 1) {
                                // With one neighbor, combined points away from it; negating it
                                // points at the neighbor, and the two positions below are that
                                // vector turned by 120 and 240 degrees about an axis perpendicular
                                // to it.
                                combined.negate();
                                invars = perpendicularTo(combined);
                            } else {
                                results.add(offsetPoint(atom,
                                                        combined.x, combined.y, combined.z));
                                pos++;
                                // With no neighbors and count 1, this break leaves only the inner
                                // switch, so the single point already added is returned.
                                if (1 == count) {
                                    break;
                                }
                            }
                            
                            // A third of a full turn, 2.094 radians, spaces the points 120 degrees
                            // apart on a plane.
                            rot = Matrix.rotation(invars, (Math.PI * 2.0) / 3.0);
                            Matrix curMatrix = rot.multiply(
                                    new HomogeneousPoint(
                                        new float[] {combined.x, combined.y,
                                                combined.z, 1.0f}));
                            results.add(offsetPoint(atom,
                                                    (float) curMatrix.get(0, 0), 
                                                    (float) curMatrix.get(1, 0), 
                                                    (float) curMatrix.get(2, 0)));
                            pos++;
                            if (pos != count) {
                                Matrix m2 = rot.multiply(curMatrix);
                                results.add(offsetPoint(atom,
                                                        (float) m2.get(0, 0), 
                                                        (float) m2.get(1, 0), 
                                                        (float) m2.get(2, 0)));
                            }
                            break;
                            
                        case 2:
                            results.add(offsetPoint(atom,
                                                    combined.x, combined.y, combined.z));
                            break;
                            
                        case 3:
                        default:
                    }
                    break;
                    
                case 3:
                    switch (neighbors) {
                            
                        case 0:
                        case 1:
                            int pos = 0;
                            Matrix rot = null;
                            
                            Vector3f invars = new Vector3f(0f, 0f, 1f);
                            
                            if (neighbors == 1) {
                                combined.negate();
                                invars = perpendicularTo(combined);
                            } else {
                                results.add(offsetPoint(atom,
                                                        combined.x, combined.y, combined.z));
                                pos++;
                                if (1 == count) {
                                    break;
                                }
                            }
                            
                            HomogeneousPoint startingMatrix = new HomogeneousPoint(
                                    new float[] {combined.x, combined.y,
                                            combined.z, 1.0f});
                            
                            // 1.91 radians is about 109.4 degrees, close to the tetrahedral angle;
                            // the next two points come from turning that point by 120 degrees
                            // about combined.
                            rot = Matrix.rotation(invars, 1.91);
                            rot = rot.multiply(startingMatrix);
                            results.add(offsetPoint(atom,
                                                    (float) rot.get(0, 0), (float) rot.get(1, 0), (float) rot.get(2, 0)));
                            pos++;
                            if (pos != count) {
                                Matrix m2 = Matrix.rotation(combined, (Math.PI * 2.0) / 3.0);
                                rot = m2.multiply(rot);
                                results.add(offsetPoint(atom,
                                                        (float) rot.get(0, 0), (float) rot.get(1, 0), (float) rot.get(2, 0)));
                                pos++;
                                if (pos != count) {
                                    rot = m2.multiply(rot);
                                    results.add(offsetPoint(atom,
                                                            (float) rot.get(0, 0), (float) rot.get(1, 0), (float) rot.get(2, 0)));
                                }
                            }
                            
                            break;
                            
                        case 2:
                            Vector3f v1 = safeCross((Vector3f) neighborVecs.get(0),
                                                    (Vector3f) neighborVecs.get(1));
                            
                            // v1 is the normal of the neighbors' plane crossed with combined, so
                            // it lies in that plane and the rotations below sweep points out of
                            // the plane, on each side of combined.
                            v1 = safeCross(v1, combined);
                            
                            HomogeneousPoint origin = new HomogeneousPoint(
                                    new float[] {combined.x, combined.y, 
                                            combined.z, 1.0f});
                            
                            // rotate around normal (v1)
                            Matrix rotA = Matrix.rotation(v1, orbital.getAngle() / 2.0);
                            Matrix rotB = Matrix.rotation(v1, -orbital.getAngle() / 2.0);
                            rotA = rotA.multiply(origin);
                            rotB = rotB.multiply(origin);
                            
                            results.add(
                                    offsetPoint(atom, (float) rotA.get(0, 0), 
                                            (float) rotA.get(1, 0), (float) rotA.get(2, 0)));
                            // A second point is added only when exactly two are asked for; other
                            // counts are topped up by the loop at the end of the method.
                            if (count == 2) {
                                results.add(
                                        offsetPoint(atom, (float) rotB.get(0, 0), 
                                                (float) rotB.get(1, 0), (float) rotB.get(2, 0)));
                            }
                            break;
                            
                        case 3:
                            // When combined lies in the plane of the first two neighbors, the
                            // point is moved onto that plane's normal and rescaled to the orbital
                            // plus hydrogen radius, whatever distance was passed.
                            if (   (neighborVecs.size() > 1)
                                    && (Math.abs(
                                            safeCross((Vector3f) neighborVecs.get(0),
                                                      (Vector3f) neighborVecs.get(1)).dot(combined)
                                    ) < 0.0001)) {
                                combined = safeCross((Vector3f) neighborVecs.get(0),
                                                     (Vector3f) neighborVecs.get(1));
                                combined.scale((float) (orbital.getRadius() +
                                                AtomOrbital.HYDROGEN.getRadius()) / combined.length());
                            }
                            results.add(offsetPoint(atom,
                                                    combined.x, combined.y, combined.z));
                        // case 3 runs straight on into the empty default, so it adds one point at
                        // most.
                        default:
                    }
                    break;
                    
                case 4:
                case 5:
                case 6:
                    switch (count) {
                            
                        case 1:
                            results.add(offsetPoint(atom,
                                                    combined.x, combined.y, combined.z));
                            break;
                            
                        // For these geometries only a single point is computed here; larger counts
                        // are filled by the loop below.
                        case 2:
                            break;
                            
                        case 3:
                            break;
                            
                        case 4:
                            break;
                    }
                    break;
                    
                default:
                    break;
            }
        }
        // Every position still missing is placed away from the bonds and from the points already
        // chosen; this also covers a null orbital or a count the switches did not fill.
        if (results.size() < count) {
            if (useDefaults && (distance <= 0.0f)) {
                // 1.09 is the fallback length used only when defaults are on and distance is still
                // not positive.
                distance = 1.09f;
            }
            for (int i = results.size(); i < count; i++) {
                Point3f p = placeAwayFromNeighbors(atom, distance, results);
                results.add(p);
            }
        }
        return results;
    }

    /**
     *  <code>offsetPoint</code> returns a new <code>Point3f</code> which is offset from the
     *  location of the given <code>Atom</code>.
     * 
     *  @param a <code>Atom</code> to get the initial location from
     *  @param x the scalar in the X direction to offset 
     *  @param y the scalar in the Y direction to offset 
     *  @param z the scalar in the Z direction to offset 
     *  @return new <code>Point3f</code> which is offset from the atom
     */
    private static Point3f offsetPoint(Atom a, float x, float y, float z) {
        Point3f p = new Point3f(a.getLocation());
        p.x += x;
        p.y += y;
        p.z += z;
        return p;
    }

    /**
     *  <code>safeCross</code> performs a cross product between two vectors taking
     *  care to deal with coincident vectors.
     * 
     *  @param v1 first vector
     *  @param v2 second vector to cross with v1
     *  @return <code>Vector3f</code> which is perpendicular to both v1 and v2
     */
    private static Vector3f safeCross(Vector3f v1, Vector3f v2) {
        Vector3f result = new Vector3f();
        result.cross(v1, v2);
        // An exact zero means the inputs are parallel or one is zero; the result then falls back
        // to a vector perpendicular to v1.
        if (result.length() == 0.0f) {
            result = perpendicularTo(v1);
        }
        return result;
    }
    
    /**
     *  Finds a vector which is roughly perpendicular to the argument.
     *  
     *  @param a the vector to find a near normal for
     *  @return <code>Vector3f</code> which is roughly perpendicular to the
     *      <code>Vector3f</code> argument
     */
    private static Vector3f perpendicularTo(Vector3f a) {
        Vector3f b = new Vector3f(0f, 0f, 1f);
        // The z axis is swapped for x when a lies along it, in either direction, since crossing
        // parallel vectors gives zero.
        if ((b.angle(a) % Math.PI) < 0.0001) {
            b.set(1f, 0f, 0f);
        }
        Vector3f u = new Vector3f();
        // The result is not normalized; its length is |a| times the sine of the angle between a
        // and b.
        u.cross(a, b);
        return u;
    }
}
