package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

/**
 * Starting coordinates for the distance layout: the atoms are placed in two or three dimensions
 * so that their distances follow the number of bonds between them (one unit per bond), by
 * classical multidimensional scaling of that distance matrix. Atoms of different fragments are
 * kept one unit further apart than the longest path. With the correction on, every distance is
 * varied a little at random, so that atoms the plain embedding puts on one spot (symmetric
 * branches, ring atoms facing each other) come apart.
 */
public final class DistanceCorrectedEmbedder {

	private final ArrayList<Atom> atoms;
	private final int dimension;
	/**
	 * Unseeded, so the start vectors and the correction differ on every embed and results are not
	 * repeatable.
	 */
	private final Random random = new Random();
	/**
	 * Off until enableCorrection(true) is called.
	 */
	private boolean correction;

	public DistanceCorrectedEmbedder(Molecule molecule, int dimension) {
		// A copy of the molecule's atoms; atom i of this list is row i of every matrix.
		this.atoms = new ArrayList<Atom>(molecule.getAtoms());
		// Any value other than 3, including 1, gives two dimensions.
		this.dimension = dimension == 3 ? 3 : 2;
	}

	/** Whether the distances get the random variation on the next embed. */
	public final void enableCorrection(boolean correction) {
		this.correction = correction;
	}

	/** Replaces the atom locations by the embedded coordinates (z is 0 in two dimensions). */
	public final void embed() {
		int n = atoms.size();
		// An empty molecule has nothing to place.
		if (n == 0) {
			return;
		}
		double[][] d = pathDistances();
		if (correction) {
			for (int i = 0; i < n; i++) {
				for (int j = i + 1; j < n; j++) {
					// One factor in [0.9, 1.1) per pair, written to both halves so the matrix
					// stays symmetric; 3 bonds become 2.7 to 3.3. The diagonal stays 0.
					d[i][j] = d[j][i] = d[i][j] * (0.9 + 0.2 * random.nextDouble());
				}
			}
		}
		double[][] x = scale(d);
		for (int i = 0; i < n; i++) {
			// Every atom is moved; in two dimensions z is set to 0 rather than kept.
			atoms.get(i).getLocation().set((float) x[i][0], (float) x[i][1], dimension == 3 ? (float) x[i][2] : 0f);
		}
	}

	/** Bond counts between every pair, by a breadth-first walk from each atom. */
	private double[][] pathDistances() {
		int n = atoms.size();
		// Maps an atom to its row, so neighbours found through bonds can be indexed.
		HashMap<Atom, Integer> index = new HashMap<Atom, Integer>();
		for (int i = 0; i < n; i++) {
			index.put(atoms.get(i), i);
		}
		double[][] d = new double[n][n];
		// Starts at 1, so with no bonds at all separate atoms still sit 2 apart.
		int longest = 1;
		for (int s = 0; s < n; s++) {
			int[] steps = new int[n];
			// -1 marks atoms not yet reached from s.
			Arrays.fill(steps, -1);
			steps[s] = 0;
			ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
			queue.add(s);
			while (!queue.isEmpty()) {
				int a = queue.poll();
				for (Bond bond : atoms.get(a).getBonds()) {
					// A neighbour outside this atom list has no index and is skipped.
					Integer b = index.get(bond.getOtherAtom(atoms.get(a)));
					// A breadth-first walk reaches each atom first by a shortest path, so only the
					// first visit sets its count.
					if (b != null && steps[b] < 0) {
						steps[b] = steps[a] + 1;
						longest = Math.max(longest, steps[b]);
						queue.add(b);
					}
				}
			}
			for (int t = 0; t < n; t++) {
				d[s][t] = steps[t];
			}
		}
		for (int s = 0; s < n; s++) {
			for (int t = 0; t < n; t++) {
				if (d[s][t] < 0) {
					// Pairs in different fragments: one more than the longest path, e.g. 5 when
					// the longest is 4.
					d[s][t] = longest + 1;
				}
			}
		}
		return d;
	}

