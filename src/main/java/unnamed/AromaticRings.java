/*
 * Builds a shared static list of RingEntry rules. Each rule pairs a SMILES pattern with a ring
 * name, sometimes a second, shorter name and RingOption flags. The patterns follow SMILES case
 * rules: lowercase atoms are aromatic and uppercase atoms aliphatic, and a bracketed atom such as
 * [c:4] carries atom-map number 4. populateRules fills the list on its first call and leaves it
 * alone afterwards, so callers must call it before reading rules. Entries keep the order in which
 * they are added.
 */
package unnamed;

import java.util.ArrayList;

/**
 * @brief  Holds the rules which discover and name rings.
 * 
 *
 */
public enum AromaticRings {
	/**
	 * An enum with no constants cannot be instantiated, so the type only holds the static rules
	 * list and the method that fills it.
	 */
	;
	/**
	 * The rules for discovering and naming rings.
	 */
	public static final ArrayList rules = new ArrayList();

	/**
	 * Populates the rules list with rules for discovering and naming rings; does nothing if already populated.
	 */
	public static void populateRules() {
		// A non-empty list means an earlier call already filled it, so returning here keeps every
		// rule from being added twice and makes repeated calls harmless. A list that was partly
		// emptied elsewhere but still holds entries is not refilled.
		if (!rules.isEmpty()) {
			return;
		}

		// The six benzene atoms carry map numbers 1 to 6 around the ring, written starting at map
		// 4. This entry passes a second, shorter name string after the full name, as naphthalen
		// with naphth and pyridin with pyrid do later.
		rules.add(new RingEntry("[c:4]1[c:5][c:6][c:1][c:2][c:3]1",
				"benzen", "phen", RingOption.MATCH_EXACTLY));
		
		// The two atoms shared by both rings are written as plain unmapped c, so only the outer
		// positions 1 to 7 are numbered. Uppercase C marks the saturated atoms of the
		// five-membered ring.
		rules.add(new RingEntry("[c:5]1[c:6][c:7]c([C:1][C:2]2)c([C:3]2)[c:4]1",
				"indan", RingOption.MATCH_EXACTLY,
				RingOption.DONT_ADD_E));
		rules.add(new RingEntry(
				"c1([c:5][c:4]2)[c:6][c:7][c:8]c([C:1][C:2]3)c1c3[c:3]2",
				"acenaphthen", RingOption.MATCH_EXACTLY));

		// Ring-closure digits are reused once closed. Here the 3 opened at [C:2]3 closes at c3,
		// and a fresh 3 opens at [c:3]3 and closes at [c:4]3.
		rules.add(new RingEntry(
				"c1(c(c2c([C:1][C:2]3)c4c3[c:3]3)[c:6]c4[c:5][c:4]3)[c:7][c:8][c:9][c:10]c1[c:11][c:12]2",
				"cholanthren", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry(
				"c1([c:3][c:4]2)[C:2][C:1]c(c1c1[c:5]2)c([c:10][c:9]2)c([c:6]1)[c:7][c:8]2",
				"aceanthren", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry(
				"c1([C:4]2)c(c([c:6]3)[C:5]2)c(c([c:10][c:9][c:8]2)c3[c:7]2)[c:1][c:2][c:3]1",
				"acephenanthren", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry(
				"c1(c([c:7]2)c3[c:8][c:9]4)c(c(c3c(c3c(c5[c:11][c:12]6)[c:14][c:13]6)c4[C:10]5)[c:16][c:15]3)[c:17][c:18]c(c1c([C:5]1)[c:6]2)c([c:1][c:2][c:3]2)c1[c:4]2",
				"violanthren", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry(
				"c1(c2[c:8]3)c(c([c:13][c:12]4)c([C:9]2)[c:10][c:11]4)[c:14][c:15]c(c1c1[c:7]3)c([c:16][c:17]2)c(c1[c:6][c:5]1)c(c2[C:18]c2[c:1][c:2]3)c1c2[c:4][c:3]3",
				"isoviolanthren", RingOption.MATCH_EXACTLY));

		// Isochroman and chroman differ only in where oxygen sits: here it is [O:2], after [C:1],
		// whereas in chroman it is [O:1].
		rules.add(new RingEntry("[c:5]1[c:6][c:7][c:8]c(c1[C:4][C:3]1)[C:1][O:2]1",
				"isochroman", RingOption.MATCH_EXACTLY,
				RingOption.DONT_ADD_E));
		rules.add(new RingEntry("[c:5]1[c:6][c:7][c:8]c(c1[C:4][C:3]1)[O:1][C:2]1",
				"chroman", RingOption.MATCH_EXACTLY,
				RingOption.DONT_ADD_E));

		// The saturated five-membered ring has nitrogen at map 1. The pyrrolin, imidazolin and
		// pyrazolin entries that follow repeat this numbering and differ only in a heteroatom or
		// the position of one double bond.
		rules.add(new RingEntry("[C:4]1[C:5][N:1][C:2][C:3]1",
				"pyrrolidin", RingOption.MATCH_EXACTLY));

		// The "=" between [C:2] and [C:3] places the double bond starting at position 2, which
		// matches the 2- prefix.
		rules.add(new RingEntry("[C:4]1[C:5][N:1][C:2]=[C:3]1",
				"2-pyrrolin", RingOption.MATCH_EXACTLY));

		// Here the double bond is the ring-closure bond "=1", which joins [C:3] back to [C:4] and
		// so starts at position 3.
		rules.add(new RingEntry("[C:4]1[C:5][N:1][C:2][C:3]=1",
				"3-pyrrolin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry("[C:4]1[C:5][N:1][C:2][N:3]1",
				"imidazolidin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry("[C:4]1[C:5][N:1][C:2]=[N:3]1",
				"2-imidazolin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry("[C:4]1[C:5][N:1][C:2][N:3]=1",
				"3-imidazolin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry("[C:4]1[C:5][N:1][N:2][C:3]1",
				"pyrazolidin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry("[C:4]1[C:5][N:1][N:2]=[C:3]1",
				"2-pyrazolin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry("[C:4]1[C:5][N:1][N:2][C:3]=1",
				"3-pyrazolin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry("[C:5]1[C:6][N:1][C:2][C:3][C:4]1",
				"piperidin", "piperid", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry("[C:5]1[C:6][N:1][C:2][C:3][N:4]1",
				"piperazin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry(
				"[c:4]1[c:5][c:6][c:7]c([N:1][C:2]2)c1[C:3]2",
				"indolin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry(
				"[c:4]1[c:5][c:6][c:7]c([C:1][N:2]2)c1[C:3]2",
				"isoindolin", RingOption.MATCH_EXACTLY));

		// Ring-closure digits 1 and 2 both close at [C:4], which makes a bridged bicycle whose two
		// bridgeheads are [N:1] and [C:4].
		rules.add(new RingEntry("[C:5]1[C:6][N:1]([C:7][C:8]2)[C:2][C:3][C:4]12",
				"quinuclidin", RingOption.MATCH_EXACTLY));

		rules.add(new RingEntry("[C:5]1[C:6][O:1][C:2][C:3][N:4]1",
				"morpholin", RingOption.MATCH_EXACTLY));

		// Unlike the entries above, this one passes no RingOption, only the pattern and the name.
		rules.add(new RingEntry(
				"[c:4]1[c:5][c:6][c:7]c([C:1][C:2]2)c1[C:3]=2", "inden"));

		rules.add(new RingEntry(
				"[c:6]1[c:7][c:8]c([c:1][c:2]2)c([c:5]1)[c:4][c:3]2",
				"naphthalen", "naphth"));

		// The seven-membered ring is written in Kekulé form, with uppercase C and explicit double
		// bonds, while the five-membered ring stays in lowercase aromatic form.
		rules.add(new RingEntry(
				"[C:1]1=[C:2][C:3]=c([c:4][c:5][c:6]2)c1[c:8][c:7]2",
				"azulen"));

		// The name string is stored exactly as written, including its slashes and tilde.
		rules.add(new RingEntry(
				"[C:6]1[C:7]=[C:8]c(c=1[c:5][c:4]1)c([C:1]=[C:2]2)c1=[C:3]2",
				"/as~/-indacen"));

		rules.add(new RingEntry(
				"[c:4]1c([C:5]2)c(=[C:7][C:6]=2)[c:8]c([C:1]=[C:2]2)c1=[C:3]2",
				"/s~/-indacen"));

		rules.add(new RingEntry(
				"c1(c2[c:6]3)c([c:3][c:4][c:5]2)[C:2]=[C:1]c1[c:8][c:7]3",
				"acenaphthylen"));

		rules.add(new RingEntry(
				"[c:6]1[c:7][c:8]c([C:9]c2[c:1][c:2]3)c([c:5]1)c2[c:4][c:3]3",
				"fluoren"));

		rules.add(new RingEntry(
				"c1([c:6][c:5]2)[c:7][c:8][c:9]c([C:1][C:2]=[C:3]3)c1c3[c:4]2",
				"phenalen"));

		rules.add(new RingEntry(
				"[c:7]1[c:8]c(c([c:5][c:6]1)c1[c:4][c:3]2)[c:9][c:10]c1[c:1][c:2]2",
				"phenanthren", "phenanthr"));

		rules.add(new RingEntry(
				"c1([c:5]2)c([c:8][c:7][c:6]2)[c:9]c([c:1][c:2]2)c([c:10]1)[c:4][c:3]2",
				"anthracen", "anthr"));

		rules.add(new RingEntry(
				"c1(c2[c:1]3)c(c(c2[c:10][c:9]2)[c:7][c:8]2)[c:6][c:5][c:4]c1[c:3][c:2]3",
				"fluoranthen"));

		rules.add(new RingEntry(
				"c1(c23)c(c([c:10][c:9][c:8]4)c([c:7]4)[c:6]3)[c:1][c:2][c:3]c1[C:4]=[C:5]2",
				"acephenanthrylen"));

		rules.add(new RingEntry(
				"c1([C:1]2)c(c3[C:2]=2)c([c:5][c:4][c:3]3)[c:6]c(c1[c:10][c:9]1)[c:7][c:8]1",
				"aceanthrylen"));

		rules.add(new RingEntry(
				"[c:6]1[c:7][c:8]c(c([c:9][c:10]2)c([c:12][c:11]2)c2[c:1][c:2]3)c([c:5]1)c2[c:4][c:3]3",
				"triphenylen"));

		rules.add(new RingEntry(
				"c1(c2[c:9]3)c([c:6][c:7][c:8]2)[c:5][c:4]c(c1c([c:1]1)[c:10]3)[c:3][c:2]1",
				"pyren"));

		rules.add(new RingEntry(
				"[c:7]1[c:8][c:9][c:10]c(c1[c:6]1)c([c:11][c:12]c2[c:1][c:2]3)c([c:5]1)c2[c:4][c:3]3",
				"chrysen"));

		rules.add(new RingEntry(
				"[c:1]1[c:2][c:3][c:4]c([c:5]c(c2[c:11]c3[c:10][c:9]4)[c:6]c3[c:7][c:8]4)c1[c:12]2",
				"naphthacen"));

		rules.add(new RingEntry(
				"[c:10]1[c:11]c(c([c:7]2)[c:8][c:9]1)[c:12]c([c:1][c:2][c:3]1)c(c2[c:6][c:5]2)c1[c:4]2",
				"pleiaden"));

		rules.add(new RingEntry(
				"[c:13]1[c:14]c2c([c:1][c:2]3)c([c:4][c:3]3)[c:5][c:6]c2c([c:7][c:8]c2[c:9][c:10]3)c1c2[c:12][c:11]3",
				"picen"));

		rules.add(new RingEntry(
				"c1(c2[c:12]3)c(c([c:6][c:5]4)c(c2[c:1]2)c([c:4]4)[c:3][c:2]2)[c:7][c:8][c:9]c1[c:10][c:11]3",
				"perylen"));

		rules.add(new RingEntry(
				"[c:9]1[c:10][c:11]c([c:12]c(c2[c:6][c:5]3)c(c3[c:4][c:3]3)[c:1][c:2]3)c([c:7]2)[c:8]1",
				"tetraphen"));

		rules.add(new RingEntry(
				"c1(c2[c:3]3)c(c(c2[c:4][c:5]2)[c:7][c:6]2)c(c2c(c4[c:14][c:13]5)c1[c:1][c:2]3)[c:8][c:9][c:10]c2c4[c:11][c:12]5",
				"rubicen"));

		rules.add(new RingEntry(
				"c1([c:2]2)c3c(c4[c:4][c:3]1)c(c1c(c5[c:11][c:12]6)c3c6[c:1]2)c([c:6][c:5]4)[c:7][c:8]c1[c:9][c:10]5",
				"coronen"));

		rules.add(new RingEntry(
				"[c:13]1c2c([c:16][c:15][c:14]1)[c:17]c(c1[c:12]2)c(c2c([c:6]c([c:7][c:8][c:9]3)c4[c:10]3)c1[c:11]4)[c:18]c([c:1][c:2][c:3]1)c([c:4]1)[c:5]2",
				"trinaphthylen"));

		rules.add(new RingEntry(
				"c1([c:12][c:11]2)c3c(c4[c:8]c1[c:9][c:10]2)c(c1c([c:13]3)[c:14]2)c([c:6][c:7]4)[c:5]c(c1c([c:15]2)[c:16]1)c([c:4][c:3][c:2]2)c1[c:1]2",
				"pyranthren"));

		rules.add(new RingEntry(
				"c1([c:14]2)c3c(c4[c:2][c:1]1)c1c([c:4][c:3]4)[c:5][c:6]c(c1c(c3c(c2[c:13][c:12]1)c2c1[c:11]1)c3c2c2[c:10]1)[c:7]c3[c:8][c:9]2",
				"ovalen"));

		// From this entry on, many heteroatom patterns write hydrogen counts explicitly, as in
		// [cH:9]. In SMILES notation this fixes each atom's hydrogen count. The two mercury atoms
		// take maps 5 and 10.
		rules.add(new RingEntry(
				"[cH:9]1c([Hg:10]2)c([Hg:5]c([cH:4][cH:3][cH:2]3)c2[cH:1]3)[cH:6][cH:7][cH:8]1",
				"phenomercurin", RingOption.DONT_ADD_E));

		rules.add(new RingEntry("c1([cH:4]2)c([cH:7][cH:6][cH:5]2)[cH:1][asH:2][cH:3]1",
				"isoarsindol"));

		rules.add(new RingEntry("c1([cH:4][cH:5]2)c([cH:7][cH:6]2)[asH:1][cH:2][cH:3]1",
				"arsindol"));

		rules.add(new RingEntry("[cH:6]1[cH:7][cH:8]c([cH:1][as:2]2)c([cH:5]1)[cH:4][cH:3]2",
				"isoarsinolin"));

		rules.add(new RingEntry(
				"[cH:5]1[cH:6][cH:7][cH:8]c([as:1][cH:2][cH:3]2)c1[cH:4]2",
				"arsinolin"));

		rules.add(new RingEntry(
				"c1([cH:1][cH:2]2)c([cH:4][cH:3]2)[as:5][cH:6]c(c1[cH:10][cH:9]1)[cH:7][cH:8]1",
				"arsanthridin"));

		rules.add(new RingEntry(
				"[cH:4]1c([as:5]2)c([cH:10]c(c2[cH:6][cH:7]2)[cH:9][cH:8]2)[cH:1][cH:2][cH:3]1",
				"acridarsin"));

		rules.add(new RingEntry(
				"c1([as:5]2)c([as:10]c([cH:9][cH:8][cH:7]3)c2[cH:6]3)[cH:1][cH:2][cH:3][cH:4]1",
				"arsanthren"));

		rules.add(new RingEntry(
				"c1([cH:4][cH:5]2)c([cH:7][cH:6]2)[cH:1][pH:2][cH:3]1",
				"isophosphindol"));

		rules.add(new RingEntry(
				"c1([cH:4][cH:5]2)c([cH:7][cH:6]2)[pH:1][cH:2][cH:3]1",
				"phosphindol"));

		rules.add(new RingEntry(
				"[cH:6]1[cH:7][cH:8]c([cH:1][p:2]2)c([cH:5]1)[cH:4][cH:3]2",
				"isophosphinolin"));

		rules.add(new RingEntry(
				"[cH:5]1[cH:6][cH:7][cH:8]c(c1[cH:4][cH:3]1)[p:1][cH:2]1",
				"phosphinolin"));

		rules.add(new RingEntry(
				"[cH:6]1[cH:7][cH:8][cH:9]c(c1[p:5]c1[cH:4][cH:3]2)[p:10]c1[cH:1][cH:2]2",
				"phosphanthren"));

		rules.add(new RingEntry(
				"[cH:4]1[cH:5][te:1][cH:2][cH:3]1",
				"tellurophen"));

		rules.add(new RingEntry(
				"[cH:4]1[cH:5][se:1][cH:2][cH:3]1",
				"selenophen"));

		rules.add(new RingEntry(
				"c1([Se:10]c2[cH:1][cH:2]3)c([Se:5]c2[cH:4][cH:3]3)[cH:6][cH:7][cH:8][cH:9]1",
				"selenanthren"));

		// Aromatic sulfur takes map 1 and the carbons take maps 2 to 5. The shorter second name
		// here is "thien".
		rules.add(new RingEntry(
				"[c:2]1[c:3][c:4][c:5][s:1]1",
				"thiophen", "thien"));

		rules.add(new RingEntry(
				"c1([c:6][c:7]2)c([c:9][c:8]2)[S:10]c([c:1][c:2][c:3]2)c([c:4]2)[S:5]1",
				"thianthren"));

		rules.add(new RingEntry(
				"[cH:9]1c([AsH:10]c2[cH:1][cH:2]3)c([S:5]c2[cH:4][cH:3]3)[cH:6][cH:7][cH:8]1",
				"phenothiarsin"));

		rules.add(new RingEntry(
				"[c:2]1[c:3][c:4][c:5][o:1]1",
				"furan", "fur", RingOption.DONT_ADD_E));

		// Pyran is written in aliphatic form with explicit double bonds, leaving [C:2] as the one
		// carbon without a double bond.
		rules.add(new RingEntry(
				"[O:1]1[C:2][C:3]=[C:4][C:5]=[C:6]1",
				"pyran", RingOption.DONT_ADD_E));

		rules.add(new RingEntry(
				"[c:5]1[c:6][c:7]c([c:1][o:2]2)c([c:3]2)[c:4]1",
				"isobenzofuran", RingOption.DONT_ADD_E));

		rules.add(new RingEntry(
				"[c:5]1[c:6][c:7][c:8]c([O:1][C:2][C:3]2)c1[C:4]=2",
				"chromen"));

		rules.add(new RingEntry(
				"[c:5]1[c:6][c:7][c:8]c(c1[O:10]c1[c:4][c:3]2)[C:9]c1[c:1][c:2]2",
				"xanthen"));

		rules.add(new RingEntry(
				"c1([SbH:10]2)c([O:5]c([cH:4][cH:3][cH:2]3)c2[cH:1]3)[cH:6][cH:7][cH:8][cH:9]1",
				"phenoxantimonin", RingOption.DONT_ADD_E));

		rules.add(new RingEntry(
				"[cH:9]1c([AsH:10]c2[cH:1][cH:2]3)c([O:5]c2[cH:4][cH:3]3)[cH:6][cH:7][cH:8]1",
				"phenoxarsin"));

		rules.add(new RingEntry(
				"c1([PH:10]2)c([O:5]c([cH:4][cH:3][cH:2]3)c2[cH:1]3)[cH:6][cH:7][cH:8][cH:9]1",
				"phenoxaphosphin"));

		rules.add(new RingEntry(
				"[cH:9]1c([Te:10]2)c([O:5]c([cH:4][cH:3][cH:2]3)c2[cH:1]3)[cH:6][cH:7][cH:8]1",
				"phenoxatellurin", RingOption.DONT_ADD_E));

		rules.add(new RingEntry(
				"c1([Se:10]c2[cH:1][cH:2]3)c([O:5]c2[cH:4][cH:3]3)[cH:6][cH:7][cH:8][cH:9]1",
				"phenoxaselenin", RingOption.DONT_ADD_E));

		rules.add(new RingEntry(
				"[c:6]1[c:7][c:8][c:9]c([S:10]c(c2[c:4][c:3]3)[c:1][c:2]3)c1[O:5]2",
				"phenoxathiin", RingOption.DONT_ADD_E));

		rules.add(new RingEntry(
				"[c:2]1[c:3][c:4][c:5][n:1]1",
				"pyrrol"));

		rules.add(new RingEntry(
				"[c:2]1[n:3][c:4][c:5][n:1]1",
				"imidazol"));

		rules.add(new RingEntry(
				"[n:2]1[c:3][c:4][c:5][n:1]1",
				"pyrazol"));

		rules.add(new RingEntry(
				"[n:2]1[c:3][c:4][c:5][s:1]1",
				"isothiazol"));

		rules.add(new RingEntry(
				"[n:2]1[c:3][c:4][c:5][o:1]1",
				"isoxazol"));

		rules.add(new RingEntry(
				"[c:2]1[c:3][c:4][c:5][c:6][n:1]1",
				"pyridin", "pyrid"));

		rules.add(new RingEntry(
				"[c:2]1[c:3][n:4][c:5][c:6][n:1]1",
				"pyrazin"));

		rules.add(new RingEntry(
				"[c:2]1[n:3][c:4][c:5][c:6][n:1]1",
				"pyrimidin"));

		rules.add(new RingEntry(
				"[n:2]1[c:3][c:4][c:5][c:6][n:1]1",
				"pyridazin"));

		// [CH2:1] fixes two hydrogens on the single saturated position, and the rest of the ring
		// system stays aromatic.
		rules.add(new RingEntry(
				"[CH2:1]1[CH:2]=[CH:3][n:4](c1[cH:7]1)[cH:5][cH:6]1",
				"pyrrolizin"));

		rules.add(new RingEntry(
				"[c:6]1[c:7][c:8]c([c:1][c:2]2)[n:4]([c:5]1)[c:3]2",
				"indolizin"));

		rules.add(new RingEntry("[c:4]1[c:5][c:6][c:7]c(c1[c:3]1)[c:1][n:2]1",
				"isoindol"));

		rules.add(new RingEntry("[c:5]1[c:6][c:7]c([n:1][c:2]2)c([c:4]1)[c:3]2",
				"indol"));

		rules.add(new RingEntry("[c:5]1[c:6][c:7]c([n:1][n:2]2)c([c:4]1)[c:3]2",
				"indazol"));

		// Unlike the other fused entries, the purine junction atoms carry map numbers ([c:5] and
		// [c:4]), and the numbering starts on a nitrogen.
		rules.add(new RingEntry("[n:3]1[c:2][n:1][c:6][c:5]([c:4]1[n:9]1)[n:7][c:8]1",
				"purin"));

		rules.add(new RingEntry("[c:6]1[c:7][c:8][c:9]c([n:5]1[C:4][C:3]1)=[C:1][C:2]=1",
				"quinolizin"));

		rules.add(new RingEntry("[c:5]1[c:6][c:7][c:8]c([c:1][n:2][c:3]2)c1[c:4]2",
				"isoquinolin", "isoquinol"));

		rules.add(new RingEntry("[c:5]1[c:6][c:7][c:8]c([n:1][c:2][c:3]2)c1[c:4]2",
				"quinolin", "quinol"));

		rules.add(new RingEntry("[c:5]1[c:6][c:7][c:8]c([c:1][n:2][n:3]2)c1[c:4]2",
				"phthalazin"));

		rules.add(new RingEntry("[c:5]1[c:6][c:7][c:8]c([n:1][c:2][c:3]2)c1[n:4]2",
				"quinoxalin"));

		rules.add(new RingEntry("[c:5]1[c:6][c:7][c:8]c([n:1][c:2][n:3]2)c1[c:4]2",
				"quinazolin"));

		rules.add(new RingEntry("[c:5]1[c:6][c:7][c:8]c([n:1][n:2][c:3]2)c1[c:4]2",
				"cinnolin"));

		rules.add(new RingEntry("[n:5]1[c:6][c:7][n:8]c([n:1][c:2][n:3]2)c1[c:4]2",
				"pteridin"));

		rules.add(new RingEntry("[c:6]1[c:7][c:8]c([n:9]c2[c:1][c:2]3)c([c:5]1)c2[c:4][c:3]3",
				"carbazol"));

		rules.add(new RingEntry("[c:6]1[c:7][c:8]c([n:9]c2[c:1][n:2]3)c([c:5]1)c2[c:4][c:3]3",
				"\u03b2-carbolin"));

		rules.add(new RingEntry("[c:8]1[c:9][c:10]c(c([c:7]1)[c:6][n:5]1)c([c:1][c:2][c:3]2)c1[c:4]2",
				"phenanthridin"));

		rules.add(new RingEntry("[c:1]1[c:2][c:3][c:4]c(c1[c:9]c1[c:8][c:7]2)[n:10]c1[c:5][c:6]2",
				"acridin"));

		rules.add(new RingEntry("c1([c:4][c:5]2)[n:3][c:2][n:1]c([c:9][c:8][c:7]3)c1c3[c:6]2",
				"perimidin"));

		rules.add(new RingEntry("c1([c:6][c:7]2)c([c:9][c:8]2)[n:10]c([c:1][c:2]2)c([n:5]1)[c:4][c:3]2",
				"phenazin"));

		rules.add(new RingEntry("[cH:9]1c([Hg:10]c2[cH:1][cH:2]3)c([NH:5]c2[cH:4][cH:3]3)[cH:6][cH:7][cH:8]1",
				"phenomercazin"));

		rules.add(new RingEntry("c1([c:6][c:7]2)c([c:9][c:8]2)[as:10]c([c:1][c:2]2)c([n:5]1)[c:4][c:3]2",
				"phenarsazin"));

		rules.add(new RingEntry("c1([p:10]2)c([n:5]c(c2[cH:1][cH:2]2)[cH:4][cH:3]2)[cH:6][cH:7][cH:8][cH:9]1",
				"phenophosphazin"));

		rules.add(new RingEntry("c1([NH:10]c2[cH:1][cH:2]3)c([Te:5]c2[cH:4][cH:3]3)[cH:6][cH:7][cH:8][cH:9]1",
				"phenotellurazin"));

		rules.add(new RingEntry("c1([NH:10]c2[cH:1][cH:2]3)c([Se:5]c2[cH:4][cH:3]3)[cH:6][cH:7][cH:8][cH:9]1",
				"phenoselenazin"));

		rules.add(new RingEntry("c1([c:6][c:7]2)c([c:9][c:8]2)[n:10]c([c:1][c:2]2)c([s:5]1)[c:4][c:3]2",
				"phenothiazin"));

		rules.add(new RingEntry("[c:4]1[n:5][o:1][n:2][c:3]1",
				"furazan", RingOption.DONT_ADD_E));

		// This is the last entry added, so it ends the rules list.
		rules.add(new RingEntry("c1([c:6][c:7]2)c([c:9][c:8]2)[n:10]c([c:1][c:2]2)c([o:5]1)[c:4][c:3]2",
				"phenoxazin"));
	}
}
