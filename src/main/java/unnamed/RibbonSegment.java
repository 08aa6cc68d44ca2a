/*
 * Models one segment of a ribbon. Before addSection is called, the caller fills startPoint and
 * endPoint through the getters. addSection then builds two rows of pointCount points across the
 * ribbon at the midpoint between startPoint and a given next point: a centre row of ribbon width
 * and a wider edge row. It uses a normal lying in the plane of the start, end and next points.
 * getPoints selects a row by style, and computeSpline interpolates the style-0 rows of four
 * consecutive segments into splinePoints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class RibbonSegment {
    private final ArrayList centerPoints = new ArrayList();
    private final ArrayList edgePoints = new ArrayList();
    private final Point3f startPoint = new Point3f();
    private final Point3f endPoint = new Point3f();
    private ArrayList splinePoints;
    private final Vector3f normal = new Vector3f();
    private boolean arrow;
    private boolean helix;
    private final String name;

    public RibbonSegment(String name) {
        this.name = name;
    }

    /**
     * Appends to both rows without clearing, so it belongs once per segment; afterwards normal has
     * length width × multiplier, not unit length.
     */
    public final void addSection(Point3f point, int pointCount, boolean startsAtEnd) {
        Vector3f startDelta = new Vector3f(point.x - this.startPoint.x, point.y - this.startPoint.y, point.z - this.startPoint.z);
        Vector3f endDelta = new Vector3f(this.endPoint.x - this.startPoint.x, this.endPoint.y - this.startPoint.y, this.endPoint.z - this.startPoint.z);

        Vector3f  tmp = new Vector3f ();
        // tmp is perpendicular to the plane, and normal = tmp × startDelta lies in the plane,
        // across the direction to the next point, on endPoint's side.
        tmp.cross(startDelta, endDelta);
        this.normal.cross(tmp, startDelta);
        if (tmp.length() != 0.0F) {
            tmp.normalize();
        }

        if (this.normal.length() != 0.0F) {
            this.normal.normalize();
        } else if (startsAtEnd) {
            this.normal.set(endDelta);
            this.normal.normalize();
        }

        Vector3f center = new Vector3f((point.x + this.startPoint.x) / 2.0F, (point.y + this.startPoint.y) / 2.0F, (point.z + this.startPoint.z) / 2.0F);
        // Arrow segments push the centre out of the plane along unit tmp by the helix expansion.
        if (this.arrow) {
            tmp.scale(RenderSettings.DEFAULT.renderRibbonsHelixExpansion.value);
            center.add(tmp);
        }

        this.normal.scale(RenderSettings.DEFAULT.renderRibbonsWidth.value);
        // Points step by width/pointCount from the −width/2 side; with pointCount 4 the offsets
        // from the centre are −w/2, −w/4, 0 and w/4.
        Point3f firstCenter = new Point3f(center.x - this.normal.x / 2.0F, center.y - this.normal.y / 2.0F, center.z - this.normal.z / 2.0F);
        this.centerPoints.add(firstCenter);

        int i;
        for (i = 1; i < pointCount; ++i) {
            this.centerPoints.add(new Point3f(firstCenter.x + this.normal.x * (float) i / (pointCount), firstCenter.y + this.normal.y * (float) i / (pointCount), firstCenter.z + this.normal.z * (float) i / (pointCount)));
        }

        // This multiplies the already width-scaled normal, so the edge row spans width ×
        // multiplier.
        this.normal.scale(RenderSettings.DEFAULT.renderRibbonsSecondaryFeaturesWidthMultiplier.value);
        Point3f firstEdge = new Point3f(center.x - this.normal.x / 2.0F, center.y - this.normal.y / 2.0F, center.z - this.normal.z / 2.0F);
        this.edgePoints.add(firstEdge);
        for (i = 1; i < pointCount; ++i) {
            this.edgePoints.add(new Point3f(firstEdge.x + this.normal.x * (float) i / (pointCount), firstEdge.y + this.normal.y * (float) i / (pointCount), firstEdge.z + this.normal.z * (float) i / (pointCount)));
        }
    }

    public final ArrayList getPoints(int styleId) {
        switch (styleId) {
            case 0:
                // Style 0 uses the edge row for arrow or helix segments and the centre row
                // otherwise; unknown styles return null.
                if (!this.arrow && !this.helix) {
                    return this.centerPoints;
                }
                return this.edgePoints;
            case 1:
                return this.centerPoints;
            case 2:
                return this.edgePoints;
            default:
                return null;
        }
    }

    public final void computeSpline(RibbonSegment segment1, RibbonSegment segment2, RibbonSegment segment3, int pointCount) {
        // Rows of the segment two before, one before, this one and one after, all at style 0.
        this.splinePoints = CubicSplineInterpolator.interpolatePath(segment1.getPoints(0), segment2.getPoints(0), this.getPoints(0), segment3.getPoints(0), pointCount);
    }

    /**
     * Reverses both rows together so they keep matching; the caller negates normal separately.
     */
    public final void reverse() {
        Collections.reverse(this.centerPoints);
        Collections.reverse(this.edgePoints);
    }

    public final void setArrow(boolean arrow) {
        this.arrow = arrow;
    }

    public final void setHelix(boolean helix) {
        this.helix = helix;
    }

    public final Point3f getStart() {
        return this.startPoint;
    }

    public final Point3f getEnd() {
        return this.endPoint;
    }

    public final String getName() {
        return this.name;
    }

    public final Vector3f getNormal() {
        return this.normal;
    }

    public final ArrayList getSplinePoints() {
        return this.splinePoints;
    }
}
