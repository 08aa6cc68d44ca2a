/*
 * Cubic B-spline weight over |x| < 2: 2/3 at 0, 1/6 at 1, and 0 from 2 on.
 */
package unnamed;

final class CubicBSplineKernel implements Kernel {
    @Override
    public final float support() {
        return 2.0f;
    }

    @Override
    public final float weight(float x) {
        if (x < 0.0f) {
            x = -x;
        }
        if (x < 1.0f) {
            final float tt = x * x;
            return 0.5f * tt * x - tt + 0.6666667f;
        }
        if (x < 2.0f) {
            x = 2.0f - x;
            return 0.16666667f * x * x * x;
        }
        return 0.0f;
    }
}
