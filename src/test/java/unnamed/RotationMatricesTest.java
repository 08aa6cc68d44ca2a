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

	@Test
	void kabschTurnsTheValuePointsOntoTheKeyPoints() {
		MainWindowFixture.configureAsMain();
		// each value point is its key point turned a quarter about z
		java.util.HashMap<Atom, Atom> pairs = new java.util.HashMap<>();
		for (float[] k : new float[][] { { 1, 0, 0 }, { 0, 2, 0 }, { 0, 0, 3 } })
			pairs.put(new DrawableAtom("C", k[0], k[1], k[2]), new DrawableAtom("C", -k[1], k[0], k[2]));
		KabschRotation kabsch = new KabschRotation();
		kabsch.setAllowFlip(false);
		// the value (0, 1, 0) goes back to the key (1, 0, 0) (it went to (-1, 0, 0))
		Matrix v = kabsch.computeRotation(pairs).multiply(new Matrix(new double[] { 0, 1, 0 }, 3));
		for (int i = 0; i < 3; i++)
			assertEquals(i == 0 ? 1 : 0, v.get(i, 0), 1e-5, "coordinate " + i);
	}
}
