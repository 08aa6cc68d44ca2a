package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 * The Universal Force Field (Rappé, Casewit, Colwell, Goddard and Skiff, 1992) on the atoms typed
 * by AtomOrbital: harmonic bond stretching about the natural bond length, the angle bend
 * (AngleBendTerm), torsions (ExchangeIntegral), inversions (AngularCoefficients) and Lennard-Jones
 * van der Waals pairs (OverlapWeights) between atoms more than two bonds apart. With angles only
 * enabled, just the stretch and bend terms are used, which is enough to place atoms around their
 * neighbours. Energies are in kcal/mol and distances in angstrom.
 */
public final class AngleAccumulator extends EnergyMinimizer {
	/** GMP electronegativities of the elements, for the electronegativity bond length correction. */
	private static final HashMap<String, Double> electronegativity = new HashMap<String, Double>();

	static {
		// symbols and values are parallel arrays and must keep the same length and order. An
		// element left out gets no electronegativity correction.
		String[] symbols = { "H", "Li", "Be", "B", "C", "N", "O", "F", "Na", "Mg", "Al", "Si", "P", "S", "Cl", "As", "Se", "Br", "Sb", "I", "Bi" };
		double[] values = { 4.528, 3.006, 4.877, 5.110, 5.343, 6.899, 8.741, 10.874, 2.843, 3.951, 4.060, 4.168, 5.463, 6.928, 8.564, 5.188, 6.428, 7.790, 4.817, 6.822, 4.747 };
		for (int i = 0; i < symbols.length; i++)
			electronegativity.put(symbols[i], values[i]);
	}

	private boolean anglesOnly;
	private AtomOrbital[] orbitals;
	private ArrayList<Object[]> stretches;
	private ArrayList<AngleBendTerm> bends;
	private ArrayList<ExchangeIntegral> torsions;
	private ArrayList<Double> torsionShares;
	private ArrayList<AngularCoefficients> inversions;
	private ArrayList<OverlapWeights> pairs;

	public AngleAccumulator() {
		this(null);
	}

	public AngleAccumulator(Molecule molecule) {
		super(3, molecule);
	}

	@Override
	public final String getName() {
		return "Universal Force Field";
	}

	/** The atom property key under which the UFF types are kept when exported with the atoms. */
	public final String getKey() {
		return "uff";
	}

	/** Whether only the bond stretch and angle bend terms are used. */
	public final void setAnglesEnabled(boolean anglesOnly) {
		this.anglesOnly = anglesOnly;
		this.terms = null;
	}

	/** The UFF type of each atom, in atom order (null for an element without a type); null until initializeMatrices. */
	public final AtomOrbital[] getOrbitals() {
		return orbitals;
	}

	/**
	 * The natural length of the bond ab between atoms of types a and b: the sum of the bond radii
	 * with the bond order correction and the electronegativity correction.
	 */
	public static double accumulate(AtomOrbital a, AtomOrbital b, Bond ab) {
		double ri = a.getRadius(), rj = b.getRadius();
		// No bond counts as single and an aromatic bond counts as 1.5.
		double order = ab == null ? 1 : ab.isAromatic() ? 1.5 : ab.getOrder().getOrderValue();
		// ln 1 = 0, so a single bond gets no order correction. A double bond with ri + rj = 1.5
		// gives -0.1332 · 1.5 · 0.693 ≈ -0.138. An order of zero or less is skipped, because its
		// logarithm is undefined.
		double rBO = order > 0 ? -0.1332 * (ri + rj) * Math.log(order) : 0;
		Double xi = electronegativity.get(symbol(a)), xj = electronegativity.get(symbol(b));
		double rEN = 0;
		if (xi != null && xj != null) {
			double d = Math.sqrt(xi) - Math.sqrt(xj);
			// Equal electronegativities give d = 0 and so no correction.
			rEN = ri * rj * d * d / (xi * ri + xj * rj);
		}
		return ri + rj + rBO - rEN;
	}

