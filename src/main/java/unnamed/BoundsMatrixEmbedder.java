package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Distance geometry embedding of one connected molecule into three dimensions. Lower and upper
 * bounds on every atom pair are taken from the topology (bond lengths from covalent radii and bond
 * order, 1-3 distances from the bond angle the central atom's bonds suggest, 1-4 distances between
 * the cis and trans torsions, van der Waals contact for the rest), tightened by the triangle
 * inequality, and a distance matrix chosen at random between them is turned into coordinates
 * through the three largest eigenvalues of its metric matrix. The atom locations are replaced, in
 * angstroms; the force field then refines them.
 */
public final class BoundsMatrixEmbedder {
	/**
	 * Upper bound for pairs the topology says nothing about; smoothing lowers it along bonded
	 * paths.
	 */
	private static final double FAR = 1000.0;

	private final Molecule molecule;
	private final ArrayList<Atom> atoms;
	/**
	 * Unseeded, so repeated embeddings of one molecule give different geometries.
	 */
	private final Random random = new Random();

	public BoundsMatrixEmbedder(Molecule molecule) {
		this.molecule = molecule;
		// The copy fixes the order behind every matrix index; setPair ignores atoms not in it.
		this.atoms = new ArrayList<Atom>(molecule.getAtoms());
	}

	public final void embed() {
		int n = atoms.size();
		if (n == 0) {
			return;
		}
		if (n == 1) {
			atoms.get(0).getLocation().set(0, 0, 0);
			return;
		}
		double[][] lower = new double[n][n];
		double[][] upper = new double[n][n];
		setBounds(lower, upper);
		smooth(lower, upper);
		double[][] d = new double[n][n];
		for (int i = 0; i < n; i++) {
			for (int j = i + 1; j < n; j++) {
				// Each pair is drawn uniformly between its bounds; the diagonal stays 0.
				double v = lower[i][j] + random.nextDouble() * (upper[i][j] - lower[i][j]);
				d[i][j] = d[j][i] = v;
			}
		}
		double[][] coordinates = coordinatesFromDistances(d);
		for (int i = 0; i < n; i++) {
			atoms.get(i).getLocation().set((float) coordinates[i][0], (float) coordinates[i][1], (float) coordinates[i][2]);
		}
	}

	private void setBounds(double[][] lower, double[][] upper) {
		int n = atoms.size();
		double[] vdw = new double[n];
		for (int i = 0; i < n; i++) {
			vdw[i] = vanDerWaalsRadius(atoms.get(i));
		}
		for (int i = 0; i < n; i++) {
			for (int j = i + 1; j < n; j++) {
				// Non-bonded atoms stay a little closer than van der Waals contact at least.
				lower[i][j] = lower[j][i] = 0.8 * (vdw[i] + vdw[j]);
				upper[i][j] = upper[j][i] = FAR;
			}
		}
		// 1-4 pairs, then 1-3, then 1-2 so that the closer relation wins where rings give both.
		for (Bond b : (ArrayList<Bond>) molecule.getBonds()) {
			Atom b1 = b.getAtom1(), c1 = b.getAtom2();
			for (Bond ab : b1.getBonds()) {
				if (ab == b) continue;
				Atom a = ab.getOtherAtom(b1);
				for (Bond cd : c1.getBonds()) {
					if (cd == b) continue;
					Atom dAtom = cd.getOtherAtom(c1);
					if (dAtom == a) continue;
					double l1 = bondLength(ab), l2 = bondLength(b), l3 = bondLength(cd);
					// Supplements of the bond angles. Example: all bonds 1.52 at 109.47 degrees
					// give x 2.53, cis 2.53 and trans 3.83.
					double t1 = Math.PI - angleAt(b1), t2 = Math.PI - angleAt(c1);
					// Positions along the central bond and away from it give the cis and trans
					// distances.
					double x = l2 + l1 * Math.cos(t1) + l3 * Math.cos(t2);
					double y1 = l1 * Math.sin(t1), y2 = l3 * Math.sin(t2);
					double cis = Math.sqrt(x * x + (y1 - y2) * (y1 - y2));
					double trans = Math.sqrt(x * x + (y1 + y2) * (y1 + y2));
					setPair(lower, upper, a, dAtom, Math.min(cis, trans), Math.max(cis, trans));
				}
			}
		}
		for (Atom center : atoms) {
			ArrayList<Bond> bonds = new ArrayList<Bond>(center.getBonds());
			double angle = angleAt(center);
			for (int p = 0; p < bonds.size(); p++) {
				for (int q = p + 1; q < bonds.size(); q++) {
					double l1 = bondLength(bonds.get(p)), l2 = bondLength(bonds.get(q));
					// Law of cosines. Example: two 1.52 bonds at 109.47 degrees give 2.48, so the
					// bounds are 2.43 to 2.53.
					double d = Math.sqrt(l1 * l1 + l2 * l2 - 2 * l1 * l2 * Math.cos(angle));
					setPair(lower, upper, bonds.get(p).getOtherAtom(center), bonds.get(q).getOtherAtom(center), d - 0.05, d + 0.05);
				}
			}
		}
		for (Bond b : (ArrayList<Bond>) molecule.getBonds()) {
			double l = bondLength(b);
			setPair(lower, upper, b.getAtom1(), b.getAtom2(), l - 0.01, l + 0.01);
		}
	}

