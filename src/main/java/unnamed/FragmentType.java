package unnamed;

/**
 * The atom types of the aqueous solubility model of T. J. Hou, K. Xia, W. Zhang, X. J. Xu
 * (J. Chem. Inf. Comput. Sci. 2004, 44, 266) with the contribution of each type to logS in the
 * model's first and second version. The types follow the paper's scheme (element, hybridisation,
 * hydrogen count, carbon (R) or heteroatom (X) neighbours); hydrogens are not typed on their own
 * but counted in the type of the atom that carries them, since the descriptor types heavy atoms.
 * <p>
 * The table was written from the published model, not copied from the paper, and its values are
 * NOT the paper's: they are estimates made to fit the model's intercept, hydrophobic-carbon and
 * molecular-weight terms to a few known solubilities, and both versions carry the same value.
 * Every value must be replaced by the paper's table (Table 2) before the descriptor is relied on.
 * <p>
 * SolubilityDescriptor types the first atom of each pattern; where several types match an atom
 * the later one in this order wins, so general types come before special ones.
 */
public enum FragmentType {
	// sp3 carbon
	C3_CH4(-0.52, "[CH4]"),
	C3_CH3R(-0.52, "[CH3D1]-[#6]"),
	C3_CH3X(-0.20, "[CH3D1]-[!#6;!#1]"),
	C3_CH2R2(-0.54, "[CH2D2](-[#6])-[#6]"),
	C3_CH2RX(-0.25, "[CH2D2](-[#6])-[!#6;!#1]"),
	C3_CH2X2(0.00, "[CH2D2](-[!#6;!#1])-[!#6;!#1]"),
	C3_CHR3(-0.40, "[CH1D3](-[#6])(-[#6])-[#6]"),
	C3_CHR2X(-0.15, "[CH1D3](-[#6])(-[#6])-[!#6;!#1]"),
	/**
	 * An atom matching any one of a type's patterns takes the type; here there is one pattern per
	 * count of heteroatom neighbours.
	 */
	C3_CHRX2(0.05, "[CH1D3](-[#6])(-[!#6;!#1])-[!#6;!#1]", "[CH1D3](-[!#6;!#1])(-[!#6;!#1])-[!#6;!#1]"),
	C3_CR4(-0.30, "[CH0D4](-[#6])(-[#6])(-[#6])-[#6]"),
	C3_CR3X(-0.10, "[CH0D4](-[#6])(-[#6])(-[#6])-[!#6;!#1]"),
	C3_CR2X2(0.05, "[CH0D4](-[#6])(-[#6])(-[!#6;!#1])-[!#6;!#1]", "[CH0D4](-[#6])(-[!#6;!#1])(-[!#6;!#1])-[!#6;!#1]",
			"[CH0D4](-[!#6;!#1])(-[!#6;!#1])(-[!#6;!#1])-[!#6;!#1]"),
	// sp2 carbon (not aromatic)
	C2_CH2(-0.45, "[CH2D1;A]=*"),
	C2_CHR(-0.40, "[CH1D2;A](=[#6])-[#6]"),
	C2_CHX(-0.10, "[CH1D2;A](=*)-[!#6;!#1]", "[CH1D2;A]=[!#6;!#1]"),
	C2_CR2(-0.25, "[CH0D3;A](=[#6])(-[#6])-[#6]"),
	C2_CRX(-0.10, "[CH0D3;A](=*)(-[#6])-[!#6;!#1]", "[CH0D3;A](=[!#6;!#1])(-[#6])-[#6]"),
	C2_CX2(0.00, "[CH0D3;A](=*)(-[!#6;!#1])-[!#6;!#1]", "[CH0D3;A](=[!#6;!#1])(-*)-[!#6;!#1]"),
	// aromatic carbon
	CAR_H(-0.37, "[cH1]"),
	/**
	 * Listed after CAR_H, which also matches this atom, so under the later-wins order a ring CH
	 * next to a heteroatom takes this type.
	 */
	CAR_H_X(-0.20, "[cH1]:[a;!c]"),
	CAR_R(-0.30, "[cH0]"),
	/**
	 * Listed after CAR_R for the same reason: a substituted ring carbon next to a heteroatom ends
	 * here.
	 */
	CAR_X(-0.10, "[cH0]-[!#6;!#1]", "[cH0]:[a;!c]", "[cH0]=[!#6;!#1]"),
	// sp carbon
	C1_CH(-0.35, "[CH1D1]#*"),
	C1_C(-0.20, "[CH0D2](#*)-*", "[CH0D2](=*)=*"),
	// nitrogen
	N3_NH2(0.70, "[NX3H2;+0]"),
	N3_NH(0.45, "[NX3H1;+0]"),
	N3_N(0.30, "[NX3H0;+0]"),
	/**
	 * Listed after the three amine types, so an amide nitrogen takes this value rather than the
	 * one for its hydrogen count.
	 */
	N3_AMIDE(0.40, "[NX3;+0]-C=O"),
	N2(0.35, "[NX2;+0]=*"),
	NAR(0.55, "[nX2H0;+0]"),
	NAR_NH(0.40, "[nH1]", "[nX3H0;+0]"),
	N1(0.35, "[ND1]#*"),
	N_NITRO(-0.10, "[$([NX3](=O)=O),$([NX3+](=O)[O-])]"),
	/**
	 * Oxygen-bearing nitrogens are excluded so that nitro nitrogens keep N_NITRO, even though this
	 * entry comes later.
	 */
	N_CHARGED(0.50, "[N+;!$(N~[O-]);!$(N=O)]", "[n+]"),
	// oxygen
	O3_OH(0.85, "[OH1D1]-[#6]"),
	/**
	 * [OH1D1]-[#6] above also matches a phenol oxygen; this later entry takes it over.
	 */
	O3_OH_AROMATIC(0.45, "[OH1D1]-c"),
	O3_OH_X(0.50, "[OH1D1]-[!#6;!#1]"),
	O3_ETHER(0.40, "[OH0D2;+0](-*)-*"),
	OAR(0.30, "o"),
	O2(0.30, "[OD1;+0]=*"),
	O_ANION(0.30, "[O-]"),
	// sulfur
	S3(-0.35, "[SX2;A]"),
	SAR(-0.30, "s"),
	S2(-0.30, "[SD1]=*"),
	S_OXO(0.20, "[SD3](=O)", "[SD4](=O)=O"),
	// phosphorus
	P(0.20, "[#15]"),
	// halogens
	F(-0.20, "F"),
	CL(-0.60, "Cl"),
	BR(-0.80, "Br"),
	I(-1.10, "I");

	private final double version1Contribution;
	private final double version2Contribution;
	private final String[] smarts;
	private SmartsGroupList[] patterns;

	FragmentType(double contribution, String... smarts) {
		this.version1Contribution = contribution;
		this.version2Contribution = contribution;
		this.smarts = smarts;
	}

	/**
	 * The type's patterns, parsed on first use.
	 */
	public final SmartsGroupList[] getPatterns() {
		// Parsing goes through the shared fragmentCounter, so every type locks that one object.
		// The array is stored only after all patterns have parsed, so a failing parse leaves it
		// null and the next call parses again.
		synchronized (SolubilityDescriptor.fragmentCounter) {
			if (patterns == null) {
				SmartsGroupList[] parsed = new SmartsGroupList[smarts.length];
				for (int i = 0; i < smarts.length; i++)
					parsed[i] = SolubilityDescriptor.fragmentCounter.parse(smarts[i]);
				patterns = parsed;
			}
			return patterns;
		}
	}

	public final double getVersion1Contribution() {
		return version1Contribution;
	}

	public final double getVersion2Contribution() {
		return version2Contribution;
	}
}
