package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EigenDecompositionTest {

	@Test
	void valuesAscendAndEachColumnIsItsVector() {
		Matrix a = new Matrix(new double[] { 4, 1, 0, 1, 3, 1, 0, 1, 2 }, 3);
		EigenDecomposition eig = new EigenDecomposition(a);
		double[] values = eig.getEigenvalues();
		assertArrayEquals(new double[] { 3 - Math.sqrt(3), 3, 3 + Math.sqrt(3) }, values, 1e-9);
		Matrix v = eig.getEigenvectors();
		Matrix av = a.multiply(v);
		// Each column k of V must satisfy A·v = λk·v, so every entry of AV equals the k-th
		// eigenvalue times that entry of V.
		for (int k = 0; k < 3; k++)
			for (int i = 0; i < 3; i++)
				assertEquals(values[k] * v.get(i, k), av.get(i, k), 1e-9);
	}
}
