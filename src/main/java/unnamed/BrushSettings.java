/*
 * Immutable bundle of sketch parameters that SketchedStroke hands to its sketching loop: the
 * output sink, a random seed, a brush size from 0 to 1, a spike angle in radians and a maximum
 * spike length.
 */
package unnamed;

public final class BrushSettings {
   public BrushSettings(PathBuilder sink, float size, float angle, int seed, float maxLength) {
      // The bounds are inclusive, so 0 and 1 are both accepted.
      if (size < 0.0F || size > 1.0F) {
         throw new IllegalArgumentException("size (" + size + ") must be between 0 and 1.");
      }
      this.sink = sink;
      this.seed = seed;
      this.size = size;
      this.angle = angle;
      this.maxLength = maxLength;
   }

   public final PathConsumer sink;
   public final int seed;
   public final float size;
   public final float angle;
   /**
    * Caps how far sketchShape probes for a spike; Float.MAX_VALUE leaves the probe limited only by
    * the shape.
    */
   public final float maxLength;
}
