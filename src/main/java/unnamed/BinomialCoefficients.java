package unnamed;

import java.util.ArrayList;

/**
 * Relative line intensities of a first-order NMR multiplet: n equivalent nuclei of spin I split a
 * signal into 2nI + 1 lines whose intensities are the coefficients of (1 + x + ... + x^(2I))^n,
 * e.g. spin 1/2: 1 1, 1 2 1, 1 3 3 1; spin 1 with two nuclei: 1 2 3 2 1.
 */
final class BinomialCoefficients {

	/** Rows of Pascal's triangle (the spin 1/2 patterns), built by init and grown on demand. */
	private static final ArrayList<int[]> pascal = new ArrayList<>();

	private BinomialCoefficients() {
	}

	/**
	 * Makes sure the first rows of Pascal's triangle are built.
	 */
	static synchronized void init() {
		if (pascal.isEmpty()) {
			pascal.add(new int[] { 1 });
		}
		// Rows 0 to 15 are built up front; larger counts grow the list through addRow.
		while (pascal.size() < 16) {
			addRow();
		}
	}

	private static void addRow() {
		int[] last = pascal.get(pascal.size() - 1);
		int[] row = new int[last.length + 1];
		row[0] = 1;
		row[row.length - 1] = 1;
		for (int i = 1; i < row.length - 1; i++) {
			row[i] = last[i - 1] + last[i];
		}
		pascal.add(row);
	}

	/**
	 * The intensities of the lines from coupling to count nuclei of the given spin (a multiple of
	 * 1/2); no nuclei gives the single line {1}.
	 */
	static synchronized int[] coefficients(float spin, int count) {
		init();
		// Number of spin states, 2I + 1: spin 1 gives 3, and spin 0 or below still gives 2, the
		// spin 1/2 case.
		int states = Math.max(1, Math.round(2 * spin)) + 1;
		if (count <= 0) {
			return new int[] { 1 };
		}
		if (states == 2) {
			while (pascal.size() <= count) {
				addRow();
			}
			// A copy, so callers cannot change the cached row.
			return pascal.get(count).clone();
		}
		int[] result = { 1 };
		// Each nucleus convolves the result with a row of states ones: spin 1 with two nuclei
		// gives 1 1 1, then 1 2 3 2 1.
		for (int n = 0; n < count; n++) {
			int[] next = new int[result.length + states - 1];
			for (int i = 0; i < result.length; i++) {
				for (int j = 0; j < states; j++) {
					next[i + j] += result[i];
				}
			}
			result = next;
		}
		return result;
	}
}
