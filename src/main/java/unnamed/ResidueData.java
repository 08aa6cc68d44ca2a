/*
 * Registers per-residue masses and several per-residue colour schemes for the AminoAcid and
 * NucleicBase constants, each value tagged with a Reference naming where it came from. The eight
 * static Reference fields are filled by the static initializer blocks at the end of the class,
 * which Java runs during class initialisation, before any static method here can execute, so
 * registerColorSchemes always reads them already built. The method then walks the constants scheme
 * by scheme, calling one setter per scheme on each constant's getColorSettings() result, and a
 * static flag turns every call after the first into an early return.
 */
package unnamed;

import java.awt.Color;

import javax.measure.Measure;
import javax.measure.quantity.Mass;
import javax.measure.unit.AlternateUnit;
import javax.measure.unit.Unit;
import java.time.Month;

/**
 * Has only static members, so it works as a one-time registrar rather than an object; the colours
 * it sets land on the shared enum constants, where every caller sees them once
 * registerColorSchemes has run.
 */
public final class ResidueData {

    /**
     * The source of the amino acid residue masses
     */
    private static Reference abrfResidueMassSource;
    /**
     * The source of the nucleic base residue masses
     */
    private static Reference dnaWeightSource;
    /**
     * The source of the RasTop colours
     */
    private static Reference rastopSource;
    /**
     * The source of the residual colours
     */
    private static Reference residualColoursSource;
    /**
     * The source of the Introduction to Bioinformatics colours
     */
    private static Reference bioinformaticsSource;
    /**
     * The source of the CINEMA colours
     */
    private static Reference cinemaSource;
    /**
     * The source of the DRUMS colours
     */
    private static Reference drumsSource;
    /**
     * The source of the JMol colours
     */
    private static Reference jmolSource;
    /**
     * Have the masses and colours been registered?
     */
    private static boolean initialized;

