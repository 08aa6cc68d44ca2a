/*
 * Builds a fixed catalogue of naming-rule options and files each one into named groups, in the
 * order the constructor registers them. Each option is created bound to a preference setting, with
 * a default value and example or label texts. The static helpers wrap a ToggleOption or ListOption
 * and pass it to addEntry. addEntry appends the option to the current group and returns the same
 * object, so the constructor can also store it in a public field. The grouped list is exposed
 * through getSections, reset in bulk by applyAll, and filled from another instance by mergeFrom,
 * which pairs groups and options by name rather than by position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds one option object per rule. The public fields and the grouped list in sections point to
 * the very same objects, so a change made through either one is visible through the other.
 */
public final class NomenclatureRules {
    /**
     * Ordered list of Pair(section title, ArrayList of options). Group order, and option order
     * inside each group, follow the addEntry calls in the constructor. Raw types are used, so
     * getSections relies on an unchecked conversion.
     */
    private final ArrayList sections;
    // base nucleus
    public ToggleOption baseNucleusPriority;
    public ToggleOption chainLengthPriority;
    public ToggleOption chainHeteroatomPriority;
    public ToggleOption functionalGroupAsBaseNucleus;
    public ToggleOption splitChainsByHeteroatoms;
    public ToggleOption chainReplacementNomenclature;
    public ToggleOption minimumReplacementHeteroatoms;
    // functional groups
    public ToggleOption considerFunctionalGroups;
    public ToggleOption functionalGroupSuffixMethod;
    /**
     * Its label refers to suffix method (a), which is the on label of functionalGroupSuffixMethod.
     */
    public ToggleOption separateMainFunctionalGroup;
    public ToggleOption forceFunctionalGroupSubstituents;
    public ToggleOption useSesquiNames;
    public ToggleOption sulfurDescribedAs;
    public ToggleOption olateAsOxide;
    // rings and ring blocks
    public ToggleOption mergeRingAssemblies;
    public ToggleOption ringAssemblyNaming;
    public ToggleOption mergeSubspiros;
    public ToggleOption contractedPolycycleRadicalNames;
    public ToggleOption collapseNitroKetoneRingNames;
    /**
     * A choice option rather than a toggle: values 0, 1 and 2 with labels (i) to (iii). The
     * constructor gives it default 0.
     */
    public ListOption monocyclicNaming;
    public ToggleOption hantzschWidmanRuleSet;
    public ToggleOption forceEndingE;
    public ToggleOption polyaceneNames;
    public ToggleOption polyaphenNames;
    public ToggleOption polyaleneNames;
    public ToggleOption polyphenyleneNames;
    public ToggleOption polynaphthyleneNames;
    public ToggleOption polyhelicenesNames;
    public ToggleOption annuleneNames;
    public ToggleOption benzoFusing;
    public ToggleOption specialRingSystems;
    // benzenes
    public ToggleOption orthoMetaPara;
    public ToggleOption benzeneExceptions;
    // templates
    public ToggleOption templateOverrides;
    public ToggleOption nonSystematicNames;
    public ToggleOption nonSystematicDictionary;
    // isotopes
    public ToggleOption isotopesSpecificallyLabeled;
    public ToggleOption suffixIsotopePlacement;
    public ToggleOption boughtonPrinciples;
    // ions and radicals
    public ToggleOption explicitIonNaming;
    public ToggleOption ionDesignation;
    /**
     * Although it sits under the ions and radicals comment, this option is registered with its own
     * section title, so it opens a separate Radicals group.
     */
    public ToggleOption radicalRulesFromSection;
    public ToggleOption contractRadicalChainNames;
    public ToggleOption carbeneNaming;
    public ToggleOption radicalSuffixPlacement;
    // stereochemistry
    public ToggleOption doubleBondStereochemistry;
    public ToggleOption exoStereodescriptorPlacement;
    public ToggleOption ringBondStereodescriptor;
    // complexes
    public ToggleOption additiveNomenclature;
    public ToggleOption expandAdditiveScope;
    public ToggleOption additiveRuleset;
    public ToggleOption automaticallySplitStructure;
    public ToggleOption stoichiometricNomenclature;
    public ToggleOption nameHydrates;
    // metals
    public ToggleOption abandonedMetalSubstituentNames;
    // hydrogens
    public ToggleOption detachHydroPrefixes;
    public ToggleOption excludeIndicatedHydrogen;
    /**
     * Three-way choice with values 0 to 2 and default 2, whose label is always.
     */
    public ListOption definedAddedIndicatedHydrogens;
    // locants
    public ListOption locantsAreImplied;
    public ToggleOption firstSuffixLocantPlacement;
    public ToggleOption vonBaeyerReplacementSeparators;
    // punctuation
    public ToggleOption capitalizeFirstCharacter;
    public ToggleOption onlyParenthesis;
    public ToggleOption encapsulationRules;
    public ToggleOption appendWarnings;
    public ToggleOption perNomenclature;
    public ToggleOption bisNomenclature;

