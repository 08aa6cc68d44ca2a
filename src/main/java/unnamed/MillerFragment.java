package unnamed;

import java.util.ArrayList;

/**
 * The atomic hybrid components (ahc) of K. J. Miller's additive model of the average molecular
 * polarizability (J. Am. Chem. Soc. 1990, 112, 8533): each atom in its hybrid state adds a
 * component tau in units of A^(3/2), and the polarizability is 4 / N times the square of the sum,
 * N being the molecule's electron count (AverageMolecularPolarizabilityMiller does that step).
 * <p>
 * The table was written from the published model, not copied from the paper: each value is to be
 * checked against the paper's table before the descriptor is relied on. Entries marked "unsure"
 * are the ones whose value is least certain; they were checked only against a few known
 * polarizabilities (CH4, C2H4, C6H6, H2O, CH3OH, HCl, H2S, PH3, HBr, HI).
 * <p>
 * Hydrogens: the descriptor gives each matched atom one fragment and counts only atoms of the
 * molecule, so implicit hydrogens are folded into the type of the atom that carries them: every
 * hybrid type is listed once for each implicit hydrogen count (SMARTS h0 to h4), with the
 * hydrogens' components added to the contribution. A hydrogen held as an atom of its own matches
 * the [#1] type instead. The typed atom is the first atom of each pattern; the molecule is
 * kekulized, and where several types match an atom the later one wins, so the aromatic types
 * come after the plain ones.
 */
public final class MillerFragment {
	/** tau of a hydrogen atom. */
	private static final double HYDROGEN = 0.314;

	/** Hybrid type, tau, and the SMARTS atom expression (inside brackets) that picks it out. */
	private static final Object[][] TYPES = {
			// carbon: tetrahedral, trigonal, digonal, aromatic
			{ "C_TE", 1.294, "#6;!$(*=*);!$(*#*)" },
			{ "C_TR", 1.428, "C;$(*=*);!$(*#*);!$(*(=*)=*)" },
			{ "C_DI", 1.393, "#6;$(*#*),$(*(=*)=*)" },
			{ "C_AR", 1.428, "c" }, // unsure: aromatic carbon taken as trigonal
			// nitrogen: amine, imine, nitrile, and the planar pi2 (amide, aniline, pyrrole) form
			{ "N_TE", 1.262, "N;!$(*=*);!$(*#*)" }, // unsure: NH3 and CH3NH2 suggest about 1.35
			{ "N_TR", 1.220, "#7;$(*=*);!$(*#*)" }, // unsure
			{ "N_DI", 1.304, "#7;$(*#*),$(*(=*)=*)" },
			{ "N_PI2", 1.300, "N;!$(*=*);!$(*#*);$(*-*=*),$(*-a)" }, // unsure
			{ "N_PI2_AR", 1.300, "n;!$(*=*)" }, // unsure
			// oxygen: alcohol and ether, carbonyl, and the pi2 form (furan, ester, acid, phenol)
			{ "O_TE", 1.290, "#8;!$(*=*)" },
			{ "O_TR", 1.216, "#8;$(*=*)" },
			{ "O_PI2", 1.249, "O;!$(*=*);$(*-*=*),$(*-a)" }, // unsure
			{ "O_PI2_AR", 1.249, "o" }, // unsure
			// sulfur: thiol and sulfide, thiocarbonyl and oxidised sulfur, thiophene
			{ "S_TE", 3.496, "#16;!$(*=*)" },
			{ "S_TR", 3.478, "#16;$(*=*)" }, // unsure
			{ "S_PI2", 3.389, "s" }, // unsure
			// phosphorus
			{ "P_TE", 3.700, "#15" }, // unsure: estimated from PH3, not the paper's value
			// halogens
			{ "F", 1.220, "#9" },
			{ "CL", 3.130, "#17" },
			{ "BR", 5.577, "#35" }, // unsure
			{ "I", 8.401, "#53" }, // unsure
	};

	/**
	 * Holds one H fragment, then five per hybrid type (h0 to h4) in TYPES order. That order
	 * decides which type wins on an atom.
	 */
	private static final MillerFragment[] ALL;

	static {
		ArrayList<MillerFragment> all = new ArrayList<MillerFragment>();
		all.add(new MillerFragment("H", HYDROGEN, "[#1]"));
		for (Object[] type : TYPES)
			for (int h = 0; h <= 4; h++)
				all.add(new MillerFragment(type[0] + "_H" + h, (Double) type[1] + h * HYDROGEN, "[" + type[2] + ";h" + h + "]"));
		ALL = all.toArray(new MillerFragment[0]);
	}

	private final String name;
	private final double contribution;
	private final String smarts;
	/**
	 * Stays null until getGroups parses the pattern.
	 */
	private ArrayList groups;

	private MillerFragment(String name, double contribution, String smarts) {
		this.name = name;
		this.contribution = contribution;
		this.smarts = smarts;
	}

	/**
	 * Every type in matching order: a later type overwrites an earlier one on the same atom.
	 */
	public static MillerFragment[] allValues() {
		// The shared array itself is returned, so a caller that writes into it changes the
		// matching order for every caller.
		return ALL;
	}

	/**
	 * The type's patterns (SmartsGroupList), parsed on first use.
	 */
	public final ArrayList getGroups() {
		// The contribution table is both the parser and the lock, so the lazy field is parsed at
		// most once even across threads.
		synchronized (AverageMolecularPolarizabilityMiller.contributionTable) {
			if (groups == null) {
				ArrayList parsed = new ArrayList();
				parsed.add(AverageMolecularPolarizabilityMiller.contributionTable.parse(smarts));
				groups = parsed;
			}
			return groups;
		}
	}

	/**
	 * tau of the atom with its implicit hydrogens, in A^(3/2).
	 */
	public final double getContribution() {
		return contribution;
	}

	@Override
	public final String toString() {
		return name;
	}
}
