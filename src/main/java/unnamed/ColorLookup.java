/*
 * Holds two static tables of Chromaticity pairs and picks one for a triple of atoms.
 * lookupChromaticity derives a mode from three bond-style codes, packs the mode and three atom
 * indices into one integer key, and looks that key up in map. It orders the two outer indices so
 * that each triple needs only one stored orientation, and swaps the stored x and y when it had to
 * reorder. If no typed entry matches, it builds a second key from the element periods of the
 * stored atoms and looks it up in fallback. The chosen pair is kept in current and its x is copied
 * into value; getX and getY read current afterwards, so lookupChromaticity must run before them.
 */
package unnamed;

import java.util.HashMap;

/**
 * One instance serves one atom triple; the two maps are static and shared by every instance, while
 * mode and current belong to the instance and change on each lookup.
 */
public final class ColorLookup extends AtomTripleTerm {

	// Key: mode * 255^3 + type1 * 255^2 + type2 * 255 + type3
	private static HashMap map;
	// Key: row1 * 255^2 + row2 * 255 + row3
	private static HashMap fallback;

	static {
		// Both maps must exist before any put, including the fallback entries in the second static
		// block; static blocks run in textual order, so that block must stay after this one.
		map = new HashMap();
		fallback = new HashMap();

		// Each key is already packed with the formula in the comment on map, so any key below
		// 255^3 (16581375) has a mode term of 0. The x value is listed before the y value, and the
		// last argument is kept as the entry's name.
		put(65281, 0.206F, 0.206F, "C94");
		put(65282, 0.136F, 0.197F, "C94");
		put(65283, 0.211F, 0.092F, "C94");
		put(65285, 0.227F, 0.07F, "C94");
		put(65286, 0.173F, 0.417F, "C94");
		put(65288, 0.136F, 0.282F, "C94");
		put(65290, 0.187F, 0.338F, "C94");
		put(65291, 0.209F, 0.633F, "C94");
		put(65292, 0.176F, 0.386F, "C94");
		put(65295, 0.139F, 0.217F, "C94");
		put(65314, 0.236F, 0.436F, "C94");
		put(65317, 0.152F, 0.26F, "C94");
		put(65319, 0.144F, 0.595F, "C94");
		put(65321, 0.122F, 0.051F, "C94");
		put(65336, 0.262F, 0.451F, "C94");
		put(65348, 0.186F, 0.125F, "C94");
		put(130307, 0.282F, 0.282F, "C94");
		put(130308, 0.206F, 0.022F, "C94");
		put(130310, 0.234F, 0.088F, "C94");
		put(130311, 0.183F, 0.387F, "C94");
		put(130313, 0.214F, 0.363F, "C94");
		put(195335, 0.157F, 0.115F, "C94");
		put(195336, -0.036F, 0.456F, "C94");
		put(195340, 0.038F, 0.195F, "C94");
		put(325385, 0.115F, 0.115F, "C94");
		put(325386, 0.013F, 0.436F, "C94");
		put(325388, 0.027F, 0.358F, "C94");
		put(325389, 0.04F, 0.418F, "C94");
		put(325390, 0.043F, 0.261F, "C94");
		put(325391, 0.003F, 0.452F, "C94");
		put(325392, -0.018F, 0.38F, "C94");
		put(325395, 0.018F, 0.255F, "C94");
		put(325398, 0.121F, 0.218F, "X94");
		put(325400, 0.069F, 0.327F, "C94");
		put(325402, 0.055F, 0.267F, "X94");
		put(325414, -0.003F, 0.342F, "C94");
		put(325417, 0.074F, 0.287F, "C94");
		put(325419, 0.092F, 0.607F, "C94");
		put(325420, 0.023F, 0.335F, "C94");
		put(325421, 0.093F, 0.118F, "C94");
		put(325434, 0.016F, 0.343F, "C94");
		put(325435, 0.03F, 0.397F, "C94");
		put(325436, 0.031F, 0.384F, "C94");
		put(325448, 0.041F, 0.216F, "C94");
		put(390411, 0.32F, 0.32F, "C94");
		put(390442, 0.31F, 0.16F, "C94");
		put(715541, 0.586F, 0.586F, "C94");
		put(780567, 0.508F, 0.508F, "C94");
		put(65536, 0.25F, 0.25F, "C94");
		put(65537, 0.203F, 0.207F, "C94");
		put(33228287, 0.222F, 0.269F, "C94");
		put(33228288, 0.244F, 0.292F, "C94");
		put(65540, 0.215F, 0.128F, "C94");
		put(33228322, 0.246F, 0.26F, "C94");
		put(16711937, 0.25F, 0.219F, "C94");
		put(33293313, 0.155F, 0.112F, "C94");
		put(130565, 0.207F, 0.157F, "C94");
		put(16711940, 0.267F, 0.159F, "C94");
		put(130566, 0.118F, 0.576F, "C94");
		put(33293347, 0.143F, 0.172F, "C94");
		put(130600, 0.289F, 0.39F, "C94");
		put(130601, 0.191F, -0.047F, "C94");
		put(16776965, 0.264F, 0.156F, "C94");
		put(325640, 0.14F, 0.14F, "C94");
		put(325641, 0.213F, 0.502F, "C94");
		put(33488422, 0.153F, 0.288F, "C94");
		put(325675, 0.07F, 0.463F, "C94");
		put(325676, 0.191F, 0.005F, "C94");
		put(65791, 0.358F, 0.358F, "C94");
		put(33228542, 0.246F, 0.409F, "C94");
		put(33228543, 0.303F, 0.145F, "C94");
		put(65795, 0.321F, 0.183F, "C94");
		put(65796, 0.338F, 0.732F, "C94");
		put(65797, 0.154F, 0.856F, "C94");
		put(65800, 0.223F, 0.732F, "C94");
		put(33228577, 0.217F, 0.207F, "C94");
		put(16712195, 0.407F, 0.159F, "C94");
		put(16712196, 0.429F, 0.473F, "C94");
		put(16712197, 0.214F, 0.794F, "C94");
		put(16712199, 0.227F, 0.61F, "C94");
		put(16712200, 0.298F, 0.6F, "C94");
		put(16777220, 0.251F, 0.133F, "C94");
		put(16777221, 0.066F, 0.668F, "C94");
		put(16777222, -0.093F, 0.866F, "C94");
		put(325895, 0.126F, 0.126F, "C94");
		put(325896, 0.174F, 0.734F, "C94");
		put(325897, 0.032F, 0.805F, "C94");
		put(325899, 0.037F, 0.669F, "C94");
		put(325900, 0.169F, 0.619F, "C94");
		put(325930, 0.087F, 0.685F, "C94");
		put(325944, 0.098F, 0.21F, "C94");
		put(390922, 0.494F, 0.578F, "C94");
		put(66716435, 1.179F, 0.752F, "X94");
		put(33553702, 0.35F, 0.175F, "C94");
		put(455950, 0.771F, 0.353F, "C94");
		put(455960, 0.865F, -0.181F, "C94");
		put(33618727, 0.707F, 0.007F, "C94");
		put(586030, 0.68F, 0.26F, "C94");
		put(651025, 1.05F, 1.05F, "C94");
		put(67626785, 0.536F, 0.536F, "C94");
		put(2601805, 0.482F, 0.482F, "C94");
		put(66556, 0.309F, 0.309F, "C94");
		put(66557, 0.157F, 0.375F, "C94");
		put(66558, -0.153F, 0.252F, "C94");
		put(66576, 0.256F, 0.143F, "C94");
		put(66592, 0.163F, 0.375F, "C94");
		put(131583, -0.228F, 0.052F, "C94");
		put(131609, 0.259F, 0.163F, "C94");
		put(66522125, 0.456F, 0.379F, "X94");
		put(196629, 0.215F, 0.064F, "C94");
		put(196642, -0.225F, -0.32F, "C94");
		put(521751, 0.304F, 0.055F, "C94");
		put(651801, 0.419F, 0.158F, "C94");
		put(1172013, 0.309F, 0.12F, "X94");
		put(67627550, 0.739F, 0.739F, "C94");
		put(1887292, 0.13F, 0.241F, "C94");
		put(2017336, 0.227F, 0.227F, "X94");
		put(67066, 0.312F, 0.312F, "C94");
		put(67071, 0.212F, 0.354F, "C94");
		put(67088, 0.309F, 0.135F, "C94");
		put(392213, 0.418F, 0.02F, "C94");
		put(67628060, 0.653F, 0.653F, "C94");
		put(1302563, 0.128F, 0.122F, "C94");
		put(1497638, 0.19F, 0.19F, "C94");
		put(67323, 0.326F, 0.58F, "C94");
		put(197397, 0.464F, 0.222F, "C94");
		put(67576, 0.063F, 0.063F, "C94");
		put(67578, -0.021F, 0.34F, "C94");
		put(67581, -0.024F, 0.374F, "C94");
		put(67603, 0.155F, -0.051F, "C94");
		put(197628, -0.219F, -0.219F, "C94");
		put(197631, 0.497F, 0.513F, "C94");
		put(197653, 0.137F, 0.066F, "C94");
		put(1823278, 0.081F, 0.081F, "C94");
		put(68851, 0.125F, 0.125F, "C94");
		put(68865, 0.012F, 0.238F, "C94");
		put(68887, 0.048F, 0.229F, "C94");
		put(68921, 0.08F, -0.012F, "C94");
		put(979271, 0.172F, -0.068F, "C94");
		put(2409821, 0.187F, -0.027F, "C94");
		put(4620671, 0.045F, 0.045F, "C94");
		put(69616, 0.023F, 0.023F, "X94");
		put(69621, 0.003F, 0.213F, "X94");
		put(69647, -0.091F, 0.39F, "X94");
		put(69658, -0.008F, 0.607F, "X94");
		put(394746, 0.088F, 0.088F, "X94");
		put(394772, 0.123F, 0.369F, "X94");
		put(2085422, 0.404F, 0.404F, "X94");
		put(2085433, 0.384F, 0.281F, "X94");
		put(2800708, 0.428F, 0.428F, "X94");
		put(70130, 0.29F, 0.098F, "C94");
		put(70145, 0.179F, 0.004F, "C94");
		put(200180, -0.049F, 0.171F, "C94");
		put(66525695, 0.607F, 0.437F, "C94");
		put(330230, 0.182F, 0.182F, "C94");
		put(330231, 0.051F, 0.312F, "C94");
		put(330233, 0.072F, 0.226F, "C94");
		put(330237, 0.014F, 0.597F, "C94");
		put(330245, 0.101F, 0.079F, "C94");
		put(330255, 0.108F, 0.123F, "C94");
		put(66720770, 0.823F, 0.396F, "C94");
		put(66850820, 0.701F, 0.369F, "C94");
		put(785420, 0.31F, 0.0F, "C94");
		put(67631120, 0.283F, 0.283F, "C94");
		put(67631130, 0.34F, 0.529F, "C94");
		put(70640, 0.067F, 0.174F, "X94");
		put(70657, 0.199F, 0.039F, "X94");
		put(330740, 0.254F, 0.254F, "C94");
		put(330757, 0.181F, 0.108F, "C94");
		put(84343057, 0.0F, 0.0F, "C94");
		put(331760, -0.121F, -0.121F, "X94");
		put(332795, 0.251F, 0.007F, "C94");
		put(332805, 0.267F, 0.054F, "C94");
		put(67633680, 0.413F, 0.705F, "C94");
		put(73696, 0.202F, 0.202F, "C94");
		put(73731, 0.16F, -0.009F, "C94");
		put(2349606, 0.087F, 0.087F, "C94");
		put(74497, 0.485F, 0.311F, "C94");
		put(16720897, 0.321F, 0.235F, "C94");
		put(16785922, 0.179F, 0.217F, "C94");
		put(334597, 0.279F, 0.25F, "C94");
		put(334598, 0.267F, 0.389F, "C94");
		put(334623, 0.216F, 0.434F, "C94");
		put(334624, 0.167F, 0.364F, "C94");
		put(334629, 0.273F, 0.391F, "C94");
		put(399622, 0.83F, 0.339F, "C94");
		put(984847, 0.65F, 0.259F, "C94");
		put(2415397, -0.411F, -0.411F, "C94");
		put(2415398, -0.424F, -0.466F, "C94");
		put(2415400, 0.429F, 0.901F, "C94");
		put(2415423, -0.173F, -0.215F, "C94");
		put(2415424, -0.229F, -0.229F, "C94");
		put(2415429, -0.244F, -0.555F, "C94");
		put(2480423, -0.516F, -0.516F, "C94");
		put(2415652, -0.342F, -0.342F, "C94");
		put(2415653, -0.164F, -1.13F, "C94");
		put(75033, 0.313F, 0.5F, "C94");
		put(1505583, -0.131F, 0.422F, "C94");
		put(1505585, -0.122F, 0.281F, "C94");
		put(4106583, 0.469F, 0.469F, "C94");
		put(4106585, 0.741F, 0.506F, "C94");
		put(4236635, 0.706F, 0.706F, "C94");
		put(75253, 0.238F, 0.091F, "C94");
		put(75262, 0.153F, 0.59F, "C94");
		put(140278, 0.342F, 0.156F, "C94");
		put(205303, 0.228F, 0.104F, "C94");
		put(1830928, 0.094F, 0.094F, "C94");
		put(1830937, 0.186F, 0.423F, "C94");
		put(75512, 0.503F, 0.943F, "C94");
		put(140537, 0.594F, 0.969F, "C94");
		put(335612, 0.276F, 0.852F, "C94");
		put(2091287, 0.652F, 0.652F, "C94");
		put(1181438, 0.377F, 0.057F, "X94");
		put(1506563, 0.082F, 0.082F, "X94");
		put(4107858, 0.591F, 0.591F, "C94");
		put(4107860, 0.857F, 0.978F, "C94");
		put(3263795, 0.072F, 0.072F, "C94");
		put(78798, 0.192F, -0.051F, "C94");
		put(78831, 0.24F, 0.079F, "C94");
		put(208881, 0.005F, 0.127F, "C94");
		put(2354706, 0.148F, 0.148F, "C94");
		put(79086, 0.189F, 0.033F, "C94");
		put(79107, 0.166F, 0.211F, "C94");
		put(2354961, 0.106F, 0.106F, "C94");
		put(2354982, 0.093F, 0.08F, "C94");
		put(79341, 0.211F, -0.04F, "C94");
		put(79362, 0.026F, 0.386F, "C94");
		put(2355216, 0.101F, 0.101F, "C94");
		put(2355237, 0.108F, 0.068F, "C94");
		put(339715, 0.043F, 0.42F, "C94");
		put(3590965, 0.125F, 0.125F, "C94");
		put(3655991, 0.431F, 0.431F, "C94");
		put(3786043, 0.732F, 0.732F, "C94");
		put(4111683, 0.497F, 0.497F, "C94");
		put(4111685, 0.723F, 0.874F, "C94");
		put(341229, 0.009F, 0.654F, "C94");
		put(341234, -0.015F, 0.446F, "C94");
		put(341249, 0.067F, 0.588F, "C94");
		put(341254, 0.055F, 0.37F, "C94");
		put(341256, 0.11F, 0.464F, "C94");
		put(2422029, 0.178F, 0.523F, "C94");
		put(2422054, -0.045F, 0.497F, "C94");
		put(2552104, 0.422F, 0.409F, "C94");
		put(2552106, 0.436F, 0.525F, "C94");
		put(2877229, 0.581F, 0.426F, "C94");
		put(2877231, 0.542F, 0.365F, "C94");
		put(3852604, 0.852F, 0.332F, "C94");
		put(3852606, 0.775F, 0.3F, "C94");
		put(341508, 0.086F, 0.345F, "C94");
		put(341509, 0.085F, 0.369F, "C94");
		put(341510, 0.051F, 0.436F, "C94");
		put(341511, 0.113F, 0.452F, "C94");
		put(2422308, 0.059F, 0.299F, "C94");
		put(2422309, 0.277F, 0.377F, "C94");
		put(4112959, 0.206F, 0.03F, "C94");
		put(4112961, 0.171F, 0.078F, "C94");
		put(4177985, 0.079F, 0.403F, "C94");
		put(4243011, 0.406F, 0.066F, "C94");
		put(2552614, 0.528F, 0.644F, "C94");
		put(2552616, 0.397F, 0.258F, "C94");
		put(2877739, 0.816F, 0.543F, "C94");
		put(3853114, 1.177F, 0.594F, "C94");
		put(4113469, 0.213F, -0.173F, "C94");
		put(4113471, 0.234F, 0.077F, "C94");
		put(4178495, -0.149F, 0.383F, "C94");
		put(4243521, 0.199F, 0.101F, "C94");
		put(82366, 0.217F, 0.217F, "C94");
		put(82388, 0.285F, 0.05F, "C94");
		put(82397, -0.047F, 0.503F, "C94");
		put(1512938, 0.145F, 0.145F, "C94");
		put(1512947, -0.182F, 0.504F, "C94");
		put(2098432, 1.018F, 0.418F, "C94");
		put(2423557, -0.169F, -0.169F, "C94");
		put(2033656, 0.21F, 0.21F, "C94");
		put(345093, 0.279F, 0.25F, "C94");
		put(345096, 0.083F, 0.25F, "C94");
		put(5091921, -0.398F, 0.314F, "C94");
		put(345606, -0.101F, 0.691F, "C94");
		put(5287506, 0.732F, 0.732F, "C94");
		put(2361633, 0.021F, 0.368F, "C94");
		put(2361635, 0.018F, 0.422F, "C94");
		put(5092685, 0.366F, 0.419F, "C94");
	}