    /**
     * Wraps the two example texts in a ToggleOption, passing the first as on and the second as
     * off, with defaultOn passed through. The cast is sound because addEntry returns the very
     * object it was given.
     */
    private static ToggleOption addToggleRule(NomenclatureRules nomenclatureRules, String rule, String name,
                                              BooleanSetting setting, boolean defaultOn, String section, String on, String off) {
        return (ToggleOption) addEntry(nomenclatureRules, new ToggleOption(name, setting, defaultOn, on, off), section);
    }

    /**
     * Same as addToggleRule, but also hands ToggleOption two short labels, onWide and offWide. For
     * example, baseNucleusPriority passes rings and chains with defaultOn false.
     */
    private static ToggleOption addToggleRuleWide(NomenclatureRules nomenclatureRules, String rule, String name,
                                                  BooleanSetting setting, boolean defaultOn, String section, String on, String off, String onWide, String offWide) {
        return (ToggleOption) addEntry(nomenclatureRules, new ToggleOption(name, setting, defaultOn, on, off, onWide, offWide), section);
    }

    /**
     * Builds a ListOption and adds one Triple per index of values. labels and examples therefore
     * need at least values.length entries, or the loop throws ArrayIndexOutOfBoundsException; any
     * extra entries are ignored.
     */
    private static ListOption addChoiceRule(NomenclatureRules nomenclatureRules, String rule, String name,
                                            IntSetting setting, int defaultValue, String section, int[] values, String[] labels, String[] examples) {
        ListOption option = new ListOption(name, setting, defaultValue);
        for (int i = 0; i < values.length; i++) {
            // Example: for monocyclicNaming at i = 1 this adds Triple(1, "(ii) replacement",
            // "Pentazacyclopentane"). Items keep the order of the arrays.
            option.getItems().add(new Triple(values[i], labels[i], examples[i]));
        }
        // The option joins its group only after all its items have been added.
        return (ListOption) addEntry(nomenclatureRules, option, section);
    }

    // A non-null section opens a new group; the option always joins the last group.
    private static OptionBase addEntry(NomenclatureRules nomenclatureRules, OptionBase option, String section) {
        // A repeated title is not merged with an earlier group of the same name; it creates a
        // second group, and mergeFrom would then match both.
        if (section != null) {
            nomenclatureRules.sections.add(new Pair(section, new ArrayList()));
        }
        ((ArrayList) ((Pair) nomenclatureRules.sections.get(nomenclatureRules.sections.size() - 1)).getSecond()).add(option);
        // Returning the argument lets each helper cast back to the concrete type it passed in.
        return option;
    }

