/*
 * Builds carbon nanotube molecules from the (n, m) indices, using one of three constructions. When
 * n equals m it stacks armchair rings, and when m is zero it stacks zigzag rings. Any other pair
 * goes through a chiral route: a Newton solve rolls the graphene lattice, basis atoms are placed
 * in a CrystalCell, and recorded neighbor pairs become bonds. The static geometry helpers feed
 * that route, and the `structure` field is the factory for every atom and molecule. A
 * `DrawableMolecule` result gets a final small tilt about x.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector2d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import org.jetbrains.annotations.NotNull;
import java.time.Month;

public final class RingBuilder {
	/**
	 * Shared citation record, filled in once by the static block when the class loads.
	 */
	public static final @NotNull Reference info = new Reference(ReferenceType.WEBSITE);

	static {
		info.addAuthor(new Author("A", "M", "Lindqvist"));
		info.addAuthor(new Author("R", "K", "Osterby"));
		info.setTitle("TubeGen 3.4");
		info.setDoi("http://turin.nss.udel.edu/research/tubegenonline.html");
		info.setPlace("University of Delaware, Newark DE, 2011");
		info.setAccessNumber(1);
		info.setIdentifier(Month.SEPTEMBER);
		info.setYear(2017);
	}

	/**
	 * When set, the molecule is marked settled and `bondType` stays SINGLE; otherwise ring bonds
	 * built with `bondType` are DOUBLE.
	 */
	private final boolean singleBonds;
	private @NotNull DrawableMolecule structure = new DrawableMolecule();
	private CrystalCell cell;
	/**
	 * Holds the layer count only while the chiral route runs, where it sets the cell range; it is
	 * reset to -1 before that route returns.
	 */
	private int layers = -1;
	private final boolean closed = false;

	public RingBuilder(boolean singleBonds) {
		this.singleBonds = singleBonds;
	}

	/**
	 * Constructs an armchair, zigzag, or chiral single-walled carbon nanotube.
	 *
	 * @param n      The nanotube index. If {@code n == 0}, an empty molecule is returned.
	 * @param m      The nanotube index.
	 * @param layers The number of hexagonal layers. If {@code layers == 0}, an empty molecule is returned.
	 * @return Returns a molecule containing the desired structure.
	 */
	public final @NotNull Molecule buildTube(int n, int m, int layers) {
		Molecule molecule = structure.createMolecule(!singleBonds);
		if (singleBonds) molecule.markSettled(true);

		// m == 0 with n > 0 continues to the zigzag branch, but n == 0 with any m returns the
		// empty molecule.
		if (n == 0 || layers == 0) return molecule;

		int i, j, k;
		float l = DefaultRenderOptions.instance.bondsLength.value;
		// dt is the armchair start angle: π/12 for ring 0, then recomputed after each ring.
		double r = chiralRadius(n, m, l), dt = Math.PI / 12.0;
		BondOrder bondType = singleBonds ? BondOrder.SINGLE : BondOrder.DOUBLE;
		// Armchair
		if (n == m) {
			// Axial spacing between armchair rings, √3/2 of a bond; with a 1.42 bond this is about
			// 1.23.
			float h = (float) Math.sqrt(3.0) * DefaultRenderOptions.instance.bondsLength.value / 2.0f;
			// Angular period of one atom pair; each ring has n pairs (2n atoms), and the second
			// atom of a pair sits dx/3 after the first.
			double dx = 2.0 * Math.PI / (double) n;

			for (i = 0; i < layers; ++i) {
				for (j = 0; j < n; ++j) {
					// Ring i fills atom indices 2n·i through 2n·i + 2n − 1, which the inter-ring
					// index arithmetic below relies on.
					Atom atom1 = createVertex((float) r, dt + (double) j * dx, (float) i * h);
					Atom atom2 = createVertex((float) r, dt + (double) j * dx + dx / 3.0, (float) i * h);
					molecule.addAtom(atom1);
					molecule.addAtom(atom2);
					BondOrder type;
					// The pair bond uses bondType only on ring 0, or on the last ring when its
					// index is odd; with layers = 4, rings 0 and 3 get bondType and rings 1 and 2
					// get SINGLE.
					if (i != 0 && (i != layers - 1 || i % 2 != 1))
						type = BondOrder.SINGLE;
					else
						type = bondType;
					molecule.addBond(molecule.createBondOfType(atom1, atom2, type));
				}
				if (i > 0) {
					if (i % 2 == 0) {
						// Even ring: atom i0 + j of the previous ring bonds to atom i1 + j; for n
						// = 3 and i = 2 this gives 6–13 through 10–17, and the line after the loop
						// closes the ring with 11–12.
						int i0 = (i - 1) * n << 1, i1 = (i * n << 1) + 1;
						for (j = 0; j < (n << 1) - 1; ++j)
							molecule.addBond(molecule.createBondOfType(molecule.getAtoms().get(i0 + j), molecule.getAtoms().get(i1 + j), bondType));
						molecule.addBond(molecule.createBondOfType(molecule.getAtoms().get(i0 + (n << 1) - 1), molecule.getAtoms().get(i1 - 1), bondType));
					} else {
						// Odd ring: offsets are swapped, and bonds use createBond's default order;
						// for n = 3 and i = 1 this gives 1–6 through 5–10, closed by 0–11.
						int i0 = ((i - 1) * n << 1) + 1, i1 = i * n << 1;
						for (j = 0; j < (n << 1) - 1; ++j)
							molecule.addBond(molecule.createBond(molecule.getAtoms().get(i0 + j), molecule.getAtoms().get(i1 + j)));
						molecule.addBond(molecule.createBond(molecule.getAtoms().get(i0 - 1), molecule.getAtoms().get(i1 + (n << 1) - 1)));
					}
				}
				// Sets the start angle for the next ring: half a period later after an even ring,
				// unshifted after an odd one.
				dt = (i % 2 == 0 ? dx / 2.0 : 0.0) + Math.PI / 12.0;
			}
		} else if (m == 0) { // Zigzag
			// dx is the axial step of 1.5 bonds; dz moves the two atoms of a pair a quarter bond
			// above and below the ring plane, swapping sides with layer parity.
			float dx = 1.5f * DefaultRenderOptions.instance.bondsLength.value, dz = DefaultRenderOptions.instance.bondsLength.value / 4.0f;
			double dt1 = 2.0 * Math.PI / (double) n;

			for (i = 0; i < layers; ++i) {
				for (j = 0; j < n; ++j) {
					Atom atom1 = createVertex((float) r, Math.PI / 12.0 + dt1 * j, (float) i * dx + dz * (i % 2 == 0 ? 1 : -1));
					Atom atom2 = createVertex((float) r, Math.PI / 12.0 + dt1 * j + dt1 / 2.0, (float) i * dx + dz * (i % 2 == 0 ? -1 : 1));
					molecule.addAtom(atom1);
					molecule.addAtom(atom2);
					molecule.addBond(molecule.createBondOfType(atom1, atom2,
															   bondType));
					if (j > 0) {
						// Index size − 3 is the second atom of the previous pair, so consecutive
						// pairs join around the ring.
						molecule.addBond(molecule.createBond(molecule.getAtoms().get(molecule.getAtoms().size() - 3), atom1));
					}
					if (i > 0) {
						if (i % 2 == 1) {
							// After adding the pair, size − 2 is atom1; going back 2n more reaches
							// atom1 of the same column one ring down.
							molecule.addBond(molecule.createBond(molecule.getAtoms().get(molecule.getAtoms().size() - 2 - (n << 1)), atom1));
						} else {
							// On even rings the bond instead links atom2 to atom2 of the same
							// column one ring down.
							molecule.addBond(molecule.createBond(molecule.getAtoms().get(molecule.getAtoms().size() - 1 - (n << 1)), atom2));
						}
					}
				}
				// Closes the ring by bonding the ring's first atom (size − 2n) to its last atom.
				molecule.addBond(molecule.createBond(molecule.getAtoms().get(molecule.getAtoms().size() - (n << 1)), molecule.getAtoms().get(molecule.getAtoms().size() - 1)));
			}
		} else { // Periodic chiral
			// The chiral structure is built in a separate molecule that replaces `molecule` once
			// finished.
			Molecule periodic = structure.createMolecule(!singleBonds);
			if (singleBonds) periodic.markSettled(true);
			this.layers = layers;
			float b = DefaultRenderOptions.instance.bondsLength.value;
			String[] symbols = new String[]{Element2.CARBON.getSymbol(), Element2.CARBON.getSymbol()};
			// extra space around the tube inside the cell
			Vector3d padding = new Vector3d();
			// tube cell type
			int type = TubeType.TYPE_B;
			double a1;

			Vector2d u1, u2, v, R, u;
			Vector2d[] lv;
			// u1 and u2 are the same objects as lv[0] and lv[1], so the in-place rescaling after
			// the Newton solve also changes the vectors used to enumerate lattice points.
			lv = latticeVectors(b);
			u1 = lv[0];
			u2 = lv[1];
			v = new Vector2d(n * u1.x + m * u2.x, n * u1.y + m * u2.y); // chiral vector
			int[] ts = new int[2];
			R = chiralTranslation(n, m, lv, ts);
			double Rs = R.length();
			double vs = v.length();
			// tube radius from the length of the chiral vector
			double radius = vs / (2.0 * Math.PI);
			// initial guess for the offset of the second basis atom
			u = new Vector2d(b, 0.0);
			// calculate transformed lattice vectors to determine rotation
			if (type != TubeType.TYPE_A) {
				// Unknowns of the solve: a[0] scales the chiral vector, a[1] shifts along it, and
				// a[2] shifts along R; they start at (1, 0, 0).
				double[] a = new double[]{1.0, 0.0, 0.0};
				Vector2d[] B, coords;
				B = new Vector2d[]{new Vector2d(), new Vector2d(), new Vector2d()};
				// B holds the three neighbor offsets of the second basis atom: (b, 0), then that
				// offset minus u1, then minus u2. coords holds their projections onto v and R.
				B[0].x = b; // equivalent lattice basis vectors
				B[1].set(B[0]);
				B[1].sub(lv[0]);
				B[2].set(B[0]);
				B[2].sub(lv[1]);
				coords = new Vector2d[]{new Vector2d(), new Vector2d(), new Vector2d()};
				for (k = 0; k < 3; ++k) {
					coords[k].x = B[k].dot(v) / v.length(); // chiral vector lambda coordinate
					coords[k].y = B[k].dot(R) / Rs; // translation vector mu coordinate
				}
				double err, h;
				// Newton iteration on the three unknowns
				do {
					double[] R0 = new double[3], R1 = new double[3];
					double[][] R2 = new double[3][3];
					double bb = (double) b * b;
					for (k = 0; k < 3; ++k) {
						R0[k] = coords[k].y + a[2];
						// The residual is zero when the chord between neighbors on the rolled
						// cylinder has squared length b².
						R0[k] = bb - R0[k] * R0[k] - 2.0 * a[0] * a[0] * radius * radius * (1.0 - Math.cos((coords[k].x + a[1]) / radius));
					}
					for (k = 0; k < 3; ++k) {
						// Rows are the negated partial derivatives of the residual, so adding
						// R2⁻¹·R0 to `a` is a Newton step.
						R2[k][0] = 4.0 * a[0] * radius * radius * (1.0 - Math.cos((coords[k].x + a[1]) / radius));
						R2[k][1] = 2.0 * a[0] * a[0] * radius * Math.sin((coords[k].x + a[1]) / radius);
						R2[k][2] = 2.0 * (coords[k].y + a[2]);
					}
					// Both the residual norm and the step norm must fall to 1e-10 before the loop
					// ends.
					err = 0.0;
					h = 0.0;
					double det = 0.0;
					// determinant of the matrix [R2] and cofactor sums
					for (k = 0; k < 3; ++k) {
						// 3×3 determinant by cyclic cofactor expansion; the inner loop accumulates
						// adjugate·R0, which becomes R2⁻¹·R0 after division by det.
						det += R2[k][0] * (R2[(k + 1) % 3][1] * R2[(k + 2) % 3][2] - R2[(k + 1) % 3][2] * R2[(k + 2) % 3][1]);
						for (j = 0; j < 3; ++j) {
							R1[j] += R0[k] * (R2[(k + 1) % 3][(j + 1) % 3] * R2[(k + 2) % 3][(j + 2) % 3] - R2[(k + 1) % 3][(j + 2) % 3] * R2[(k + 2) % 3][(j + 1) % 3]);
						}
					}
					// Calculate dx/|R2| for each variable
					for (k = 0; k < 3; ++k) {
						R1[k] /= det;
						a[k] += R1[k];
						err += R0[k] * R0[k];
						h += R1[k] * R1[k];
					}
				} while (Math.sqrt(err) > 1e-10 || Math.sqrt(h) > 1e-10);
				// calculate current transformed basis vectors
				for (k = 0; k < 2; ++k) {
					a1 = lv[k].dot(v) / v.length();
					// Scales only each lattice vector's component along v by a[0]: lv + (a[0] −
					// 1)(lv·v̂)v̂.
					lv[k].scaleAdd(a1 * (a[0] - 1.0) / v.length(), v, lv[k]);
				}
				v.scale(a[0]);
				// W is the solved position of the first neighbor, with the chiral coordinate
				// scaled; it is rebuilt in the plane as the new basis offset u.
				Vector2d W = new Vector2d(a[0] * (coords[0].x + a[1]), coords[0].y + a[2]);
				Vector2d U = new Vector2d(v);
				U.scale(W.x / v.length());
				U.scaleAdd(W.y / Rs, R, U);
				u.set(U);
				vs = v.length();
				radius = vs / (2.0 * Math.PI);
			}
			// Determine relevant dimensions of periodic element for supercell calculation
			// also get entries of cell's transformation matrix
			double Xl = 0.0, Yl, Zl = 0.0;
			// A and B are the rows of the inverse of the matrix with columns v and R, so tmpv·A
			// and tmpv·B are the fractional coordinates along v and R.
			Vector2d A = new Vector2d(1.0 / (R.y * v.x - R.x * v.y) * R.y, -1.0 / (R.y * v.x - R.x * v.y) * R.x);
			Vector2d B = new Vector2d(-1.0 / (R.y * v.x - R.x * v.y) * v.y, 1.0 / (R.y * v.x - R.x * v.y) * v.x);
			Point3d supercellpos = new Point3d();
			switch (type - 1) {
				case 0: { // type A
					Xl = vs + 2.0 * padding.x;
					Yl = vs + 2.0 * padding.y;
					Zl = Rs + 2.0 * padding.z;
					this.cell = new CrystalCell(Xl, Yl, Zl, Math.PI / 2.0, Math.PI / 2.0, Math.PI / 2.0);
					break;
				}
				case 1:
				case 2: { // types B and C
					// The cell edges span the tube diameter plus padding, and padding is a zero
					// vector here.
					Xl = 2.0 * (radius + padding.x);
					Yl = 2.0 * (radius + padding.y);
					Zl = Rs + 2.0 * padding.z;
					this.cell = new CrystalCell(Xl, Yl, Zl, Math.PI / 2.0, Math.PI / 2.0,
							type == TubeType.TYPE_C ? 2.0 * Math.PI / 3.0 : Math.PI / 2.0);
					// supercellpos ends as half of the first axis plus half of the second, because
					// scaleAdd computes 0.5·supercellpos + tmp.
					supercellpos.set(this.cell.getAxes()[0]);
					Vector3d tmp = new Vector3d(this.cell.getAxes()[1]);
					tmp.scale(0.5);
					supercellpos.scaleAdd(0.5, tmp);
					break;
				}
				default:
					break;
			}
			if (this.layers > 0) {
				this.cell.setCellRange(0, 0, 0, 0, 0, this.layers - 1);
			}
			// keep track of bonds
			List<int[]> neighbors = new ArrayList<>();
			// keep track of atoms by (i-index, j-index) coordinates in basis
			Map<Integer, Integer> latticeIndices = new HashMap<>();
			int idx, j1, j2, i1, i2, cl;
			double tol = 1e-6;
			// The ranges cover 0, the index, the translation coefficient and their sum, the
			// corners of the v–R parallelogram; for (2, 1), bounds are [0, 6] and [−5, 1], and
			// origin is 6.
			int[] bounds1 = indexRange(n, ts[0]);
			int[] bounds2 = indexRange(m, -ts[1]);
			int origin = Math.abs(Math.min(bounds1[0], bounds2[0])) + 1;
			Vector2d tmpv;
			Point3d cartesian;
			for (i1 = bounds1[0]; i1 <= bounds1[1]; ++i1) {
				for (i2 = bounds2[0]; i2 <= bounds2[1]; ++i2) {
					for (cl = 0; cl < 2; ++cl) {
						// Calculate column vector
						tmpv = new Vector2d(i1 * u1.x + i2 * u2.x, i1 * u1.y + i2 * u2.y);
						if (cl == 1) {
							tmpv.add(u);
						}
						// find frac coords
						cartesian = new Point3d(0.0, 0.5, 0.0);
						if (tmpv.length() >= tol) {
							cartesian.x = tmpv.dot(A);
							cartesian.z = tmpv.dot(B);
							// Near-zero fractions snap to 0 so points on the origin edges pass the
							// range test.
							if (Math.abs(cartesian.x) < tol) cartesian.x = 0.0;
							if (Math.abs(cartesian.z) < tol) cartesian.z = 0.0;
						}
						// check lies inside the periodic element
						if (!(cartesian.x < 1.0 && cartesian.x >= 0.0 && cartesian.z < 1.0 && cartesian.z >= 0.0 && 1.0 - cartesian.x > tol && 1.0 - cartesian.z > tol)) {
							continue;
						}
						// Calculate x and y coordinates aligned with chiral vector
						cartesian.x = tmpv.dot(v) / (vs * vs);
						cartesian.z = tmpv.dot(R) / (Rs * Rs);
						// Add supercell translation
						if (type == TubeType.TYPE_A) {
							cartesian.x = (cartesian.x * vs + padding.x) / Xl;
							cartesian.z = (cartesian.z * Rs + padding.z) / Zl;
							this.cell.addAtom(new AtomData(cartesian, symbols[cl]));
						} else { // scale x coordinate to periodic length
							// also formulate x, y coordinates for transformation
							a1 = 2.0 * Math.PI * cartesian.x;
							cartesian.x = radius * Math.cos(a1) + supercellpos.x;
							cartesian.y = radius * Math.sin(a1) + supercellpos.y;
							// scale z to size of tube
							cartesian.z *= Rs;
							this.cell.addTransformedAtom(new AtomData(cartesian, symbols[cl]));
						}
						// get periodic structure atom index
						idx = this.cell.getAtoms().size() - 1;
						// Key for lattice cell (i1, i2): positive for the first basis atom,
						// negated for the second. For i1 = 3, i2 = −2 and origin 6 the keys are
						// ±3004.
						j2 = (i1 * 1000 + i2 + origin) * (cl == 1 ? -1 : 1);
						latticeIndices.put(j2, idx);
						// neighboring atoms
						if (cl == 0) {
							// The first basis atom bonds to the second basis atoms of cells (i1,
							// i2 − 1) and (i1 − 1, i2) if those were placed earlier in the scan.
							j1 = -(i1 * 1000 + i2 - 1 + origin);
							if (latticeIndices.containsKey(j1)) {
								neighbors.add(new int[]{idx, latticeIndices.get(j1), 1}); // first bond
							}
							j1 = -((i1 - 1) * 1000 + i2 + origin);
							if (latticeIndices.containsKey(j1)) {
								neighbors.add(new int[]{idx, latticeIndices.get(j1), 1}); // second bond
							}
						} else {
							if (latticeIndices.containsKey(-j2)) {
								// The first basis atom of the same cell was added just before, so
								// its index is idx − 1; the flag 2 marks this inter-basis bond.
								neighbors.add(new int[]{idx, idx - 1, 2}); // inter-basis bond
							}
						}
					}
				}
			}
			// Neighbor pairs index periodic's atoms by positions taken from cell.getAtoms(), so
			// they rely on generateAtoms listing those atoms first in the same order.
			for (AtomData atom : this.cell.generateAtoms()) {
				periodic.addAtom(structure.createElementAt(atom.getLabel(), new Point3f(atom.getPosition())));
			}
			for (int[] pair : neighbors) {
				Atom atom1 = periodic.getAtoms().get(pair[0]), atom2 = periodic.getAtoms().get(pair[1]);
				// Only inter-basis pairs can become DOUBLE, and only when singleBonds is false.
				periodic.addBond(periodic.createBondOfType(atom1, atom2, singleBonds || pair[2] != 2 ? BondOrder.SINGLE : BondOrder.DOUBLE));
			}
			if (type != TubeType.TYPE_A) {
				double theta;
				Vector3f Z = new Vector3f(0.0f, 0.0f, 1.0f);
				theta = 0.0;
				Vector3f b2;
				// theta ends as the angle to z of the last double bond listed, or stays 0 if there
				// is none.
				for (Bond bond : periodic.getBonds()) {
					if (bond.getOrder() == BondOrder.DOUBLE) {
						b2 = new Vector3f(bond.getAtom2().getLocation());
						b2.sub(bond.getAtom1().getLocation());
						theta = Z.angle(b2);
					}
				}
				List<Atom> unpaired = new ArrayList<>();
				for (Atom atom1 : periodic.getAtoms()) {
					// Atoms whose bond orders don't sum to 4 lack partners and are handed to the
					// deducer.
					if (atom1.getBondOrderSum() != 4.0f) unpaired.add(atom1);
				}
				BondDeducer assigner = new TopologyCitations();
				if (periodic instanceof MoleculeRenderable) assigner.setScale(1.0f);
				for (Bond bond : assigner.assignBonds(unpaired)) {
					if (!singleBonds) {
						b2 = new Vector3f(bond.getAtom2().getLocation());
						b2.sub(bond.getAtom1().getLocation());
						// A deduced bond becomes DOUBLE when it lies within 0.1 rad of theta in
						// either direction along the bond.
						double theta2 = Z.angle(b2);
						if (Math.abs(theta - theta2) < 1e-1 || Math.abs(theta - (Math.PI - theta2)) < 1e-1)
							bond.setOrder(BondOrder.DOUBLE);
					}
					periodic.addBond(bond);
					bond.registerWithAtoms();
				}
			}
			molecule = periodic;
			this.layers = -1;
			if (molecule instanceof DrawableMolecule) {
				for (Atom atom : molecule.getAtoms()) {
					// Shifts by r and swaps y with z so the tube axis runs along y, as in the
					// other branches.
					atom.getLocation().x -= r;
					atom.getLocation().y -= r;
					float t = atom.getLocation().y;
					atom.getLocation().y = atom.getLocation().z;
					atom.getLocation().z = t;
				}
			}
		}
		// Every branch ends with a tilt about x by −π/96 (−1.875°), applied only to DrawableMolecule
		// instances.
		if (molecule instanceof DrawableMolecule) {
			double theta = -Math.PI / 96.0;
			Matrix rotationMatrix3D = new Matrix(new double[]{1, 0, 0, 0, Math.cos(theta), -Math.sin(theta), 0,
																 Math.sin(theta), Math.cos(theta)}, 3);
			for (DrawableAtom atom : ((DrawableMolecule) molecule).getAtoms()) {
				Matrix rotatedPoint = rotationMatrix3D.multiply(new HomogeneousPoint(new float[]{atom.getLocation().x,
																										atom.getLocation().y,
																										atom.getLocation().z}));
				// Writes the rotated column vector back into the atom's location in place.
				atom.getLocation().set((float) rotatedPoint.get(0, 0), (float) rotatedPoint.get(1, 0), (float) rotatedPoint.get(2, 0));
			}
		}
		return molecule;
	}

	/**
	 * Places an atom at angle t on a circle of radius r in the x–z plane, at height h along y; t =
	 * 0 gives (r, h, 0).
	 */
	private @NotNull Atom createVertex(float r, double t, float h) {
		return structure.createAtomAt(new Point3f(r * (float) Math.cos(t), h, r * (float) Math.sin(t)));
	}

	/**
	 * (n + m)² − nm equals n² + nm + m²; for (5, 5) with a 1.42 bond, 0.279·1.42·√75 ≈ 3.43.
	 */
	public static double chiralRadius(int n, int m, float bondLen) {
		return 0.279 * bondLen * Math.sqrt((n + m) * (n + m) - n * m);
	}

	/**
	 * Both vectors have length √3·bondLen, at +30° and −30° from x.
	 */
	public static @NotNull Vector2d[] latticeVectors(float bondLen) {
		double b = Math.sqrt(3.0) / 2.0;
		Vector2d u1, u2;
		u1 = new Vector2d(1.5 * bondLen, b * bondLen);
		u2 = new Vector2d(1.5 * bondLen, -b * bondLen);
		return new Vector2d[]{u1, u2};
	}

	/**
	 * Builds R = (t1·u1 − t2·u2)/Y; for (2, 1), Y = 1 and R = 4u1 − 5u2. ts may be null; when
	 * given, it receives the positive coefficients, which callers negate for the second index.
	 */
	public static @NotNull Vector2d chiralTranslation(int n, int m, @NotNull Vector2d[] lat, int[] ts) {
		int t1, t2;

		t1 = 2 * m + n;
		t2 = 2 * n + m;
		Vector2d R = new Vector2d(lat[0].x * t1, lat[0].y * t1);
		R.x -= lat[1].x * t2;
		R.y -= lat[1].y * t2;
		int Y = ArrayUtils.gcd(n, m);
		// Y is the ArrayUtils.gcd result, tripled when n − m is a multiple of 3Y.
		if ((n - m) % (3 * Y) == 0) Y *= 3;
		R.scale(1.0 / Y);
		if (ts != null) {
			ts[0] = (2 * m + n) / Y;
			ts[1] = (2 * n + m) / Y;
		}
		return R;
	}

	/**
	 * The range spans 0, j1, j2 and j1 + j2; for (1, −5) it gives [−5, 1].
	 */
	private static int @NotNull [] indexRange(int j1, int j2) {
		int[] range = new int[2];
		range[0] = Math.min(0, Math.min(j1, j2));
		range[1] = Math.max(j1 + j2, Math.max(j1, j2));
		return range;
	}
}
