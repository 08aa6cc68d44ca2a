/*
 * Maps a pair of atom-type names to a stored pair of numeric parameters and exposes the chosen
 * pair through this interaction. A single static HashMap, filled once by the static initializer
 * with String keys of the form name1-name2, is shared by every instance; each instance keeps only
 * a reference to the entry it last selected. The expected call order is to construct the object,
 * call selectPairParams with two types, check isMissing, and only then call getExponent. A
 * successful selection also copies the first parameter into the field value inherited from
 * Interaction.
 */
package unnamed;

import java.util.HashMap;

/**
 * Adds table lookup to Interaction. The two atoms only go to the superclass constructor; the
 * parameter choice depends solely on the two type objects later passed to selectPairParams, and
 * this class never derives those types from the atoms itself.
 */
public final class AtomPairTable extends Interaction {
	
	/**
	 * Raw-typed map from String keys to PairParams2 values, so every get needs the cast seen in
	 * selectPairParams. It is static, so all instances read the same map; only the static block
	 * below writes it, and the instance methods only read it. Keys are matched by String.equals,
	 * so matching is exact and case-sensitive: a name of C3 would not find the c3 rows.
	 */
	static private HashMap pairTable = new HashMap();
	
	/**
	 * Entry chosen by the most recent selectPairParams call, or null before the first call and
	 * after a call that found no key. isMissing and getExponent both read it, so their answers
	 * always refer to the latest selection; each new call replaces it, even when the new lookup
	 * fails.
	 */
	private PairParams2 currentParams;
	
	/**
	 * Constructor
	 * 
	 * @param a1		Atom one
	 * @param a2		Atom two
	 */
	public AtomPairTable(Atom a1, Atom a2) {
		// Only hands the atoms to Interaction; no table lookup happens here, so a new instance
		// reports isMissing() as true until selectPairParams has been called.
		super(a1, a2);
	}
	
	/**
	 * selectPairParams
	 * 
	 * Select atom pair parameters from
	 * the atom pair interaction table. 
	 * Matching both possible two-atom type
	 * sequences against table entries.
	 * 
	 * @param t1		Atom Type one
	 * @param t2		Atom Type two
	 */
	public final void selectPairParams(GaffAtomType t1, GaffAtomType t2) {
		// Builds at most two candidate keys in one builder and performs exactly two map operations
		// either way: containsKey on the first key, then get on whichever key remains. For t1
		// named hw and t2 named ow, hw-ow is absent, so the builder is rebuilt as ow-hw, which is
		// present. If both orders of a pair were ever stored, the t1-first key would win, and the
		// result would depend on argument order.
		StringBuilder typesKey;
		
		// The builder is local and made anew on each call, so the only state this method changes
		// is currentParams and, on success, value.
		typesKey = new StringBuilder();
		// The hyphen separates the names exactly as in the table keys. getName is called on both
		// arguments, so a null type argument throws NullPointerException here, before any lookup.
		typesKey.append(t1.getName()).append('-').append(t2.getName());
		
		//
		// Try one hypothesis...
		//
		if (!pairTable.containsKey(typesKey.toString())) {
			
			//
			// Try the symmetric one: ...if no luck.
			// 
			typesKey.setLength(0);
			// The builder is emptied just before this so the reversed key replaces the first one
			// instead of being appended to it; otherwise the second try would search for
			// hw-owow-hw and always miss. When t1 and t2 have the same name, the reversed key
			// equals the first, so a miss is simply repeated and ends in null.
			typesKey.append(t2.getName()).append('-').append(t1.getName());
		}	
		
		//
		// The selected pair parameters
		// (null if neither key is in the table)
		//
		currentParams = (PairParams2)pairTable.get(typesKey.toString());
		
		//
		// Parameter 'A' is only overwritten
		// when a table entry was found.
		//
		if (currentParams != null) {
			// A found entry overwrites value even when its first parameter is zero, as with br-i,
			// so a zero value does not by itself mean the pair is missing; use isMissing for that.
			// On a miss, value keeps whatever it held before, which may be a number from an
			// earlier successful selection.
			value = currentParams.x;
		}
	}
	
	//
	// isMissing
	//
	// True if no parameters were found
	// for the pair of atom types.
	//
	public final boolean isMissing() {
		
		// Equivalent to currentParams == null. It returns true for a fresh instance, because the
		// field starts as null, and after any lookup in which neither name order matched a key.
		return ((currentParams == null) ? true : false);
	}
	
	//
	// getExponent
	//
	// The parameter 'B' of the selected pair.
	//
	public final double getExponent() {
		// Dereferences currentParams without a check, so it must follow a selectPairParams call
		// for which isMissing() returned false; otherwise it throws NullPointerException. For the
		// pair (c3, hc) it returns the B stored under c3-hc, 1.0969, as a double.
		return(currentParams.y); 
	}
	
