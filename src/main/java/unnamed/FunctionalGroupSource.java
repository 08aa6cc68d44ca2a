package unnamed;

/**
 * The built-in abbreviations that a label may stand for: each has the names it is written as,
 * its full description (the family), a SMILES of the group whose first atom is the one that
 * bonds to the rest of the structure, and its valency (the priority, as the abbreviation
 * dialog shows it).
 */
public enum FunctionalGroupSource {
    METHYL(new String[] {"Me", "CH3"}, "Methyl", "C", 1),
    ETHYL(new String[] {"Et", "C2H5"}, "Ethyl", "CC", 1),
    PROPYL(new String[] {"Pr", "nPr", "n-Pr"}, "Propyl", "CCC", 1),
    ISOPROPYL(new String[] {"iPr", "i-Pr"}, "Isopropyl", "C(C)C", 1),
    BUTYL(new String[] {"Bu", "nBu", "n-Bu"}, "Butyl", "CCCC", 1),
    ISOBUTYL(new String[] {"iBu", "i-Bu"}, "Isobutyl", "CC(C)C", 1),
    SEC_BUTYL(new String[] {"sBu", "s-Bu"}, "sec-Butyl", "C(C)CC", 1),
    TERT_BUTYL(new String[] {"tBu", "t-Bu"}, "tert-Butyl", "C(C)(C)C", 1),
    CYCLOHEXYL(new String[] {"Cy"}, "Cyclohexyl", "C1CCCCC1", 1),
    PHENYL(new String[] {"Ph"}, "Phenyl", "c1ccccc1", 1),
    MESITYL(new String[] {"Mes"}, "Mesityl", "c1c(C)cc(C)cc1C", 1),
    BENZYL(new String[] {"Bn"}, "Benzyl", "Cc1ccccc1", 1),
    PARA_METHOXYBENZYL(new String[] {"PMB"}, "p-Methoxybenzyl", "Cc1ccc(OC)cc1", 1),
    TRITYL(new String[] {"Tr", "Trt"}, "Trityl", "C(c1ccccc1)(c1ccccc1)c1ccccc1", 1),
    ACETYL(new String[] {"Ac"}, "Acetyl", "C(C)=O", 1),
    BENZOYL(new String[] {"Bz"}, "Benzoyl", "C(=O)c1ccccc1", 1),
    PIVALOYL(new String[] {"Piv"}, "Pivaloyl", "C(=O)C(C)(C)C", 1),
    TERT_BUTOXYCARBONYL(new String[] {"Boc"}, "tert-Butoxycarbonyl", "C(=O)OC(C)(C)C", 1),
    BENZYLOXYCARBONYL(new String[] {"Cbz", "Z"}, "Benzyloxycarbonyl", "C(=O)OCc1ccccc1", 1),
    ALLYLOXYCARBONYL(new String[] {"Alloc"}, "Allyloxycarbonyl", "C(=O)OCC=C", 1),
    FLUORENYLMETHOXYCARBONYL(new String[] {"Fmoc"}, "9-Fluorenylmethoxycarbonyl", "C(=O)OCC1c2ccccc2-c3ccccc13", 1),
    METHOXYCARBONYL(new String[] {"CO2Me", "COOMe", "E"}, "Methoxycarbonyl", "C(=O)OC", 1),
    ETHOXYCARBONYL(new String[] {"CO2Et", "COOEt"}, "Ethoxycarbonyl", "C(=O)OCC", 1),
    CARBOXYL(new String[] {"CO2H", "COOH"}, "Carboxyl", "C(=O)O", 1),
    FORMYL(new String[] {"CHO"}, "Formyl", "C=O", 1),
    CYANO(new String[] {"CN"}, "Cyano", "C#N", 1),
    NITRO(new String[] {"NO2"}, "Nitro", "[N+](=O)[O-]", 1),
    TRIFLUOROMETHYL(new String[] {"CF3"}, "Trifluoromethyl", "C(F)(F)F", 1),
    METHOXY(new String[] {"OMe"}, "Methoxy", "OC", 1),
    ETHOXY(new String[] {"OEt"}, "Ethoxy", "OCC", 1),
    PHENOXY(new String[] {"OPh"}, "Phenoxy", "Oc1ccccc1", 1),
    BENZYLOXY(new String[] {"OBn"}, "Benzyloxy", "OCc1ccccc1", 1),
    ACETOXY(new String[] {"OAc"}, "Acetoxy", "OC(C)=O", 1),
    METHOXYMETHYL(new String[] {"MOM"}, "Methoxymethyl", "COC", 1),
    TETRAHYDROPYRANYL(new String[] {"THP"}, "Tetrahydropyranyl", "C1CCCCO1", 1),
    ACETAMIDO(new String[] {"NHAc"}, "Acetamido", "NC(C)=O", 1),
    DIMETHYLAMINO(new String[] {"NMe2"}, "Dimethylamino", "N(C)C", 1),
    TOSYL(new String[] {"Ts", "Tos"}, "Tosyl", "S(=O)(=O)c1ccc(C)cc1", 1),
    MESYL(new String[] {"Ms"}, "Mesyl", "S(=O)(=O)C", 1),
    TRIFLYL(new String[] {"Tf"}, "Triflyl", "S(=O)(=O)C(F)(F)F", 1),
    BROSYL(new String[] {"Bs"}, "Brosyl", "S(=O)(=O)c1ccc(Br)cc1", 1),
    NOSYL(new String[] {"Ns"}, "Nosyl", "S(=O)(=O)c1ccc(cc1)[N+](=O)[O-]", 1),
    TOSYLOXY(new String[] {"OTs"}, "Tosyloxy", "OS(=O)(=O)c1ccc(C)cc1", 1),
    MESYLOXY(new String[] {"OMs"}, "Mesyloxy", "OS(=O)(=O)C", 1),
    TRIFLYLOXY(new String[] {"OTf"}, "Triflyloxy", "OS(=O)(=O)C(F)(F)F", 1),
    SULFO(new String[] {"SO3H"}, "Sulfo", "S(=O)(=O)O", 1),
    TRIMETHYLSILYL(new String[] {"TMS"}, "Trimethylsilyl", "[Si](C)(C)C", 1),
    TRIETHYLSILYL(new String[] {"TES"}, "Triethylsilyl", "[Si](CC)(CC)CC", 1),
    TERT_BUTYLDIMETHYLSILYL(new String[] {"TBS", "TBDMS"}, "tert-Butyldimethylsilyl", "[Si](C)(C)C(C)(C)C", 1),
    TRIISOPROPYLSILYL(new String[] {"TIPS"}, "Triisopropylsilyl", "[Si](C(C)C)(C(C)C)C(C)C", 1),
    TERT_BUTYLDIPHENYLSILYL(new String[] {"TBDPS"}, "tert-Butyldiphenylsilyl", "[Si](c1ccccc1)(c1ccccc1)C(C)(C)C", 1);

    private final String[] names;
    private final String family;
    private final String smiles;
    private final int priority;

    FunctionalGroupSource(final String[] names, final String family, final String smiles, final int priority) {
        this.names = names;
        this.family = family;
        this.smiles = smiles;
        this.priority = priority;
    }

    /** All the abbreviations, in a fresh array. */
    public static FunctionalGroupSource[] copyValues() {
        return values().clone();
    }

    public final String[] getNames() {
        return this.names;
    }

    public final String getFamily() {
        return this.family;
    }

    public final String getSmiles() {
        return this.smiles;
    }

    public final int getPriority() {
        return this.priority;
    }
}
