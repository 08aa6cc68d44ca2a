package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LuDecompositionTest {

	@Test
	void solvesSystemThatNeedsRowPivoting() {
		// The charge equilibration solves A x = b this way; a zero first pivot forces a row swap.
		Matrix a = new Matrix(new double[] { 0, 2, 1, 1, 1, 1, 2, 1, 0 }, 3);
		Matrix b = new Matrix(new double[] { 7, 6, 4 }, 3);
		Matrix x = new LuDecomposition(a).solve(b);
		assertEquals(1, x.get(0, 0), 1e-12);
		assertEquals(2, x.get(1, 0), 1e-12);
		assertEquals(3, x.get(2, 0), 1e-12);
		Matrix product = a.multiply(a.inverse());
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				assertEquals(i == j ? 1 : 0, product.get(i, j), 1e-12);
	}

	@Test
	void determinantCarriesTheSignOfRowSwaps() {
		assertEquals(-1, new Matrix(new double[] { 0, 1, 1, 0 }, 2).determinant(), 1e-12);
		assertEquals(3, new Matrix(new double[] { 0, 2, 1, 1, 1, 1, 2, 1, 0 }, 3).determinant(), 1e-12);
	}

	@Test
	void singularOrMismatchedSystemsAreRejected() {
		Matrix singular = new Matrix(new double[] { 1, 2, 2, 4 }, 2);
		assertEquals(0, singular.determinant(), 0);
		assertThrows(RuntimeException.class, () -> new LuDecomposition(singular).solve(new Matrix(2, 1)));
		Matrix ok = Matrix.identity(2, 2);
		assertThrows(IllegalArgumentException.class, () -> new LuDecomposition(ok).solve(new Matrix(3, 1)));
		assertThrows(IllegalArgumentException.class, () -> new LuDecomposition(new Matrix(2, 3)).determinant());
	}
}
