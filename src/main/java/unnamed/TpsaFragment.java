package unnamed;

/**
 * The polar fragments of the topological polar surface area and their surface contributions in
 * square angstroms, as published by Ertl, Rohde and Selzer (J. Med. Chem. 2000, 43, 3714). Each
 * fragment is one polar atom with its charge, hydrogen count and bonds; the plain forms leave out
 * atoms in three-membered rings, which have their own fragments. The nitrogen and oxygen fragments
 * come first; the sulfur and phosphorus ones start at S_1.
 */
public enum TpsaFragment {
    /**
     * Each pattern fixes charge, hydrogen count (H) and explicit degree (D). The r3 and !r3 pairs
     * split one atom kind by three-membered ring membership, so at most one of a pair matches.
     */
    N_1("[N;+0;H0;D3;!r3](-*)(-*)-*", 3.24),
    N_2("[N;+0;H0;D2](-*)=*", 12.36),
    N_3("[N;+0;H0;D1]#*", 23.79),
    N_4("[N;+0;H0;D3](-*)(=*)=*", 11.68),
    N_5("[N;+0;H0;D2](=*)#*", 13.60),
    N_6("[N;+0;H0;D3;r3]1(-*)-*-*1", 3.01),
    N_7("[N;+0;H1;D2;!r3](-*)-*", 12.03),
    N_8("[N;+0;H1;D2;r3]1-*-*1", 21.94),
    N_9("[N;+0;H1;D1]=*", 23.85),
    N_10("[N;+0;H2;D1]-*", 26.02),
    /**
     * A quaternary nitrogen contributes no area.
     */
    N_11("[N;+1;H0;D4](-*)(-*)(-*)-*", 0.00),
    N_12("[N;+1;H0;D3](-*)(-*)=*", 3.01),
    N_13("[N;+1;H0;D2](-*)#*", 4.36),
    N_14("[N;+1;H1;D3](-*)(-*)-*", 4.44),
    N_15("[N;+1;H1;D2](-*)=*", 13.97),
    N_16("[N;+1;H2;D2](-*)-*", 16.61),
    N_17("[N;+1;H2;D1]=*", 25.59),
    N_18("[N;+1;H3;D1]-*", 27.64),
    /**
     * Lowercase n, o and s are aromatic atoms, so they match only in rings perceived as aromatic.
     */
    N_19("[n;+0;H0;D2](:*):*", 12.89),
    N_20("[n;+0;H0;D3](:*)(:*):*", 4.41),
    N_21("[n;+0;H0;D3](-*)(:*):*", 4.93),
    N_22("[n;+0;H0;D3](=*)(:*):*", 8.39),
    N_23("[n;+0;H1;D2](:*):*", 15.79),
    N_24("[n;+1;H0;D3](:*)(:*):*", 4.10),
    N_25("[n;+1;H0;D3](-*)(:*):*", 3.88),
    N_26("[n;+1;H1;D2](:*):*", 14.14),
    O_1("[O;+0;H0;D2;!r3](-*)-*", 9.23),
    O_2("[O;+0;H0;D2;r3]1-*-*1", 12.53),
    O_3("[O;+0;H0;D1]=*", 17.07),
    O_4("[O;+0;H1;D1]-*", 20.23),
    O_5("[O;-1;H0;D1]-*", 23.06),
    O_6("[o;+0;H0;D2](:*):*", 13.14),
    S_1("[S;+0;H0;D2](-*)-*", 25.30),
    S_2("[S;+0;H0;D1]=*", 32.09),
    S_3("[S;+0;H0;D3](-*)(-*)=*", 19.21),
    S_4("[S;+0;H0;D4](-*)(-*)(=*)=*", 8.38),
    S_5("[S;+0;H1;D1]-*", 38.80),
    S_6("[s;+0;H0;D2](:*):*", 28.24),
    S_7("[s;+0;H0;D3](=*)(:*):*", 21.70),
    P_1("[P;+0;H0;D3](-*)(-*)-*", 13.59),
    P_2("[P;+0;H0;D2](-*)=*", 34.14),
    P_3("[P;+0;H0;D4](-*)(-*)(-*)=*", 9.81),
    P_4("[P;+0;H1;D3](-*)(-*)=*", 23.47);

    private final String smarts;
    private final double contribution;
    /**
     * Parsed on first use and cached. It is only read and written under the contributionTable
     * lock, so two threads never parse the same fragment twice.
     */
    private SmartsGroupList group;

    TpsaFragment(String smarts, double contribution) {
        this.smarts = smarts;
        this.contribution = contribution;
    }

    /**
     * The fragment's pattern, parsed on first use.
     */
    public final SmartsGroupList getGroup() {
        synchronized (TopologicalPolarSurfaceArea.contributionTable) {
            if (group == null) {
                group = TopologicalPolarSurfaceArea.contributionTable.parse(smarts);
            }
            return group;
        }
    }

    public final double getContribution() {
        return contribution;
    }
}
