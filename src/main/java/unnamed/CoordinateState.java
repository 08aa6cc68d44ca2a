/*
 * Mutable holder of five 3D points and a depth, changed in place rather than rebuilt. The getters
 * hand out the Point3f objects themselves, so editing a returned point changes this state. reset
 * zeroes every point and sets the depth to NaN. copyFrom copies coordinates into the existing
 * points, so the two states never share point objects.
 */
package unnamed;

import javax.vecmath.Point3f;

public final class CoordinateState {

  private final Point3f pointA;
  private final Point3f pointB;
  private final Point3f pointC;
  private final Point3f pointD;
  private final Point3f pointE;
  /**
   * NaN means no depth is set; test it with Float.isNaN, since NaN never equals itself.
   */
  private float depth;

  public CoordinateState() {
    this.pointA = new Point3f();
    this.pointB = new Point3f();
    this.pointC = new Point3f();
    this.pointD = new Point3f();
    this.pointE = new Point3f();
    this.depth = Float.NaN;
  }

  public final void reset() {
    this.pointA.set(0.0F, 0.0F, 0.0F);
    this.pointB.set(0.0F, 0.0F, 0.0F);
    this.pointC.set(0.0F, 0.0F, 0.0F);
    this.pointD.set(0.0F, 0.0F, 0.0F);
    this.pointE.set(0.0F, 0.0F, 0.0F);
    this.depth = Float.NaN;
  }

  public final void copyFrom(final CoordinateState src) {
    this.pointA.set(src.pointA);
    this.pointB.set(src.pointB);
    this.pointC.set(src.pointC);
    this.pointD.set(src.pointD);
    this.pointE.set(src.pointE);
    this.depth = src.depth;
  }

  public final Point3f getPointA() {
    return this.pointA;
  }

  public final Point3f getPointB() {
    return this.pointB;
  }

  public final Point3f getPointC() {
    return this.pointC;
  }

  public final Point3f getPointD() {
    return this.pointD;
  }

  public final Point3f getPointE() {
    return this.pointE;
  }

  public final float getDepth() {
    return this.depth;
  }

  public final void setDepth(final float depth) {
    this.depth = depth;
  }
}
