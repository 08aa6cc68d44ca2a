/*
 * Holds one chain point: its start and end positions, a label and the spline points later
 * generated around it. updateFrame must run on this point and its three neighbours before
 * interpolate, since it sets the midpoints the spline reads; interpolate then replaces the point
 * list with the spline result.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class CurvePoint {

  private final Vector3f  binormal = new Vector3f();
  private final Point3f   end      = new Point3f();
  private final String    label;
  private Point3f midpoint;
  private ArrayList points;
  private final Point3f   start    = new Point3f();
  private boolean          smoothed;
  private float width;
  

  public CurvePoint(String label) {
    super();
    this.label = label;
  }

  public final void updateFrame(Point3f next) {

    // The normal is perpendicular to both the step toward the next start and the start-to-end
    // direction, and the binormal is perpendicular to the normal and that step; zero-length
    // vectors stay unnormalized.
    Vector3f tangent = new Vector3f(next.x - start.x, next.y - start.y, next.z - start.z);
    Vector3f direction = new Vector3f(end.x - start.x, end.y - start.y, end.z - start.z);

    Vector3f normal = new Vector3f();
    normal.cross(tangent, direction);
    binormal.cross(normal, tangent);

    if (normal.length() != 0) normal.normalize();
    if (binormal.length() != 0) binormal.normalize();

    // update the midpoint
    midpoint = new Point3f((next.x + start.x) / 2f, (next.y + start.y) / 2f, (next.z + start.z) / 2f);

    // A smoothed point's midpoint moves along the unit normal by the helix expansion setting.
    if (smoothed) {
      // push the midpoint outwards along the normal
      normal.scale(RenderSettings.DEFAULT.renderTubesHelixExpansion.value);
      midpoint.add(normal);
    }
  }
  


  public final void interpolate(CurvePoint prev2, CurvePoint prev1, CurvePoint next, int resolution) {
    points = CubicSplineInterpolator.interpolatePoints(prev2.midpoint, prev1.midpoint, this.midpoint,
      next.midpoint, resolution);
  }

  public final void setSmoothed(boolean smoothed) {
    this.smoothed = smoothed;
  }

  public final Point3f getStart() {
    return start;
  }

  public final Point3f getEnd() {
    return end;
  }

  public final String getLabel() {
    return label;
  }

  public final ArrayList getPoints() {
    return points;
  }
  
  public final float getWidth() {
    return width;
  }
  
  public final void setWidth(float width) {
    this.width = width;
  }
}
