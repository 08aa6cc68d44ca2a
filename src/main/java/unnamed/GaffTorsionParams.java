package unnamed;

/**
 * One table entry per torsion key.
 */
final class GaffTorsionParams {
  /**
   * The fields are public and not final, so the values can change after construction.
   */
  public float forceConstant, equilibriumAngle, periodicity;

  public GaffTorsionParams(final float k, final float x0, final float p) {
    this.forceConstant = k;
    // The stored angle and periodicity are the x0 and p that are passed.
    this.equilibriumAngle = x0;
    this.periodicity = p;
  }
}
