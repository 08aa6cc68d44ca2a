/*
 * Quadratic B-spline weight over |x| < 1.5: 0.75 at 0, 0.5 at 0.5 from both pieces, and 0 from 1.5
 * on.
 */
package unnamed;

final class QuadraticBSplineKernel implements Kernel {
    @Override
    public final float support() {
        return 1.5f;
    }

    @Override
    public final float weight(float x) {
        if (x < 0.0f) {
            x = -x;
        }
        if (x < 0.5f) {
            return 0.75f - x * x;
        }
        if (x < 1.5f) {
            final float t = x - 1.5f;
            return 0.5f * (t * t);
        }
        return 0.0f;
    }
}
