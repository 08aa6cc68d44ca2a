package unnamed;

import java.util.HashMap;

/**
 * The twenty standard amino acids, with their three-letter residue codes and the colours that the
 * residue colour schemes give them.
 */
public enum AminoAcid {
    ALANINE("ALA"), ARGININE("ARG"), ASPARAGINE("ASN"), ASPARTIC_ACID("ASP"), CYSTEINE("CYS"),
    GLUTAMIC_ACID("GLU"), GLUTAMINE("GLN"), GLYCINE("GLY"), HISTIDINE("HIS"), ISOLEUCINE("ILE"),
    LEUCINE("LEU"), LYSINE("LYS"), METHIONINE("MET"), PHENYLALANINE("PHE"), PROLINE("PRO"),
    SERINE("SER"), THREONINE("THR"), TRYPTOPHAN("TRP"), TYROSINE("TYR"), VALINE("VAL");

    /**
     * Upper-case three-letter code (the residue name of a structure file, or an abbreviation
     * label) to amino acid.
     */
    public static final HashMap byCode = new HashMap();
    static {
        for (AminoAcid acid : values()) {
            // Keys are the codes exactly as written here, all upper case, so a lookup with "ala"
            // returns null.
            byCode.put(acid.code, acid);
        }
    }

    private final String code;
    /**
     * Each constant owns one ColorSettings, so colours set for one acid never touch another's.
     * Every user of the constant shares that instance.
     */
    private final ColorSettings colorSettings = new ColorSettings();

    AminoAcid(String code) {
        this.code = code;
    }

    public final ColorSettings getColorSettings() {
        return colorSettings;
    }

    /**
     * The colour each residue colour scheme gives one amino acid; a scheme not set stays empty.
     */
    public static final class ColorSettings {
        /**
         * An unset scheme is an empty setting rather than null. A setter given null still stores
         * null.
         */
        private ColorSetting rastopColor = ColorSetting.createEmpty();
        private ColorSetting residualColor = ColorSetting.createEmpty();
        private ColorSetting bioinformaticsColor = ColorSetting.createEmpty();
        private ColorSetting cinemaColor = ColorSetting.createEmpty();
        private ColorSetting drumsColor = ColorSetting.createEmpty();
        private ColorSetting jmolColor = ColorSetting.createEmpty();

        public final void setRastopColor(ColorSetting color) { rastopColor = color; }
        public final void setResidualColor(ColorSetting color) { residualColor = color; }
        public final void setBioinformaticsColor(ColorSetting color) { bioinformaticsColor = color; }
        public final void setCinemaColor(ColorSetting color) { cinemaColor = color; }
        public final void setDrumsColor(ColorSetting color) { drumsColor = color; }
        public final void setJmolColor(ColorSetting color) { jmolColor = color; }
    }
}