	/** The element of a type, from its label (such as "C_3" or "Cl"). */
	private static String symbol(AtomOrbital orbital) {
		String label = orbital.getValue();
		// The symbol is the first character plus any lower-case letters after it: "C_3" gives "C"
		// and "Cl" gives "Cl". An empty label makes substring throw.
		int end = 1;
		while (end < label.length() && Character.isLowerCase(label.charAt(end)))
			end++;
		return label.substring(0, end);
	}

	@Override
	public final void initializeMatrices() {
		// Without a molecule nothing is built and every term list stays null.
		if (molecule == null)
			return;
		ArrayList<? extends Atom> atoms = molecule.getAtoms();
		orbitals = new AtomOrbital[atoms.size()];
		// orbitals is in atom order, while orbital(atom) looks the atom up through indexMap, so
		// indexMap must number the atoms in this same order.
		for (int i = 0; i < atoms.size(); i++)
			orbitals[i] = AtomOrbital.getOrbital(atoms.get(i));
		stretches = new ArrayList<Object[]>();
		bends = new ArrayList<AngleBendTerm>();
		torsions = new ArrayList<ExchangeIntegral>();
		torsionShares = new ArrayList<Double>();
		inversions = new ArrayList<AngularCoefficients>();
		pairs = new ArrayList<OverlapWeights>();
		HashSet<Long> close = new HashSet<Long>();
		for (Bond bond : molecule.getBonds()) {
			AtomOrbital a = orbital(bond.getStart()), b = orbital(bond.getEnd());
			// The pair is recorded even for untyped atoms, so bonded atoms never get a van der
			// Waals term.
			close.add(pair(bond.getStart(), bond.getEnd()));
			if (a == null || b == null)
				continue;
			double r0 = accumulate(a, b, bond);
			// k = 664.12 · factor(a) · factor(b) / r0³, so a longer natural length gives a much
			// softer bond.
			double k = 664.12 * a.getFactor() * b.getFactor() / (r0 * r0 * r0);
			stretches.add(new Object[] { bond, r0, k });
		}
		for (Atom center : atoms) {
			ArrayList<Atom> neighbours = new ArrayList<Atom>();
			for (Bond bond : center.getBonds())
				neighbours.add(bond.getOtherAtom(center));
			for (int i = 0; i < neighbours.size(); i++)
				for (int j = i + 1; j < neighbours.size(); j++) {
					Atom a = neighbours.get(i), c = neighbours.get(j);
					// Two neighbours of one centre are two bonds apart, so they are also kept out
					// of the van der Waals pairs.
					close.add(pair(a, c));
					if (orbital(a) == null || orbital(center) == null || orbital(c) == null)
						continue;
					AngleBendTerm bend = new AngleBendTerm(a, center, c);
					bend.assignParameters(orbital(a), orbital(center), orbital(c), bondBetween(a, center), bondBetween(center, c));
					bends.add(bend);
				}
			// Inversion about a centre with exactly three neighbours, each neighbour in turn out
			// of the plane of the other two.
			if (neighbours.size() == 3 && orbital(center) != null) {
				for (int k = 0; k < 3; k++) {
					Atom j = neighbours.get(k), a = neighbours.get((k + 1) % 3), b = neighbours.get((k + 2) % 3);
					AngularCoefficients inversion = new AngularCoefficients(center, a, b, j);
					inversion.setupCoefficients(orbital(center), orbital(a), orbital(b), orbital(j));
					// Inversions with a zero force constant are dropped, so they cost nothing per
					// step.
					if (inversion.getForceConstant() != 0)
						inversions.add(inversion);
				}
			}
		}
		for (Bond bond : molecule.getBonds()) {
			Atom b = bond.getStart(), c = bond.getEnd();
			if (orbital(b) == null || orbital(c) == null)
				continue;
			ArrayList<ExchangeIntegral> around = new ArrayList<ExchangeIntegral>();
			for (Bond ab : b.getBonds()) {
				Atom a = ab.getOtherAtom(b);
				if (a == c)
					continue;
				for (Bond cd : c.getBonds()) {
					Atom d = cd.getOtherAtom(c);
					// Skipping d == a leaves out the a-b-c-a path of a three-membered ring.
					if (d == b || d == a)
						continue;
					ExchangeIntegral torsion = new ExchangeIntegral(a, b, c, d);
					torsion.setupIntegral(orbital(b), orbital(c), bond);
					if (torsion.getForceConstant() != 0)
						around.add(torsion);
				}
			}
			// The barrier is shared among the torsions about one bond.
			for (ExchangeIntegral torsion : around) {
				torsions.add(torsion);
				// Only torsions with a nonzero constant count toward the share. With three about
				// one bond, each gets 1/3 of its constant.
				torsionShares.add(1.0 / around.size());
			}
		}
		for (int i = 0; i < atoms.size(); i++)
			for (int j = i + 1; j < atoms.size(); j++) {
				Atom a = atoms.get(i), b = atoms.get(j);
				// Only typed pairs more than two bonds apart get a Lennard-Jones term.
				if (orbitals[i] == null || orbitals[j] == null || close.contains(pair(a, b)))
					continue;
				OverlapWeights vdw = new OverlapWeights(a, b);
				vdw.setupWeights(orbitals[i], orbitals[j]);
				pairs.add(vdw);
			}
		super.initializeMatrices();
	}

