/*
 * Holds a mutable pair of float x and y coordinates.
 */
package unnamed;

class Point2 {
  public float x, y;

  public Point2(final float x, final float y) {
    this.x = x;  this.y = y;
  }
}