    /**
     * Register residue masses and color schemes, once
     */
    public static void registerColorSchemes() {
        // The flag is tested and then set to true before any registration work starts, so the
        // first call falls through and every later call returns at once without rebuilding
        // anything.
        if (initialized) {
            return;
        } else {
            initialized = true;
        }

        /*
        Residue masses
        */
        AlternateUnit<Mass> dalton = Unit.ONE.alternate("Da");
        // Unit.ONE.alternate("Da") derives a unit labelled Da from the dimensionless unit and
        // types it as Mass; each following statement pair takes one AminoAcid constant into a
        // local and builds a MeasureSetting from a Measure in that unit plus
        // abrfResidueMassSource.
        AminoAcid alanine = AminoAcid.ALANINE;
        new MeasureSetting(Measure.valueOf(71.03712, dalton), abrfResidueMassSource);
        // Apart from alanine coming first, the masses run in ascending order, from glycine at
        // 57.02147 up to tryptophan at 186.07932.
        AminoAcid glycine = AminoAcid.GLYCINE;
        new MeasureSetting(Measure.valueOf(57.02147, dalton), abrfResidueMassSource);
        AminoAcid serine = AminoAcid.SERINE;
        new MeasureSetting(Measure.valueOf(87.03203, dalton), abrfResidueMassSource);
        AminoAcid proline = AminoAcid.PROLINE;
        new MeasureSetting(Measure.valueOf(97.05277, dalton), abrfResidueMassSource);
        AminoAcid valine = AminoAcid.VALINE;
        new MeasureSetting(Measure.valueOf(99.06842, dalton), abrfResidueMassSource);
        AminoAcid threonine = AminoAcid.THREONINE;
        new MeasureSetting(Measure.valueOf(101.04768, dalton), abrfResidueMassSource);
        AminoAcid cysteine = AminoAcid.CYSTEINE;
        new MeasureSetting(Measure.valueOf(103.03065, dalton), abrfResidueMassSource);
        AminoAcid isoleucine = AminoAcid.ISOLEUCINE;
        new MeasureSetting(Measure.valueOf(113.08407, dalton), abrfResidueMassSource);
        // Leucine receives exactly the isoleucine value 113.08407, so a mass lookup alone cannot
        // tell these two residues apart.
        AminoAcid leucine = AminoAcid.LEUCINE;
        new MeasureSetting(Measure.valueOf(113.08407, dalton), abrfResidueMassSource);
        AminoAcid asparagine = AminoAcid.ASPARAGINE;
        new MeasureSetting(Measure.valueOf(114.04293, dalton), abrfResidueMassSource);
        AminoAcid asparticAcid = AminoAcid.ASPARTIC_ACID;
        new MeasureSetting(Measure.valueOf(115.02695, dalton), abrfResidueMassSource);
        AminoAcid glutamine = AminoAcid.GLUTAMINE;
        new MeasureSetting(Measure.valueOf(128.05858, dalton), abrfResidueMassSource);
        // Lysine's 128.09497 lies only 0.03639 above glutamine's 128.05858, the closest pair of
        // distinct values in this list.
        AminoAcid lysine = AminoAcid.LYSINE;
        new MeasureSetting(Measure.valueOf(128.09497, dalton), abrfResidueMassSource);
        AminoAcid glutamicAcid = AminoAcid.GLUTAMIC_ACID;
        new MeasureSetting(Measure.valueOf(129.0426, dalton), abrfResidueMassSource);
        AminoAcid methionine = AminoAcid.METHIONINE;
        new MeasureSetting(Measure.valueOf(131.04049, dalton), abrfResidueMassSource);
        AminoAcid histidine = AminoAcid.HISTIDINE;
        new MeasureSetting(Measure.valueOf(137.05891, dalton), abrfResidueMassSource);
        AminoAcid phenylalanine = AminoAcid.PHENYLALANINE;
        new MeasureSetting(Measure.valueOf(147.06842, dalton), abrfResidueMassSource);
        AminoAcid arginine = AminoAcid.ARGININE;
        new MeasureSetting(Measure.valueOf(156.10112, dalton), abrfResidueMassSource);
        AminoAcid tyrosine = AminoAcid.TYROSINE;
        new MeasureSetting(Measure.valueOf(163.06333, dalton), abrfResidueMassSource);
        AminoAcid tryptophan = AminoAcid.TRYPTOPHAN;
        new MeasureSetting(Measure.valueOf(186.07932, dalton), abrfResidueMassSource);
        /*
        Nucleotide masses
        */
        AlternateUnit<Mass> dalton2 = Unit.ONE.alternate("Da");
        // @source dnaWeightSource
        NucleicBase dnaAdenine = NucleicBase.ADENINE;
        // dalton2 is a second Da unit built the same way as dalton. ADENINE appears twice, under
        // locals prefixed dna and rna; the second value 329.2 sits 16.0 above the first 313.2, and
        // the same 16.0 step separates the guanine pair (329.2, 345.2) and the cytosine pair
        // (289.2, 305.2).
        new MeasureSetting(Measure.valueOf(313.2, dalton2), dnaWeightSource);
        NucleicBase rnaAdenine = NucleicBase.ADENINE;
        new MeasureSetting(Measure.valueOf(329.2, dalton2), dnaWeightSource);
        // Thymine and uracil each appear once, with no dna/rna pair; uracil's 306.2 is 2.0 above
        // thymine's 304.2.
        NucleicBase thymine = NucleicBase.THYMINE;
        new MeasureSetting(Measure.valueOf(304.2, dalton2), dnaWeightSource);
        NucleicBase uracil = NucleicBase.URACIL;
        new MeasureSetting(Measure.valueOf(306.2, dalton2), dnaWeightSource);
        NucleicBase dnaGuanine = NucleicBase.GUANINE;
        // The dnaGuanine value 329.2 equals the rnaAdenine value, so the numbers alone do not
        // identify a base.
        new MeasureSetting(Measure.valueOf(329.2, dalton2), dnaWeightSource);
        NucleicBase rnaGuanine = NucleicBase.GUANINE;
        new MeasureSetting(Measure.valueOf(345.2, dalton2), dnaWeightSource);
        NucleicBase dnaCytosine = NucleicBase.CYTOSINE;
        new MeasureSetting(Measure.valueOf(289.2, dalton2), dnaWeightSource);
        NucleicBase rnaCytosine = NucleicBase.CYTOSINE;
        new MeasureSetting(Measure.valueOf(305.2, dalton2), dnaWeightSource);
        /*
        RasTop set
        */
        AminoAcid.ALANINE.getColorSettings().setRastopColor(new ColorSetting(new Color(140, 255, 140), rastopSource));
        // Each colour block calls one setter per residue on the object that getColorSettings()
        // returns, wrapping an AWT Color in a fresh ColorSetting with that block's source. The
        // Color constructor takes red, green and blue in 0..255 and throws
        // IllegalArgumentException outside that range. This block covers all twenty amino acids,
        // each with its own value, in an order unlike the mass list.
        AminoAcid.GLYCINE.getColorSettings().setRastopColor(new ColorSetting(new Color(255, 255, 255), rastopSource));
        AminoAcid.LEUCINE.getColorSettings().setRastopColor(new ColorSetting(new Color(69, 94, 69), rastopSource));
        AminoAcid.SERINE.getColorSettings().setRastopColor(new ColorSetting(new Color(255, 112, 66), rastopSource));
        AminoAcid.VALINE.getColorSettings().setRastopColor(new ColorSetting(new Color(255, 140, 255), rastopSource));
        AminoAcid.THREONINE.getColorSettings().setRastopColor(new ColorSetting(new Color(184, 76, 0), rastopSource));
        AminoAcid.LYSINE.getColorSettings().setRastopColor(new ColorSetting(new Color(71, 71, 184), rastopSource));
        AminoAcid.ASPARTIC_ACID.getColorSettings().setRastopColor(new ColorSetting(new Color(160, 0, 66), rastopSource));
        AminoAcid.ISOLEUCINE.getColorSettings().setRastopColor(new ColorSetting(new Color(0, 76, 0), rastopSource));
        AminoAcid.ASPARAGINE.getColorSettings().setRastopColor(new ColorSetting(new Color(255, 124, 112), rastopSource));
        AminoAcid.GLUTAMIC_ACID.getColorSettings().setRastopColor(new ColorSetting(new Color(102, 0, 0), rastopSource));
        AminoAcid.PROLINE.getColorSettings().setRastopColor(new ColorSetting(new Color(82, 82, 82), rastopSource));
        AminoAcid.ARGININE.getColorSettings().setRastopColor(new ColorSetting(new Color(0, 0, 124), rastopSource));
        AminoAcid.PHENYLALANINE.getColorSettings().setRastopColor(new ColorSetting(new Color(83, 76, 66), rastopSource));
        AminoAcid.GLUTAMINE.getColorSettings().setRastopColor(new ColorSetting(new Color(255, 76, 76), rastopSource));
        AminoAcid.TYROSINE.getColorSettings().setRastopColor(new ColorSetting(new Color(140, 112, 76), rastopSource));
        AminoAcid.HISTIDINE.getColorSettings().setRastopColor(new ColorSetting(new Color(112, 112, 255), rastopSource));
        AminoAcid.CYSTEINE.getColorSettings().setRastopColor(new ColorSetting(new Color(255, 255, 112), rastopSource));
        AminoAcid.METHIONINE.getColorSettings().setRastopColor(new ColorSetting(new Color(184, 160, 66), rastopSource));
        AminoAcid.TRYPTOPHAN.getColorSettings().setRastopColor(new ColorSetting(new Color(79, 70, 0), rastopSource));
        // Nucleic bases take the rastopSource colours through setLeftColor, and only four bases
        // get one; URACIL receives no left colour anywhere in this method, while the drumsSource
        // block below fills the right side for all five bases.
        NucleicBase.ADENINE.getColorSettings().setLeftColor(new ColorSetting(new Color(160, 160, 255), rastopSource));
        NucleicBase.CYTOSINE.getColorSettings().setLeftColor(new ColorSetting(new Color(255, 140, 75), rastopSource));
        NucleicBase.THYMINE.getColorSettings().setLeftColor(new ColorSetting(new Color(160, 255, 160), rastopSource));
        NucleicBase.GUANINE.getColorSettings().setLeftColor(new ColorSetting(new Color(255, 112, 112), rastopSource));
        /*
        Residual colours set
        */
        AminoAcid.ASPARAGINE.getColorSettings().setResidualColor(new ColorSetting(new Color(255, 0, 0), residualColoursSource));
        // Starting from ASPARAGINE at pure red (255,0,0), the values climb a hue ramp: green rises
        // by 51 per residue through SERINE, THREONINE, GLYCINE and PROLINE to CYSTEINE at
        // (255,255,0).
        AminoAcid.SERINE.getColorSettings().setResidualColor(new ColorSetting(new Color(255, 51, 0), residualColoursSource));
        AminoAcid.THREONINE.getColorSettings().setResidualColor(new ColorSetting(new Color(255, 102, 0), residualColoursSource));
        AminoAcid.GLYCINE.getColorSettings().setResidualColor(new ColorSetting(new Color(255, 153, 0), residualColoursSource));
        AminoAcid.PROLINE.getColorSettings().setResidualColor(new ColorSetting(new Color(255, 204, 0), residualColoursSource));
        AminoAcid.CYSTEINE.getColorSettings().setResidualColor(new ColorSetting(new Color(255, 255, 0), residualColoursSource));
        // From yellow the ramp lowers red by 51 per residue, ALANINE (204,255,0) through LEUCINE
        // (51,255,0), reaching pure green at METHIONINE (0,255,0).
        AminoAcid.ALANINE.getColorSettings().setResidualColor(new ColorSetting(new Color(204, 255, 0), residualColoursSource));
        AminoAcid.VALINE.getColorSettings().setResidualColor(new ColorSetting(new Color(153, 255, 0), residualColoursSource));
        AminoAcid.ISOLEUCINE.getColorSettings().setResidualColor(new ColorSetting(new Color(102, 255, 0), residualColoursSource));
        AminoAcid.LEUCINE.getColorSettings().setResidualColor(new ColorSetting(new Color(51, 255, 0), residualColoursSource));
        AminoAcid.METHIONINE.getColorSettings().setResidualColor(new ColorSetting(new Color(0, 255, 0), residualColoursSource));
        // Blue now climbs 102 per step for PHENYLALANINE and TYROSINE, then green falls 204, 102,
        // 0 across TRYPTOPHAN, HISTIDINE and ARGININE, ending at pure blue (0,0,255); LYSINE and
        // GLUTAMINE bring red back in.
        AminoAcid.PHENYLALANINE.getColorSettings().setResidualColor(new ColorSetting(new Color(0, 255, 102), residualColoursSource));
        AminoAcid.TYROSINE.getColorSettings().setResidualColor(new ColorSetting(new Color(0, 255, 204), residualColoursSource));
        AminoAcid.TRYPTOPHAN.getColorSettings().setResidualColor(new ColorSetting(new Color(0, 204, 255), residualColoursSource));
        AminoAcid.HISTIDINE.getColorSettings().setResidualColor(new ColorSetting(new Color(0, 102, 255), residualColoursSource));
        AminoAcid.ARGININE.getColorSettings().setResidualColor(new ColorSetting(new Color(0, 0, 255), residualColoursSource));
        AminoAcid.LYSINE.getColorSettings().setResidualColor(new ColorSetting(new Color(102, 0, 255), residualColoursSource));
        AminoAcid.GLUTAMINE.getColorSettings().setResidualColor(new ColorSetting(new Color(255, 0, 204), residualColoursSource));
        // The last two entries leave the ramp: GLUTAMIC_ACID and ASPARTIC_ACID reuse exactly the
        // (102,0,0) and (160,0,66) values given to them in the rastopSource block.
        AminoAcid.GLUTAMIC_ACID.getColorSettings().setResidualColor(new ColorSetting(new Color(102, 0, 0), residualColoursSource));
        AminoAcid.ASPARTIC_ACID.getColorSettings().setResidualColor(new ColorSetting(new Color(160, 0, 66), residualColoursSource));
        /*
        Introduction to Bioinformatics set
        */
        AminoAcid.ASPARAGINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(243, 182, 246), bioinformaticsSource));
        // Colours here are shared by groups: (251,178,49) for SERINE, THREONINE, GLYCINE and
        // ALANINE; (104,175,145) for PROLINE, CYSTEINE, ISOLEUCINE, LEUCINE, METHIONINE,
        // PHENYLALANINE, TYROSINE and TRYPTOPHAN; (243,182,246) for ASPARAGINE, HISTIDINE and
        // GLUTAMINE; (82,95,248) for ARGININE and LYSINE; (254,35,53) for the two acids.
        AminoAcid.SERINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(251, 178, 49), bioinformaticsSource));
        AminoAcid.THREONINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(251, 178, 49), bioinformaticsSource));
        AminoAcid.GLYCINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(251, 178, 49), bioinformaticsSource));
        AminoAcid.PROLINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(104, 175, 145), bioinformaticsSource));
        AminoAcid.CYSTEINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(104, 175, 145), bioinformaticsSource));
        AminoAcid.ALANINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(251, 178, 49), bioinformaticsSource));
        // VALINE alone takes (153,255,0), a value used by no other residue in this block.
        AminoAcid.VALINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(153, 255, 0), bioinformaticsSource));
        AminoAcid.ISOLEUCINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(104, 175, 145), bioinformaticsSource));
        AminoAcid.LEUCINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(104, 175, 145), bioinformaticsSource));
        AminoAcid.METHIONINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(104, 175, 145), bioinformaticsSource));
        AminoAcid.PHENYLALANINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(104, 175, 145), bioinformaticsSource));
        AminoAcid.TYROSINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(104, 175, 145), bioinformaticsSource));
        AminoAcid.TRYPTOPHAN.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(104, 175, 145), bioinformaticsSource));
        AminoAcid.HISTIDINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(243, 182, 246), bioinformaticsSource));
        AminoAcid.ARGININE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(82, 95, 248), bioinformaticsSource));
        AminoAcid.LYSINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(82, 95, 248), bioinformaticsSource));
        AminoAcid.GLUTAMINE.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(243, 182, 246), bioinformaticsSource));
        AminoAcid.GLUTAMIC_ACID.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(254, 35, 53), bioinformaticsSource));
        AminoAcid.ASPARTIC_ACID.getColorSettings().setBioinformaticsColor(new ColorSetting(new Color(254, 35, 53), bioinformaticsSource));
        /*
        CINEMA set
       */
        AminoAcid.ASPARAGINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(96, 252, 69), cinemaSource));
        // Seven shared colours cover the twenty residues: (96,252,69) for ASPARAGINE, SERINE,
        // THREONINE and GLUTAMINE; (161,121,70) for GLYCINE and PROLINE; CYSTEINE alone at
        // (254,253,60); white for ALANINE, VALINE, ISOLEUCINE, LEUCINE and METHIONINE;
        // (251,68,254) for the three ring residues PHENYLALANINE, TYROSINE, TRYPTOPHAN;
        // (92,252,252) for HISTIDINE, ARGININE and LYSINE.
        AminoAcid.SERINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(96, 252, 69), cinemaSource));
        AminoAcid.THREONINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(96, 252, 69), cinemaSource));
        AminoAcid.GLYCINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(161, 121, 70), cinemaSource));
        AminoAcid.PROLINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(161, 121, 70), cinemaSource));
        AminoAcid.CYSTEINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(254, 253, 60), cinemaSource));
        AminoAcid.ALANINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(255, 255, 255), cinemaSource));
        AminoAcid.VALINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(255, 255, 255), cinemaSource));
        AminoAcid.ISOLEUCINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(255, 255, 255), cinemaSource));
        AminoAcid.LEUCINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(255, 255, 255), cinemaSource));
        AminoAcid.METHIONINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(255, 255, 255), cinemaSource));
        AminoAcid.PHENYLALANINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(251, 68, 254), cinemaSource));
        AminoAcid.TYROSINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(251, 68, 254), cinemaSource));
        AminoAcid.TRYPTOPHAN.getColorSettings().setCinemaColor(new ColorSetting(new Color(251, 68, 254), cinemaSource));
        AminoAcid.HISTIDINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(92, 252, 252), cinemaSource));
        AminoAcid.ARGININE.getColorSettings().setCinemaColor(new ColorSetting(new Color(92, 252, 252), cinemaSource));
        AminoAcid.LYSINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(92, 252, 252), cinemaSource));
        AminoAcid.GLUTAMINE.getColorSettings().setCinemaColor(new ColorSetting(new Color(96, 252, 69), cinemaSource));
        // The acids reuse (254,35,53), the same value the bioinformaticsSource block gave them.
        AminoAcid.GLUTAMIC_ACID.getColorSettings().setCinemaColor(new ColorSetting(new Color(254, 35, 53), cinemaSource));
        AminoAcid.ASPARTIC_ACID.getColorSettings().setCinemaColor(new ColorSetting(new Color(254, 35, 53), cinemaSource));
        /*
        DRUMS set
        */
        AminoAcid.ASPARAGINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(51, 102, 255), drumsSource));
        // Only four colours span the twenty residues: (51,102,255) for ASPARAGINE, HISTIDINE and
        // LYSINE; (255,51,255) for SERINE, THREONINE, ARGININE and GLUTAMINE; grey (200,200,200)
        // for the eleven from GLYCINE to TRYPTOPHAN; (221,0,0) for the two acids; that is 3 + 4 +
        // 11 + 2 = 20.
        AminoAcid.SERINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(255, 51, 255), drumsSource));
        AminoAcid.THREONINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(255, 51, 255), drumsSource));
        AminoAcid.GLYCINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.PROLINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.CYSTEINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.ALANINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.VALINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.ISOLEUCINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.LEUCINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.METHIONINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.PHENYLALANINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.TYROSINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.TRYPTOPHAN.getColorSettings().setDrumsColor(new ColorSetting(new Color(200, 200, 200), drumsSource));
        AminoAcid.HISTIDINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(51, 102, 255), drumsSource));
        AminoAcid.ARGININE.getColorSettings().setDrumsColor(new ColorSetting(new Color(255, 51, 255), drumsSource));
        AminoAcid.LYSINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(51, 102, 255), drumsSource));
        AminoAcid.GLUTAMINE.getColorSettings().setDrumsColor(new ColorSetting(new Color(255, 51, 255), drumsSource));
        AminoAcid.GLUTAMIC_ACID.getColorSettings().setDrumsColor(new ColorSetting(new Color(221, 0, 0), drumsSource));
        AminoAcid.ASPARTIC_ACID.getColorSettings().setDrumsColor(new ColorSetting(new Color(221, 0, 0), drumsSource));
        // These right-side colours cover all five bases, URACIL included, unlike the left-side set
        // above.
        NucleicBase.ADENINE.getColorSettings().setRightColor(new ColorSetting(new Color(80, 80, 255), drumsSource));
        NucleicBase.CYTOSINE.getColorSettings().setRightColor(new ColorSetting(new Color(224, 0, 0), drumsSource));
        NucleicBase.THYMINE.getColorSettings().setRightColor(new ColorSetting(new Color(230, 230, 0), drumsSource));
        NucleicBase.GUANINE.getColorSettings().setRightColor(new ColorSetting(new Color(0, 192, 0), drumsSource));
        NucleicBase.URACIL.getColorSettings().setRightColor(new ColorSetting(new Color(204, 153, 0), drumsSource));
        /*
        Jmol set
        */
        AminoAcid.ASPARAGINE.getColorSettings().setJmolColor(new ColorSetting(new Color(0, 220, 220), jmolSource));
        // Twelve distinct values span twenty residues: pairs share colours for
        // ASPARAGINE/GLUTAMINE, SERINE/THREONINE, CYSTEINE/METHIONINE, PHENYLALANINE/TYROSINE,
        // ARGININE/LYSINE and the two acids, VALINE, ISOLEUCINE and LEUCINE share (15,130,15), and
        // the rest stand alone. This block sets no nucleic-base colours.
        AminoAcid.SERINE.getColorSettings().setJmolColor(new ColorSetting(new Color(250, 150, 0), jmolSource));
        AminoAcid.THREONINE.getColorSettings().setJmolColor(new ColorSetting(new Color(250, 150, 0), jmolSource));
        // GLYCINE's grey (235,235,235) is lighter than ALANINE's (200,200,200), so the two small
        // residues stay distinguishable.
        AminoAcid.GLYCINE.getColorSettings().setJmolColor(new ColorSetting(new Color(235, 235, 235), jmolSource));
        AminoAcid.PROLINE.getColorSettings().setJmolColor(new ColorSetting(new Color(220, 150, 130), jmolSource));
        AminoAcid.CYSTEINE.getColorSettings().setJmolColor(new ColorSetting(new Color(230, 230, 0), jmolSource));
        AminoAcid.ALANINE.getColorSettings().setJmolColor(new ColorSetting(new Color(200, 200, 200), jmolSource));
        AminoAcid.VALINE.getColorSettings().setJmolColor(new ColorSetting(new Color(15, 130, 15), jmolSource));
        AminoAcid.ISOLEUCINE.getColorSettings().setJmolColor(new ColorSetting(new Color(15, 130, 15), jmolSource));
        AminoAcid.LEUCINE.getColorSettings().setJmolColor(new ColorSetting(new Color(15, 130, 15), jmolSource));
        AminoAcid.METHIONINE.getColorSettings().setJmolColor(new ColorSetting(new Color(230, 230, 0), jmolSource));
        AminoAcid.PHENYLALANINE.getColorSettings().setJmolColor(new ColorSetting(new Color(50, 50, 170), jmolSource));
        AminoAcid.TYROSINE.getColorSettings().setJmolColor(new ColorSetting(new Color(50, 50, 170), jmolSource));
        AminoAcid.TRYPTOPHAN.getColorSettings().setJmolColor(new ColorSetting(new Color(180, 90, 180), jmolSource));
        AminoAcid.HISTIDINE.getColorSettings().setJmolColor(new ColorSetting(new Color(130, 130, 210), jmolSource));
        AminoAcid.ARGININE.getColorSettings().setJmolColor(new ColorSetting(new Color(20, 90, 255), jmolSource));
        AminoAcid.LYSINE.getColorSettings().setJmolColor(new ColorSetting(new Color(20, 90, 255), jmolSource));
        AminoAcid.GLUTAMINE.getColorSettings().setJmolColor(new ColorSetting(new Color(0, 220, 220), jmolSource));
        AminoAcid.GLUTAMIC_ACID.getColorSettings().setJmolColor(new ColorSetting(new Color(230, 10, 10), jmolSource));
        AminoAcid.ASPARTIC_ACID.getColorSettings().setJmolColor(new ColorSetting(new Color(230, 10, 10), jmolSource));
    }

    /*
     * The source for the amino-acids residue masses
     */
    static {
        // Static initializer blocks run in textual order during class initialisation, which
        // completes before registerColorSchemes can first run, so every Reference field read there
        // is already assigned; this block builds two of them.
        abrfResidueMassSource = new Reference(ReferenceType.WEBSITE);
        // A WEBSITE reference here carries a title, an address passed through setDoi, an access
        // number, a Month constant as identifier, and a year.
        abrfResidueMassSource.setTitle("Monoisotopic amino acid residue masses and immonium ion masses");
        abrfResidueMassSource.setDoi("http://www.abrf.org/ResearchGroups/MassSpectrometry/EPosters/ms97quiz/residueMasses.html");
        abrfResidueMassSource.setAccessNumber(18);
        abrfResidueMassSource.setIdentifier(Month.JUNE);
        abrfResidueMassSource.setYear(2014);
        
        // dnaWeightSource shares this block but is given only a title, setDoi and a year, with no
        // access number or identifier.
        dnaWeightSource = new Reference(ReferenceType.WEBSITE);
        dnaWeightSource.setTitle("DNA and RNA Molecular Weights and Conversions");
        dnaWeightSource.setDoi("http://www.lifetechnologies.com/us/en/home/references/ambion-tech-support/rna-tools-and-calculators/dna-and-rna-molecular-weights-and-conversions.html");
        dnaWeightSource.setYear(2014);
    }

    /*
     * The source for the Rastop colours
     */
    static {
        // rastopSource gets the same five properties as abrfResidueMassSource: title, setDoi,
        // access number, Month identifier and year.
        rastopSource = new Reference(ReferenceType.WEBSITE);
        rastopSource.setTitle("RASTOP - Colour Schemes");
        rastopSource.setDoi("http://colour-schemes.example/rastop/help/colour.htm");
        rastopSource.setAccessNumber(26);
        rastopSource.setIdentifier(Month.JUNE);
        rastopSource.setYear(2014);
    }

    /*
     * The source for the Residual colours
     */
    static {
        // A JOURNAL_ARTICLE reference records volume, a page range from start page 743 to end page
        // 746, a note and a year, with no authors added.
        residualColoursSource = new Reference(ReferenceType.JOURNAL_ARTICLE);
        residualColoursSource.setTitle("Residual colours: a proposal for aminochromography");
        residualColoursSource.setDoi("http://peds.oxfordjournals.org/content/10/7/743.full.pdf");
        residualColoursSource.setVolume(10);
        residualColoursSource.setStartPage(743);
        residualColoursSource.setEndPage(746);
        residualColoursSource.setNote("Protein Engineering");
        residualColoursSource.setYear(1997);
    }

    /*
     * The source for the Introduction to Bioinformatics colours
     */
    static {
        // A BOOK reference takes one Author built from a given name and a surname, plus venue,
        // place and year.
        bioinformaticsSource = new Reference(ReferenceType.BOOK);
        bioinformaticsSource.setTitle("Introduction to Bioinformatics");
        bioinformaticsSource.addAuthor(new Author("Arthur", "Lesk"));
        bioinformaticsSource.setVenue("Oxford University Press Inc");
        bioinformaticsSource.setPlace("New York");
        bioinformaticsSource.setYear(2008);
    }

    /*
     * The source for the CINEMA group colours
     */
    static {
        // Four addAuthor calls attach four Author objects to this JOURNAL_ARTICLE, followed by a
        // note, an access number, a Month identifier and a year.
        cinemaSource = new Reference(ReferenceType.JOURNAL_ARTICLE);
        cinemaSource.setTitle("CINEMA\u2014a novel Colour Interactive Editor for Multiple Alignments");
        cinemaSource.setDoi("http://www.sciencedirect.com/science/article/pii/S0378111997006501");
        cinemaSource.addAuthor(new Author("D.J.", "Parry-Smith"));
        cinemaSource.addAuthor(new Author("A.W.R.", "Payne"));
        cinemaSource.addAuthor(new Author("A.D.", "Michie"));
        cinemaSource.addAuthor(new Author("T.K.", "Attwood"));
        cinemaSource.setNote("Department of Discovery Biology");
        cinemaSource.setAccessNumber(4);
        cinemaSource.setIdentifier(Month.DECEMBER);
        cinemaSource.setYear(2008);
    }

    /*
     * The source for the DRUMS group colours
     */
    static {
        // drumsSource gets only its type, a title and setDoi, with no year or access properties.
        drumsSource = new Reference(ReferenceType.WEBSITE);
        drumsSource.setTitle("DRUMS\u2014a novel Colour Interactive Editor for Multiple Alignments");
        drumsSource.setDoi("http://www.umass.edu/molvis/drums/codes.html");
    }

    /*
     * The source for the JMol colours
     */
    static {
        // jmolSource is built like drumsSource: a WEBSITE with a title and setDoi only.
        jmolSource = new Reference(ReferenceType.WEBSITE);
        jmolSource.setTitle("Jmol colors");
        jmolSource.setDoi("http://jmol.sourceforge.net/jscolors/");
    }

}
