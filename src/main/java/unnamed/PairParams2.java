package unnamed;

/**
 * One atom-pair table entry: parameter A in x and parameter B in y.
 */
final class PairParams2 extends Point2 {
  /**
   * A becomes x and B becomes y of the Point2 base.
   */
  public PairParams2(final float a, final float b) {
    super(a, b);
  }
}
