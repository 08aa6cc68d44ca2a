package unnamed;

/**
 * The atom types of the Wildman-Crippen model (S. A. Wildman, G. M. Crippen, J. Chem. Inf.
 * Comput. Sci. 1999, 39, 868-873) with each type's contribution to the octanol-water partition
 * coefficient (logP, the first value) and to the molar refractivity (MR in cm^3/mol, the second
 * value). Types whose MR the table leaves blank carry 0.
 * <p>
 * The table was written from the published table, not copied from it: every SMARTS and value is
 * to be checked against the paper's Table 1 before the descriptors are relied on. Entries marked
 * "unsure" are the ones whose SMARTS or value is least certain.
 * <p>
 * AtomContributionDescriptor types the first atom of each pattern and walks the types backwards,
 * so where several types match an atom the earliest in this order wins; the catch-all types (CS,
 * HS, NS, OS) come after the special ones of their element. Hydrogen types (H1-H4, HS) match
 * hydrogen atoms: the descriptor types a copy whose hydrogens are made atoms.
 */
public enum AtomContributionType {
	// carbon
	C1(0.1441, 2.503, "[CH4]", "[CH3]C", "[CH2](C)C"),
	C2(0.0000, 2.433, "[CH](C)(C)C", "[C](C)(C)(C)C"),
	C3(-0.2035, 2.753, "[CH3][N,O,P,S,F,Cl,Br,I]", "[CH2X4]([N,O,P,S,F,Cl,Br,I])[A;!#1]"),
	C4(-0.2051, 2.731, "[CH1X4]([N,O,P,S,F,Cl,Br,I])([A;!#1])[A;!#1]",
			"[CH0X4]([N,O,P,S,F,Cl,Br,I])([A;!#1])([A;!#1])[A;!#1]"),
	C5(-0.2783, 5.007, "[C]=[!#6;!#1;A]"),
	C6(0.1551, 3.513, "[CH2]=C", "[CH1](=C)[A;!#1]", "[CH0](=C)([A;!#1])[A;!#1]", "[C](=C)=C"),
	C7(0.00170, 3.888, "[CX2]#[A;!#1]"),
	C8(0.08452, 2.464, "[CH3]c"),
	C9(-0.1444, 2.412, "[CH3][a]"),
	C10(-0.0516, 2.488, "[CH2X4][a]"),
	C11(0.1193, 2.582, "[CHX4][a]"),
	C12(-0.0967, 2.576, "[CH0X4][a]"),
	C13(-0.5443, 4.041, "[cH0]-[A;!C;!N;!O;!S;!F;!Cl;!Br;!I;!#1]"),
	C14(0.0000, 3.257, "[c][#9]"),
	C15(0.2450, 3.564, "[c][#17]"),
	C16(0.1980, 3.180, "[c][#35]"),
	C17(0.0000, 3.104, "[c][#53]"),
	C18(0.1581, 3.350, "[cH]"),
	C19(0.2955, 4.346, "[c](:[a])(:[a]):[a]"),
	C20(0.2713, 3.904, "[c](:[a])(:[a])-[a]"),
	C21(0.1360, 3.509, "[c](:[a])(:[a])-C"),
	C22(0.4619, 3.067, "[c](:[a])(:[a])-N"),
	C23(0.5437, 3.853, "[c](:[a])(:[a])-O"),
	C24(0.1893, 2.673, "[c](:[a])(:[a])-S"),
	C25(-0.8186, 3.135, "[c](:[a])(:[a])=[C,N,O]"),
	C26(0.2640, 4.305, "[C](=C)([a])[A;!#1]", "[C](=C)(c)[a]", "[CH1](=C)[a]", "[C]=c"),
	C27(0.2148, 2.693, "[CX4][A;!C;!N;!O;!P;!S;!F;!Cl;!Br;!I;!#1]"),
	/**
	 * [#6] matches any carbon, so a carbon type placed after CS would never win.
	 */
	CS(0.08129, 3.243, "[#6]"),
	// hydrogen (explicit hydrogen atoms only)
	H1(0.1230, 1.057, "[#1][#6]", "[#1][#1]"),
	/**
	 * The last pattern takes hydrogen on any atom other than carbon, nitrogen or oxygen.
	 */
	H2(-0.2677, 1.395, "[#1]O[CX4]", "[#1]Oc", "[#1]O[!#6;!#7;!#8;!#16]", "[#1][!#6;!#7;!#8]"),
	H3(0.2142, 0.9627, "[#1][#7]", "[#1]O[#7]"),
	H4(0.2980, 1.805, "[#1]OC=[#6]", "[#1]OC=[#7]", "[#1]OC=O", "[#1]OC=S", "[#1]OO", "[#1]OS"),
	HS(0.1125, 1.112, "[#1]"),
	// nitrogen
	N1(-1.0190, 2.262, "[NH2+0][A;!#1]"),
	N2(-0.7096, 2.173, "[NH+0]([A;!#1])[A;!#1]"),
	N3(-1.0270, 2.827, "[NH2+0][a]"),
	N4(-0.5188, 3.000, "[NH+0]([!#1;A,a])[a]"),
	N5(0.08387, 1.757, "[NH+0]=[!#1;A,a]"),
	N6(0.1836, 2.428, "[N+0](=[!#1;A,a])[!#1;A,a]"),
	N7(-0.3187, 1.839, "[N+0]([A;!#1])([A;!#1])[A;!#1]"),
	N8(-0.4458, 2.819, "[N+0]([a])([!#1;A,a])[A;!#1]", "[N+0]([a])([a])[a]"),
	N9(0.01508, 1.725, "[N+0]#[A;!#1]"),
	/**
	 * 0 here means blank, so such atoms add nothing to a summed MR. The same holds for N12, O7,
	 * O9, O12, Hal and Me2.
	 */
	N10(-1.950, 0, "[NH3,NH2,NH;+,+2,+3]"), // MR blank in the table (unsure)
	N11(-0.3239, 2.202, "[n+0]"),
	N12(-1.119, 0, "[n;+,+2,+3]"), // MR blank in the table (unsure)
	N13(-0.3396, 0.2604, "[NH0;+,+2,+3]([A;!#1])([A;!#1])([A;!#1])[A;!#1]",
			"[NH0;+,+2,+3](=[A;!#1])([A;!#1])[!#1]", "[NH0;+,+2,+3](=[#6])=[#7]"),
	N14(0.2578, 5.633, "[N;+,+2,+3]#[A;!#1]", "[N;-,-2,-3]", "[N;+,+2,+3](=[N;-,-2,-3])=N"), // unsure
	NS(-0.4806, 2.134, "[#7]"),
	// oxygen
	O1(0.1552, 1.080, "[o]"),
	O2(-0.2893, 0.8238, "[OH,OH2]"),
	O3(-0.0684, 1.085, "[O]([A;!#1])[A;!#1]"),
	O4(-0.4195, 1.182, "[O]([a])[A;!#1]", "[O]([a])[a]"),
	O5(0.0335, 3.367, "[O]=[#7,#8]", "[OX1;-;$([OX1;-][#7])]"),
	O6(-0.3339, 0.7774, "[OX1;-;$([OX1;-][#16])]", "[OX1;+0]=[#16]"), // unsure of the second SMARTS
	O7(-1.189, 0, "[OX1;-;!$([OX1;-][#7]);!$([OX1;-][#16]);!$([OX1;-]C=O)]"), // unsure
	O8(0.1788, 3.135, "[O]=c"),
	O9(-0.1526, 0, "[O]=[CH]C", "[O]=C(C)C", "[O]=C(C)[A;!#1]", "[O]=[CH]N", "[O]=[CH]O", "[O]=[CH2]",
			"[O]=[CX2]=O"),
	O10(0.1129, 0.2215, "[O]=[CH]c", "[O]=C([C,c])[a]", "[O]=C(c)[A;!#1]"),
	O11(0.4833, 0.3890, "[O]=C([!#1;!#6])[!#1;!#6]"),
	O12(-1.326, 0, "[O-1]C(=O)"), // MR blank in the table (unsure)
	OS(-0.1188, 0.6865, "[#8]"),
	// halogens
	F(0.4202, 1.108, "[#9-0]"),
	Cl(0.6895, 5.853, "[#17-0]"),
	Br(0.8456, 8.927, "[#35-0]"),
	I(0.8857, 14.02, "[#53-0]"),
	Hal(-2.996, 0, "[#9,#17,#35,#53;-]", "[#53;+,+2,+3]", "[+;#3,#11,#19,#37,#55]"), // unsure of MR
	// phosphorus and sulfur
	P(0.8612, 6.920, "[#15]"),
	S1(0.6482, 7.591, "[S-0]"),
	S2(-0.0024, 7.365, "[S-,S-2,S-3,S-4,S+,S+2,S+3,S+4,S+5,S+6]"),
	S3(0.6237, 6.691, "[s]"),
	// metals (unsure of the split between the two types and of the MR values)
	Me1(-0.3808, 5.754, "[#3,#11,#19,#37,#55]", "[#4,#12,#20,#38,#56]", "[#5,#13,#31,#49,#81]",
			"[#14,#32,#50,#82]", "[#33,#51,#83]", "[#34,#52,#84]"),
	Me2(-0.0025, 0, "[#21,#22,#23,#24,#25,#26,#27,#28,#29,#30]", "[#39,#40,#41,#42,#43,#44,#45,#46,#47,#48]",
			"[#57,#58,#59,#60,#61,#62,#63,#64,#65,#66,#67,#68,#69,#70,#71]",
			"[#72,#73,#74,#75,#76,#77,#78,#79,#80]");

