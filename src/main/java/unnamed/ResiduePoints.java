/*
 * Holds one residue's reference points and derives its spline. The caller fills prev and curr, and
 * sometimes outer, inner and tip, through the getters, which return the live fields. updateFrame,
 * given the next residue's prev point, sets normal and the midpoint mid. computeSpline reads mid
 * from four residues, so updateFrame must have run on each of them first.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class ResiduePoints {
    private final Point3f prev = new Point3f();
    private final Point3f curr = new Point3f();
    private final Point3f outer = new Point3f();
    private final Point3f inner = new Point3f();
    private final Point3f tip = new Point3f();

    private Point3f mid;
    private Point3f guide;
    private ArrayList meshPoints;
    private final Vector3f normal = new Vector3f();
    private final String label;

    public ResiduePoints(String label) {
        this.label = label;
    }

    /**
     * The parameter is the next residue's prev point and shadows the field; this.prev is this
     * residue's own point.
     */
    public final void updateFrame(Point3f prev) {
        Vector3f toNext = new Vector3f(prev.x - this.prev.x, prev.y - this.prev.y, prev.z - this.prev.z);
        Vector3f toCurr = new Vector3f(curr.x - this.prev.x, curr.y - this.prev.y, curr.z - this.prev.z);
        Vector3f binormal = new Vector3f();

        binormal.cross(toNext, toCurr);
        // binormal × toNext lies in the plane of toNext and toCurr, perpendicular to toNext and on
        // curr's side; it stays zero when the three points are collinear.
        normal.cross(binormal, toNext);
        if (binormal.length() != 0.0F) {
            binormal.normalize();
        }

        if (normal.length() != 0.0F) {
            normal.normalize();
        }

        // Midpoint between this residue's prev and the next one's, the point the spline passes
        // through for this residue.
        mid = new Point3f((prev.x + this.prev.x) / 2.0F, (prev.y + this.prev.y) / 2.0F, (prev.z + this.prev.z) / 2.0F);
    }

    public final void computeSpline(ResiduePoints residuePoints1, ResiduePoints residuePoints2, ResiduePoints residuePoints3, int pointCount) {
        // Argument order is two residues before, this one, then one after, matching the spline's
        // four control points.
        meshPoints = CubicSplineInterpolator.interpolatePoints(residuePoints1.mid, residuePoints2.mid, this.mid, residuePoints3.mid, pointCount);
    }

    public final Point3f getPrev() {
        return this.prev;
    }

    public final Point3f getCurr() {
        return this.curr;
    }

    public final ArrayList getMeshPoints() {
        return this.meshPoints;
    }

    public final Point3f getOuter() {
        return this.outer;
    }

    public final Point3f getInner() {
        return this.inner;
    }

    public final Point3f getTip() {
        return this.tip;
    }

    public final void setGuide(Point3f point3f) {
        this.guide = point3f;
    }
}
