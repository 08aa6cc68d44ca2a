package unnamed;

import java.util.ArrayList;

/**
 * The atomic polarizabilities of Y. K. Kang and M. S. Jhon's additive model of the average
 * molecular polarizability (Theoret. Chim. Acta 1982, 61, 41): each atom adds a polarizability
 * in A^3 that depends on its element and hybridisation (tetrahedral, trigonal, digonal, and the
 * pi2 form of an atom that gives a lone pair to a pi system), and the molecule's polarizability
 * is the sum.
 * <p>
 * The table was written from the published model, not copied from the paper: each value is to be
 * checked against the paper's table before the descriptor is relied on. Entries marked "unsure"
 * are the ones whose value is least certain; the others were checked against a few known
 * polarizabilities (CH4, C2H6, C2H4, C6H6, C2H2, CH3CN, NH3, CH3NH2, H2O, CH3OH, furan,
 * thiophene, H2S, HCl, HBr, HI).
 * <p>
 * Hydrogens: the descriptor gives each matched atom one fragment and counts only atoms of the
 * molecule, so implicit hydrogens are folded into the type of the atom that carries them: every
 * hybrid type is listed once for each implicit hydrogen count (SMARTS h0 to h4), with the
 * hydrogens' polarizabilities added to the contribution. A hydrogen held as an atom of its own
 * matches the [#1] type instead. The typed atom is the first atom of each pattern; the molecule
 * is kekulized, and where several types match an atom the later one wins, so the aromatic and
 * pi2 types come after the plain ones.
 */
public final class KangFragment {
	/** Polarizability of a hydrogen atom. */
	private static final double HYDROGEN = 0.396;

	/** Hybrid type, polarizability, and the SMARTS atom expression (inside brackets) that picks it out. */
	private static final Object[][] TYPES = {
			// carbon: tetrahedral, trigonal, digonal, aromatic
			{ "C_TE", 1.027, "#6;!$(*=*);!$(*#*)" },
			{ "C_TR", 1.352, "C;$(*=*);!$(*#*);!$(*(=*)=*)" },
			{ "C_DI", 1.283, "#6;$(*#*),$(*(=*)=*)" },
			{ "C_AR", 1.352, "c" }, // unsure: aromatic carbon taken as trigonal
			// nitrogen: amine, imine, nitrile, and the planar pi2 (amide, aniline, pyrrole) form
			{ "N_TE", 1.094, "N;!$(*=*);!$(*#*)" },
			{ "N_TR", 0.956, "#7;$(*=*);!$(*#*)" }, // unsure
			{ "N_DI", 0.879, "#7;$(*#*),$(*(=*)=*)" },
			{ "N_PI2", 1.090, "N;!$(*=*);!$(*#*);$(*-*=*),$(*-a)" }, // unsure
			{ "N_PI2_AR", 1.090, "n;!$(*=*)" }, // unsure
			// oxygen: alcohol and ether, carbonyl, and the pi2 form (furan, ester, acid, phenol)
			{ "O_TE", 0.664, "#8;!$(*=*)" },
			{ "O_TR", 0.569, "#8;$(*=*)" }, // unsure
			{ "O_PI2", 0.274, "O;!$(*=*);$(*-*=*),$(*-a)" }, // unsure
			{ "O_PI2_AR", 0.274, "o" }, // unsure
			// sulfur: thiol and sulfide, thiocarbonyl and oxidised sulfur, thiophene
			{ "S_TE", 3.000, "#16;!$(*=*)" },
			{ "S_TR", 3.729, "#16;$(*=*)" }, // unsure
			{ "S_PI2", 2.700, "s" }, // unsure
			// phosphorus
			{ "P_TE", 3.600, "#15" }, // unsure: estimated from PH3, not the paper's value
			// halogens
			{ "F", 0.296, "#9" }, // unsure: gives too little for CF4
			{ "CL", 2.315, "#17" },
			{ "BR", 3.013, "#35" }, // unsure
			{ "I", 5.415, "#53" }, // unsure
	};

	private static final KangFragment[] ALL;

	static {
		ArrayList<KangFragment> all = new ArrayList<KangFragment>();
		// A hydrogen held as an atom of its own gets the bare hydrogen value.
		all.add(new KangFragment("H", HYDROGEN, "[#1]"));
		// Each type is expanded into five fragments, h0 to h4, in TYPES order, which is also the
		// matching order.
		for (Object[] type : TYPES)
			for (int h = 0; h <= 4; h++)
				all.add(new KangFragment(type[0] + "_H" + h, (Double) type[1] + h * HYDROGEN, "[" + type[2] + ";h" + h + "]"));
		ALL = all.toArray(new KangFragment[0]);
	}

	private final String name;
	private final double contribution;
	private final String smarts;
	/**
	 * Parsed lazily by getGroups; null until first use.
	 */
	private ArrayList groups;

	private KangFragment(String name, double contribution, String smarts) {
		this.name = name;
		this.contribution = contribution;
		this.smarts = smarts;
	}

	/**
	 * Every type in matching order: a later type overwrites an earlier one on the same atom.
	 */
	public static KangFragment[] allValues() {
		// This is the shared array, not a copy, so changing it changes every later lookup.
		return ALL;
	}

	/**
	 * The type's patterns (SmartsGroupList), parsed on first use.
	 */
	public final ArrayList getGroups() {
		// Parsing runs under the shared table's lock, so two threads never parse through it at
		// once and groups is set only once.
		synchronized (AverageMolecularPolarizabilityKang.contributionTable) {
			if (groups == null) {
				ArrayList parsed = new ArrayList();
				parsed.add(AverageMolecularPolarizabilityKang.contributionTable.parse(smarts));
				// The list is assigned only after it is complete.
				groups = parsed;
			}
			return groups;
		}
	}

	/**
	 * Polarizability of the atom with its implicit hydrogens, in A^3.
	 */
	public final double getContribution() {
		return contribution;
	}

	@Override
	public final String toString() {
		return name;
	}
}