	private AtomOrbital orbital(Atom atom) {
		Integer index = (Integer) indexMap.get(atom);
		return index == null ? null : orbitals[index];
	}

	private long pair(Atom a, Atom b) {
		// An atom missing from indexMap makes the Integer unboxing throw a NullPointerException.
		long i = (Integer) indexMap.get(a), j = (Integer) indexMap.get(b);
		// The key is the same in either order and is unique while indices stay below 1000003.
		// Atoms 2 and 5 give 2 · 1000003 + 5 = 2000011.
		return Math.min(i, j) * 1000003L + Math.max(i, j);
	}

	private static Bond bondBetween(Atom a, Atom b) {
		for (Bond bond : a.getBonds())
			if (bond.getOtherAtom(a) == b)
				return bond;
		return null;
	}

	private int index(Atom atom) {
		return (Integer) indexMap.get(atom);
	}

	@Override
	protected final void calculateEnergy(double[] result, boolean withEnergy, boolean gradient, boolean forces) {
		if (stretches == null)
			initializeMatrices();
		computeDistances();
		if (accumulator == null) {
			accumulator = new EnergyGradient(useThreads);
			// Made once, with three coordinate slots per atom.
			accumulator.coordTerms = new double[molecule.getAtoms().size() * 3];
		}
		// Reset on every call, so energies from earlier calls are not added in.
		accumulator.reset();
		for (Object[] s : stretches) {
			Bond bond = (Bond) s[0];
			int i1 = index(bond.getStart()), i2 = index(bond.getEnd());
			double r = distances[i1][i2], delta = r - (Double) s[1], k = (Double) s[2];
			// E = ½ k Δr², and energyAux collects dE/dr = k Δr.
			accumulator.energy += 0.5 * k * delta * delta;
			if (gradient || forces) {
				accumulator.energyAux += k * delta;
				if (forces)
					ForceTerms.addBondForces(this, accumulator, i1, i2, k * delta, r);
			}
		}
		for (AngleBendTerm bend : bends)
			addBend(bend, gradient, forces);
		// With angles only, the torsion, inversion and van der Waals terms are all skipped.
		if (!anglesOnly) {
			for (int t = 0; t < torsions.size(); t++)
				addTorsion(torsions.get(t), torsionShares.get(t), gradient, forces);
			for (AngularCoefficients inversion : inversions)
				addInversion(inversion, forces);
			for (OverlapWeights vdw : pairs) {
				int i1 = index(vdw.getAtom1()), i2 = index(vdw.getAtom2());
				// The distance is floored at 1e-3 Å, so coincident atoms cannot divide by zero.
				double r = Math.max(distances[i1][i2], 1e-3);
				// The force constant is the distance of the minimum and the weight is its depth: E
				// = D((x/r)¹² - 2(x/r)⁶). At r = x this gives E = -D.
				double x6 = Math.pow(vdw.getForceConstant() / r, 6);
				accumulator.energy += vdw.getWeight() * (x6 * x6 - 2 * x6);
				if (gradient || forces) {
					// dE/dr = 12 D (x⁶ - x¹²) / r, which is zero at r = x.
					double dEdr = vdw.getWeight() * 12 * (x6 - x6 * x6) / r;
					accumulator.energyAux += dEdr;
					if (forces)
						ForceTerms.addBondForces(this, accumulator, i1, i2, dEdr, r);
				}
			}
		}
		accumulator.addTo(this, result);
	}