	//
	// Static Atom-Pair Data-Table
	//
	// Keyed by "type1-type2"; each entry holds
	// the parameters A and B of the pair.
	//
	static {
		// Runs once, when the class is initialized, before any instance or static access can read
		// the map, so lookups never see a half-filled table. Each put builds a new PairParams2,
		// and if a key were put twice HashMap would keep only the later entry. Worked lookup: (ow,
		// hw) finds ow-hw on the first try, and (hw, ow) finds it on the second; both give A =
		// 399.8 and B = 0.9572.
		pairTable.put("ow-hw", new PairParams2(399.8f, 0.9572f));
		// Both names are equal here, so argument order cannot matter: t1 and t2 named hw build
		// hw-hw on the first try and find A = 16.4, B = 1.5136.
		pairTable.put("hw-hw", new PairParams2( 16.4f, 1.5136f));
		// The rows from here to br-ss keep br as the first name. A query with br second, such as
		// (c3, br), misses c3-br and then reads br-c3, giving A = 223.4 and B = 1.9779.
		pairTable.put("br-br", new PairParams2(123.2f, 2.5420f));
		pairTable.put("br-c1", new PairParams2(352.7f, 1.7870f));
		pairTable.put("br-c2", new PairParams2(272.3f, 1.8928f));
		pairTable.put("br-c", new PairParams2(240.3f, 1.9460f));
		pairTable.put("br-c3", new PairParams2(223.4f, 1.9779f));
		pairTable.put("br-ca", new PairParams2(262.7f, 1.9079f));
		pairTable.put("br-cc", new PairParams2(277.4f, 1.8850f));
		pairTable.put("br-cx", new PairParams2(252.0f, 1.9256f));
		// An entry whose first number is 0.0 is still an entry: selecting (br, i) or (i, br) sets
		// value to 0 and leaves isMissing() false, so callers must not treat a zero value as the
		// absent case.
		pairTable.put("br-i", new PairParams2(0.0f, 2.6710f));
		pairTable.put("br-n1", new PairParams2(330.4f, 1.8600f));
		pairTable.put("br-n2", new PairParams2(219.0f, 2.0380f));
		pairTable.put("br-n", new PairParams2(320.2f, 1.8730f));
		pairTable.put("br-n3", new PairParams2(265.9f, 1.9520f));
		pairTable.put("br-n4", new PairParams2(282.4f, 1.9260f));
		pairTable.put("br-na", new PairParams2(237.3f, 2.0020f));
		pairTable.put("br-nh", new PairParams2(270.9f, 1.9440f));
		pairTable.put("br-no", new PairParams2(191.0f, 2.1010f));
		pairTable.put("br-o", new PairParams2(278.9f, 1.8000f));
		pairTable.put("br-oh", new PairParams2(237.2f, 1.8660f));
		pairTable.put("br-os", new PairParams2(225.6f, 1.8870f));
		pairTable.put("br-p2", new PairParams2(174.3f, 2.2100f));
		pairTable.put("br-p3", new PairParams2(167.0f, 2.2310f));
		pairTable.put("br-p4", new PairParams2(188.8f, 2.1710f));
		pairTable.put("br-p5", new PairParams2(179.3f, 2.1960f));
		pairTable.put("br-s", new PairParams2(170.6f, 2.2200f));
		pairTable.put("br-s4", new PairParams2(134.3f, 2.3410f));
		pairTable.put("br-s6", new PairParams2(172.7f, 2.2140f));
		pairTable.put("br-sh", new PairParams2(174.4f, 2.2090f));
		pairTable.put("br-ss", new PairParams2(176.6f, 2.2030f));
		// The c1 rows begin. Names are compared whole, so the key c1-c3 is reached only from the
		// names c1 and c3. A query of c1 with c builds c1-c and then c-c1, and the latter is
		// stored further down.
		pairTable.put("c1-c1", new PairParams2(923.7f, 1.1983f));
		pairTable.put("c1-c2", new PairParams2(625.0f, 1.3070f));
		pairTable.put("c1-c3", new PairParams2(371.6f, 1.4671f));
		pairTable.put("c1-ca", new PairParams2(404.1f, 1.4400f));
		pairTable.put("c1-ce", new PairParams2(607.4f, 1.3153f));
		pairTable.put("c1-cg", new PairParams2(865.1f, 1.2159f));
		pairTable.put("c1-ch", new PairParams2(854.0f, 1.2194f));
		pairTable.put("c1-cl", new PairParams2(419.7f, 1.6310f));
		pairTable.put("c1-cx", new PairParams2(398.6f, 1.4444f));
		// Single-letter names such as f still need the hyphen to line up with the stored key: (f,
		// c1) tries f-c1, misses, and reads c1-f, giving A = 469.4 and B = 1.2700.
		pairTable.put("c1-f", new PairParams2(469.4f, 1.2700f));
		pairTable.put("c1-ha", new PairParams2(374.7f, 1.0668f));
		pairTable.put("c1-hc", new PairParams2(385.6f, 1.0600f));
		pairTable.put("c1-i", new PairParams2(318.8f, 1.9890f));
		pairTable.put("c1-n1", new PairParams2(954.6f, 1.1535f));
		pairTable.put("c1-n2", new PairParams2(807.8f, 1.1971f));
		pairTable.put("c1-n3", new PairParams2(474.3f, 1.3475f));
		pairTable.put("c1-n4", new PairParams2(378.2f, 1.4170f));
		pairTable.put("c1-n", new PairParams2(503.0f, 1.3300f));
		pairTable.put("c1-na", new PairParams2(452.0f, 1.3620f));
		pairTable.put("c1-ne", new PairParams2(792.2f, 1.2023f));
		// c1-ne and c1-nf hold equal numbers but are separate keys with separate PairParams2
		// objects. Each is found only by its own exact second name, and editing one row leaves the
		// other unchanged.
		pairTable.put("c1-nf", new PairParams2(792.2f, 1.2023f));
		pairTable.put("c1-nh", new PairParams2(482.6f, 1.3423f));
		pairTable.put("c1-no", new PairParams2(393.0f, 1.4050f));
		pairTable.put("c1-o", new PairParams2(758.1f, 1.1724f));
		pairTable.put("c1-oh", new PairParams2(435.6f, 1.3260f));
		pairTable.put("c1-os", new PairParams2(447.5f, 1.3181f));
		pairTable.put("c1-p2", new PairParams2(289.3f, 1.7700f));
		pairTable.put("c1-p3", new PairParams2(275.1f, 1.7900f));
		pairTable.put("c1-p4", new PairParams2(275.1f, 1.7900f));
		pairTable.put("c1-p5", new PairParams2(302.2f, 1.7530f));
		pairTable.put("c1-s2", new PairParams2(410.0f, 1.5950f));
		pairTable.put("c1-s", new PairParams2(400.6f, 1.6032f));
		pairTable.put("c1-s4", new PairParams2(272.9f, 1.7460f));
		pairTable.put("c1-s6", new PairParams2(290.4f, 1.7220f));
		pairTable.put("c1-sh", new PairParams2(324.5f, 1.6800f));
		pairTable.put("c1-ss", new PairParams2(316.2f, 1.6898f));
		// The c2 rows begin. An in-order hit such as (c2, c3) builds c2-c3 first and finds A =
		// 326.8, B = 1.5095; because the first try succeeds, no reversed key is built.
		pairTable.put("c2-c2", new PairParams2(569.4f, 1.3343f));
		pairTable.put("c2-c3", new PairParams2(326.8f, 1.5095f));
		pairTable.put("c2-ca", new PairParams2(482.1f, 1.3846f));
		// c2-cc and c2-cd carry the same numbers; which one is used depends only on the exact
		// second name passed in, not on neighbouring rows.
		pairTable.put("c2-cc", new PairParams2(523.8f, 1.3593f));
		pairTable.put("c2-cd", new PairParams2(523.8f, 1.3593f));
		pairTable.put("c2-ce", new PairParams2(547.3f, 1.3461f));
		pairTable.put("c2-cf", new PairParams2(547.3f, 1.3461f));
		pairTable.put("c2-cl", new PairParams2(321.3f, 1.7308f));
		pairTable.put("c2-cu", new PairParams2(588.3f, 1.3247f));
		pairTable.put("c2-cx", new PairParams2(352.3f, 1.4846f));
		pairTable.put("c2-cy", new PairParams2(327.2f, 1.5091f));
		pairTable.put("c2-f", new PairParams2(370.6f, 1.3385f));
		pairTable.put("c2-h4", new PairParams2(344.6f, 1.0868f));
		pairTable.put("c2-h5", new PairParams2(338.4f, 1.0912f));
		pairTable.put("c2-ha", new PairParams2(343.1f, 1.0879f));
		pairTable.put("c2-hc", new PairParams2(344.3f, 1.0870f));
		pairTable.put("c2-hx", new PairParams2(350.1f, 1.0830f));
		pairTable.put("c2-i", new PairParams2(215.4f, 2.1701f));
		pairTable.put("c2-n1", new PairParams2(546.0f, 1.3060f));
		pairTable.put("c2-n2", new PairParams2(594.1f, 1.2817f));
		pairTable.put("c2-n3", new PairParams2(486.3f, 1.3400f));
		pairTable.put("c2-n", new PairParams2(400.1f, 1.3994f));
		pairTable.put("c2-n4", new PairParams2(282.0f, 1.5125f));
		pairTable.put("c2-na", new PairParams2(397.4f, 1.4015f));
		pairTable.put("c2-nc", new PairParams2(533.0f, 1.3130f));
		pairTable.put("c2-nd", new PairParams2(533.0f, 1.3130f));
		pairTable.put("c2-ne", new PairParams2(574.1f, 1.2915f));
		pairTable.put("c2-nf", new PairParams2(574.1f, 1.2915f));
		pairTable.put("c2-nh", new PairParams2(416.2f, 1.3872f));
		pairTable.put("c2-no", new PairParams2(343.0f, 1.4481f));
		pairTable.put("c2-o", new PairParams2(622.9f, 1.2247f));
		pairTable.put("c2-oh", new PairParams2(417.6f, 1.3385f));
		pairTable.put("c2-os", new PairParams2(389.2f, 1.3596f));
		pairTable.put("c2-p2", new PairParams2(377.3f, 1.6686f));
		pairTable.put("c2-p3", new PairParams2(246.6f, 1.8340f));
		pairTable.put("c2-p4", new PairParams2(254.0f, 1.8220f));
		pairTable.put("c2-p5", new PairParams2(230.0f, 1.8626f));
		pairTable.put("c2-pe", new PairParams2(357.6f, 1.6886f));
		pairTable.put("c2-pf", new PairParams2(357.6f, 1.6886f));
		pairTable.put("c2-s2", new PairParams2(393.1f, 1.6100f));
		pairTable.put("c2-s", new PairParams2(281.5f, 1.7340f));
		pairTable.put("c2-s4", new PairParams2(263.2f, 1.7600f));
		pairTable.put("c2-s6", new PairParams2(263.2f, 1.7600f));
		pairTable.put("c2-sh", new PairParams2(248.9f, 1.7820f));
		pairTable.put("c2-ss", new PairParams2(280.0f, 1.7360f));
		// The c3 rows begin. (hc, c3) tries hc-c3, which is not a key, and then c3-hc, yielding A
		// = 330.6 and B = 1.0969. The same numbers are stored under c3-h1, but that row is reached
		// only with the name h1.
		pairTable.put("c3-c3", new PairParams2(300.9f, 1.5375f));
		pairTable.put("c3-ca", new PairParams2(321.0f, 1.5156f));
		pairTable.put("c3-cc", new PairParams2(334.8f, 1.5015f));
		pairTable.put("c3-cd", new PairParams2(334.8f, 1.5015f));
		pairTable.put("c3-ce", new PairParams2(320.7f, 1.5159f));
		pairTable.put("c3-cf", new PairParams2(320.9f, 1.5157f));
		pairTable.put("c3-cl", new PairParams2(266.3f, 1.8045f));
		pairTable.put("c3-cu", new PairParams2(359.4f, 1.4780f));
		pairTable.put("c3-cv", new PairParams2(347.6f, 1.4890f));
		pairTable.put("c3-cx", new PairParams2(318.3f, 1.5184f));
		pairTable.put("c3-cy", new PairParams2(305.9f, 1.5319f));
		pairTable.put("c3-f", new PairParams2(356.9f, 1.3497f));
		pairTable.put("c3-h1", new PairParams2(330.6f, 1.0969f));
		pairTable.put("c3-h2", new PairParams2(331.7f, 1.0961f));
		pairTable.put("c3-h3", new PairParams2(333.3f, 1.0949f));
		pairTable.put("c3-hc", new PairParams2(330.6f, 1.0969f));
		pairTable.put("c3-hx", new PairParams2(338.7f, 1.0910f));
		pairTable.put("c3-i", new PairParams2(197.8f, 2.2117f));
		pairTable.put("c3-n1", new PairParams2(359.6f, 1.4330f));
		pairTable.put("c3-n2", new PairParams2(324.5f, 1.4661f));
		pairTable.put("c3-n", new PairParams2(328.7f, 1.4619f));
		pairTable.put("c3-n3", new PairParams2(325.9f, 1.4647f));
		pairTable.put("c3-n4", new PairParams2(283.3f, 1.5110f));
		pairTable.put("c3-na", new PairParams2(327.7f, 1.4629f));
		pairTable.put("c3-nc", new PairParams2(334.7f, 1.4560f));
		pairTable.put("c3-nd", new PairParams2(334.7f, 1.4560f));
		pairTable.put("c3-nh", new PairParams2(326.6f, 1.4640f));
		pairTable.put("c3-no", new PairParams2(265.1f, 1.5334f));
		pairTable.put("c3-o", new PairParams2(449.9f, 1.3165f));
		pairTable.put("c3-oh", new PairParams2(316.7f, 1.4233f));
		pairTable.put("c3-os", new PairParams2(308.6f, 1.4316f));
		pairTable.put("c3-p2", new PairParams2(234.3f, 1.8550f));
		pairTable.put("c3-p3", new PairParams2(232.5f, 1.8582f));
		pairTable.put("c3-p4", new PairParams2(243.8f, 1.8387f));
		pairTable.put("c3-p5", new PairParams2(243.3f, 1.8395f));
		pairTable.put("c3-px", new PairParams2(249.9f, 1.8286f));
		pairTable.put("c3-py", new PairParams2(243.2f, 1.8397f));
		pairTable.put("c3-s", new PairParams2(212.9f, 1.8450f));
		pairTable.put("c3-s4", new PairParams2(220.6f, 1.8305f));
		pairTable.put("c3-s6", new PairParams2(233.5f, 1.8075f));
		pairTable.put("c3-sh", new PairParams2(213.7f, 1.8435f));
		pairTable.put("c3-ss", new PairParams2(215.9f, 1.8392f));
		pairTable.put("c3-sx", new PairParams2(214.6f, 1.8418f));
		pairTable.put("c3-sy", new PairParams2(232.8f, 1.8087f));
		// The ca rows begin. (ca, ca) hits on the first try with A = 461.1 and B = 1.3984; as with
		// every equal-name pair, the reversed key would be the same string.
		pairTable.put("ca-ca", new PairParams2(461.1f, 1.3984f));
		pairTable.put("ca-cc", new PairParams2(385.1f, 1.4555f));
		pairTable.put("ca-cd", new PairParams2(385.1f, 1.4555f));
		pairTable.put("ca-ce", new PairParams2(361.3f, 1.4763f));
		pairTable.put("ca-cf", new PairParams2(361.3f, 1.4763f));
		pairTable.put("ca-cg", new PairParams2(413.3f, 1.4328f));
		pairTable.put("ca-ch", new PairParams2(413.3f, 1.4328f));
		pairTable.put("ca-cl", new PairParams2(305.6f, 1.7502f));
		pairTable.put("ca-cp", new PairParams2(450.2f, 1.4058f));
		pairTable.put("ca-cq", new PairParams2(450.2f, 1.4058f));
		pairTable.put("ca-cx", new PairParams2(346.4f, 1.4901f));
		pairTable.put("ca-cy", new PairParams2(321.2f, 1.5154f));
		pairTable.put("ca-f", new PairParams2(357.8f, 1.3490f));
		pairTable.put("ca-h4", new PairParams2(341.5f, 1.0890f));
		pairTable.put("ca-h5", new PairParams2(343.2f, 1.0878f));
		pairTable.put("ca-ha", new PairParams2(345.8f, 1.0860f));
		pairTable.put("ca-i", new PairParams2(234.9f, 2.1288f));
		pairTable.put("ca-n1", new PairParams2(494.6f, 1.3350f));
		pairTable.put("ca-n2", new PairParams2(551.6f, 1.3030f));
		pairTable.put("ca-n", new PairParams2(384.2f, 1.4121f));
		pairTable.put("ca-n4", new PairParams2(307.0f, 1.4842f));
		pairTable.put("ca-na", new PairParams2(420.5f, 1.3840f));
		pairTable.put("ca-nb", new PairParams2(488.0f, 1.3390f));
		pairTable.put("ca-nc", new PairParams2(467.7f, 1.3517f));
		pairTable.put("ca-nd", new PairParams2(467.7f, 1.3517f));
		pairTable.put("ca-ne", new PairParams2(389.3f, 1.4079f));
		pairTable.put("ca-nf", new PairParams2(389.3f, 1.4079f));
		pairTable.put("ca-nh", new PairParams2(417.9f, 1.3859f));
		pairTable.put("ca-no", new PairParams2(321.7f, 1.4689f));
		pairTable.put("ca-o", new PairParams2(598.1f, 1.2358f));
		pairTable.put("ca-oh", new PairParams2(384.0f, 1.3637f));
		pairTable.put("ca-os", new PairParams2(376.6f, 1.3696f));
		pairTable.put("ca-p2", new PairParams2(243.0f, 1.8400f));
		pairTable.put("ca-p3", new PairParams2(251.7f, 1.8257f));
		pairTable.put("ca-p4", new PairParams2(264.3f, 1.8060f));
		pairTable.put("ca-p5", new PairParams2(271.5f, 1.7952f));
		pairTable.put("ca-pe", new PairParams2(249.6f, 1.8290f));
		pairTable.put("ca-pf", new PairParams2(249.6f, 1.8290f));
		pairTable.put("ca-px", new PairParams2(252.1f, 1.8250f));
		pairTable.put("ca-py", new PairParams2(257.7f, 1.8162f));
		pairTable.put("ca-s", new PairParams2(277.9f, 1.7390f));
		pairTable.put("ca-s4", new PairParams2(245.2f, 1.7880f));
		pairTable.put("ca-s6", new PairParams2(258.7f, 1.7669f));
		pairTable.put("ca-sh", new PairParams2(249.6f, 1.7809f));
		pairTable.put("ca-ss", new PairParams2(249.8f, 1.7806f));
		pairTable.put("ca-sx", new PairParams2(223.6f, 1.8251f));
		pairTable.put("ca-sy", new PairParams2(243.4f, 1.7909f));
		// Keys starting with c- sit among the cc rows. HashMap ignores insertion order, so this
		// placement has no effect on lookup. (c1, c) misses c1-c and then finds c-c1, with A =
		// 379.8 and B = 1.4600.
		pairTable.put("c-c1", new PairParams2(379.8f, 1.4600f));
		pairTable.put("c-c2", new PairParams2(449.9f, 1.4060f));
		// The equal-name pair (c, c) finds c-c directly, giving A = 291.7 and B = 1.5482.
		pairTable.put("c-c", new PairParams2(291.7f, 1.5482f));
		pairTable.put("c-c3", new PairParams2(313.0f, 1.5241f));
		pairTable.put("c-ca", new PairParams2(345.9f, 1.4906f));
		pairTable.put("c-cc", new PairParams2(371.0f, 1.4676f));
		// The cc rows begin. Pairs such as cc-cd are stored in one order only: (cd, cc) tries
		// cd-cc, which is not a key, and falls back to cc-cd with A = 500.9 and B = 1.3729.
		pairTable.put("cc-cc", new PairParams2(419.8f, 1.4278f));
		pairTable.put("cc-cd", new PairParams2(500.9f, 1.3729f));
		pairTable.put("cc-ce", new PairParams2(386.9f, 1.4540f));
		pairTable.put("cc-cf", new PairParams2(513.0f, 1.3656f));
		pairTable.put("cc-cg", new PairParams2(422.6f, 1.4257f));
		pairTable.put("cc-ch", new PairParams2(420.9f, 1.4270f));
		pairTable.put("cc-cl", new PairParams2(317.5f, 1.7354f));
		pairTable.put("cc-cx", new PairParams2(365.7f, 1.4723f));
		pairTable.put("c-cd", new PairParams2(371.0f, 1.4676f));
		pairTable.put("c-ce", new PairParams2(354.5f, 1.4825f));
		pairTable.put("c-cf", new PairParams2(354.5f, 1.4825f));
		pairTable.put("cc-f", new PairParams2(367.8f, 1.3407f));
		pairTable.put("c-cg", new PairParams2(390.2f, 1.4512f));
		pairTable.put("c-ch", new PairParams2(390.2f, 1.4512f));
		pairTable.put("cc-h4", new PairParams2(352.0f, 1.0817f));
		pairTable.put("cc-h5", new PairParams2(351.7f, 1.0819f));
		pairTable.put("cc-ha", new PairParams2(349.1f, 1.0837f));
		pairTable.put("c-cl", new PairParams2(267.4f, 1.8029f));
		pairTable.put("cc-n2", new PairParams2(576.1f, 1.2905f));
		pairTable.put("cc-n", new PairParams2(425.1f, 1.3807f));
		pairTable.put("cc-n4", new PairParams2(299.0f, 1.4930f));
		pairTable.put("cc-na", new PairParams2(425.8f, 1.3802f));
		pairTable.put("cc-nc", new PairParams2(441.1f, 1.3694f));
		pairTable.put("cc-nd", new PairParams2(525.4f, 1.3172f));
		pairTable.put("cc-ne", new PairParams2(428.0f, 1.3786f));
		pairTable.put("cc-nf", new PairParams2(560.3f, 1.2985f));
		pairTable.put("cc-nh", new PairParams2(435.2f, 1.3735f));
		pairTable.put("cc-no", new PairParams2(364.2f, 1.4289f));
		pairTable.put("cc-oh", new PairParams2(405.9f, 1.3470f));
		pairTable.put("cc-os", new PairParams2(386.1f, 1.3620f));
		pairTable.put("cc-pd", new PairParams2(318.2f, 1.7330f));
		pairTable.put("cc-sh", new PairParams2(257.1f, 1.7693f));
		pairTable.put("cc-ss", new PairParams2(265.8f, 1.7562f));
		pairTable.put("cc-sx", new PairParams2(231.7f, 1.8107f));
		pairTable.put("cc-sy", new PairParams2(247.7f, 1.7839f));
		pairTable.put("c-cu", new PairParams2(441.4f, 1.4120f));
		pairTable.put("c-cx", new PairParams2(338.4f, 1.4979f));
		pairTable.put("c-cy", new PairParams2(289.4f, 1.5509f));
		// The cd rows begin. Some reuse numbers from cc rows under a different second name; for
		// example, cc-ce holds 386.9 while cd-ce holds 513.0. A lookup therefore depends on the
		// exact names given and cannot stand one group in for the other.
		pairTable.put("cd-cd", new PairParams2(419.8f, 1.4278f));
		pairTable.put("cd-ce", new PairParams2(513.0f, 1.3656f));
		pairTable.put("cd-cf", new PairParams2(386.9f, 1.4540f));
		pairTable.put("cd-cg", new PairParams2(420.9f, 1.4270f));
		pairTable.put("cd-ch", new PairParams2(422.6f, 1.4257f));
		pairTable.put("cd-cl", new PairParams2(317.5f, 1.7354f));
		pairTable.put("cd-cx", new PairParams2(365.7f, 1.4723f));
		pairTable.put("cd-cy", new PairParams2(331.1f, 1.5052f));
		pairTable.put("cd-h4", new PairParams2(352.0f, 1.0817f));
		pairTable.put("cd-h5", new PairParams2(351.8f, 1.0818f));
		pairTable.put("cd-ha", new PairParams2(349.1f, 1.0837f));
		pairTable.put("cd-n2", new PairParams2(576.1f, 1.2905f));
		pairTable.put("cd-n", new PairParams2(425.1f, 1.3807f));
		pairTable.put("cd-na", new PairParams2(425.8f, 1.3802f));
		pairTable.put("cd-nc", new PairParams2(525.4f, 1.3172f));
		pairTable.put("cd-nd", new PairParams2(441.1f, 1.3694f));
		pairTable.put("cd-ne", new PairParams2(560.3f, 1.2985f));
		pairTable.put("cd-nh", new PairParams2(435.2f, 1.3735f));
		pairTable.put("cd-oh", new PairParams2(405.9f, 1.3470f));
		pairTable.put("cd-os", new PairParams2(386.1f, 1.3620f));
		pairTable.put("cd-pc", new PairParams2(318.2f, 1.7330f));
		pairTable.put("cd-ss", new PairParams2(265.8f, 1.7562f));
		pairTable.put("cd-sy", new PairParams2(247.7f, 1.7839f));
		// The ce rows begin. (cf, ce) tries cf-ce, which is not a key, and reads ce-cf, giving A =
		// 538.6 and B = 1.3509.
		pairTable.put("ce-ce", new PairParams2(382.8f, 1.4574f));
		pairTable.put("ce-cf", new PairParams2(538.6f, 1.3509f));
		pairTable.put("ce-cg", new PairParams2(420.9f, 1.4270f));
		pairTable.put("ce-ch", new PairParams2(415.6f, 1.4310f));
		pairTable.put("ce-cl", new PairParams2(294.9f, 1.7641f));
		pairTable.put("ce-cx", new PairParams2(333.9f, 1.5024f));
		pairTable.put("ce-cy", new PairParams2(320.7f, 1.5159f));
		pairTable.put("ce-h4", new PairParams2(337.8f, 1.0916f));
		pairTable.put("ce-ha", new PairParams2(342.5f, 1.0883f));
		pairTable.put("ce-n1", new PairParams2(536.5f, 1.3111f));
		pairTable.put("ce-n2", new PairParams2(582.4f, 1.2874f));
		pairTable.put("ce-n", new PairParams2(369.7f, 1.4242f));
		pairTable.put("ce-na", new PairParams2(373.6f, 1.4209f));
		pairTable.put("ce-ne", new PairParams2(406.9f, 1.3942f));
		pairTable.put("ce-nf", new PairParams2(564.4f, 1.2964f));
		pairTable.put("ce-nh", new PairParams2(412.3f, 1.3901f));
		pairTable.put("ce-oh", new PairParams2(401.6f, 1.3502f));
		pairTable.put("ce-os", new PairParams2(374.9f, 1.3710f));
		pairTable.put("ce-p2", new PairParams2(259.1f, 1.8140f));
		pairTable.put("ce-pe", new PairParams2(256.5f, 1.8180f));
		pairTable.put("ce-px", new PairParams2(254.6f, 1.8210f));
		pairTable.put("ce-py", new PairParams2(264.5f, 1.8056f));
		pairTable.put("ce-s", new PairParams2(324.5f, 1.6800f));
		pairTable.put("ce-ss", new PairParams2(249.3f, 1.7814f));
		pairTable.put("ce-sx", new PairParams2(227.2f, 1.8185f));
		pairTable.put("ce-sy", new PairParams2(245.1f, 1.7881f));
		// c-f and the cf rows that follow are distinct keys, because the position of the hyphen is
		// part of the string. (c, f) builds c-f and finds A = 387.9, B = 1.3250, whereas a name of
		// cf never matches this row.
		pairTable.put("c-f", new PairParams2(387.9f, 1.3250f));
		pairTable.put("cf-cf", new PairParams2(382.8f, 1.4574f));
		pairTable.put("cf-cg", new PairParams2(415.6f, 1.4310f));
		pairTable.put("cf-ch", new PairParams2(420.9f, 1.4270f));
		pairTable.put("cf-h4", new PairParams2(337.8f, 1.0916f));
		pairTable.put("cf-ha", new PairParams2(342.5f, 1.0883f));
		pairTable.put("cf-n1", new PairParams2(536.5f, 1.3111f));
		pairTable.put("cf-n2", new PairParams2(582.4f, 1.2874f));
		pairTable.put("cf-n", new PairParams2(369.7f, 1.4242f));
		pairTable.put("cf-ne", new PairParams2(564.4f, 1.2964f));
		pairTable.put("cf-nf", new PairParams2(406.9f, 1.3942f));
		pairTable.put("cf-nh", new PairParams2(412.3f, 1.3901f));
		pairTable.put("cf-oh", new PairParams2(401.6f, 1.3502f));
		pairTable.put("cf-os", new PairParams2(374.9f, 1.3710f));
		pairTable.put("cf-p2", new PairParams2(259.1f, 1.8140f));
		pairTable.put("cf-pf", new PairParams2(256.5f, 1.8180f));
		pairTable.put("cf-px", new PairParams2(254.6f, 1.8210f));
		pairTable.put("cf-py", new PairParams2(264.5f, 1.8056f));
		pairTable.put("cf-s", new PairParams2(324.5f, 1.6800f));
		pairTable.put("cf-sx", new PairParams2(227.2f, 1.8185f));
		pairTable.put("cf-sy", new PairParams2(245.1f, 1.7881f));
		// The cg and ch rows. (ch, cg) misses ch-cg and finds cg-ch, with A = 898.8 and B =
		// 1.2056.
		pairTable.put("cg-cg", new PairParams2(506.8f, 1.3693f));
		pairTable.put("cg-ch", new PairParams2(898.8f, 1.2056f));
		pairTable.put("cg-n1", new PairParams2(943.1f, 1.1566f));
		pairTable.put("cg-ne", new PairParams2(509.7f, 1.3261f));
		pairTable.put("cg-pe", new PairParams2(429.8f, 1.6210f));
		pairTable.put("c-h4", new PairParams2(310.7f, 1.1121f));
		pairTable.put("c-h5", new PairParams2(319.7f, 1.1051f));
		pairTable.put("c-ha", new PairParams2(325.1f, 1.1010f));
		pairTable.put("ch-ch", new PairParams2(506.8f, 1.3693f));
		pairTable.put("ch-n1", new PairParams2(943.1f, 1.1566f));
		pairTable.put("ch-nf", new PairParams2(509.7f, 1.3261f));
		pairTable.put("ch-pf", new PairParams2(429.8f, 1.6210f));
		pairTable.put("c-i", new PairParams2(198.9f, 2.2090f));
		// The cl rows begin. (cl, cl) finds A = 143.3 and B = 2.2670 on the first try.
		pairTable.put("cl-cl", new PairParams2(143.3f, 2.2670f));
		pairTable.put("cl-cx", new PairParams2(291.9f, 1.7681f));
		pairTable.put("cl-cy", new PairParams2(274.7f, 1.7921f));
		// The small nonzero first number of cl-f and the exact zero of cl-i on the next line both
		// count as found entries; only the absence of both key orders makes isMissing() true.
		pairTable.put("cl-f", new PairParams2(0.1f, 1.6480f));
		pairTable.put("cl-i", new PairParams2(0.0f, 2.5500f));
		pairTable.put("cl-n1", new PairParams2(431.6f, 1.6300f));
		pairTable.put("cl-n2", new PairParams2(263.4f, 1.8190f));
		pairTable.put("cl-n3", new PairParams2(292.5f, 1.7772f));
		pairTable.put("cl-n", new PairParams2(342.3f, 1.7161f));
		pairTable.put("cl-n4", new PairParams2(311.1f, 1.7530f));
		pairTable.put("cl-na", new PairParams2(253.2f, 1.8350f));
		pairTable.put("cl-nh", new PairParams2(303.2f, 1.7630f));
		pairTable.put("cl-no", new PairParams2(250.1f, 1.8400f));
		pairTable.put("cl-o", new PairParams2(557.6f, 1.4830f));
		pairTable.put("cl-oh", new PairParams2(309.7f, 1.6900f));
		pairTable.put("cl-os", new PairParams2(278.8f, 1.7300f));
		pairTable.put("cl-p2", new PairParams2(217.5f, 2.0700f));
		pairTable.put("cl-p3", new PairParams2(249.4f, 2.0080f));
		pairTable.put("cl-p4", new PairParams2(249.4f, 2.0080f));
		pairTable.put("cl-p5", new PairParams2(249.4f, 2.0080f));
		pairTable.put("cl-pb", new PairParams2(255.6f, 1.9970f));
		// Apart from cl-s2, the rows from cl-s to cl-sy all hold A = 208.7 and B = 2.0720. Each is
		// still a separate key, so only the second names listed here find those numbers, and any
		// other name paired with cl still needs its own row.
		pairTable.put("cl-s", new PairParams2(208.7f, 2.0720f));
		pairTable.put("cl-s2", new PairParams2(172.7f, 2.1610f));
		pairTable.put("cl-s4", new PairParams2(208.7f, 2.0720f));
		pairTable.put("cl-s6", new PairParams2(208.7f, 2.0720f));
		pairTable.put("cl-sh", new PairParams2(208.7f, 2.0720f));
		pairTable.put("cl-ss", new PairParams2(208.7f, 2.0720f));
		pairTable.put("cl-sx", new PairParams2(208.7f, 2.0720f));
		pairTable.put("cl-sy", new PairParams2(208.7f, 2.0720f));
		pairTable.put("c-n2", new PairParams2(374.6f, 1.4200f));
		pairTable.put("c-n4", new PairParams2(255.5f, 1.5460f));
		pairTable.put("c-n", new PairParams2(427.6f, 1.3789f));
		pairTable.put("c-nc", new PairParams2(416.9f, 1.3867f));
		pairTable.put("c-nd", new PairParams2(416.9f, 1.3867f));
		pairTable.put("c-ne", new PairParams2(411.2f, 1.3909f));
		pairTable.put("c-nf", new PairParams2(411.2f, 1.3909f));
		pairTable.put("c-no", new PairParams2(260.1f, 1.5400f));
		pairTable.put("c-o", new PairParams2(637.7f, 1.2183f));
		pairTable.put("c-oh", new PairParams2(400.1f, 1.3513f));
		pairTable.put("c-os", new PairParams2(390.8f, 1.3584f));
		pairTable.put("c-p2", new PairParams2(210.3f, 1.9000f));
		pairTable.put("c-p3", new PairParams2(219.0f, 1.8830f));
		pairTable.put("c-p4", new PairParams2(220.6f, 1.8800f));
		pairTable.put("c-p5", new PairParams2(219.6f, 1.8818f));
		// The cp and cq rows. cp-cq is stored once: (cq, cp) tries cq-cp and then reads cp-cq,
		// giving A = 386.6 and B = 1.4542.
		pairTable.put("cp-cp", new PairParams2(351.4f, 1.4854f));
		pairTable.put("cp-cq", new PairParams2(386.6f, 1.4542f));
		pairTable.put("c-pe", new PairParams2(204.9f, 1.9110f));
		pairTable.put("c-pf", new PairParams2(204.9f, 1.9110f));
		pairTable.put("cp-na", new PairParams2(420.5f, 1.3840f));
		pairTable.put("cp-nb", new PairParams2(488.5f, 1.3387f));
		pairTable.put("c-px", new PairParams2(208.3f, 1.9040f));
		pairTable.put("c-py", new PairParams2(227.6f, 1.8670f));
		pairTable.put("cq-cq", new PairParams2(351.4f, 1.4854f));
		pairTable.put("c-s", new PairParams2(331.3f, 1.6723f));
		pairTable.put("c-s4", new PairParams2(200.4f, 1.8700f));
		pairTable.put("c-s6", new PairParams2(200.4f, 1.8700f));
		pairTable.put("c-sh", new PairParams2(239.7f, 1.7971f));
		pairTable.put("c-ss", new PairParams2(237.9f, 1.8000f));
		pairTable.put("c-sx", new PairParams2(193.3f, 1.8850f));
		pairTable.put("c-sy", new PairParams2(202.8f, 1.8650f));
		// The cu and cv rows. (ha, cu) misses ha-cu and finds cu-ha, with A = 353.0 and B =
		// 1.0810.
		pairTable.put("cu-cu", new PairParams2(653.7f, 1.2940f));
		pairTable.put("cu-cx", new PairParams2(351.5f, 1.4853f));
		pairTable.put("cu-ha", new PairParams2(353.0f, 1.0810f));
		pairTable.put("cv-cv", new PairParams2(568.1f, 1.3350f));
		pairTable.put("cv-cy", new PairParams2(321.4f, 1.5152f));
		pairTable.put("cv-ha", new PairParams2(344.3f, 1.0870f));
		// cx-cv is stored with cx first. (cv, cx) misses cv-cx and reads this row, giving A =
		// 328.3 and B = 1.5080.
		pairTable.put("cx-cv", new PairParams2(328.3f, 1.5080f));
		pairTable.put("cx-cx", new PairParams2(332.2f, 1.5041f));
		pairTable.put("cx-cy", new PairParams2(321.5f, 1.5150f));
		pairTable.put("cx-f", new PairParams2(344.8f, 1.3601f));
		pairTable.put("cx-h1", new PairParams2(341.5f, 1.0890f));
		pairTable.put("cx-h2", new PairParams2(345.9f, 1.0859f));
		pairTable.put("cx-hc", new PairParams2(344.3f, 1.0870f));
		pairTable.put("cx-hx", new PairParams2(347.2f, 1.0850f));
		pairTable.put("cx-n2", new PairParams2(309.1f, 1.4820f));
		pairTable.put("cx-n3", new PairParams2(320.5f, 1.4701f));
		pairTable.put("cx-n", new PairParams2(349.9f, 1.4417f));
		pairTable.put("cx-na", new PairParams2(329.5f, 1.4611f));
		pairTable.put("cx-nh", new PairParams2(336.2f, 1.4546f));
		pairTable.put("cx-oh", new PairParams2(387.4f, 1.3610f));
		pairTable.put("cx-os", new PairParams2(303.6f, 1.4368f));
		pairTable.put("cx-p3", new PairParams2(227.6f, 1.8670f));
		pairTable.put("cx-s4", new PairParams2(225.3f, 1.8220f));
		pairTable.put("cx-s6", new PairParams2(283.7f, 1.7310f));
		pairTable.put("cx-ss", new PairParams2(219.5f, 1.8325f));
		// The cy rows begin. (cy, cy) gives A = 285.0 and B = 1.5562 on the first try.
		pairTable.put("cy-cy", new PairParams2(285.0f, 1.5562f));
		pairTable.put("cy-f", new PairParams2(350.0f, 1.3556f));
		pairTable.put("cy-h1", new PairParams2(333.0f, 1.0951f));
		pairTable.put("cy-h2", new PairParams2(335.9f, 1.0930f));
		pairTable.put("cy-hc", new PairParams2(333.3f, 1.0949f));
		pairTable.put("cy-n", new PairParams2(320.9f, 1.4697f));
		pairTable.put("cy-n3", new PairParams2(312.2f, 1.4787f));
		pairTable.put("cy-oh", new PairParams2(327.9f, 1.4124f));
		pairTable.put("cy-os", new PairParams2(301.5f, 1.4390f));
		pairTable.put("cy-s6", new PairParams2(209.8f, 1.8511f));
		pairTable.put("cy-ss", new PairParams2(210.7f, 1.8493f));
		// cz appears only in this key, so pairing cz with any name other than nh finds neither
		// order and leaves isMissing() true.
		pairTable.put("cz-nh", new PairParams2(488.0f, 1.3390f));
		// The f rows begin. (n4, f) misses n4-f, and the second try finds f-n4, giving A = 526.8
		// and B = 1.3080.
		pairTable.put("f-n1", new PairParams2(375.7f, 1.4100f));
		pairTable.put("f-n2", new PairParams2(337.5f, 1.4440f));
		pairTable.put("f-n3", new PairParams2(380.6f, 1.4060f));
		pairTable.put("f-n", new PairParams2(391.7f, 1.3970f));
		pairTable.put("f-n4", new PairParams2(526.8f, 1.3080f));
		pairTable.put("f-na", new PairParams2(374.5f, 1.4110f));
		pairTable.put("f-nh", new PairParams2(357.1f, 1.4260f));
		pairTable.put("f-no", new PairParams2(314.4f, 1.4670f));
		pairTable.put("f-o", new PairParams2(442.2f, 1.3300f));
		pairTable.put("f-oh", new PairParams2(305.4f, 1.4440f));
		pairTable.put("f-os", new PairParams2(326.2f, 1.4230f));
		pairTable.put("f-p2", new PairParams2(287.3f, 1.5360f));
		pairTable.put("f-p3", new PairParams2(254.5f, 1.5780f));
		pairTable.put("f-p4", new PairParams2(246.0f, 1.5900f));
		pairTable.put("f-p5", new PairParams2(248.6f, 1.5862f));
		pairTable.put("f-s2", new PairParams2(244.4f, 1.6430f));
		pairTable.put("f-s", new PairParams2(233.3f, 1.6600f));
		pairTable.put("f-s4", new PairParams2(282.4f, 1.5910f));
		pairTable.put("f-s6", new PairParams2(266.2f, 1.6120f));
		pairTable.put("f-sh", new PairParams2(240.4f, 1.6490f));
		pairTable.put("f-ss", new PairParams2(250.5f, 1.6340f));
		// These rows pair names starting with h with names starting with n, o, p or s. (n3, hn)
		// tries n3-hn, misses, and reads hn-n3, giving A = 392.4 and B = 1.0190.
		pairTable.put("hn-n1", new PairParams2(455.1f, 0.9860f));
		pairTable.put("hn-n2", new PairParams2(385.6f, 1.0230f));
		pairTable.put("hn-n3", new PairParams2(392.4f, 1.0190f));
		pairTable.put("hn-n", new PairParams2(403.2f, 1.0129f));
		pairTable.put("hn-n4", new PairParams2(373.2f, 1.0304f));
		pairTable.put("hn-na", new PairParams2(408.4f, 1.0100f));
		pairTable.put("hn-nh", new PairParams2(404.6f, 1.0121f));
		pairTable.put("hn-no", new PairParams2(385.6f, 1.0230f));
		pairTable.put("ho-o", new PairParams2(357.9f, 0.9810f));
		pairTable.put("ho-oh", new PairParams2(371.4f, 0.9730f));
		pairTable.put("hp-p2", new PairParams2(385.1f, 1.3360f));
		pairTable.put("hp-p3", new PairParams2(300.2f, 1.4120f));
		pairTable.put("hp-p4", new PairParams2(368.7f, 1.3490f));
		pairTable.put("hp-p5", new PairParams2(294.7f, 1.4178f));
		pairTable.put("hs-s", new PairParams2(286.4f, 1.3530f));
		pairTable.put("hs-s4", new PairParams2(266.4f, 1.3750f));
		pairTable.put("hs-s6", new PairParams2(280.8f, 1.3590f));
		pairTable.put("hs-sh", new PairParams2(291.9f, 1.3473f));
		// The i rows begin. i-i gives A = 109.2 and B = 2.9170. Pairing i with a name stored under
		// neither order reports missing and leaves value unchanged.
		pairTable.put("i-i", new PairParams2(109.2f, 2.9170f));
		pairTable.put("i-n1", new PairParams2(302.1f, 2.0600f));
		pairTable.put("i-n2", new PairParams2(182.6f, 2.3040f));
		pairTable.put("i-n", new PairParams2(278.3f, 2.0980f));
		pairTable.put("i-n3", new PairParams2(231.8f, 2.1850f));
		pairTable.put("i-n4", new PairParams2(246.6f, 2.1550f));
		pairTable.put("i-na", new PairParams2(260.5f, 2.1290f));
		pairTable.put("i-nh", new PairParams2(249.2f, 2.1500f));
		pairTable.put("i-no", new PairParams2(211.0f, 2.2310f));
		pairTable.put("i-o", new PairParams2(323.8f, 1.9800f));
		pairTable.put("i-oh", new PairParams2(247.9f, 2.1010f));
		pairTable.put("i-os", new PairParams2(233.6f, 2.1290f));
		pairTable.put("i-p2", new PairParams2(108.2f, 2.6430f));
		pairTable.put("i-p3", new PairParams2(123.6f, 2.5660f));
		pairTable.put("i-p4", new PairParams2(183.0f, 2.3520f));
		pairTable.put("i-p5", new PairParams2(117.3f, 2.5960f));
		pairTable.put("i-s", new PairParams2(175.1f, 2.4300f));
		pairTable.put("i-s4", new PairParams2(82.8f, 2.8700f));
		pairTable.put("i-s6", new PairParams2(82.8f, 2.8700f));
		pairTable.put("i-sh", new PairParams2(138.5f, 2.5600f));
		pairTable.put("i-ss", new PairParams2(135.9f, 2.5710f));
		// The n1 rows begin. (n1, n1) finds A = 1171.6 and B = 1.1345 directly.
		pairTable.put("n1-n1", new PairParams2(1171.6f, 1.1345f));
		pairTable.put("n1-n2", new PairParams2(813.2f, 1.2304f));
		pairTable.put("n1-n3", new PairParams2(535.7f, 1.3500f));
		pairTable.put("n1-n4", new PairParams2(518.2f, 1.3600f));
		pairTable.put("n1-na", new PairParams2(535.7f, 1.3500f));
		pairTable.put("n1-nc", new PairParams2(857.4f, 1.2160f));
		pairTable.put("n1-nd", new PairParams2(857.4f, 1.2160f));
		pairTable.put("n1-ne", new PairParams2(751.9f, 1.2520f));
		pairTable.put("n1-nf", new PairParams2(751.9f, 1.2520f));
		pairTable.put("n1-nh", new PairParams2(553.9f, 1.3400f));
		pairTable.put("n1-no", new PairParams2(454.8f, 1.4000f));
		pairTable.put("n1-o", new PairParams2(617.5f, 1.2770f));
		pairTable.put("n1-oh", new PairParams2(569.8f, 1.3000f));
		pairTable.put("n1-os", new PairParams2(550.5f, 1.3100f));
		pairTable.put("n1-p2", new PairParams2(358.8f, 1.6780f));
		pairTable.put("n1-p3", new PairParams2(376.7f, 1.6600f));
		pairTable.put("n1-p4", new PairParams2(356.9f, 1.6800f));
		pairTable.put("n1-p5", new PairParams2(482.7f, 1.5710f));
		pairTable.put("n1-s2", new PairParams2(604.3f, 1.4490f));
		pairTable.put("n1-s", new PairParams2(328.7f, 1.6590f));
		pairTable.put("n1-s4", new PairParams2(336.8f, 1.6500f));
		pairTable.put("n1-s6", new PairParams2(670.3f, 1.4160f));
		pairTable.put("n1-sh", new PairParams2(376.1f, 1.6100f));
		pairTable.put("n1-ss", new PairParams2(376.1f, 1.6100f));
		// The n2 rows. (o, n2) misses o-n2 and reads n2-o, giving A = 766.3 and B = 1.2172.
		pairTable.put("n2-n2", new PairParams2(713.2f, 1.2668f));
		pairTable.put("n2-n3", new PairParams2(574.8f, 1.3290f));
		pairTable.put("n2-n4", new PairParams2(200.8f, 1.6790f));
		pairTable.put("n2-na", new PairParams2(505.3f, 1.3676f));
		pairTable.put("n2-nc", new PairParams2(743.9f, 1.2550f));
		pairTable.put("n2-nd", new PairParams2(743.9f, 1.2550f));
		pairTable.put("n2-ne", new PairParams2(701.7f, 1.2714f));
		pairTable.put("n2-nf", new PairParams2(701.7f, 1.2714f));
		pairTable.put("n2-nh", new PairParams2(531.4f, 1.3524f));
		pairTable.put("n2-no", new PairParams2(407.5f, 1.4346f));
		pairTable.put("n2-o", new PairParams2(766.3f, 1.2172f));
		pairTable.put("n2-oh", new PairParams2(420.0f, 1.3912f));
		pairTable.put("n2-os", new PairParams2(406.3f, 1.4015f));
		pairTable.put("n2-p2", new PairParams2(438.3f, 1.6050f));
		pairTable.put("n2-p3", new PairParams2(286.5f, 1.7640f));
		pairTable.put("n2-p4", new PairParams2(317.7f, 1.7240f));
		pairTable.put("n2-p5", new PairParams2(445.8f, 1.5990f));
		pairTable.put("n2-pe", new PairParams2(527.9f, 1.5400f));
		pairTable.put("n2-pf", new PairParams2(527.9f, 1.5400f));
		pairTable.put("n2-s2", new PairParams2(454.0f, 1.5441f));
		pairTable.put("n2-s4", new PairParams2(376.1f, 1.6100f));
		pairTable.put("n2-s", new PairParams2(458.1f, 1.5410f));
		pairTable.put("n2-s6", new PairParams2(441.3f, 1.5538f));
		pairTable.put("n2-sh", new PairParams2(266.6f, 1.7380f));
		pairTable.put("n2-ss", new PairParams2(331.4f, 1.6560f));
		// The n3 and n4 rows. (n3, n3) hits with A = 398.8 and B = 1.4415, and (n4, n4) hits with
		// A = 349.9 and B = 1.4840.
		pairTable.put("n3-n3", new PairParams2(398.8f, 1.4415f));
		pairTable.put("n3-n4", new PairParams2(413.4f, 1.4300f));
		pairTable.put("n3-na", new PairParams2(426.7f, 1.4200f));
		pairTable.put("n3-nh", new PairParams2(432.7f, 1.4156f));
		pairTable.put("n3-no", new PairParams2(458.0f, 1.3978f));
		pairTable.put("n3-o", new PairParams2(564.0f, 1.3030f));
		pairTable.put("n3-oh", new PairParams2(389.3f, 1.4149f));
		pairTable.put("n3-os", new PairParams2(359.0f, 1.4406f));
		pairTable.put("n3-p2", new PairParams2(366.6f, 1.6700f));
		pairTable.put("n3-p3", new PairParams2(312.8f, 1.7300f));
		pairTable.put("n3-p4", new PairParams2(341.1f, 1.6970f));
		pairTable.put("n3-p5", new PairParams2(367.0f, 1.6696f));
		pairTable.put("n3-py", new PairParams2(343.9f, 1.6939f));
		pairTable.put("n3-s", new PairParams2(232.3f, 1.7920f));
		pairTable.put("n3-s4", new PairParams2(255.6f, 1.7544f));
		pairTable.put("n3-s6", new PairParams2(317.1f, 1.6723f));
		pairTable.put("n3-sh", new PairParams2(265.9f, 1.7390f));
		pairTable.put("n3-ss", new PairParams2(276.8f, 1.7236f));
		pairTable.put("n3-sy", new PairParams2(297.4f, 1.6962f));
		pairTable.put("n4-n4", new PairParams2(349.9f, 1.4840f));
		pairTable.put("n4-na", new PairParams2(407.0f, 1.4350f));
		pairTable.put("n4-nh", new PairParams2(369.7f, 1.4660f));
		pairTable.put("n4-no", new PairParams2(354.2f, 1.4800f));
		pairTable.put("n4-o", new PairParams2(463.6f, 1.3610f));
		pairTable.put("n4-oh", new PairParams2(408.2f, 1.4000f));
		pairTable.put("n4-os", new PairParams2(381.8f, 1.4210f));
		pairTable.put("n4-p2", new PairParams2(185.9f, 1.9420f));
		pairTable.put("n4-p3", new PairParams2(215.1f, 1.8800f));
		pairTable.put("n4-p4", new PairParams2(187.6f, 1.9380f));
		pairTable.put("n4-p5", new PairParams2(242.9f, 1.8300f));
		pairTable.put("n4-py", new PairParams2(204.2f, 1.9020f));
		pairTable.put("n4-s", new PairParams2(210.3f, 1.8320f));
		pairTable.put("n4-s4", new PairParams2(151.0f, 1.9720f));
		pairTable.put("n4-s6", new PairParams2(172.7f, 1.9140f));
		pairTable.put("n4-sh", new PairParams2(221.5f, 1.8110f));
		pairTable.put("n4-ss", new PairParams2(221.0f, 1.8120f));
		// The na and nb rows. (nb, na) tries nb-na, which is absent, and then reads na-nb, giving
		// A = 540.7 and B = 1.3472.
		pairTable.put("na-na", new PairParams2(453.3f, 1.4010f));
		pairTable.put("na-nb", new PairParams2(540.7f, 1.3472f));
		pairTable.put("na-nc", new PairParams2(525.4f, 1.3558f));
		pairTable.put("na-nd", new PairParams2(528.4f, 1.3541f));
		pairTable.put("na-nh", new PairParams2(454.8f, 1.4000f));
		pairTable.put("na-no", new PairParams2(407.5f, 1.4346f));
		pairTable.put("na-o", new PairParams2(706.4f, 1.2394f));
		pairTable.put("na-oh", new PairParams2(418.2f, 1.3925f));
		pairTable.put("na-os", new PairParams2(355.2f, 1.4440f));
		pairTable.put("na-p2", new PairParams2(297.8f, 1.7490f));
		pairTable.put("na-p3", new PairParams2(288.0f, 1.7620f));
		pairTable.put("na-p4", new PairParams2(492.4f, 1.5640f));
		pairTable.put("na-p5", new PairParams2(325.3f, 1.7150f));
		pairTable.put("na-pc", new PairParams2(311.1f, 1.7320f));
		pairTable.put("na-pd", new PairParams2(311.1f, 1.7320f));
		pairTable.put("na-py", new PairParams2(327.8f, 1.7120f));
		pairTable.put("na-s", new PairParams2(248.7f, 1.7650f));
		pairTable.put("na-s4", new PairParams2(231.7f, 1.7930f));
		pairTable.put("na-s6", new PairParams2(277.4f, 1.7227f));
		pairTable.put("na-sh", new PairParams2(278.6f, 1.7210f));
		pairTable.put("na-ss", new PairParams2(270.4f, 1.7325f));
		pairTable.put("na-sy", new PairParams2(274.3f, 1.7270f));
		pairTable.put("nb-nb", new PairParams2(566.2f, 1.3335f));
		pairTable.put("nb-pb", new PairParams2(461.1f, 1.5870f));
		// nc-nd, with A = 637.5 and B = 1.2988, is reached from (nd, nc) on the second try. nc-nc
		// and nd-nd hold equal numbers under separate keys.
		pairTable.put("nc-nc", new PairParams2(510.4f, 1.3646f));
		pairTable.put("nc-nd", new PairParams2(637.5f, 1.2988f));
		pairTable.put("nc-os", new PairParams2(406.5f, 1.4013f));
		pairTable.put("nc-ss", new PairParams2(359.8f, 1.6260f));
		pairTable.put("nc-sy", new PairParams2(439.8f, 1.5550f));
		pairTable.put("nd-nd", new PairParams2(510.4f, 1.3646f));
		pairTable.put("nd-os", new PairParams2(406.5f, 1.4013f));
		pairTable.put("nd-ss", new PairParams2(359.8f, 1.6260f));
		pairTable.put("nd-sy", new PairParams2(439.8f, 1.5550f));
		// The ne and nf rows. There is no nf-ne key, so (nf, ne) needs the second try and gets
		// ne-nf with A = 722.4 and B = 1.2632.
		pairTable.put("ne-ne", new PairParams2(423.7f, 1.4222f));
		pairTable.put("ne-nf", new PairParams2(722.4f, 1.2632f));
		pairTable.put("ne-o", new PairParams2(729.1f, 1.2307f));
		pairTable.put("ne-p2", new PairParams2(493.9f, 1.5630f));
		pairTable.put("ne-pe", new PairParams2(327.8f, 1.7120f));
		pairTable.put("ne-px", new PairParams2(336.6f, 1.7020f));
		pairTable.put("ne-py", new PairParams2(438.4f, 1.6049f));
		pairTable.put("ne-s", new PairParams2(463.5f, 1.5370f));
		pairTable.put("ne-sx", new PairParams2(207.3f, 1.8380f));
		pairTable.put("ne-sy", new PairParams2(317.1f, 1.6723f));
		pairTable.put("nf-nf", new PairParams2(423.7f, 1.4222f));
		pairTable.put("nf-o", new PairParams2(729.1f, 1.2307f));
		pairTable.put("nf-p2", new PairParams2(493.9f, 1.5630f));
		pairTable.put("nf-pf", new PairParams2(327.8f, 1.7120f));
		pairTable.put("nf-px", new PairParams2(336.6f, 1.7020f));
		pairTable.put("nf-py", new PairParams2(438.4f, 1.6049f));
		pairTable.put("nf-s", new PairParams2(463.5f, 1.5370f));
		pairTable.put("nf-sx", new PairParams2(207.3f, 1.8380f));
		pairTable.put("nf-sy", new PairParams2(317.1f, 1.6723f));
		// The nh rows. (s6, nh) misses s6-nh and reads nh-s6, giving A = 296.4 and B = 1.6975.
		pairTable.put("nh-nh", new PairParams2(451.6f, 1.4022f));
		pairTable.put("nh-no", new PairParams2(475.2f, 1.3864f));
		pairTable.put("nh-o", new PairParams2(649.4f, 1.2628f));
		pairTable.put("nh-oh", new PairParams2(387.6f, 1.4162f));
		pairTable.put("nh-os", new PairParams2(388.8f, 1.4153f));
		pairTable.put("nh-p2", new PairParams2(357.8f, 1.6790f));
		pairTable.put("nh-p3", new PairParams2(312.8f, 1.7300f));
		pairTable.put("nh-p4", new PairParams2(333.1f, 1.7060f));
		pairTable.put("nh-p5", new PairParams2(365.6f, 1.6710f));
		pairTable.put("nh-s", new PairParams2(237.0f, 1.7840f));
		pairTable.put("nh-s4", new PairParams2(259.1f, 1.7490f));
		pairTable.put("nh-s6", new PairParams2(296.4f, 1.6975f));
		pairTable.put("nh-sh", new PairParams2(288.3f, 1.7080f));
		pairTable.put("nh-ss", new PairParams2(287.5f, 1.7091f));
		pairTable.put("nh-sy", new PairParams2(283.7f, 1.7141f));
		// Keys starting with n- follow; n-n is the equal-name case, with A = 448.6 and B = 1.4043.
		// (nh, n) misses nh-n and reads n-nh, giving A = 452.5 and B = 1.4016.
		pairTable.put("n-n1", new PairParams2(553.9f, 1.3400f));
		pairTable.put("n-n2", new PairParams2(517.5f, 1.3604f));
		pairTable.put("n-n3", new PairParams2(448.7f, 1.4042f));
		pairTable.put("n-n4", new PairParams2(410.8f, 1.4320f));
		pairTable.put("n-n", new PairParams2(448.6f, 1.4043f));
		pairTable.put("n-na", new PairParams2(444.6f, 1.4071f));
		pairTable.put("n-nc", new PairParams2(518.3f, 1.3599f));
		pairTable.put("n-nd", new PairParams2(518.3f, 1.3599f));
		pairTable.put("n-nh", new PairParams2(452.5f, 1.4016f));
		pairTable.put("n-no", new PairParams2(381.2f, 1.4560f));
		pairTable.put("n-o", new PairParams2(697.2f, 1.2430f));
		pairTable.put("n-oh", new PairParams2(400.2f, 1.4062f));
		// The no rows, with n-os placed among them; because the map is unordered, this placement
		// affects only how the list reads. (os, no) misses os-no and reads no-os, giving A = 381.7
		// and B = 1.4211.
		pairTable.put("no-no", new PairParams2(138.3f, 1.8240f));
		pairTable.put("no-o", new PairParams2(741.8f, 1.2260f));
		pairTable.put("no-oh", new PairParams2(400.5f, 1.4060f));
		pairTable.put("no-os", new PairParams2(381.7f, 1.4211f));
		pairTable.put("no-p2", new PairParams2(306.3f, 1.7380f));
		pairTable.put("no-p3", new PairParams2(234.7f, 1.8440f));
		pairTable.put("no-p4", new PairParams2(220.4f, 1.8700f));
		pairTable.put("no-p5", new PairParams2(240.5f, 1.8340f));
		pairTable.put("no-s", new PairParams2(263.8f, 1.7420f));
		pairTable.put("n-os", new PairParams2(396.8f, 1.4089f));
		pairTable.put("no-s4", new PairParams2(143.0f, 1.9960f));
		pairTable.put("no-s6", new PairParams2(149.6f, 1.9760f));
		pairTable.put("no-sh", new PairParams2(225.4f, 1.8040f));
		pairTable.put("no-ss", new PairParams2(212.4f, 1.8280f));
		pairTable.put("n-p2", new PairParams2(310.3f, 1.7330f));
		pairTable.put("n-p3", new PairParams2(282.2f, 1.7700f));
		pairTable.put("n-p4", new PairParams2(309.5f, 1.7340f));
		pairTable.put("n-p5", new PairParams2(323.5f, 1.7171f));
		pairTable.put("n-pc", new PairParams2(304.8f, 1.7400f));
		pairTable.put("n-pd", new PairParams2(304.8f, 1.7400f));
		pairTable.put("n-s", new PairParams2(247.5f, 1.7670f));
		pairTable.put("n-s4", new PairParams2(246.8f, 1.7681f));
		pairTable.put("n-s6", new PairParams2(280.4f, 1.7186f));
		pairTable.put("n-sh", new PairParams2(273.6f, 1.7280f));
		pairTable.put("n-ss", new PairParams2(275.1f, 1.7259f));
		pairTable.put("n-sy", new PairParams2(282.1f, 1.7163f));
		// The oh rows. (p5, oh) misses p5-oh and finds oh-p5, giving A = 330.4 and B = 1.6149.
		pairTable.put("oh-oh", new PairParams2(340.5f, 1.4690f));
		pairTable.put("oh-os", new PairParams2(354.9f, 1.4555f));
		pairTable.put("oh-p2", new PairParams2(316.8f, 1.6300f));
		pairTable.put("oh-p3", new PairParams2(278.8f, 1.6770f));
		pairTable.put("oh-p4", new PairParams2(307.4f, 1.6410f));
		pairTable.put("oh-p5", new PairParams2(330.4f, 1.6149f));
		pairTable.put("oh-py", new PairParams2(329.2f, 1.6162f));
		pairTable.put("oh-s", new PairParams2(190.0f, 1.8120f));
		pairTable.put("oh-s4", new PairParams2(256.0f, 1.6958f));
		pairTable.put("oh-s6", new PairParams2(302.1f, 1.6346f));
		pairTable.put("oh-sh", new PairParams2(258.6f, 1.6920f));
		pairTable.put("oh-ss", new PairParams2(261.4f, 1.6880f));
		pairTable.put("oh-sy", new PairParams2(289.8f, 1.6497f));
		// The o rows, with keys starting os- mixed in. o-os and os-os differ only before the
		// hyphen and are distinct: (o, os) gets A = 306.3, B = 1.5040, while (os, os) gets A =
		// 344.4, B = 1.4653.
		pairTable.put("o-o", new PairParams2(384.3f, 1.4300f));
		pairTable.put("o-oh", new PairParams2(294.6f, 1.5170f));
		pairTable.put("o-os", new PairParams2(306.3f, 1.5040f));
		pairTable.put("o-p2", new PairParams2(449.7f, 1.5080f));
		pairTable.put("o-p3", new PairParams2(440.4f, 1.5150f));
		pairTable.put("o-p4", new PairParams2(455.2f, 1.5039f));
		pairTable.put("o-p5", new PairParams2(479.5f, 1.4866f));
		pairTable.put("o-pe", new PairParams2(432.6f, 1.5210f));
		pairTable.put("o-pf", new PairParams2(432.6f, 1.5210f));
		pairTable.put("o-px", new PairParams2(455.7f, 1.5035f));
		pairTable.put("o-py", new PairParams2(478.2f, 1.4875f));
		pairTable.put("o-s", new PairParams2(194.8f, 1.8020f));
		pairTable.put("o-s2", new PairParams2(333.6f, 1.5990f));
		pairTable.put("o-s4", new PairParams2(439.1f, 1.5042f));
		pairTable.put("o-s6", new PairParams2(512.7f, 1.4533f));
		pairTable.put("o-sh", new PairParams2(328.0f, 1.6050f));
		pairTable.put("os-os", new PairParams2(344.4f, 1.4653f));
		pairTable.put("os-p2", new PairParams2(371.9f, 1.5730f));
		pairTable.put("os-p3", new PairParams2(280.7f, 1.6744f));
		pairTable.put("os-p4", new PairParams2(311.6f, 1.6360f));
		pairTable.put("os-p5", new PairParams2(330.6f, 1.6147f));
		pairTable.put("os-py", new PairParams2(327.1f, 1.6185f));
		pairTable.put("os-s", new PairParams2(195.8f, 1.8000f));
		pairTable.put("o-ss", new PairParams2(435.7f, 1.5068f));
		pairTable.put("os-s4", new PairParams2(258.5f, 1.6922f));
		pairTable.put("os-s6", new PairParams2(312.4f, 1.6225f));
		pairTable.put("os-sh", new PairParams2(273.6f, 1.6710f));
		pairTable.put("os-ss", new PairParams2(250.5f, 1.7040f));
		pairTable.put("os-sy", new PairParams2(253.9f, 1.6990f));
		pairTable.put("o-sx", new PairParams2(427.9f, 1.5129f));
		pairTable.put("o-sy", new PairParams2(493.0f, 1.4660f));
		// The p2 rows. (pe, p2) misses pe-p2 and reads p2-pe, giving A = 401.6 and B = 1.8670.
		pairTable.put("p2-p2", new PairParams2(490.3f, 1.7860f));
		pairTable.put("p2-p3", new PairParams2(211.9f, 2.1520f));
		pairTable.put("p2-p4", new PairParams2(200.4f, 2.1790f));
		pairTable.put("p2-p5", new PairParams2(199.9f, 2.1800f));
		pairTable.put("p2-pe", new PairParams2(401.6f, 1.8670f));
		pairTable.put("p2-pf", new PairParams2(401.6f, 1.8670f));
		pairTable.put("p2-s", new PairParams2(361.6f, 1.7720f));
		pairTable.put("p2-s4", new PairParams2(139.4f, 2.1900f));
		pairTable.put("p2-s6", new PairParams2(142.3f, 2.1800f));
		pairTable.put("p2-sh", new PairParams2(224.0f, 1.9710f));
		pairTable.put("p2-ss", new PairParams2(226.6f, 1.9660f));
		// The p3, p4 and p5 rows. (p5, p3) misses p5-p3 and reads p3-p5, giving A = 186.9 and B =
		// 2.2130.
		pairTable.put("p3-p3", new PairParams2(186.5f, 2.2140f));
		pairTable.put("p3-p4", new PairParams2(185.7f, 2.2160f));
		pairTable.put("p3-p5", new PairParams2(186.9f, 2.2130f));
		pairTable.put("p3-s", new PairParams2(179.7f, 2.0700f));
		pairTable.put("p3-s4", new PairParams2(173.2f, 2.0870f));
		pairTable.put("p3-s6", new PairParams2(176.9f, 2.0770f));
		pairTable.put("p3-sh", new PairParams2(157.3f, 2.1320f));
		pairTable.put("p3-ss", new PairParams2(161.0f, 2.1210f));
		pairTable.put("p4-p4", new PairParams2(273.1f, 2.0340f));
		pairTable.put("p4-p5", new PairParams2(178.0f, 2.2370f));
		pairTable.put("p4-s", new PairParams2(152.7f, 2.1460f));
		pairTable.put("p4-s4", new PairParams2(123.2f, 2.2510f));
		pairTable.put("p4-s6", new PairParams2(118.9f, 2.2690f));
		pairTable.put("p4-sh", new PairParams2(163.1f, 2.1150f));
		pairTable.put("p4-ss", new PairParams2(167.0f, 2.1040f));
		pairTable.put("p5-p5", new PairParams2(261.4f, 2.0540f));
		pairTable.put("p5-s", new PairParams2(243.9f, 1.9341f));
		pairTable.put("p5-s4", new PairParams2(191.9f, 2.0400f));
		pairTable.put("p5-s6", new PairParams2(191.9f, 2.0400f));
		pairTable.put("p5-sh", new PairParams2(175.0f, 2.0820f));
		pairTable.put("p5-ss", new PairParams2(162.2f, 2.1176f));
		// The pe and pf rows. pe-pf is stored once, with A = 260.8 and B = 2.0550; there is no
		// pf-pe key, so (pf, pe) relies on the second try.
		pairTable.put("pe-pe", new PairParams2(240.7f, 2.0920f));
		pairTable.put("pe-pf", new PairParams2(260.8f, 2.0550f));
		pairTable.put("pe-px", new PairParams2(291.4f, 2.0050f));
		pairTable.put("pe-py", new PairParams2(278.6f, 2.0250f));
		pairTable.put("pe-s", new PairParams2(374.7f, 1.7580f));
		pairTable.put("pe-sx", new PairParams2(145.9f, 2.1680f));
		pairTable.put("pe-sy", new PairParams2(133.0f, 2.2130f));
		pairTable.put("pf-pf", new PairParams2(240.7f, 2.0920f));
		pairTable.put("pf-px", new PairParams2(291.4f, 2.0050f));
		pairTable.put("pf-py", new PairParams2(278.6f, 2.0250f));
		pairTable.put("pf-s", new PairParams2(374.7f, 1.7580f));
		pairTable.put("pf-sx", new PairParams2(145.9f, 2.1680f));
		pairTable.put("pf-sy", new PairParams2(133.0f, 2.2130f));
		// The px and py rows. (sy, px) misses sy-px and reads px-sy, giving A = 123.7 and B =
		// 2.2490.
		pairTable.put("px-py", new PairParams2(192.3f, 2.1990f));
		pairTable.put("px-sx", new PairParams2(125.4f, 2.2420f));
		pairTable.put("px-sy", new PairParams2(123.7f, 2.2490f));
		pairTable.put("py-py", new PairParams2(197.5f, 2.1860f));
		pairTable.put("py-sx", new PairParams2(121.2f, 2.2590f));
		pairTable.put("py-sy", new PairParams2(141.7f, 2.1820f));
		// The s4, s6 and sh rows. (ss, s4) misses ss-s4 and reads s4-ss, giving A = 126.2 and B =
		// 2.1660.
		pairTable.put("s4-s4", new PairParams2(151.5f, 2.0800f));
		pairTable.put("s4-s6", new PairParams2(151.5f, 2.0800f));
		pairTable.put("s4-sh", new PairParams2(125.7f, 2.1680f));
		pairTable.put("s4-ss", new PairParams2(126.2f, 2.1660f));
		pairTable.put("s6-s6", new PairParams2(151.5f, 2.0800f));
		pairTable.put("s6-sh", new PairParams2(142.6f, 2.1080f));
		pairTable.put("s6-ss", new PairParams2(139.6f, 2.1180f));
		pairTable.put("sh-sh", new PairParams2(158.9f, 2.0580f));
		pairTable.put("sh-ss", new PairParams2(155.8f, 2.0670f));
		// Keys starting with s- come after the s6 and sh rows. (s2, s) misses s2-s and reads s-s2,
		// giving A = 229.2 and B = 1.8970.
		pairTable.put("s-s", new PairParams2(169.0f, 2.0300f));
		pairTable.put("s-s2", new PairParams2(229.2f, 1.8970f));
		pairTable.put("s-s4", new PairParams2(152.8f, 2.0760f));
		pairTable.put("s-s6", new PairParams2(166.0f, 2.0380f));
		pairTable.put("s-sh", new PairParams2(142.0f, 2.1100f));
		pairTable.put("s-ss", new PairParams2(148.5f, 2.0890f));
		pairTable.put("ss-ss", new PairParams2(153.8f, 2.0728f));
		// sx-sy is reached from (sy, sx) on the second try, giving A = 105.3 and B = 2.2550.
		pairTable.put("sx-sx", new PairParams2(80.9f, 2.3910f));
		pairTable.put("sx-sy", new PairParams2(105.3f, 2.2550f));
		pairTable.put("sy-sy", new PairParams2(106.4f, 2.2500f));
		// The remaining rows are not in name order, and placement does not matter to the map.
		// Before adding a row, search for both name orders: storing both a-b and b-a would make
		// the result depend on which type is passed first, and storing a key twice keeps only the
		// later put.
		pairTable.put("br-cd", new PairParams2(277.4f, 1.8850f));
		pairTable.put("c1-cf", new PairParams2(607.4f, 1.3153f));
		pairTable.put("cd-f", new PairParams2(367.8f, 1.3407f));
		pairTable.put("cd-n4", new PairParams2(299.0f, 1.4930f));
		pairTable.put("cd-nf", new PairParams2(428.0f, 1.3786f));
		pairTable.put("cd-no", new PairParams2(364.2f, 1.4289f));
		pairTable.put("cd-sh", new PairParams2(257.1f, 1.7693f));
		pairTable.put("cd-sx", new PairParams2(231.7f, 1.8107f));
		pairTable.put("cc-cy", new PairParams2(331.1f, 1.5052f));
		pairTable.put("cf-cl", new PairParams2(294.9f, 1.7641f));
		pairTable.put("cf-cx", new PairParams2(333.9f, 1.5024f));
		pairTable.put("cf-cy", new PairParams2(320.7f, 1.5159f));
		pairTable.put("cf-na", new PairParams2(373.6f, 1.4209f));
		pairTable.put("cf-ss", new PairParams2(249.3f, 1.7814f));
		pairTable.put("cq-na", new PairParams2(420.5f, 1.3840f));
		pairTable.put("cq-nb", new PairParams2(488.5f, 1.3387f));
		// (py, cl) misses py-cl and reads this row, giving A = 229.7 and B = 2.0450.
		pairTable.put("cl-py", new PairParams2(229.7f, 2.0450f));
		pairTable.put("f-py", new PairParams2(255.2f, 1.5770f));
		pairTable.put("py-s", new PairParams2(223.0f, 1.9730f));
		pairTable.put("cy-nh", new PairParams2(314.8f, 1.4760f));
		pairTable.put("cy-hx", new PairParams2(338.7f, 1.0910f));
		pairTable.put("br-ce", new PairParams2(264.5f, 1.9050f));
		pairTable.put("cc-i", new PairParams2(239.3f, 2.1200f));
		pairTable.put("cy-n4", new PairParams2(274.2f, 1.5220f));
		pairTable.put("cy-p3", new PairParams2(206.4f, 1.9080f));
		pairTable.put("cy-na", new PairParams2(345.3f, 1.4460f));
		pairTable.put("cx-n4", new PairParams2(296.3f, 1.4960f));
		pairTable.put("ne-s4", new PairParams2(327.8f, 1.6600f));
		pairTable.put("cv-ss", new PairParams2(262.6f, 1.7610f));
		pairTable.put("cy-no", new PairParams2(276.6f, 1.5190f));
		// ce-cv here and cf-cv further down both hold A = 522.6 and B = 1.3600. (cv, ce) tries
		// cv-ce, which is absent, and then finds this key.
		pairTable.put("ce-cv", new PairParams2(522.6f, 1.3600f));
		pairTable.put("cd-i", new PairParams2(241.8f, 2.1150f));
		pairTable.put("cy-s4", new PairParams2(180.9f, 1.9130f));
		pairTable.put("n2-sy", new PairParams2(454.1f, 1.5440f));
		pairTable.put("cc-s6", new PairParams2(229.8f, 1.8140f));
		pairTable.put("i-s2", new PairParams2(81.1f, 2.8830f));
		pairTable.put("br-cy", new PairParams2(237.6f, 1.9510f));
		pairTable.put("br-cf", new PairParams2(264.5f, 1.9050f));
		pairTable.put("nf-s4", new PairParams2(327.8f, 1.6600f));
		pairTable.put("cf-cv", new PairParams2(522.6f, 1.3600f));
		// This is the last put; once the static block ends, the map is complete before any
		// selectPairParams call can run.
		pairTable.put("cd-s6", new PairParams2(229.8f, 1.8140f));
	}

} /* ENDCLASS */