	private final double logP;
	private final double molarRefractivity;
	private final String[] smarts;
	/**
	 * Not final: getPatterns fills it on first use and reads and writes it only inside its lock.
	 */
	private SmartsGroupList[] patterns;

	AtomContributionType(double logP, double molarRefractivity, String... smarts) {
		this.logP = logP;
		this.molarRefractivity = molarRefractivity;
		this.smarts = smarts;
	}

	/**
	 * The type's patterns, parsed on first use.
	 */
	public final SmartsGroupList[] getPatterns() {
		// Locks on the one shared registry, so all constants parse one at a time through it and
		// patterns is only seen under the lock.
		synchronized (AtomContributionDescriptor.registry) {
			if (patterns == null) {
				// Built in a local array and stored only when every SMARTS has parsed. If parse
				// throws, patterns stays null and the next call tries again instead of returning a
				// half-filled array.
				SmartsGroupList[] parsed = new SmartsGroupList[smarts.length];
				for (int i = 0; i < smarts.length; i++)
					parsed[i] = AtomContributionDescriptor.registry.parse(smarts[i]);
				patterns = parsed;
			}
			// The cached array itself is returned, so a caller writing into it changes what every
			// later caller gets.
			return patterns;
		}
	}

	/**
	 * The contribution to logP.
	 */
	public final double getContribution() {
		return logP;
	}

	/**
	 * The contribution to logP, as the per-atom first value.
	 */
	public final float getFirstValue() {
		// The float cast rounds, so sums of getFirstValue can differ slightly from sums of
		// getContribution.
		return (float) logP;
	}

	/**
	 * The contribution to the molar refractivity in cm^3/mol, as the per-atom second value.
	 */
	public final float getSecondValue() {
		return (float) molarRefractivity;
	}
}