	private void setPair(double[][] lower, double[][] upper, Atom a, Atom b, double low, double high) {
		int i = atoms.indexOf(a), j = atoms.indexOf(b);
		// An atom outside the list (index -1), or both ends on one atom, leaves the bounds
		// unchanged.
		if (i < 0 || j < 0 || i == j) {
			return;
		}
		lower[i][j] = lower[j][i] = low;
		upper[i][j] = upper[j][i] = high;
	}

	/**
	 * Triangle inequality bounds smoothing (Floyd's scheme).
	 */
	private static void smooth(double[][] lower, double[][] upper) {
		int n = lower.length;
		for (int k = 0; k < n; k++) {
			for (int i = 0; i < n; i++) {
				if (i == k) continue;
				for (int j = i + 1; j < n; j++) {
					if (j == k) continue;
					// Only j above i is visited and each update is written to both halves, so the
					// matrices stay symmetric.
					double u = upper[i][k] + upper[k][j];
					if (u < upper[i][j]) {
						upper[i][j] = upper[j][i] = u;
					}
					// Example: a lower bound of 3 to k and an upper bound of 1 from k force at
					// least 2 between i and j.
					double l = Math.max(lower[i][k] - upper[k][j], lower[j][k] - upper[k][i]);
					if (l > lower[i][j]) {
						lower[i][j] = lower[j][i] = l;
					}
					// Crossed bounds collapse to the upper one, so the random pick at embedding
					// stays in range.
					if (lower[i][j] > upper[i][j]) {
						lower[i][j] = lower[j][i] = upper[i][j];
					}
				}
			}
		}
	}

