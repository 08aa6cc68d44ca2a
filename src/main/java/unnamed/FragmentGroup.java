package unnamed;

/**
 * The atom types of the atom-additive logP method XLOGP v2.0 with their contributions, after
 * R. Wang, Y. Fu, L. Lai (J. Chem. Inf. Comput. Sci. 1997, 37, 615) and R. Wang, Y. Gao, L. Lai
 * (Perspectives in Drug Discovery and Design 2000, 19, 47; table of atom types). The table was
 * written from the published model, not copied from the paper: each value is to be checked
 * against the paper's table before the descriptor is relied on. Entries marked "unsure" are the
 * ones whose value is least certain.
 * <p>
 * R stands for a neighbour that is carbon, X for a heteroatom neighbour (N, O, S, P, halogen).
 * The pi column is the number of neighbours that carry a multiple bond to another atom, as
 * XlogP2 counts it: PI0 requires none, PI1 at least one, ANY takes every count. The typed atom
 * is the first atom of each pattern; XlogP2 gives an atom the first group (in this order) that
 * matches and passes the pi test.
 */
public enum FragmentGroup {
	// sp3 carbon
	C3_CH4(0.528, Pi.PI0, "[CH4]"),
	/**
	 * The PI0 and PI1 entries share a pattern and differ only in the pi count, which picks between
	 * them.
	 */
	C3_CH3R_PI0(0.528, Pi.PI0, "[CH3D1]-[#6]"),
	C3_CH3R_PI1(0.267, Pi.PI1, "[CH3D1]-[#6]"),
	C3_CH3X(-0.032, Pi.ANY, "[CH3D1]-[!#6;!#1]"),
	C3_CH2R2_PI0(0.358, Pi.PI0, "[CH2D2](-[#6])-[#6]"),
	C3_CH2R2_PI1(-0.008, Pi.PI1, "[CH2D2](-[#6])-[#6]"),
	C3_CH2RX_PI0(-0.185, Pi.PI0, "[CH2D2](-[#6])-[!#6;!#1]"),
	C3_CH2RX_PI1(-0.137, Pi.PI1, "[CH2D2](-[#6])-[!#6;!#1]"),
	C3_CH2X2(-0.303, Pi.ANY, "[CH2D2](-[!#6;!#1])-[!#6;!#1]"), // unsure
	C3_CHR3_PI0(0.127, Pi.PI0, "[CH1D3](-[#6])(-[#6])-[#6]"),
	C3_CHR3_PI1(-0.243, Pi.PI1, "[CH1D3](-[#6])(-[#6])-[#6]"),
	C3_CHR2X_PI0(-0.499, Pi.PI0, "[CH1D3](-[#6])(-[#6])-[!#6;!#1]"), // unsure
	C3_CHR2X_PI1(-0.205, Pi.PI1, "[CH1D3](-[#6])(-[#6])-[!#6;!#1]"), // unsure
	C3_CHRX2(-0.305, Pi.ANY, "[CH1D3](-[#6])(-[!#6;!#1])-[!#6;!#1]"), // unsure
	C3_CHX3(-0.245, Pi.ANY, "[CH1D3](-[!#6;!#1])(-[!#6;!#1])-[!#6;!#1]"), // unsure
	C3_CR4_PI0(-0.006, Pi.PI0, "[CH0D4](-[#6])(-[#6])(-[#6])-[#6]"),
	C3_CR4_PI1(-0.570, Pi.PI1, "[CH0D4](-[#6])(-[#6])(-[#6])-[#6]"),
	C3_CR3X_PI0(-0.317, Pi.PI0, "[CH0D4](-[#6])(-[#6])(-[#6])-[!#6;!#1]"),
	C3_CR3X_PI1(-0.449, Pi.PI1, "[CH0D4](-[#6])(-[#6])(-[#6])-[!#6;!#1]"), // unsure
	C3_CR2X2(-0.395, Pi.ANY, "[CH0D4](-[#6])(-[#6])(-[!#6;!#1])-[!#6;!#1]"), // unsure
	C3_CRX3(-0.513, Pi.ANY, "[CH0D4](-[#6])(-[!#6;!#1])(-[!#6;!#1])-[!#6;!#1]"), // unsure
	C3_CX4(-0.397, Pi.ANY, "[CH0D4](-[!#6;!#1])(-[!#6;!#1])(-[!#6;!#1])-[!#6;!#1]"), // unsure
	// sp2 carbon (not aromatic)
	C2_CH2(0.420, Pi.ANY, "[CH2D1;A]=*"),
	C2_CHR_PI0(0.466, Pi.PI0, "[CH1D2;A](=[#6])-[#6]"),
	C2_CHR_PI1(0.136, Pi.PI1, "[CH1D2;A](=[#6])-[#6]"),
	/**
	 * Each pattern is an alternative; matching either one puts the atom in the group.
	 */
	C2_CHX_PI0(0.001, Pi.PI0, "[CH1D2;A](=*)-[!#6;!#1]", "[CH1D2;A](=[!#6;!#1])"),
	C2_CHX_PI1(-0.310, Pi.PI1, "[CH1D2;A](=*)-[!#6;!#1]", "[CH1D2;A](=[!#6;!#1])"),
	C2_CR2_PI0(0.050, Pi.PI0, "[CH0D3;A](=[#6])(-[#6])-[#6]"),
	C2_CR2_PI1(0.013, Pi.PI1, "[CH0D3;A](=[#6])(-[#6])-[#6]"),
	C2_CRX_PI0(-0.030, Pi.PI0, "[CH0D3;A](=*)(-[#6])-[!#6;!#1]", "[CH0D3;A](=[!#6;!#1])(-[#6])-[#6]"),
	C2_CRX_PI1(-0.027, Pi.PI1, "[CH0D3;A](=*)(-[#6])-[!#6;!#1]", "[CH0D3;A](=[!#6;!#1])(-[#6])-[#6]"),
	C2_CX2_PI0(0.005, Pi.PI0, "[CH0D3;A](=*)(-[!#6;!#1])-[!#6;!#1]", "[CH0D3;A](=[!#6;!#1])(-*)-[!#6;!#1]"),
	C2_CX2_PI1(-0.315, Pi.PI1, "[CH0D3;A](=*)(-[!#6;!#1])-[!#6;!#1]", "[CH0D3;A](=[!#6;!#1])(-*)-[!#6;!#1]"),
	// aromatic carbon: substituent (H, R or X) and whether a ring neighbour is a heteroatom
	CAR_H_R(0.337, Pi.ANY, "[cH1](:c):c"),
	CAR_H_X(0.126, Pi.ANY, "[cH1]:[a;!c]"),
	CAR_R_R(0.296, Pi.ANY, "[cH0D3](-[#6])(:c):c", "[cH0D3](:c)(:c):c"),
	/**
	 * The recursive parts exclude carbons bearing a heteroatom substituent, which are left to
	 * CAR_X_X.
	 */
	CAR_R_X(0.174, Pi.ANY, "[cH0D3;!$(*-[!#6;!#1]);!$(*=[!#6;!#1])]:[a;!c]"), // unsure
	CAR_X_R(0.366, Pi.ANY, "[cH0D3](-[!#6;!#1])(:c):c"), // unsure
	CAR_X_X(0.112, Pi.ANY, "[cH0D3](-[!#6;!#1]):[a;!c]", "[cH0D3](=[!#6;!#1]):a"), // unsure
	// sp carbon
	C1_CH(0.209, Pi.ANY, "[CH1D1]#*"),
	C1_ALLENE(2.073, Pi.ANY, "[CH0D2](=*)=*"), // unsure
	C1_CR(0.330, Pi.ANY, "[CH0D2](#*)-[#6]"),
	C1_CX(0.029, Pi.ANY, "[CH0D2](#*)-[!#6;!#1]", "[CH0D2](#[!#6;!#1])-*"), // unsure
	// amine and amide nitrogen
	N3_NH2R_PI0(-0.534, Pi.PI0, "[NX3H2D1;+0]-[#6]"),
	N3_NH2R_PI1(-0.329, Pi.PI1, "[NX3H2D1;+0]-[#6]"),
	N3_NH2X(-1.082, Pi.ANY, "[NX3H2D1;+0]-[!#6;!#1]"), // unsure
	N3_NHR2_PI0(-0.112, Pi.PI0, "[NX3H1D2;+0](-[#6])-[#6]"),
	N3_NHR2_PI1(0.166, Pi.PI1, "[NX3H1D2;+0](-[#6])-[#6]"), // unsure
	N3_NHRX(-0.262, Pi.ANY, "[NX3H1D2;+0](-[#6])-[!#6;!#1]"), // unsure
	N3_NR3_PI0(0.324, Pi.PI0, "[NX3H0D3;+0](-[#6])(-[#6])-[#6]"), // unsure
	N3_NR3_PI1(0.153, Pi.PI1, "[NX3H0D3;+0](-[#6])(-[#6])-[#6]"), // unsure
	N3_NR2X(-0.224, Pi.ANY, "[NX3H0D3;+0](-[#6])(-[#6])-[!#6;!#1]", "[NX3H0D3;+0](-[#6])(-[!#6;!#1])-[!#6;!#1]"), // unsure
	// sp2 nitrogen
	N2_NHR(-0.409, Pi.ANY, "[NH1D1]=[#6]"), // unsure
	N2_NR(-0.095, Pi.ANY, "[NH0D2](=*)-[#6]"), // unsure
	N2_NX(-0.030, Pi.ANY, "[NH0D2](=*)-[!#6;!#1]", "[NH0D2](=[!#6;!#1])-*"), // unsure
	// aromatic nitrogen
	NAR(-0.493, Pi.ANY, "[nX2H0]"),
	NAR_H(0.135, Pi.ANY, "[nH1]"), // unsure
	NAR_R(0.135, Pi.ANY, "[nH0D3;+0]"), // unsure
	// sp nitrogen
	N1(-0.566, Pi.ANY, "[ND1]#*"),
	// nitro and N-oxide nitrogen
	N_NITRO(1.178, Pi.ANY, "[$([NX3](=O)=O),$([NX3+](=O)[O-])]"), // unsure
	N_OXIDE(-0.330, Pi.ANY, "[n+][O-]", "[N+;!$(N=O)][O-]"), // unsure
	/**
	 * Nitrogen bonded to an oxygen anion or double bonded to oxygen is excluded, leaving those to
	 * N_NITRO and N_OXIDE.
	 */
	N4(-1.163, Pi.ANY, "[N+;!$(N~[O-]);!$(N=O)]"), // unsure
	// oxygen
	O3_OH_R_PI0(-0.467, Pi.PI0, "[OH1D1]-[#6]"),
	O3_OH_R_PI1(0.082, Pi.PI1, "[OH1D1]-[#6]"), // unsure
	O3_OH_X(-0.347, Pi.ANY, "[OH1D1]-[!#6;!#1]"), // unsure
	O3_OR2_PI0(-0.060, Pi.PI0, "[OH0D2](-[#6])-[#6]"), // unsure
	O3_OR2_PI1(0.125, Pi.PI1, "[OH0D2](-[#6])-[#6]"), // unsure
	O3_ORX(0.142, Pi.ANY, "[OH0D2]-[!#6;!#1]"), // unsure
	OAR(0.268, Pi.ANY, "o"), // unsure
	O2_CARBONYL(-0.399, Pi.ANY, "[OD1]=[#6]"),
	O2_X(-0.220, Pi.ANY, "[OD1]=[!#6;!#1]", "[OD1;-1]-[!#6;!#1]"), // unsure
	/**
	 * Singly charged oxygen bonded to a heteroatom is already taken by O2_X, which comes earlier.
	 */
	O_ANION(-0.800, Pi.ANY, "[O-]"), // unsure
	// sulfur
	S3_SH(0.419, Pi.ANY, "[SH1D1]"), // unsure
	S3_SR2(0.255, Pi.ANY, "[SH0D2](-*)-*"), // unsure
	SAR(0.329, Pi.ANY, "s"), // unsure
	S2(0.255, Pi.ANY, "[SD1]=*"), // unsure
	SO(-0.660, Pi.ANY, "[SD3](=O)(-*)-*"), // unsure
	SO2(-0.040, Pi.ANY, "[SD4](=O)(=O)(-*)-*"), // unsure
	// phosphorus
	P3(0.336, Pi.ANY, "[PD3](-*)(-*)-*"), // unsure
	P_OXO(-0.739, Pi.ANY, "[PD4](=[O,S])(-*)(-*)-*"), // unsure
	// halogens
	F_PI0(0.375, Pi.PI0, "F"), // unsure
	F_PI1(0.202, Pi.PI1, "F"), // unsure
	/**
	 * The pattern is only the element; the pi count alone chooses between the PI0 and PI1 entries.
	 */
	CL_PI0(0.512, Pi.PI0, "Cl"),
	CL_PI1(0.663, Pi.PI1, "Cl"),
	BR_PI0(0.850, Pi.PI0, "Br"),
	BR_PI1(0.839, Pi.PI1, "Br"),
	I_PI0(1.050, Pi.PI0, "I"),
	I_PI1(1.109, Pi.PI1, "I");