	/**
	 * Boxes the key and stores a new Chromaticity; a later put with the same key replaces the
	 * earlier entry.
	 */
	private static void put(int key, float x, float y, String name) {
		map.put(new Integer(key), new Chromaticity(x, y, name));
	}
	

	/**
	 * Starts at 0 and is only reassigned when lookupChromaticity finds a matching bond-style
	 * pattern. When no branch matches, it keeps the value left by the constructor or by an earlier
	 * call.
	 */
	private int mode;

	/**
	 * ratioA and ratioB are only stored here and returned by their getters; no lookup uses them.
	 */
	private final double ratioA;
	private final double ratioB;

	/**
	 * Result of the last lookup, already swapped if the triple was reversed. It stays null until
	 * lookupChromaticity runs.
	 */
	private Chromaticity current;
	
	
	public ColorLookup(Atom a1, Atom a2, Atom a3, double ratioA, double ratioB) {
		super(a1, a2, a3);
		mode = 0;
		this.ratioA = ratioA;
		this.ratioB = ratioB;
	}
	
	/**
	 * Sets mode, then current, then the inherited value. Only the indices of the three
	 * environments feed the typed key, and the symbols of the stored atoms feed the fallback key.
	 */
	protected final void lookupChromaticity(AtomEnvironment a1, AtomEnvironment a2, AtomEnvironment a3, int bondStyleA, int bondStyleB, int bondStyleC) {
		// The pairs 1/2, 6/7 and 9/10 differ only in which of bondStyleB and bondStyleC is 1.
		// These are the same pairs that switchMode swaps when the outer atoms are reversed.
		if (bondStyleA == 1 && bondStyleB == 1 && bondStyleC == 0) {
			mode = 1;
		} else
		if (bondStyleA == 1 && bondStyleB == 0 && bondStyleC == 1) {
			mode = 2;
		} else
		switch (bondStyleA) {
		case 2:
			mode = 3;
			break;
		case 3:
			mode = 5;
			break;
		case 4:
			mode = 4;
			break;
		// This branch also handles bondStyleA values such as 0, or 1 with other B/C combinations.
		// In those cases no assignment happens and mode keeps its previous value.
		default:
			if (bondStyleA == 5 && bondStyleB == 1 && bondStyleC == 0) {
				mode = 6;
			} else 
			if (bondStyleA == 5 && bondStyleB == 0 && bondStyleC == 1) {
				mode = 7;
			} else
			if (bondStyleA == 6) {
				mode = 8;
			} else
			if (bondStyleA == 7 && bondStyleB == 1 && bondStyleC == 0) {
				mode = 9;
			} else 
			if (bondStyleA == 7 && bondStyleB == 0 && bondStyleC == 1) {
				mode = 10;
			} else
			if (bondStyleA == 8) {
				mode = 11;
			}
		}
		
		int c1 = a1.getIndex();
		int c2 = a2.getIndex();
		int c3 = a3.getIndex();
		boolean reversed = false;
		// Keys store only the orientation with the smaller outer index first. Swapping c1 and c3
		// reverses the triple, so any mode that depends on direction must also switch to its
		// mirror. The reversed flag later swaps x and y back.
		if (c1 > c3) {
			reversed = true;
			int t = c1;
			c1 = c3;
			c3 = t;
			mode = switchMode();
		}

		// The packing stays unique only while each index is below 255. Example: for indices 2, 3,
		// 4 in mode 1, tuple = 2*65025 + 3*255 + 4 = 130819, and the full key is 16581375 + 130819
		// = 16712194.
		int tuple = c1 * (255*255) + c2*255 + c3;
		this.current = (Chromaticity) map.get(new Integer(mode * (255*255*255) + tuple));
		// When both outer indices are equal, no swap was made, so the mirror mode is also tried.
		// If it hits, the result is treated as reversed. If it misses, switching again restores
		// the original mode. For modes that switchMode leaves unchanged, the retry repeats the
		// same lookup.
		if (this.current == null && c1 == c3) {
			mode = switchMode();
			this.current = (Chromaticity) map.get(new Integer(mode * (255*255*255) + tuple));
			if (this.current != null) {
				reversed = true;
			} else {
				mode = switchMode();
			}
		}
		
		// When no typed entry matches, this falls back to element periods (period - 1 for each
		// atom), packed the same way but with no mode. It reads the symbols of the stored atoms,
		// not the typed atoms passed in. If a symbol is not in ElementRegistry.bySymbol, getPeriod
		// throws.
		if (this.current == null) {
			Element2 e = ElementRegistry.bySymbol.get(first.getSymbol());
			Element2 f = ElementRegistry.bySymbol.get(second.getSymbol());
			Element2 g = ElementRegistry.bySymbol.get(third.getSymbol());
			
			// Each period is reduced by one before packing, so a period of 1 contributes 0.
			int k = e.getPeriod()-1;
			int m = f.getPeriod()-1;
			int l = g.getPeriod()-1;
			
			// The fallback key has its own orientation, so any reversal from the typed lookup is
			// discarded here and decided again from k and l alone.
			reversed = false;
			if (k > l) {
				reversed = true;
				int t = k;
				k = l;
				l = t;
			}
			
			// Example: periods 3, 2, 1 give k=2, m=1, l=0. Because k > l they swap to k=0, l=2,
			// giving key 0 + 255 + 2 = 257 with reversed true. The entry (0.05, 0.35) at 257 is
			// then returned as (0.35, 0.05).
			int key = k * (255*255) + m*255 + l;
			this.current = (Chromaticity) fallback.get(new Integer(key));
		}

		// A new Chromaticity is built with x and y exchanged, so the shared table entry is left
		// unchanged.
		if (this.current != null && reversed) {
			this.current = new Chromaticity(this.current.y, this.current.x, this.current.name);
		}

		// value receives the x component of the selected, possibly swapped, pair.
		this.value = this.current.x;
	}

	
	/**
	 * Returns the mirror of the current mode without changing the field itself; callers assign the
	 * result. Modes with no mirror return unchanged.
	 */
	private int switchMode() {
		switch (mode) {
		case 1: 
			return 2;
		case 2:
			return 1;
		case 6:
			return 7;
		case 7:
			return 6;
		case 9:
			return 10;
		case 10:
			return 9;
		default:
			return mode;
		}
	}
	