	/**
	 * Coordinates from a distance matrix: the metric matrix about the centroid and its three
	 * largest eigenvectors, scaled by the roots of their eigenvalues.
	 */
	private double[][] coordinatesFromDistances(double[][] d) {
		int n = d.length;
		double total = 0;
		for (int j = 0; j < n; j++) {
			for (int k = j + 1; k < n; k++) {
				total += d[j][k] * d[j][k];
			}
		}
		double[] d0 = new double[n];
		for (int i = 0; i < n; i++) {
			double sum = 0;
			for (int j = 0; j < n; j++) {
				sum += d[i][j] * d[i][j];
			}
			// Squared distance of atom i from the centroid. Example: two atoms 2 apart give total
			// 4 and d0 = 4/2 - 4/4 = 1.
			d0[i] = sum / n - total / ((double) n * n);
		}
		double[][] g = new double[n][n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				// Law of cosines about the centroid: g holds the dot products of the vectors from
				// the centroid.
				g[i][j] = (d0[i] + d0[j] - d[i][j] * d[i][j]) / 2;
			}
		}
		double[][] result = new double[n][3];
		// Iterating on the matrix shifted by a bound on its eigenvalues (Gershgorin) finds the
		// largest eigenvalues, not the largest in magnitude, which may be negative.
		double shift = 0;
		for (int i = 0; i < n; i++) {
			double row = 0;
			for (int j = 0; j < n; j++) {
				row += Math.abs(g[i][j]);
			}
			shift = Math.max(shift, row);
		}
		for (int k = 0; k < 3; k++) {
			double[] v = new double[n];
			for (int i = 0; i < n; i++) {
				v[i] = random.nextDouble() - 0.5;
			}
			double lambda = 0;
			for (int iteration = 0; iteration < 500; iteration++) {
				double[] w = new double[n];
				for (int i = 0; i < n; i++) {
					for (int j = 0; j < n; j++) {
						w[i] += g[i][j] * v[j];
					}
					w[i] += shift * v[i];
				}
				double norm = 0;
				for (int i = 0; i < n; i++) {
					norm += w[i] * w[i];
				}
				norm = Math.sqrt(norm);
				// A zero product stops the iteration and keeps the previous vector.
				if (norm == 0) {
					break;
				}
				double change = 0;
				for (int i = 0; i < n; i++) {
					w[i] /= norm;
					change += Math.abs(w[i] - v[i]);
				}
				v = w;
				lambda = norm;
				// Sum of absolute changes of the unit vector; the 500 iterations cap the work when
				// eigenvalues lie close.
				if (change < 1e-9) {
					break;
				}
			}
			// The eigenvalue of the unshifted matrix: the Rayleigh quotient of the vector.
			double rayleigh = 0;
			for (int i = 0; i < n; i++) {
				for (int j = 0; j < n; j++) {
					rayleigh += v[i] * g[i][j] * v[j];
				}
			}
			lambda = rayleigh;
			// A negative eigenvalue gives 0 on that axis instead of an imaginary root.
			double scale = lambda > 0 ? Math.sqrt(lambda) : 0;
			for (int i = 0; i < n; i++) {
				result[i][k] = scale * v[i];
			}
			// Deflation, so the next pass finds the next eigenvector.
			for (int i = 0; i < n; i++) {
				for (int j = 0; j < n; j++) {
					// Uses the unshifted eigenvalue, which is why lambda is replaced by the
					// Rayleigh quotient first.
					g[i][j] -= lambda * v[i] * v[j];
				}
			}
		}
		return result;
	}

	/**
	 * The bond angle at an atom, from its bonds: linear for a triple bond or two double bonds,
	 * trigonal for one multiple or aromatic bond, tetrahedral otherwise.
	 */
	private static double angleAt(Atom atom) {
		int doubles = 0;
		boolean triple = false, trigonal = false;
		for (Bond b : atom.getBonds()) {
			float order = b.getOrder().getOrderValue();
			// Order values of 3 and up count as triple, 2 up to 3 as double, and above 1 or
			// aromatic as trigonal.
			if (order >= 3.0f) {
				triple = true;
			} else if (order >= 2.0f) {
				doubles++;
			} else if (order > 1.0f || b.isAromatic()) {
				trigonal = true;
			}
		}
		if (triple || doubles >= 2) {
			return Math.PI;
		}
		if (doubles == 1 || trigonal) {
			return Math.toRadians(120);
		}
		return Math.toRadians(109.47);
	}

	/**
	 * The sum of the covalent radii, shortened for multiple and aromatic bonds.
	 */
	private static double bondLength(Bond bond) {
		double length = covalentRadius(bond.getAtom1()) + covalentRadius(bond.getAtom2());
		float order = bond.getOrder().getOrderValue();
		// Example: two carbons at 0.76 give 1.52 single, 1.32 double, 1.19 triple and 1.40
		// aromatic.
		if (order >= 3.0f) {
			length *= 0.78;
		} else if (order >= 2.0f) {
			length *= 0.87;
		} else if (order > 1.0f || bond.isAromatic()) {
			length *= 0.92;
		}
		return length;
	}

	/**
	 * The covalent radius in angstroms; 0.76 (carbon's) where the element data has none.
	 */
	private static double covalentRadius(Atom atom) {
		Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol());
		if (element == null || element.getProperties().getCovalentRadius().getMeasure() == null) return 0.76;
		return ((Number) element.getProperties().getCovalentRadius().getMeasure().getValue()).doubleValue();
	}

	/**
	 * The van der Waals radius in angstroms; 1.7 (carbon's) where the element data has none.
	 */
	private static double vanDerWaalsRadius(Atom atom) {
		Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol());
		if (element == null || element.getProperties().getVanDerWaals().getMeasure() == null) return 1.7;
		return ((Number) element.getProperties().getVanDerWaals().getMeasure().getValue()).doubleValue();
	}
}
