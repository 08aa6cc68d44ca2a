package unnamed;

import java.util.ArrayList;

/**
 * Retained names of saturated and partly saturated ring parents (stems without the final "e", as
 * in AromaticRings), which need no enclosing marks when cited as a prefix. The preferred list
 * holds those the 2013 recommendations keep in preferred IUPAC names, the alternative list also
 * those kept for general nomenclature only. The atom map labels of each pattern give the locants.
 */
public final class RingLists {

	public static final ArrayList<RingEntry> preferred = new ArrayList<RingEntry>();

	public static final ArrayList<RingEntry> alternative = new ArrayList<RingEntry>();

	private static void add(String pattern, String name, boolean pin) {
		// Bond orders are part of the match, so these single-bonded patterns do not name rings
		// drawn with double bonds or aromatic atoms.
		RingEntry entry = new RingEntry(pattern, name, RingOption.MATCH_EXACTLY);
		alternative.add(entry);
		// A preferred entry is the same object in both lists.
		if (pin) {
			preferred.add(entry);
		}
	}

	static {
		add("[N:1]1[C:2][C:3][C:4][C:5][C:6]1", "piperidin", true);
		add("[N:1]1[C:2][C:3][N:4][C:5][C:6]1", "piperazin", true);
		add("[O:1]1[C:2][C:3][N:4][C:5][C:6]1", "morpholin", true);
		add("[N:1]1[C:2][C:3][C:4][C:5]1", "pyrrolidin", true);
		add("[N:1]1[C:2][N:3][C:4][C:5]1", "imidazolidin", true);
		add("[N:1]1[N:2][C:3][C:4][C:5]1", "pyrazolidin", true);
		// Locants come from the labels, not from pattern order, so 8 may be written before 7.
		add("[N:1]12[C:2][C:3][C:4]([C:5][C:6]1)[C:8][C:7]2", "quinuclidin", false);
		// The two unlabelled fused atoms get 3a (after 3) and 7a (between 7 and 1) in
		// findNumberings.
		add("[N:1]1[C:2][C:3]c2[c:4][c:5][c:6][c:7]c21", "indolin", false);
		add("[C:1]1[N:2][C:3]c2[c:4][c:5][c:6][c:7]c21", "isoindolin", false);
		add("[O:1]1[C:2][C:3][C:4]c2[c:5][c:6][c:7][c:8]c21", "chroman", false);
		add("[C:1]1[O:2][C:3][C:4]c2[c:5][c:6][c:7][c:8]c21", "isochroman", false);
		add("[S:1]1[C:2][C:3][C:4]c2[c:5][c:6][c:7][c:8]c21", "thiochroman", false);
		add("[N:1]1[C:2]=[C:3][C:4][C:5]1", "pyrrolin", false);
		add("[N:1]1[C:2]=[N:3][C:4][C:5]1", "imidazolin", false);
		add("[N:1]1[N:2]=[C:3][C:4][C:5]1", "pyrazolin", false);
	}
}
