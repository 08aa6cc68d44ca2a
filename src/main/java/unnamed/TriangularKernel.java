/*
 * Triangle kernel on [-1, 1]: weight 1 - |x|, zero outside, e.g. 0.25 gives 0.75.
 */
package unnamed;

final class TriangularKernel implements Kernel {
	@Override
	public final float support() {
		return 1f;
	}

	@Override
	public final float weight(float x) {
		if(x < 0f) {
			x = -x;
		}

		if(x < 1f) {
			return 1f - x;
		}
		return 0f;
	}
}