	private void addBend(AngleBendTerm bend, boolean gradient, boolean forces) {
		int i1 = index(bend.getFirstAtom()), i2 = index(bend.getSecondAtom()), i3 = index(bend.getThirdAtom());
		Point3d p1 = getAtomPosition(i1), p2 = getAtomPosition(i2), p3 = getAtomPosition(i3);
		double d1 = distances[i1][i2], d2 = distances[i2][i3];
		// A zero-length bond leaves the angle undefined, so the term is skipped.
		if (d1 == 0 || d2 == 0)
			return;
		Vector3d v1 = new Vector3d(p1);
		v1.sub(p2);
		// v1 and v2 are unit vectors, and addAngleForces takes them together with the lengths d1
		// and d2.
		v1.scale(1 / d1);
		Vector3d v2 = new Vector3d(p3);
		v2.sub(p2);
		v2.scale(1 / d2);
		double theta = v1.angle(v2);
		double k = bend.getForceConstant(), energy, dEdTheta;
		int n = bend.getTypeIndex();
		if (n == 0) {
			// K (C0 + C1 cos θ + C2 cos 2θ), with C0 = C2 (2 cos² θ0 + 1)
			double c2 = bend.getSinSqCoeff(), cos0 = bend.getCosAngle();
			double c0 = c2 * (2 * cos0 * cos0 + 1);
			energy = k * (c0 + bend.getLinearCoeff() * Math.cos(theta) + c2 * Math.cos(2 * theta));
			dEdTheta = -k * (bend.getLinearCoeff() * Math.sin(theta) + 2 * c2 * Math.sin(2 * theta));
		} else {
			// K / n² (1 - cos nθ), lowest at the angles of the linear, trigonal or square geometry
			energy = k / (n * n) * (1 - Math.cos(n * theta));
			// With n = 3 the energy is zero at 120° and reaches 2k/9 at 180°.
			dEdTheta = k / n * Math.sin(n * theta);
		}
		accumulator.energy += energy;
		if (gradient || forces) {
			accumulator.energyAux += dEdTheta;
			if (forces)
				ForceTerms.addAngleForces(this, accumulator, i1, i2, i3, dEdTheta, v1, v2, d1, d2);
		}
	}

