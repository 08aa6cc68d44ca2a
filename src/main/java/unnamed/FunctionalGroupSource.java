package unnamed;

/**
 * The built-in abbreviations: the names a label may use for the group, its full name, its
 * structure as SMILES with the attaching atom first, and the number of bonds it takes.
 */
public enum FunctionalGroupSource {
    /**
     * The attaching atom is the first one written. For example, ISOPROPYL is "C(C)C" so that it
     * binds through the central carbon; "CC(C)" would bind through a terminal one.
     */
    METHYL("Methyl", "C", 1, "Me"),
    ETHYL("Ethyl", "CC", 1, "Et"),
    PROPYL("Propyl", "CCC", 1, "Pr", "nPr", "n-Pr"),
    ISOPROPYL("Isopropyl", "C(C)C", 1, "iPr", "i-Pr"),
    BUTYL("Butyl", "CCCC", 1, "Bu", "nBu", "n-Bu"),
    ISOBUTYL("Isobutyl", "CC(C)C", 1, "iBu", "i-Bu"),
    SEC_BUTYL("sec-Butyl", "C(C)CC", 1, "sBu", "s-Bu"),
    TERT_BUTYL("tert-Butyl", "C(C)(C)C", 1, "tBu", "t-Bu"),
    ALLYL("Allyl", "CC=C", 1, "All"),
    CYCLOHEXYL("Cyclohexyl", "C1CCCCC1", 1, "Cy"),
    PHENYL("Phenyl", "c1ccccc1", 1, "Ph"),
    TOLYL("p-Tolyl", "c1ccc(C)cc1", 1, "Tol"),
    MESITYL("Mesityl", "c1c(C)cc(C)cc1C", 1, "Mes"),
    BENZYL("Benzyl", "Cc1ccccc1", 1, "Bn"),
    METHOXYBENZYL("p-Methoxybenzyl", "Cc1ccc(OC)cc1", 1, "PMB"),
    TRITYL("Trityl", "C(c1ccccc1)(c1ccccc1)c1ccccc1", 1, "Tr", "Trt"),
    ACETYL("Acetyl", "C(C)=O", 1, "Ac"),
    BENZOYL("Benzoyl", "C(=O)c1ccccc1", 1, "Bz"),
    PIVALOYL("Pivaloyl", "C(=O)C(C)(C)C", 1, "Piv"),
    FORMYL("Formyl", "C=O", 1, "CHO"),
    CARBOXYL("Carboxyl", "C(=O)O", 1, "CO2H", "COOH"),
    METHOXYCARBONYL("Methoxycarbonyl", "C(=O)OC", 1, "CO2Me", "E"),
    ETHOXYCARBONYL("Ethoxycarbonyl", "C(=O)OCC", 1, "CO2Et"),
    BOC("tert-Butyloxycarbonyl", "C(=O)OC(C)(C)C", 1, "Boc"),
    CBZ("Benzyloxycarbonyl", "C(=O)OCc1ccccc1", 1, "Cbz", "Z"),
    /**
     * Binds through the carbonyl carbon. The fluorene part is written with alternating bonds
     * rather than in aromatic lower case.
     */
    FMOC("Fluorenylmethyloxycarbonyl", "C(=O)OCC1C2=CC=CC=C2C2=CC=CC=C12", 1, "Fmoc"),
    METHOXY("Methoxy", "OC", 1, "OMe", "MeO"),
    ETHOXY("Ethoxy", "OCC", 1, "OEt", "EtO"),
    PHENOXY("Phenoxy", "Oc1ccccc1", 1, "OPh", "PhO"),
    ACETOXY("Acetoxy", "OC(C)=O", 1, "OAc", "AcO"),
    METHOXYMETHYL("Methoxymethyl", "COC", 1, "MOM"),
    TRIMETHYLSILYLETHOXYMETHYL("2-(Trimethylsilyl)ethoxymethyl", "COCC[Si](C)(C)C", 1, "SEM"),
    TETRAHYDROPYRANYL("Tetrahydropyranyl", "C1CCCCO1", 1, "THP"),
    TRIMETHYLSILYL("Trimethylsilyl", "[Si](C)(C)C", 1, "TMS"),
    TRIETHYLSILYL("Triethylsilyl", "[Si](CC)(CC)CC", 1, "TES"),
    TERT_BUTYLDIMETHYLSILYL("tert-Butyldimethylsilyl", "[Si](C)(C)C(C)(C)C", 1, "TBS", "TBDMS"),
    TRIISOPROPYLSILYL("Triisopropylsilyl", "[Si](C(C)C)(C(C)C)C(C)C", 1, "TIPS"),
    MESYL("Mesyl", "S(C)(=O)=O", 1, "Ms"),
    TOSYL("Tosyl", "S(=O)(=O)c1ccc(C)cc1", 1, "Ts", "Tos"),
    BROSYL("Brosyl", "S(=O)(=O)c1ccc(Br)cc1", 1, "Bs"),
    NOSYL("Nosyl", "S(=O)(=O)c1ccc([N+](=O)[O-])cc1", 1, "Ns"),
    TRIFLYL("Triflyl", "S(=O)(=O)C(F)(F)F", 1, "Tf"),
    /**
     * Binds through oxygen, while TRIFLYL above binds through sulfur.
     */
    TRIFLATE("Triflate", "OS(=O)(=O)C(F)(F)F", 1, "OTf", "TfO"),
    SULFO("Sulfo", "S(=O)(=O)O", 1, "SO3H"),
    TRIFLUOROMETHYL("Trifluoromethyl", "C(F)(F)F", 1, "CF3"),
    CYANO("Cyano", "C#N", 1, "CN"),
    NITRO("Nitro", "[N+](=O)[O-]", 1, "NO2"),
    /**
     * The isotope is in brackets, and the attaching atom is the hydrogen itself.
     */
    DEUTERIUM("Deuterium", "[2H]", 1, "D"),
    TRITIUM("Tritium", "[3H]", 1, "T");

    private final String family;
    private final String smiles;
    private final int priority;
    private final String[] names;

    /**
     * The first name after the number is the one listed first by getNames.
     */
    FunctionalGroupSource(final String family, final String smiles, final int priority, final String... names) {
        this.family = family;
        this.smiles = smiles;
        this.priority = priority;
        this.names = names;
    }

    /** A fresh array of all the entries on each call. */
    public static FunctionalGroupSource[] copyValues() {
        return values();
    }

    /** The full name of the group. */
    public final String getFamily() {
        return this.family;
    }

    public final String getSmiles() {
        return this.smiles;
    }

    /** The number of bonds the group takes. */
    public final int getPriority() {
        return this.priority;
    }

    /** The abbreviations the group is written as. */
    public final String[] getNames() {
        // Returns the constant's own array, so writing to it changes the names for every later
        // caller.
        return this.names;
    }
}
