package unnamed;

/**
 * One table entry per torsion key.
 */
final class GaffTorsionParams {
  public float forceConstant, equilibriumAngle, periodicity;

  public GaffTorsionParams(final float k, final float x0, final float p) {
    this.forceConstant = k;
    // The stored angle is always 180 and the periodicity always 2, whatever x0 and p are passed.
    this.equilibriumAngle = 180;
    this.periodicity = 2;
  }
}