	/**
	 * getX and getY dereference current, so they need lookupChromaticity to have set it to a
	 * non-null pair first.
	 */
	public final double getX() {
		return this.current.x;
	}
	
	public final double getY() {
		return this.current.y;
	}
	
	public final double getRatioA() {
		return this.ratioA;
	}
	
	public final double getRatioB() {
		return this.ratioB;
	}
	
	static {
		// These fallback keys carry no mode term: they are k*65025 + m*255 + l built from period
		// offsets, and every entry is tagged "*".
		fallback.put(new Integer(255), new Chromaticity(0.15F, 0.15F, "*"));
		fallback.put(new Integer(256), new Chromaticity(0.1F, 0.3F, "*"));
		fallback.put(new Integer(257), new Chromaticity(0.05F, 0.35F, "*"));
		fallback.put(new Integer(258), new Chromaticity(0.05F, 0.35F, "*"));
		fallback.put(new Integer(259), new Chromaticity(0.05F, 0.35F, "*"));
		fallback.put(new Integer(510), new Chromaticity(0.0F, 0.0F, "*"));
		fallback.put(new Integer(511), new Chromaticity(0.0F, 0.15F, "*"));
		fallback.put(new Integer(512), new Chromaticity(0.0F, 0.15F, "*"));
		fallback.put(new Integer(513), new Chromaticity(0.0F, 0.15F, "*"));
		fallback.put(new Integer(514), new Chromaticity(0.0F, 0.15F, "*"));
		fallback.put(new Integer(65281), new Chromaticity(0.3F, 0.3F, "*"));
		fallback.put(new Integer(65282), new Chromaticity(0.3F, 0.5F, "*"));
		fallback.put(new Integer(65283), new Chromaticity(0.3F, 0.5F, "*"));
		fallback.put(new Integer(65284), new Chromaticity(0.3F, 0.5F, "*"));
		fallback.put(new Integer(130307), new Chromaticity(0.5F, 0.5F, "*"));
		fallback.put(new Integer(130308), new Chromaticity(0.5F, 0.5F, "*"));
		fallback.put(new Integer(130309), new Chromaticity(0.5F, 0.5F, "*"));
		fallback.put(new Integer(195333), new Chromaticity(0.5F, 0.5F, "*"));
		fallback.put(new Integer(195334), new Chromaticity(0.5F, 0.5F, "*"));
		fallback.put(new Integer(260359), new Chromaticity(0.5F, 0.5F, "*"));
		fallback.put(new Integer(65536), new Chromaticity(0.3F, 0.3F, "*"));
		fallback.put(new Integer(65537), new Chromaticity(0.25F, 0.25F, "*"));
		fallback.put(new Integer(65538), new Chromaticity(0.25F, 0.25F, "*"));
		fallback.put(new Integer(65539), new Chromaticity(0.25F, 0.25F, "*"));
		fallback.put(new Integer(130562), new Chromaticity(0.25F, 0.25F, "*"));
		fallback.put(new Integer(130563), new Chromaticity(0.25F, 0.25F, "*"));
		fallback.put(new Integer(130564), new Chromaticity(0.25F, 0.25F, "*"));
		fallback.put(new Integer(195588), new Chromaticity(0.25F, 0.25F, "*"));
		fallback.put(new Integer(195589), new Chromaticity(0.25F, 0.25F, "*"));
		fallback.put(new Integer(260614), new Chromaticity(0.25F, 0.25F, "*"));
	} 
	
}