    /**
     * Registers every option in display order. Each call both appends to sections and returns the
     * object stored in the matching field.
     */
    public NomenclatureRules() {
        // Must run before the first helper call, since addEntry reads this.sections.
        this.sections = new ArrayList();
        // This is the first registration, so it must carry a section title (Base Nucleus). The
        // following calls pass null and stay in this group until the next title appears.
        this.baseNucleusPriority = addToggleRuleWide(this, null, "Base Nucleus Priority Chosen when Unclear", Preferences.iupacPickRingsOverChainsBaseNucleus, false, "Base Nucleus", "2-Butyrylpyridine", "1-(2-Pyridyl)-1-butanone", "rings", "chains");
        this.chainLengthPriority = addToggleRuleWide(this, "Blue 2013 P-44.3.2", "Chain (length/unsaturations) Priority based on", Preferences.iupacChainLengthHasPriorityOverUnsaturations, true, null, "3-Methylenepentane", "2-Ethyl-1-butene", "chain length", "unsaturations");
        this.chainHeteroatomPriority = addToggleRuleWide(this, "Blue 2013 P-14.4(1)", "Chain (heteroatoms/suffixes) Priority based on", Preferences.iupacHeteroatomsHavePriorityOverSuffixes, true, null, "5-oxa-2,8-dithia-11-silatetradecan-14-oic acid", "10-oxa-7,13-dithia-4-silatetradecan-1-oic acid", "heteroatoms", "suffixes");
        this.functionalGroupAsBaseNucleus = addToggleRule(this, null, "Allow Functional Group as Base Nucleus", Preferences.iupacUseAmineAsBaseNucleusInSimpleCases, true, null, "Ethylamine", "Ethanamine");
        this.splitChainsByHeteroatoms = addToggleRule(this, null, "Split Chains by non-Functional Heteroatoms", Preferences.iupacSplitChainsByNonFgHeteroatoms, true, null, "Tetraethylplumbane", "3,3-Diethyl-3-plumbapentane");
        this.chainReplacementNomenclature = addToggleRule(this, null, "Allow Chain Replacement Nomenclature", Preferences.iupacAllowChainReplacementNomenclature, true, null, "3-Oxa-2,4-disila-1-hexanethiol", "(3-Ethyldisiloxanyl)methanethiol");
        this.minimumReplacementHeteroatoms = addToggleRuleWide(this, null, "Minimum Number of Heteroatoms for Replacement Nomenclature", Preferences.iupacAllowChainReplacementNomenclatureWithOnly2Substitutions, false, null, "3,6-Dioxa-1,8-octanediol", "2-[2-(2-Hydroxyethoxy)ethoxy]ethanol", "2", "3");
        // The non-null title opens Functional Groups; the null-section calls that follow, up to
        // mergeRingAssemblies, join it.
        this.considerFunctionalGroups = addToggleRule(this, null, "Consider Functional Groups", Preferences.iupacMapFunctionalGroups, true, "Functional Groups", "Methylhydrazine", "Methyldiazane");
        this.functionalGroupSuffixMethod = addToggleRuleWide(this, "Blue 1978 C11.1", "Functional Group Suffix Method", Preferences.iupacUseMethodA, true, null, "Hexanoic acid", "Pentanecarboxylic acid", "(a) merge", "(b) append");
        this.separateMainFunctionalGroup = addToggleRule(this, null, "Separate Main Functional Group to Apply Suffix Method (a)", Preferences.iupacSeparateMainFunctionalGroupToSatisfyMethodA, false, null, "3-Formylhexanedial", "1,2,4-Butanetricarbaldehyde");
        // The example texts carry TeX markup. Backslashes are doubled in the Java literal, so
        // {\\it H} holds a single backslash at run time.
        this.forceFunctionalGroupSubstituents = addToggleRule(this, null, "Force All Functional Groups as Substituents", Preferences.iupacForceAllFunctionalGroupsAsSubstituents, false, null, "1-Oxo-1,2-dihydronaphthalene", "2{\\it H}-Naphthalen-1-one");
        this.useSesquiNames = addToggleRule(this, null, "Use Sesqui Names for Silicon Blocks", Preferences.iupacUseSesquiNamesForAlternatingSiliconParentHydrides, false, null, "Tetracyclo[5.5.1.1\\textsuperscript{3,11}.1\\textsuperscript{5,9}]hexasilasesquioxane", "Tetracyclo[5.5.1.1\\textsuperscript{3,11}.1\\textsuperscript{5,9}]hexasiloxane");
        this.sulfurDescribedAs = addToggleRuleWide(this, null, "Sulfur Described as", Preferences.iupacOverrideThiosWithSulfanyl, false, null, "tris(methylsulfanyl)germane", "tris(methylthio)germane", "sulfanyl", "thio");
        this.olateAsOxide = addToggleRule(this, "Blue 2013 P-63.8.1", "Olate as Oxide when Appropriate", Preferences.iupacFunctionalGroupOlatesAsOxideWhenAppropriate, true, null, "Methoxide", "Methanolate");
        // Opens Rings and Ring Blocks, which collects every option up to the Benzenes title.
        this.mergeRingAssemblies = addToggleRule(this, null, "Merge Ring Assemblies", Preferences.iupacMergeRingAssemblies, true, "Rings and Ring Blocks", "Biphenyl", "Phenylbenzene");
        this.ringAssemblyNaming = addToggleRuleWide(this, null, "Ring Assembly Naming", Preferences.iupacUseFullNamesForRingAssemblies, true, null, "2,2\\'{}-Binaphthalene", "2,2\\'{}-Binaphthyl", "full", "radical");
        this.mergeSubspiros = addToggleRule(this, null, "Merge Subspiros", Preferences.iupacUseSubspiros, true, null,
                "Trispiro\\{cyclopentane-1,1\\textquotesingle-perhydropentalene-5\\textquotesingle,2\\textquotesingle\\textquotesingle-spiro[4.4]nonane-3\\textquotesingle,2\\textquotesingle\\textquotesingle\\textquotesingle-spiro[4.4]nonane\\}",
                "Pentaspiro[cyclopentane-1,1\\textquotesingle-cyclopentane-3\\textquotesingle,1\\textquotesingle\\textquotesingle-perhydropentalene-5\\textquotesingle\\textquotesingle,1\\textquotesingle\\textquotesingle\\textquotesingle-cyclopentane-3\\textquotesingle\\textquotesingle\\textquotesingle,1\\textquotesingle\\textquotesingle\\textquotesingle\\textquotesingle-cyclopentane-3\\textquotesingle\\textquotesingle,1\\textquotesingle\\textquotesingle\\textquotesingle\\textquotesingle\\textquotesingle-cyclopentane]");
        this.contractedPolycycleRadicalNames = addToggleRule(this, null, "Allow Contracted Polycycle Radical Names", Preferences.iupacAllowContractedPolycycleRadicalNames, false, null, "2-Naphthyl", "2-Naphthylenyl");
        this.collapseNitroKetoneRingNames = addToggleRule(this, null, "Collapse Nitro-Ketone Ring Names", Preferences.iupacCollapseNitroOneRingNames, false, null, "1{\\it H}-Pyrid-2-one", "1{\\it H}-Pyridin-2-one");
        // Choice rule with three entries; default 0 selects the entry labeled (i) Hantzsch/Widman.
        this.monocyclicNaming = addChoiceRule(this, "Red 2005 IR-6.2.2.4/IR-6.2.4.3", "Monocyclic Naming", Preferences.iupacMonocyclicNaming, 0, null, new int[]{0, 1, 2}, new String[]{"(i) Hantzsch/Widman", "(ii) replacement", "(iii) chain cyclization"}, new String[]{"1{\\it H}-Silole", "Pentazacyclopentane", "Cyclopentaazane"});
        this.hantzschWidmanRuleSet = addToggleRuleWide(this, null, "Hantzsch/Widman Rule Set", Preferences.iupacUse1979HwRules, false, null, "Phosphorin", "Phosphinin", "1979", "1982");
        this.forceEndingE = addToggleRule(this, null, "Force ending 'e' in Hantzsch/Widman Names", Preferences.iupacHantzschWidmanForceE, true, null, "Phosphinine", "Phosphinin");
        this.polyaceneNames = addToggleRule(this, null, "Use Polyacene Names", Preferences.iupacConsiderPolyacene, true, null, "Nonacene", "Nonacyclo[20.16.0.0\\textsuperscript{3,20}.0\\textsuperscript{5,18}.0\\textsuperscript{7,16}.0\\textsuperscript{9,14}.0\\textsuperscript{24,37}.0\\textsuperscript{26,35}.0\\textsuperscript{28,33}]octatriaconta-1,3,5,7,9(14),10,12,15,17,19,21,23,25,27,29,31,33,35,37-nonadecaene");
        this.polyaphenNames = addToggleRule(this, null, "Use Polyaphene Names", Preferences.iupacConsiderPolyaphene, true, null, "Octaphene", "Octacyclo[16.16.0.0\\textsuperscript{2,15}.0\\textsuperscript{4,13}.0\\textsuperscript{6,11}.0\\textsuperscript{20,33}.0\\textsuperscript{22,31}.0\\textsuperscript{24,29}]tetratriaconta-1(18),2,4(13),5,7,9,11,14,16,19,21,23,25,27,29,31,33-heptadecaene");
        this.polyaleneNames = addToggleRule(this, null, "Use Polyalene Names", Preferences.iupacConsiderPolyalene, true, null, "Nonalene", "Bicyclo[7.7.0]hexadeca-1,3,5,7,9,11,13,15-octaene");
        this.polyphenyleneNames = addToggleRule(this, null, "Use Polyphenylene Names", Preferences.iupacConsiderPolyphenylene, true, null, "Pentaphenylene", "Hexacyclo[24.4.0.0\\textsuperscript{2,7}.0\\textsuperscript{8,13}.0\\textsuperscript{14,19}.0\\textsuperscript{20,25}]triaconta-1(30),2,4,6,8,10,12,14,16,18,20,22,24,26,28-pentadecaene");
        this.polynaphthyleneNames = addToggleRule(this, null, "Use Polynaphthylene Names", Preferences.iupacConsiderPolynaphthylene, true, null, "Tetranaphthylene", "Nonacyclo[30.8.0.0\\textsuperscript{2,11}.0\\textsuperscript{4,9}.0\\textsuperscript{12,21}.0\\textsuperscript{14,19}.0\\textsuperscript{22,31}.0\\textsuperscript{24,29}.0\\textsuperscript{34,39}]tetraconta-1(40),2,4(9),5,7,10,12,14(19),15,17,20,22,24(29),25,27,30,32,34(39),35,37-icosaene");
        this.polyhelicenesNames = addToggleRule(this, null, "Use Polyhelicene Names", Preferences.iupacConsiderPolyhelicene, true, null, "Hexahelicene", "Hexacyclo[12.12.0.0\\textsuperscript{2,11}.0\\textsuperscript{3,8}.0\\textsuperscript{17,26}.0\\textsuperscript{20,25}]hexacosa-1,3(8),4,6,9,11,13,15,17(26),18,20(25),21,23-tridecaene");
        this.annuleneNames = addToggleRule(this, null, "Use Annulene Names", Preferences.iupacUseAnnuleneNames, false, null, "[10]Annulene", "1,3,5,7,9-Cyclodecapentaene");
        this.benzoFusing = addToggleRule(this, null, "Use Benzo Fusing", Preferences.iupacUseBenzoFusing, true, null, "1-Benzophosphinin", "1-Phosphanaphthalene");
        this.specialRingSystems = addToggleRule(this, null, "Use Special Ring Systems", Preferences.iupacUseSpecialCycles, true, null, "Tetrahydroselenophene", "Selenacyclopentane");
        // Opens Benzenes. orthoMetaPara and benzeneExceptions are its only members, because
        // Templates opens at the next call.
        this.orthoMetaPara = addToggleRule(this, null, "Use Ortho/Meta/Para", Preferences.iupacUseOrthoMetaPara, false, "Benzenes", "{\\it p}-Diethylbenzene", "1,4-Diethylbenzene");
        this.benzeneExceptions = addToggleRule(this, null, "Use Benzene Exceptions", Preferences.iupacUseBenzeneExceptions, false, null, "3,4-Xylenol", "3,4-Dimethylphenol");
        this.templateOverrides = addToggleRule(this, null, "Use Template Overrides", Preferences.iupacUseBaseTemplates, true, "Templates", "Cubane", "Pentacyclo[4.2.0.0\\textsuperscript{2,5}.0\\textsuperscript{3,8}.0\\textsuperscript{4,7}]octane");
        this.nonSystematicNames = addToggleRule(this, null, "Use Non-systematic Names", Preferences.iupacUseNonSystematicNames, true, null, "Isopentane", "2-Methylbutane");
        this.nonSystematicDictionary = addToggleRuleWide(this, null, "Non-systematic Dictionary", Preferences.iupacNonSystematicDictionary, false, null, "Vinylbenzene", "ethenylbenzene", "Traditional", "PIN");
        this.isotopesSpecificallyLabeled = addToggleRule(this, "Blue 1979 H2.2", "Isotopes are Specifically Labeled", Preferences.iupacIsotopesAreSpecificallyLabeled, false, "Isotopes", "[\\textsuperscript{14}C]Methane", "(\\textsuperscript{14}C)Methane");
        this.suffixIsotopePlacement = addToggleRuleWide(this, "Blue 1979 H2.1", "Suffix Isotope Placement", Preferences.iupacIsotopesFromSuffixAreDirectlyBeforeSuffix, true, null, "2-Cyclohexen-1-(\\textsuperscript{2}H\\textsubscript{2})amine", "({\\it N},{\\it N}-\\textsuperscript{2}H\\textsubscript{2})-2-Cyclohexen-1-amine", "attached to suffix", "prepended to chain");
        this.boughtonPrinciples = addToggleRule(this, "Blue 1979 H2.23", "Use Boughton Principles", Preferences.iupacIsotopesUseBoughtonPrinciples, false, null, "2-(Chloro-\\textsuperscript{35}{\\it Cl})-3-(methyl-{\\it d}\\textsubscript{3})pentane-{\\it 1}-{\\it d}", "2-(\\textsuperscript{35}Cl)Chloro-3-[(\\textsuperscript{2}H\\textsubscript{3})methyl](1-\\textsuperscript{2}H\\textsubscript{1})pentane");
        this.explicitIonNaming = addToggleRule(this, null, "Explicit Ion Naming", Preferences.iupacExplicitIonNaming, false, "Ions", "Phenyl cation", "Phenylium");
        this.ionDesignation = addToggleRuleWide(this, null, "Ion Designation", Preferences.iupacUseChargesInsteadOfOxidationStates, true, null, "Tetraoxoarsenate(3-)", "Tetraoxoarsenate(V)", "charge", "oxidation state");
        // A non-null title here starts the Radicals group. A is the on label and D the off label,
        // with default true.
        this.radicalRulesFromSection = addToggleRuleWide(this, null, "Rules from section", Preferences.iupacUseARulesForRadicals, true, "Radicals", "Hexamethylene", "1,6-Hexanediyl", "A", "D");
        this.contractRadicalChainNames = addToggleRule(this, null, "Contract Radical Chain Names", Preferences.iupacContractRadicalChainNames, true, null, "Bicyclo[3.2.1]oct-2-yl", "Bicyclo[3.2.1]octan-2-yl");
        this.carbeneNaming = addToggleRule(this, null, "Name Carbenes Where Possible", Preferences.iupacNameCarbenesWherePossible, false, null, "Dicyanocarbene", "Dicyanomethylene");
        this.radicalSuffixPlacement = addToggleRuleWide(this, null, "Radical Suffix Placement", Preferences.iupacAlwaysPlaceRadicalSuffixAfterIonSuffix, true, null, "1-Ethid-1-yl", "1-Ethyl-1-ide", "after ions", "before ions");
        this.doubleBondStereochemistry = addToggleRule(this, null, "Include Double Bond Stereochemistry", Preferences.iupacIncludeDoubleBondStereochemistry, true, "Stereochemistry", "({\\it E})-2-Butene", "2-Butene");
        this.exoStereodescriptorPlacement = addToggleRuleWide(this, null, "Exo Stereodescriptors Placement", Preferences.iupacPullExoStereodescriptorsToParent, true, null, "(1{\\it E})-1-(butan-2-ylidene)-1{\\it H}-indene", "[(2{\\it E})-butan-2-ylidene]-1{\\it H}-indene", "pull to parent chain", "on substituent");
        this.ringBondStereodescriptor = addToggleRuleWide(this, null, "Include Stereodescriptor for Bond in Ring <8", Preferences.iupacStereodescriptorsOnSmallRingDoubleIfLargerRingPresent, true, null, "(2{\\it Z},6{\\it Z})-spiro[4.7]dodeca-2,6-diene", "(6{\\it Z})-spiro[4.7]dodeca-2,6-diene", "if larger ring present", "never");
        this.additiveNomenclature = addToggleRule(this, null, "Allow Additive Nomenclature", Preferences.iupacAllowAdditiveTypeNaming, true, "Complexes", "Trichloridostannate(1-)", "Trichlorostannanide");
        this.expandAdditiveScope = addToggleRule(this, null, "Expand Additive Scope", Preferences.iupacExpandAdditiveScope, false, null, "Tetrahydridoaluminate(1-)", "Alumanuide");
        this.additiveRuleset = addToggleRuleWide(this, null, "Additive Ruleset", Preferences.iupacUse1979AdditiveRules, false, null, "Tetrachloroaluminate(1-)", "Tetrachloridoaluminate(1-)", "1979", "2005");
        this.automaticallySplitStructure = addToggleRule(this, null, "Automatically Split Structure", Preferences.iupacAutoSplitStructureForComplexes, true, null, "Sodium benzoate", "(Sodamethyloxycarbonyl)benzene");
        this.stoichiometricNomenclature = addToggleRule(this, null, "Force Stoichiometric Nomenclature", Preferences.iupacForceBinaryTypeNaming, false, null, "Phosphorus trichloride oxide", "Phosphoric trichloride");
        this.nameHydrates = addToggleRule(this, null, "Name Hydrates", Preferences.iupacNameHydrates, true, null, "Ammonium magnesium phosphate hexahydrate", "Ammonium magnesium phosphate---water(1/6)");
        // Metals holds only this option, because the next call opens Hydrogens.
        this.abandonedMetalSubstituentNames = addToggleRule(this, null, "Use Abandoned Metal Substituent Names", Preferences.iupacUseAbandonedMetalSubstituentNames, false, "Metals", "1-Sodiopropane", "1-Sodamethylpropane");
        this.detachHydroPrefixes = addToggleRule(this, null, "Detach Hydro Prefixes", Preferences.iupacDetachHydroPrefixes, false, "Hydrogens", "1,2,3,4-Tetrahydro-4-oxo-1-naphthoic acid", "4-Oxo-1,2,3,4-tetrahydro-1-naphthoic acid");
        this.excludeIndicatedHydrogen = addToggleRule(this, "Blue 2013 P-14.7.1", "Exclude Indicated Hydrogen on Defined Cycles", Preferences.iupacExcludeIndicatedHOnDefinedHeterocyclics, false, null, "Pyrrole", "1{\\it H}-Pyrrole");
        // The null section keeps this choice in Hydrogens; default 2 matches the third value,
        // labeled always.
        this.definedAddedIndicatedHydrogens = addChoiceRule(this, null, "Define Added Indicated Hydrogens", Preferences.iupacSuffixesAbsorbIndicatedHydrogen, 2, null, new int[]{0, 1, 2}, new String[]{"never", "-one suffixes only", "always"}, new String[]{"1,4-Dihydro-4-pyridylidene", "2(3{\\it H})-Pyrazinone", "4(1{\\it H})-Pyridylidene"});
        // The non-null title starts Locants, so null-section calls from here on join that group.
        // Default 1 is labeled PIN rules.
        this.locantsAreImplied = addChoiceRule(this, null, "Locants Are Implied", Preferences.iupacLocantImplied, 1, "Locants", new int[]{0, 1, 2}, new String[]{"never", "PIN rules", "when obvious"}, new String[]{"1-Bromo-1-chloro-1-fluoromethane", "(2{\\it Z})-2-Butene", "Bromochlorofluoromethane"});
        this.firstSuffixLocantPlacement = addToggleRuleWide(this, null, "Place First Suffix Locant Before", Preferences.iupacPlaceFirstSuffixLocantBeforeChainName, false, null, "1-Butene", "But-1-ene", "base chain name", "suffix");
        this.vonBaeyerReplacementSeparators = addToggleRuleWide(this, "Blue 1979 B-14", "von Baeyer Replacement Locant Separators", Preferences.iupacUsePeriodsForHeteroReplacements, false, null, "3.6.8-Trioxabicyclo[3.2.2]nonane", "3,6,8-Trioxabicyclo[3.2.2]nonane", "periods (.)", "commas (,)");
        // Opens the last group, Punctuation, which receives every remaining option through
        // bisNomenclature.
        this.capitalizeFirstCharacter = addToggleRule(this, null, "Capitalize First Character", Preferences.iupacCapitalizeFirstChar, false, "Punctuation", "Methane", "methane");
        this.onlyParenthesis = addToggleRule(this, null, "Only use Parenthesis", Preferences.iupacOnlyUseParenthesis, false, null, "2-(2-(1-(2-Aminoethoxy)ethoxy)ethoxy)propiononitrile", "2-\\{2-[1-(2-Aminoethoxy)ethoxy]ethoxy\\}propiononitrile");
        this.encapsulationRules = addToggleRuleWide(this, null, "Encapsulation Rules", Preferences.iupacEncapsulationRulesTraditional, false, null, "cyclopropylphenylmethanol", "cyclopropyl(phenyl)methanol", "Traditional", "PIN");
        this.appendWarnings = addToggleRule(this, null, "Append Warnings", Preferences.iupacAppendWarnings, false, null, "2,2,2-Trimethylpropane (Unusual valences)", "2,2,2-Trimethylpropane");
        this.perNomenclature = addToggleRule(this, null, "Use \"per\" Nomenclature", Preferences.iupacUsePer, false, null, "Perchloromethane", "Tetrachloromethane");
        this.bisNomenclature = addToggleRule(this, null, "Use \"bis\" Nomenclature", Preferences.iupacUseBisNomenclature, true, null, "Bis(2-napthyl)methane", "Di-2-naphthylmethane");
    }

