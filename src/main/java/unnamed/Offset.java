/*
 * Holds a mutable pair of float x and y values.
 */
package unnamed;

final class Offset {
  public float x, y;

  public Offset(final float x, final float y) {
    this.x = x;  this.y = y;
  }

}