	/**
	 * Classical scaling: the doubly centred matrix of squared distances gives the Gram matrix,
	 * whose largest eigenvectors (found by power iteration with deflation), scaled by the root of
	 * their eigenvalues, are the coordinates.
	 */
	private double[][] scale(double[][] d) {
		int n = d.length;
		double[][] b = new double[n][n];
		double[] row = new double[n];
		double all = 0;
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				double sq = d[i][j] * d[i][j];
				// row[i] is the mean squared distance in row i and all the mean over the whole
				// matrix; d is symmetric, so row[j] is also column j's mean.
				row[i] += sq / n;
				all += sq / ((double) n * n);
			}
		}
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				// Double centring: b = -1/2 (d^2 - row mean - column mean + overall mean).
				b[i][j] = -0.5 * (d[i][j] * d[i][j] - row[i] - row[j] + all);
			}
		}
		// Shifted by a bound on its spectrum, so the largest eigenvalues are found first even
		// where path distances make some of them negative.
		double shift = 0;
		for (int i = 0; i < n; i++) {
			double sum = 0;
			for (int j = 0; j < n; j++) {
				sum += Math.abs(b[i][j]);
			}
			// The largest absolute row sum bounds the size of every eigenvalue, so after it is
			// added to the diagonal none is negative.
			shift = Math.max(shift, sum);
		}
		for (int i = 0; i < n; i++) {
			b[i][i] += shift;
		}
		double[][] x = new double[n][3];
		// With fewer atoms than dimensions the remaining columns stay 0, as does the third column
		// in two dimensions.
		for (int k = 0; k < dimension && k < n; k++) {
			double[] v = new double[n];
			for (int i = 0; i < n; i++) {
				// A random start centred on 0, so it is unlikely to be orthogonal to the wanted
				// eigenvector.
				v[i] = random.nextDouble() - 0.5;
			}
			double start = 0;
			for (int i = 0; i < n; i++) {
				start += v[i] * v[i];
			}
			start = Math.sqrt(start);
			for (int i = 0; i < n; i++) {
				v[i] /= start;
			}
			for (int iteration = 0; iteration < 200; iteration++) {
				double[] w = new double[n];
				for (int i = 0; i < n; i++) {
					for (int j = 0; j < n; j++) {
						w[i] += b[i][j] * v[j];
					}
				}
				double norm = 0;
				for (int i = 0; i < n; i++) {
					norm += w[i] * w[i];
				}
				norm = Math.sqrt(norm);
				// A vanishing product stops the iteration and v is kept as it is.
				if (norm < 1e-12) {
					break;
				}
				double change = 0;
				for (int i = 0; i < n; i++) {
					w[i] /= norm;
					change += Math.abs(w[i] - v[i]);
				}
				v = w;
				// Stops once a step moves v by less than 1e-9 in summed absolute change, or after
				// 200 steps.
				if (change < 1e-9) {
					break;
				}
			}
			// The Rayleigh quotient less the shift is the eigenvalue; a negative one adds no extent.
			double rayleigh = 0;
			for (int i = 0; i < n; i++) {
				double bv = 0;
				for (int j = 0; j < n; j++) {
					bv += b[i][j] * v[j];
				}
				rayleigh += v[i] * bv;
			}
			// A negative or rounding-small eigenvalue gives a zero column instead of a NaN from
			// sqrt.
			double root = Math.sqrt(Math.max(rayleigh - shift, 0));
			for (int i = 0; i < n; i++) {
				// Column k of every atom is its component of the eigenvector, scaled by the root
				// of the eigenvalue.
				x[i][k] = v[i] * root;
			}
			for (int i = 0; i < n; i++) {
				for (int j = 0; j < n; j++) {
					// Deflation: removing the shifted eigenvalue leaves this direction at 0, below
					// every other shifted eigenvalue, so the next pass finds the next largest.
					b[i][j] -= rayleigh * v[i] * v[j];
				}
			}
		}
		return x;
	}
}