	private void addTorsion(ExchangeIntegral torsion, double share, boolean gradient, boolean forces) {
		int i1 = index(torsion.getFirstAtom()), i2 = index(torsion.getSecondAtom()), i3 = index(torsion.getThirdAtom()), i4 = index(torsion.getFourthAtom());
		Point3d c1 = getAtomPosition(i1), c2 = getAtomPosition(i2), c3 = getAtomPosition(i3), c4 = getAtomPosition(i4);
		Vector3d v1 = new Vector3d(c2);
		v1.sub(c1);
		Vector3d v2 = new Vector3d(c3);
		v2.sub(c2);
		Vector3d v3 = new Vector3d(c4);
		v3.sub(c3);
		Vector3d w1 = new Vector3d();
		w1.cross(v1, v2);
		Vector3d w2 = new Vector3d();
		w2.cross(v2, v3);
		// atan2 gives the signed dihedral in (-π, π]; scaling by |b-c| makes both arguments the
		// same order of magnitude.
		double phi = Math.atan2(distances[i2][i3] * v1.dot(w2), w1.dot(w2));
		int n = torsion.getMultiplicity();
		double v = torsion.getForceConstant() * share, cosPhase = Math.cos(n * torsion.getPhase());
		// V/2 (1 - cos nφ0 cos nφ)
		accumulator.energy += v * (1 - cosPhase * Math.cos(n * phi));
		if (gradient || forces) {
			double dEdPhi = v * cosPhase * n * Math.sin(n * phi);
			accumulator.energyAux += dEdPhi;
			if (forces)
				ForceTerms.addDihedralForces(this, accumulator, i1, i2, i3, i4, dEdPhi, v1, v2, v3, w1, w2, distances[i2][i3]);
		}
	}

	/** The inversion energy at the first atom: K (C0 + C1 cos ω + C2 cos 2ω) / 3. */
	private double inversionEnergy(Point3d center, Point3d a, Point3d b, Point3d out, AngularCoefficients inversion) {
		Vector3d u = new Vector3d(a);
		u.sub(center);
		Vector3d w = new Vector3d(b);
		w.sub(center);
		Vector3d normal = new Vector3d();
		normal.cross(u, w);
		Vector3d l = new Vector3d(out);
		l.sub(center);
		// If the plane or the out-of-plane bond is degenerate, the term adds nothing.
		if (normal.length() == 0 || l.length() == 0)
			return 0;
		// ω is the angle between the out-of-plane bond and the plane, so sin ω = n·l / |n||l|.
		double sinOmega = normal.dot(l) / (normal.length() * l.length());
		// ω lies between -90° and 90°, so cos ω is not negative. The max() guards against rounding
		// that pushes sin² ω above 1.
		double cosOmega = Math.sqrt(Math.max(0, 1 - sinOmega * sinOmega));
		double cos2Omega = 2 * cosOmega * cosOmega - 1;
		return inversion.getForceConstant() / 3 * (inversion.getAlpha() + inversion.getBeta() * cosOmega + inversion.getGamma() * cos2Omega);
	}

	/** Inversion energy with its gradient by central differences over the four atoms. */
	private void addInversion(AngularCoefficients inversion, boolean forces) {
		int[] ids = { index(inversion.getFirstAtom()), index(inversion.getSecondAtom()), index(inversion.getThirdAtom()), index(inversion.getFourthAtom()) };
		Point3d[] p = new Point3d[4];
		for (int i = 0; i < 4; i++)
			p[i] = getAtomPosition(ids[i]);
		accumulator.energy += inversionEnergy(p[0], p[1], p[2], p[3], inversion);
		// The inversion adds nothing to energyAux, so a call with gradient but without forces gets
		// only its energy.
		if (!forces)
			return;
		// This takes 24 energy evaluations per inversion (4 atoms · 3 axes · 2 sides). Each
		// coordinate is put back before the next one moves.
		double h = 1e-5;
		for (int i = 0; i < 4; i++) {
			double[] g = new double[3];
			for (int k = 0; k < 3; k++) {
				double keep = k == 0 ? p[i].x : k == 1 ? p[i].y : p[i].z;
				set(p[i], k, keep + h);
				double plus = inversionEnergy(p[0], p[1], p[2], p[3], inversion);
				set(p[i], k, keep - h);
				double minus = inversionEnergy(p[0], p[1], p[2], p[3], inversion);
				set(p[i], k, keep);
				g[k] = (plus - minus) / (2 * h);
			}
			// The gradient is added with a factor of 1, once per atom.
			addGradient(accumulator, ids[i], 1, g[0], g[1], g[2]);
		}
	}

	private static void set(Point3d p, int k, double value) {
		if (k == 0)
			p.x = value;
		else if (k == 1)
			p.y = value;
		else
			p.z = value;
	}
}
