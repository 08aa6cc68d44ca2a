package unnamed;

/**
 * The correction factors of XLOGP v2.0 that are counted over pattern matches rather than given to
 * single atoms, after R. Wang, Y. Fu, L. Lai (J. Chem. Inf. Comput. Sci. 1997, 37, 615) and
 * R. Wang, Y. Gao, L. Lai (Perspectives in Drug Discovery and Design 2000, 19, 47). The table was
 * written from the published model, not copied from the paper: each value is to be checked
 * against the paper before the descriptor is relied on; entries marked "unsure" are the least
 * certain. XlogP2 adds each factor once for every unique match of each of its patterns.
 * The paper's ortho-pair and para donor/acceptor factors are not in this table.
 */
public enum BondGroup {
	// sp3 or sp2 carbon with no heteroatom within three bonds
	HYDROPHOBIC_CARBON(0.211, "[CX4,CX3;!$(*~[!#6;!#1]);!$(*~*~[!#6;!#1]);!$(*~*~*~[!#6;!#1])]"),
	// donor and acceptor on neighbouring ring atoms that close a six-membered ring by a hydrogen bond
	INTERNAL_HYDROGEN_BOND(0.429, "[OH1,NH1,NH2]-c:c-[CX3]=O", "[OH1,NH1,NH2]-c:c-[N+](=O)[O-]",
			"[OH1,NH1,NH2]-c:c-N(=O)=O"),
	// two halogens on the same carbon
	HALOGEN_13_PAIR(0.137, "[F,Cl,Br,I]-[#6]-[F,Cl,Br,I]"),
	// two aromatic nitrogens in para position of one six-membered ring
	AROMATIC_NITROGEN_14_PAIR(0.485, "[nX2]1:a:a:[nX2]:a:a1"), // unsure
	// alpha amino acid
	AMINO_ACID(-2.166, "[NX3;H2,H1;!$(N-C=O)]-[CX4]-C(=O)[OH1]"),
	/**
	 * A hydroxyl on an aromatic carbon next to one carrying a carboxylic acid.
	 */
	SALICYLIC_ACID(0.554, "[OH1]-c:c-C(=O)[OH1]"),
	/**
	 * An amino group and a sulfonyl group para to each other on a six-membered aromatic ring.
	 */
	P_AMINO_SULFONIC_ACID(-0.501, "[NH2]-c1ccc(-S(=O)=O)cc1");

	private final double contribution;
	private final String[] smarts;
	/**
	 * Filled lazily, and read and written only under the lock on XlogP2.patternCache.
	 */
	private SmartsGroupList[] patterns;

	BondGroup(double contribution, String... smarts) {
		this.contribution = contribution;
		this.smarts = smarts;
	}

	/**
	 * The factor's patterns, parsed on first use.
	 */
	public final SmartsGroupList[] getPatterns() {
		// The shared cache's lock makes the null check and parse happen once across threads and
		// keeps parse calls from overlapping.
		synchronized (XlogP2.patternCache) {
			if (patterns == null) {
				SmartsGroupList[] parsed = new SmartsGroupList[smarts.length];
				for (int i = 0; i < smarts.length; i++)
					parsed[i] = XlogP2.patternCache.parse(smarts[i]);
				// Stored only when complete, so a partly parsed array is never seen.
				patterns = parsed;
			}
			return patterns;
		}
	}

	public final double getContribution() {
		return contribution;
	}
}
