package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.vecmath.Point2f;

import org.junit.jupiter.api.Test;

class RotationMatricesTest {

	private static void assertTurns(Matrix m, double[] from, double[] to) {
		Matrix v = m.multiply(new Matrix(new double[] { from[0], from[1], from[2], 1 }, 4));
		for (int i = 0; i < 3; i++)
			assertEquals(to[i], v.get(i, 0), 1e-6, "coordinate " + i);
	}

	@Test
	void quarterTurnsAreCounterclockwiseAboutEachAxis() {
		float q = (float) (Math.PI / 2);
		assertTurns(RotationMatrices.rotation(q, 0), new double[] { 0, 1, 0 }, new double[] { 0, 0, 1 });
		assertTurns(RotationMatrices.rotation(q, 1), new double[] { 0, 0, 1 }, new double[] { 1, 0, 0 });
		assertTurns(RotationMatrices.rotation(q, 2), new double[] { 1, 0, 0 }, new double[] { 0, 1, 0 });
	}

	@Test
	void dragTurnsAboutXFirstThenY() {
		float q = (float) (Math.PI / 2);
		assertTurns(RotationMatrices.deltaRotation(q, q), new double[] { 0, 1, 0 }, new double[] { 1, 0, 0 });
	}

	@Test
	void trackballCarriesTheGrabbedPointUnderThePointer() {
		// From the centre of a ball of radius 10 to 6 to the right: the front point follows to x = 0.6.
		Matrix m = RotationMatrices.trackballRotation(0, 0, new Point2f(0, 0), 6, 0, 10);
		assertTurns(m, new double[] { 0, 0, 1 }, new double[] { 0.6, 0, 0.8 });
		assertTurns(RotationMatrices.trackballRotation(5, 5, new Point2f(7, 7), 7, 7, 10), new double[] { 1, 2, 3 }, new double[] { 1, 2, 3 });
	}
}