    /**
     * Returns the internal list itself, not a copy, so adding or removing groups through it
     * changes what applyAll and mergeFrom visit. The raw list is converted to the generic type
     * without a check.
     */
    public final ArrayList<Pair<String, ArrayList<OptionBase>>> getSections() {
        return this.sections;
    }

    /**
     * Calls resetValue on every option, group by group in registration order. It reaches only
     * options held in sections, which after construction are the same objects as the public
     * fields.
     */
    public final void applyAll() {
        for (Pair pair : (ArrayList<Pair>) this.sections) {
            for (OptionBase optionBase : (java.util.ArrayList<OptionBase>) pair.getSecond()) {
                optionBase.resetValue();
            }
        }
    }

    /**
     * Copies values from source into this instance, matching groups by title and then options by
     * name, so source may order its groups differently. Options with no match in source keep their
     * current value, and source options with no counterpart here are ignored.
     */
    public final void mergeFrom(NomenclatureRules source) {
        for (Pair pair : (ArrayList<Pair>) this.sections) {
            // Every source group is scanned. If source holds two groups with the same title, both
            // are applied in turn, and the later one wins for options found in both.
            for (Pair pair2 : (ArrayList<Pair>) source.sections) {
                // Casting the title to String means a null title here would throw
                // NullPointerException. addEntry only creates groups from non-null section
                // strings, so instances built by this constructor never hit that case.
                if (((String) pair.getFirst()).equals(pair2.getFirst())) {
                    for (OptionBase optionBase : (java.util.ArrayList<OptionBase>) pair.getSecond()) {
                        // A fresh iterator per target option restarts the scan of the source group
                        // each time, so the work grows with the product of the two group sizes.
                        Iterator iterator = ((java.util.ArrayList) pair2.getSecond()).iterator();
                        while (iterator.hasNext()) {
                            OptionBase option = (OptionBase) iterator.next();
                            if (optionBase.getName().equals(option.getName())) {
                                // Example: if the Punctuation group in source holds Capitalize
                                // First Character switched on, the option of that name here
                                // receives that value through getValue and setValue.
                                optionBase.setValue(option.getValue());
                                // Stops at the first name match, so if names repeat inside one
                                // source group, only the earliest is copied.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

}