	/**
	 * The pi counts an entry accepts.
	 */
	private static final class Pi {
		/**
		 * ANY is empty, the form getRequiredCounts gives as any count; PI1 lists the counts one to
		 * six.
		 */
		static final int[] ANY = {};
		static final int[] PI0 = { 0 };
		static final int[] PI1 = { 1, 2, 3, 4, 5, 6 };
	}

	private final double contribution;
	private final int[] requiredCounts;
	private final String[] smarts;
	/**
	 * Null until the first getPatterns call.
	 */
	private SmartsGroupList[] patterns;

	FragmentGroup(double contribution, int[] requiredCounts, String... smarts) {
		this.contribution = contribution;
		this.requiredCounts = requiredCounts;
		this.smarts = smarts;
	}

	/**
	 * The group's patterns, parsed on first use.
	 */
	public final SmartsGroupList[] getPatterns() {
		// The shared cache's lock also guards this field, so a group is parsed once and no reader
		// sees it half set.
		synchronized (XlogP2.patternCache) {
			if (patterns == null) {
				SmartsGroupList[] parsed = new SmartsGroupList[smarts.length];
				for (int i = 0; i < smarts.length; i++)
					parsed[i] = XlogP2.patternCache.parse(smarts[i]);
				// Assigned only when every pattern has parsed, so a failing parse leaves it null
				// and the next call tries again.
				patterns = parsed;
			}
			return patterns;
		}
	}

	/**
	 * The pi counts the typed atom may have; empty for any count.
	 */
	public final int[] getRequiredCounts() {
		// The array is shared with every group of the same pi kind, so changing it would change
		// them all.
		return requiredCounts;
	}

	public final double getContribution() {
		return contribution;
	}
}
