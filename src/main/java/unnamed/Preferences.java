/*
 * Declares the application's options as static typed settings (boolean, int, color, float, double
 * and string), each built from a default value, a long name and a short code, and registers a
 * chosen list of them with itself as an OptionSet. Every default is computed once, while the class
 * initializes. Several defaults depend on the running platform, on the type of AppInfo.current, on
 * the Swing look and feel's label font, or on which font families FontComboBox.isAvailable
 * accepts. Static fields initialize in textual order, so every option exists before the instance
 * field at the end runs the private constructor. That constructor passes options to add one at a
 * time and finishes with buildIndex. The resulting object is what getDefault returns, and
 * createFont shows how a value is read: it takes systemFont.value at each call.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.UIManager;

/**
 * Final, with a private constructor that only the instance field calls, so only that field creates
 * a Preferences object. The options are static fields rather than instance fields, so any class
 * can read them as Preferences.name without going through that object, while the object hands the
 * same option objects to the OptionSet base class through add.
 */
public final class Preferences extends OptionSet {

	/**
	 * Returns the shared instance, so the single Preferences object reports itself as its own
	 * default. The instance field is assigned only after the constructor returns, so a call made
	 * while the constructor is still running, for example from add or buildIndex, would get null.
	 */
	@Override
	public final OptionSet getDefault() {
		return instance;
	}

	/**
	 * Each BooleanSetting takes its default first, then a long name, then a short code made of "b"
	 * plus a number. The numbers skip values and do not follow declaration order, so the next free
	 * code cannot be read off the last line: clipboardVectorSvg holds b356, the highest here,
	 * while clipboardWmf at the end uses b150. Long names are mostly snake_case copies of the
	 * field name, but not always, so search for the exact string rather than rebuilding it.
	 */
	public static final BooleanSetting fixedBondLengths = new BooleanSetting(true, "fixed_bond_lengths", "b15");
	public static final BooleanSetting fixedBondAngles = new BooleanSetting(true, "fixed_bond_angles", "b16");
	public static final BooleanSetting viewAtomIds = new BooleanSetting(false, "view_atom_ids", "b17");
	public static final BooleanSetting viewBondIds = new BooleanSetting(false, "view_bond_ids", "b18");
	public static final BooleanSetting drawingSelectableBonds = new BooleanSetting(true, "drawing_selectable_bonds", "b19");
	public static final BooleanSetting drawingSingleClickMode = new BooleanSetting(true, "drawing_single_click_mode", "b21");
	public static final BooleanSetting drawingSingleBondsOverride = new BooleanSetting(false, "drawing_single_bonds_override", "b22");
	public static final BooleanSetting automaticLogin = new BooleanSetting(false, "automatic_login", "b26");
	/**
	 * The warning_show_ switches start on except those about stereochemistry.
	 * warningShowStereochemistryImproperlyDrawn here and, further down,
	 * warningShowStereochemistryNotAStereocenter, warningShowStereochemistry,
	 * warningShowBondNotAStereocenter and warningShowBondStereochemistry all default to false,
	 * while warningShowAromatic defaults to true.
	 */
	public static final BooleanSetting warningShowCoordinateOverflow = new BooleanSetting(true, "warning_show_coordinate_overflow", "b27");
	public static final BooleanSetting warningShowUnparseable = new BooleanSetting(true, "warning_show_unparseable", "b28");
	public static final BooleanSetting warningShowIsotope = new BooleanSetting(true, "warning_show_isotope", "b29");
	public static final BooleanSetting warningShowCharge = new BooleanSetting(true, "warning_show_charge", "b30");
	public static final BooleanSetting warningShowCoordinateFraction = new BooleanSetting(true, "warning_show_coordinate_fraction", "b31");
	public static final BooleanSetting warningShowStereochemistryImproperlyDrawn = new BooleanSetting(false, "warning_show_stereochemistry_improperly_drawn", "b32");
	public static final BooleanSetting warningShowOverlap = new BooleanSetting(true, "warning_show_overlap", "b33");
	public static final BooleanSetting crawlingAnts = new BooleanSetting(true, "crawling_ants", "b34");
	public static final BooleanSetting documentShowTransformStatistics = new BooleanSetting(true, "document_show_transform_statistics", "b37");
	public static final BooleanSetting hideWarnings = new BooleanSetting(false, "hide_warnings", "b38");
	public static final BooleanSetting documentDisplayWarnings = new BooleanSetting(true, "document_display_warnings", "b39");
	public static final BooleanSetting hydrogensAddAsAtoms = new BooleanSetting(true, "hydrogens_add_as_atoms", "b41");
	public static final BooleanSetting antiAliasing = new BooleanSetting(true, "anti_aliasing", "b43");
	public static final BooleanSetting iclEmbedImages = new BooleanSetting(true, "icl_embed_images", "b44");
	public static final BooleanSetting mdlNormalizeBondLengths = new BooleanSetting(false, "mdl_normalize_bond_lengths", "b45");
	public static final BooleanSetting checkUpdatesDuringSplash = new BooleanSetting(true, "check_updates_during_splash", "b46");
	/**
	 * True by default only when AppInfo.current is a NativeClipboard. The instanceof test runs
	 * once, while this class initializes, so the value AppInfo.current holds at that moment
	 * decides it, and reassigning AppInfo.current later does not change the default. A null there
	 * would make the test false rather than throw, though colorMain further down does call a
	 * method on it. clipboardBitmapPng on the next line makes the same test.
	 */
	public static final BooleanSetting clipboardBitmapJava = new BooleanSetting(AppInfo.current instanceof NativeClipboard, "clipboard_bitmap_java", "b47");
	public static final BooleanSetting clipboardBitmapPng = new BooleanSetting(AppInfo.current instanceof NativeClipboard, "clipboard_bitmap_png", "b48");
	/**
	 * The other bitmap flavors start off whatever the application type: JPEG here, then GIF, PPM,
	 * TIFF and BMP below, and clipboardBitmapPng720 further down.
	 */
	public static final BooleanSetting clipboardBitmapJpeg = new BooleanSetting(false, "clipboard_bitmap_jpeg", "b49");
	public static final BooleanSetting clipboardBitmapGif = new BooleanSetting(false, "clipboard_bitmap_gif", "b50");
	public static final BooleanSetting clipboardBitmapPpm = new BooleanSetting(false, "clipboard_bitmap_ppm", "b51");
	public static final BooleanSetting clipboardBitmapTiff = new BooleanSetting(false, "clipboard_bitmap_tiff", "b52");
	public static final BooleanSetting clipboardBitmapBmp = new BooleanSetting(false, "clipboard_bitmap_bmp", "b53");
	public static final BooleanSetting clipboardIcl = new BooleanSetting(true, "clipboard_icl", "b54");
	public static final BooleanSetting clipboardSmiles = new BooleanSetting(false, "clipboard_smiles", "b55");
	public static final BooleanSetting clipboardSln = new BooleanSetting(false, "clipboard_sln", "b56");
	public static final BooleanSetting clipboardInchi = new BooleanSetting(false, "cliboard_inchi", "b57");
	public static final BooleanSetting clipboardRosdal = new BooleanSetting(false, "clipboard_rosdal", "b58");
	public static final BooleanSetting clipboardText = new BooleanSetting(false, "clipboard_text", "b59");
	public static final BooleanSetting clipboardMol = new BooleanSetting(true, "clipboard_mol", "b60");
	/**
	 * The PDF and PostScript vector flavors start on. Of the vector flavors declared below, ODG
	 * and SVG also start on, and the metafile flavor depends on the platform.
	 */
	public static final BooleanSetting clipboardVectorPdf = new BooleanSetting(true, "clipboard_vector_pdf", "b62");
	public static final BooleanSetting clipboardVectorPs = new BooleanSetting(true, "clipboard_vector_ps", "b63");
	public static final BooleanSetting blockInternetConnections = new BooleanSetting(false, "block_internet_connections", "b64");
	/**
	 * Every warn_ option in this class defaults to true, from warnChemdraw here to warnOrca near
	 * the end. The format switches declared between them, such as cmlUseArrays, inchiAuxinfo,
	 * inchiKey, mdlForceV3000 and mmdCompress, default to false, with xyzUseSymbol the one that
	 * starts on.
	 */
	public static final BooleanSetting warnChemdraw = new BooleanSetting(true, "warn_chemdraw", "b66");
	public static final BooleanSetting warnMdl = new BooleanSetting(true, "warn_mdl", "b67");
	public static final BooleanSetting warnIsis = new BooleanSetting(true, "warn_isis", "b68");
	public static final BooleanSetting warnSmd = new BooleanSetting(true, "warn_smd", "b69");
	public static final BooleanSetting warnPdb = new BooleanSetting(true, "warn_pdb", "b70");
	public static final BooleanSetting warnMol2 = new BooleanSetting(true, "warn_mol2", "b71");
	public static final BooleanSetting warnCml = new BooleanSetting(true, "warn_cml", "b72");
	public static final BooleanSetting cmlUseArrays = new BooleanSetting(false, "cml_use_arrays", "b73");
	public static final BooleanSetting warnSmiles = new BooleanSetting(true, "warn_smiles", "b74");
	public static final BooleanSetting warnSln = new BooleanSetting(true, "warn_sln", "b75");
	public static final BooleanSetting warnRosdal = new BooleanSetting(true, "warn_rosdal", "b76");
	public static final BooleanSetting warnSk2 = new BooleanSetting(true, "warn_sk2", "b77");
	public static final BooleanSetting warnInchi = new BooleanSetting(true, "warn_inchi", "b78");
	public static final BooleanSetting warnJcamp = new BooleanSetting(true, "warn_jcamp", "b79");
	public static final BooleanSetting warnMmd = new BooleanSetting(true, "warn_mmd", "b80");
	public static final BooleanSetting warnMae = new BooleanSetting(true, "warn_mae", "b81");
	public static final BooleanSetting warnJme = new BooleanSetting(true, "warn_jme", "b82");
	public static final BooleanSetting warnMrv = new BooleanSetting(true, "warn_mrv", "b83");
	public static final BooleanSetting inchiAuxinfo = new BooleanSetting(false, "inchi_auxinfo", "b84");
	public static final BooleanSetting inchiKey = new BooleanSetting(false, "inchi_key", "b85");
	public static final BooleanSetting mdlForceV3000 = new BooleanSetting(false, "mdl_force_v3000", "b86");
	public static final BooleanSetting warnXyz = new BooleanSetting(true, "warn_xyz", "b87");
	public static final BooleanSetting xyzUseSymbol = new BooleanSetting(true, "xyz_use_symbol", "b88");
	public static final BooleanSetting mmdCompress = new BooleanSetting(false, "mmd_compress", "b89");
	public static final BooleanSetting viewAtomDimensions = new BooleanSetting(false, "view_atom_dimensions", "b91");
	public static final BooleanSetting drawingAutoConnect = new BooleanSetting(true, "drawing_auto_connect", "b94");
	public static final BooleanSetting drawingRotateAtoms = new BooleanSetting(false, "drawing_rotate_atoms", "b100");
	public static final BooleanSetting rotationsUseQuarternians = new BooleanSetting(false, "rotations_use_quarternians", "b104");
	public static final BooleanSetting unifiedFilechooserMemory = new BooleanSetting(false, "unified_filechooser_memory", "b108");
	public static final BooleanSetting rulersShowLassoBounds = new BooleanSetting(true, "rulers_show_lasso_bounds", "b117");
	public static final BooleanSetting mdlIncludeHcounts = new BooleanSetting(false, "mdl_include_hcounts", "b120");
	public static final BooleanSetting renderingAlgorithm = new BooleanSetting(true, "rendering_algorithm", "b123");
	public static final BooleanSetting alphaInterpolationAlgorithm = new BooleanSetting(true, "alpha_interpolation_algorithm", "b124");
	public static final BooleanSetting colorRenderingAlgorithm = new BooleanSetting(true, "color_rendering_algorithm", "b125");
	public static final BooleanSetting dithering = new BooleanSetting(true, "dithering", "b126");
	public static final BooleanSetting drawingRequireStartingAtom = new BooleanSetting(true, "drawing_require_starting_atom", "b130");
	public static final BooleanSetting filesSmilesUseAromaticOutput = new BooleanSetting(false, "files_smiles_use_aromatic_output", "b134");
	public static final BooleanSetting filesSmilesKekulizeInput = new BooleanSetting(false, "files_smiles_kekulize_input", "b135");
	public static final BooleanSetting calculationTpsaUsesnp = new BooleanSetting(true, "calculation_tpsa_usesnp", "b137");
	public static final BooleanSetting fileSmilesIncludeStereochemistry = new BooleanSetting(true, "file_smiles_include_stereochemistry", "b139");
	public static final BooleanSetting filePdbUsePresetConnectivity = new BooleanSetting(true, "file_pdb_use_preset_connectivity", "b140");
	public static final BooleanSetting filePdbCalculateBondsIfNoneRead = new BooleanSetting(true, "file_pdb_calculate_bonds_if_none_read", "b141");
	public static final BooleanSetting filePdbOutputMultipleBondOrders = new BooleanSetting(true, "file_pdb_output_multiple_bond_orders", "b143");
	public static final BooleanSetting warnCwcJs = new BooleanSetting(true, "warn_cwc_js", "b144");
	public static final BooleanSetting clipboardVectorOdg = new BooleanSetting(true, "clipboard_vector_odg", "b148");
	/**
	 * Seeded from PlatformFlags.isWindows as it stands when the class initializes, so the metafile
	 * flavor starts on under Windows and off on every other platform.
	 */
	public static final BooleanSetting clipboardVectorMetafile = new BooleanSetting(PlatformFlags.isWindows, "clipboard_vector_metafile", "b149");
	public static final BooleanSetting viewGenericBondMerges = new BooleanSetting(false, "view_generic_bond_merges", "b153");
	public static final BooleanSetting autosaving = new BooleanSetting(true, "autosaving", "b154");
	public static final BooleanSetting fileJcampConvertHzToPpm = new BooleanSetting(true, "file_jcamp_convert_hz_to_ppm", "b158");
	public static final BooleanSetting warnCharmm = new BooleanSetting(true, "warn_charmm", "b159");
	/**
	 * Declared private, unlike every other option here, so no other class can name it directly.
	 * The constructor still passes it to add together with the other warn_ switches.
	 */
	private static BooleanSetting warnGromacs = new BooleanSetting(true, "warn_gromacs", "b160");
	public static final BooleanSetting fractionalMetrics2 = new BooleanSetting(true, "fractional_metrics_2", "b161");
	public static final BooleanSetting clipboardBitmapPng720 = new BooleanSetting(false, "clipboard_bitmap_png_720", "b162");
	public static final BooleanSetting fileChooserIncludePreview = new BooleanSetting(true, "filechooser_include_preview", "b163");
	public static final BooleanSetting clipboardOle = new BooleanSetting(true, "clipboard_ole", "b164");
	public static final BooleanSetting cheminformaticsStructureCleanRetainStereo = new BooleanSetting(true, "cheminformatics_structure_clean_retain_stereo", "b169");
	public static final BooleanSetting drawingBondDeleteRemoves = new BooleanSetting(true, "drawing_bond_delete_removes", "b172");
	public static final BooleanSetting clipboardTextPlain = new BooleanSetting(true, "clipboard_text_plain", "b174");
	public static final BooleanSetting clipboardTextHtml = new BooleanSetting(true, "clipboard_text_html", "b175");
	public static final BooleanSetting clipboardTextRtf = new BooleanSetting(true, "clipboard_text_rtf", "b176");
	public static final BooleanSetting calculationMfUsespaces = new BooleanSetting(false, "calculation_mf_usespaces", "b178");
	/**
	 * The iupac_ long names keep a camelCase tail after the prefix, as in iupac_useMethodA. A few
	 * later ones use snake_case instead, such as iupac_pull_exo_stereodescriptors_to_parent and
	 * the int option iupac_monocyclic_naming, and iupacUse1979HwRules maps to
	 * iupac_use1979HWRules. Copy a name exactly when referring to it, because deriving it from the
	 * field name gives the wrong string in these cases.
	 */
	public static final BooleanSetting iupacUseMethodA = new BooleanSetting(true, "iupac_useMethodA", "b180");
	public static final BooleanSetting iupacUseNonSystematicNames = new BooleanSetting(true, "iupac_useNonSystematicNames", "b182");
	public static final BooleanSetting iupacUseOrthoMetaPara = new BooleanSetting(true, "iupac_useOrthoMetaPara", "b183");
	public static final BooleanSetting iupacPickRingsOverChainsBaseNucleus = new BooleanSetting(false, "iupac_pickRingsOverChainsBaseNucleus", "b185");
	public static final BooleanSetting iupacUsePer = new BooleanSetting(true, "iupac_usePer", "b186");
	public static final BooleanSetting iupacCapitalizeFirstChar = new BooleanSetting(true, "iupac_capitalizeFirstChar", "b187");
	public static final BooleanSetting iupacForceAllFunctionalGroupsAsSubstituents = new BooleanSetting(false, "iupac_forceAllFunctionalGroupsAsSubstituents", "b189");
	public static final BooleanSetting iupacPlaceFirstSuffixLocantBeforeChainName = new BooleanSetting(true, "iupac_placeFirstSuffixLocantBeforeChainName", "b190");
	public static final BooleanSetting iupacSeparateMainFunctionalGroupToSatisfyMethodA = new BooleanSetting(false, "iupac_separateMainFunctionalGroupToSatisfyMethodA", "b191");
	public static final BooleanSetting iupacCollapseNitroOneRingNames = new BooleanSetting(false, "iupac_collapseNitroOneRingNames", "b192");
	public static final BooleanSetting iupacIncludeDoubleBondStereochemistry = new BooleanSetting(true, "iupac_includeDoubleBondStereochemistry", "b193");
	public static final BooleanSetting iupacUseAmineAsBaseNucleusInSimpleCases = new BooleanSetting(true, "iupac_useAmineAsBaseNucleusInSimpleCases", "b194");
	public static final BooleanSetting iupacUseBisNomenclature = new BooleanSetting(true, "iupac_useBisNomenclature", "b195");
	public static final BooleanSetting iupacAppendWarnings = new BooleanSetting(false, "iupac_appendWarnings", "b196");
	public static final BooleanSetting iupacUseAnnuleneNames = new BooleanSetting(true, "iupac_useAnnuleneNames", "b197");
	public static final BooleanSetting iupacMergeRingAssemblies = new BooleanSetting(true, "iupac_mergeRingAssemblies", "b199");
	public static final BooleanSetting iupacUseFullNamesForRingAssemblies = new BooleanSetting(false, "iupac_useFullNamesForRingAssemblies", "b200");
	public static final BooleanSetting iupacOnlyUseParenthesis = new BooleanSetting(false, "iupac_onlyUseParenthesis", "b202");
	public static final BooleanSetting clipboardMdlct = new BooleanSetting(true, "clipboard_mdlct", "b203");
	public static final BooleanSetting clipboardMdlsk = new BooleanSetting(true, "clipboard_mdlsk", "b204");
	public static final BooleanSetting warnIc3 = new BooleanSetting(true, "warn_ic3", "b206");
	public static final BooleanSetting clipboardIc3 = new BooleanSetting(true, "clipboard_ic3", "b207");
	public static final BooleanSetting drawingIncrementPastTriple = new BooleanSetting(false, "drawing_increment_past_triple", "b208");
	public static final BooleanSetting renderPageShadows = new BooleanSetting(true, "render_page_shadows", "b209");
	public static final BooleanSetting hideDialogsOnDeactivate = new BooleanSetting(true, "hide_dialogs_on_deactivate", "b211");
	public static final BooleanSetting fileSmilesReadAmbiguousDoubleBonds = new BooleanSetting(false, "file_smiles_read_ambiguous_double_bonds", "b212");
	public static final BooleanSetting widgetsUpdateWithLatestMolecule = new BooleanSetting(true, "widgets_update_with_latest_molecule", "b213");
	public static final BooleanSetting iupacUseBaseTemplates = new BooleanSetting(true, "iupac_useBaseTemplates", "b214");
	public static final BooleanSetting warnCif = new BooleanSetting(true, "warn_cif", "b218");
	public static final BooleanSetting warnEl = new BooleanSetting(true, "warn_el", "b220");
	public static final BooleanSetting cheminformaticsStructureFlipRetainStereo = new BooleanSetting(false, "cheminformatics_structure_flip_retain_stereo", "b221");
	public static final BooleanSetting rulerMetric = new BooleanSetting(false, "ruler_metric", "b222");
	public static final BooleanSetting smilesReadAsteriskAsAnyQuery = new BooleanSetting(true, "smiles_read_asterisk_as_any_query", "b224");
	public static final BooleanSetting filesChemdrawIgnoreMultipage = new BooleanSetting(true, "files_chemdraw_ignore_multipage", "b225");
	public static final BooleanSetting expandAmbiguousElementsAsAbbreviations = new BooleanSetting(true, "expand_ambiguous_elements_as_abbreviations", "b228");
	/**
	 * On by default only when AppInfo.current is an AppConfig. imageBitmapScale and defaultTool
	 * below make the same test. For that application type the defaults therefore come together as
	 * transparency on, a bitmap scale of 4 and the single_bond tool. For any other type they are
	 * transparency off, a scale of 1 and the transform tool.
	 */
	public static final BooleanSetting imageBitmapTransparency = new BooleanSetting(AppInfo.current instanceof AppConfig, "image_bitmap_transparency", "b229");
	public static final BooleanSetting imageVectorTextAsShapes = new BooleanSetting(true, "image_vector_textAsShapes", "b230");
	public static final BooleanSetting iupacContractRadicalChainNames = new BooleanSetting(true, "iupac_contractRadicalChainNames", "b231");
	public static final BooleanSetting iupacUseBenzeneExceptions = new BooleanSetting(true, "iupac_useBenzeneExceptions", "b232");
	public static final BooleanSetting iupacConsiderPolyacene = new BooleanSetting(true, "iupac_considerPolyacene", "b233");
	public static final BooleanSetting iupacConsiderPolyaphene = new BooleanSetting(true, "iupac_considerPolyaphene", "b234");
	public static final BooleanSetting iupacConsiderPolyalene = new BooleanSetting(true, "iupac_considerPolyalene", "b235");
	public static final BooleanSetting iupacConsiderPolyphenylene = new BooleanSetting(true, "iupac_considerPolyphenylene", "b236");
	public static final BooleanSetting iupacConsiderPolynaphthylene = new BooleanSetting(true, "iupac_considerPolynaphthylene", "b237");
	public static final BooleanSetting iupacConsiderPolyhelicene = new BooleanSetting(true, "iupac_considerPolyhelicene", "b238");
	public static final BooleanSetting iupacHantzschWidmanForceE = new BooleanSetting(false, "iupac_hantzschWidmanForceE", "b239");
	public static final BooleanSetting iupacUseBenzoFusing = new BooleanSetting(true, "iupac_useBenzoFusing", "b240");
	public static final BooleanSetting iupacUse1979HwRules = new BooleanSetting(false, "iupac_use1979HWRules", "b241");
	public static final BooleanSetting iupacUseSubspiros = new BooleanSetting(true, "iupac_useSubspiros", "b242");
	public static final BooleanSetting useHttps = new BooleanSetting(true, "use_https", "b243");
	public static final BooleanSetting vabcUseHydrogenBondi = new BooleanSetting(false, "vabc_use_hydrogen_bondi", "b249");
	public static final BooleanSetting filesSmilesOutputExplicitHydrogens = new BooleanSetting(false, "files_smiles_output_explicit_hydrogens", "b250");
	public static final BooleanSetting fileSmilesWriteImpliedDoubleBondStereo = new BooleanSetting(false, "file_smiles_write_implied_double_bond_stereo", "b252");
	public static final BooleanSetting iupacUsePeriodsForHeteroReplacements = new BooleanSetting(false, "iupac_usePeriodsForHeteroReplacements", "b253");
	public static final BooleanSetting warningShowAromatic = new BooleanSetting(true, "warning_show_aromatic", "b254");
	public static final BooleanSetting warningShowStereochemistryNotAStereocenter = new BooleanSetting(false, "warning_show_stereochemistry_not_a_stereocenter", "b257");
	public static final BooleanSetting warningShowStereochemistry = new BooleanSetting(false, "warning_show_stereochemistry", "b258");
	public static final BooleanSetting imagesSvgOutputCss = new BooleanSetting(true, "images_svg_outputCSS", "b259");
	public static final BooleanSetting applicationCursorsInvertColors = new BooleanSetting(false, "application_cursors_invert_colors", "b260");
	public static final BooleanSetting applicationCursorsShadow = new BooleanSetting(true, "application_cursors_shadow", "b261");
	public static final BooleanSetting applicationCursorsLeftHanded = new BooleanSetting(false, "application_cursors_left_handed", "b262");
	public static final BooleanSetting rulersShowMousePosition2 = new BooleanSetting(true, "rulers_show_mouse_position_2", "b263");
	public static final BooleanSetting imagesGifSemiTransparentToWhite = new BooleanSetting(true, "images_gif_semiTransparentToWhite", "b264");
	public static final BooleanSetting drawingSelectionToolAutoSelectsLastObject = new BooleanSetting(true, "drawing_selection_tool_auto_selects_last_object", "b265");
	public static final BooleanSetting iupacIsotopesAreSpecificallyLabeled = new BooleanSetting(false, "iupac_isotopesAreSpecificallyLabeled", "b266");
	public static final BooleanSetting iupacIsotopesFromSuffixAreDirectlyBeforeSuffix = new BooleanSetting(true, "iupac_isotopesFromSuffixAreDirectlyBeforeSuffix", "b267");
	public static final BooleanSetting iupacIsotopesUseBoughtonPrinciples = new BooleanSetting(false, "iupac_isotopesUseBoughtonPrinciples", "b268");
	public static final BooleanSetting iupacUseSpecialCycles = new BooleanSetting(true, "iupac_useSpecialCycles", "b269");
	public static final BooleanSetting iupacSplitChainsByNonFgHeteroatoms = new BooleanSetting(true, "iupac_splitChainsByNonFGHeteroatoms", "b270");
	public static final BooleanSetting iupacOverrideThiosWithSulfanyl = new BooleanSetting(false, "iupac_overrideThiosWithSulfanyl", "b271");
	public static final BooleanSetting iupacUseSesquiNamesForAlternatingSiliconParentHydrides = new BooleanSetting(false, "iupac_useSesquiNamesForAlternatingSiliconParentHydrides", "b272");
	public static final BooleanSetting calculationIncludeUnit = new BooleanSetting(true, "calculation_includeUnit", "b273");
	public static final BooleanSetting smilesVendorExtensions = new BooleanSetting(false, "smiles_ichemlabs_extensions", "b274");
	public static final BooleanSetting warningBracketDisconnected = new BooleanSetting(true, "warning_bracket_disconnected", "b275");
	public static final BooleanSetting warningBracketOverlap = new BooleanSetting(true, "warning_bracket_overlap", "b276");
	public static final BooleanSetting warningBracketPartiallyIntersect = new BooleanSetting(true, "warning_bracket_partially_intersect", "b277");
	public static final BooleanSetting warningBracketMultiplicity = new BooleanSetting(true, "warning_bracket_multiplicity", "b278");
	public static final BooleanSetting warningBracketRing = new BooleanSetting(true, "warning_bracket_ring", "b279");
	public static final BooleanSetting warningBracketBondOrder = new BooleanSetting(true, "warning_bracket_bond_order", "b280");
	public static final BooleanSetting filesChemdrawDiscardLoneInvisible = new BooleanSetting(true, "files_chemdraw_discard_lone_invisible", "b281");
	public static final BooleanSetting iupacNameCarbenesWherePossible = new BooleanSetting(true, "iupac_nameCarbenesWherePossible", "b283");
	public static final BooleanSetting imageAutomaticallySize = new BooleanSetting(true, "image_automatically_size", "b284");
	public static final BooleanSetting imageForcedSizeFit = new BooleanSetting(true, "image_forced_size_fit", "b285");
	public static final BooleanSetting iupacExplicitIonNaming = new BooleanSetting(false, "iupac_explicitIonNaming", "b288");
	public static final BooleanSetting iupacDetachHydroPrefixes = new BooleanSetting(false, "iupac_detachHydroPrefixes", "b289");
	public static final BooleanSetting iupacExcludeIndicatedHOnDefinedHeterocyclics = new BooleanSetting(true, "iupac_excludeIndicatedHOnDefinedHeterocyclics", "b290");
	public static final BooleanSetting iupacMapFunctionalGroups = new BooleanSetting(true, "iupac_mapFunctionalGroups", "b291");
	public static final BooleanSetting iupacAlwaysPlaceRadicalSuffixAfterIonSuffix = new BooleanSetting(false, "iupac_alwaysPlaceRadicalSuffixAfterIonSuffix", "b292");
	public static final BooleanSetting iupacAllowChainReplacementNomenclatureWithOnly2Substitutions = new BooleanSetting(false, "iupac_allowChainReplacementNomenclatureWithOnly2Substitutions", "b293");
	public static final BooleanSetting iupacAllowChainReplacementNomenclature = new BooleanSetting(true, "iupac_allowChainReplacementNomenclature", "b294");
	public static final BooleanSetting filesCenterContent = new BooleanSetting(true, "files_center_content", "b295");
	public static final BooleanSetting stereochemistryDefineSmallRingDoubleBonds = new BooleanSetting(false, "stereochemistry_define_small_ring_double_bonds", "b296");
	public static final BooleanSetting stereochemistryUseRsForAxial = new BooleanSetting(false, "stereochemistry_use_rs_for_axial", "b297");
	/**
	 * The long name spells FAIR in capitals where the field writes Fair.
	 * filesSdfIncludeEctdHeaders likewise pairs with files_sdf_include_eCTD_headers and
	 * imagesSvgOutputCss with images_svg_outputCSS, so the letter case of long names does not
	 * follow the field names.
	 */
	public static final BooleanSetting filesSdfIncludeFairHeaders = new BooleanSetting(false, "files_sdf_include_FAIR_headers", "b301");
	public static final BooleanSetting warningBondStereochemistryImproperlyDrawn = new BooleanSetting(false, "warning_bond_stereochemistry_improperly_drawn", "b302");
	public static final BooleanSetting warningBondAmbiguousDouble = new BooleanSetting(true, "warning_bond_ambiguous_double", "b303");
	public static final BooleanSetting warningBondWavyMultipleStereo = new BooleanSetting(false, "warning_bond_wavy_multiple_stereo", "b304");
	public static final BooleanSetting warningBondSmallBridgeCis = new BooleanSetting(false, "warning_bond_small_bridge_cis", "b305");
	public static final BooleanSetting warningAtomLinear = new BooleanSetting(true, "warning_atom_linear", "b306");
	public static final BooleanSetting warningBondWavyNoStereo = new BooleanSetting(false, "warning_bond_wavy_no_stereo", "b307");
	public static final BooleanSetting warningAtomStereoWedgeWavyMix = new BooleanSetting(false, "warning_atom_stereo_wedge_wavy_mix", "b308");
	public static final BooleanSetting filesChemdrawBreakupGroups = new BooleanSetting(true, "files_chemdraw_breakup_groups", "b310");
	public static final BooleanSetting iupacUseChargesInsteadOfOxidationStates = new BooleanSetting(true, "iupac_useChargesInsteadOfOxidationStates", "b311");
	public static final BooleanSetting iupacForceBinaryTypeNaming = new BooleanSetting(false, "iupac_forceBinaryTypeNaming", "b312");
	public static final BooleanSetting iupacAllowAdditiveTypeNaming = new BooleanSetting(true, "iupac_allowAdditiveTypeNaming", "b313");
	public static final BooleanSetting iupacNameHydrates = new BooleanSetting(true, "iupac_nameHydrates", "b314");
	public static final BooleanSetting iupacAutoSplitStructureForComplexes = new BooleanSetting(true, "iupac_autoSplitStructureForComplexes", "b315");
	public static final BooleanSetting iupacUseAbandonedMetalSubstituentNames = new BooleanSetting(false, "iupac_useAbandonedMetalSubstituentNames", "b316");
	public static final BooleanSetting iupacExpandAdditiveScope = new BooleanSetting(false, "iupac_expandAdditiveScope", "b318");
	public static final BooleanSetting mdlIncludeStereoParity = new BooleanSetting(false, "mdl_include_stereoParity", "b319");
	public static final BooleanSetting stereochemistryProjections = new BooleanSetting(true, "stereochemistry_projections", "b320");
	public static final BooleanSetting autoUpdatingIupacPin = new BooleanSetting(true, "auto_updating_iupac_pin", "b321");
	public static final BooleanSetting iupacFunctionalGroupOlatesAsOxideWhenAppropriate = new BooleanSetting(false, "iupac_functionalGroupOlatesAsOxideWhenAppropriate", "b322");
	public static final BooleanSetting iupacChainLengthHasPriorityOverUnsaturations = new BooleanSetting(false, "iupac_chainLengthHasPriorityOverUnsaturations", "b323");
	public static final BooleanSetting rulersShowMargins = new BooleanSetting(true, "rulers_show_margins", "b324");
	public static final BooleanSetting warnGjf = new BooleanSetting(true, "warn_gjf", "b325");
	public static final BooleanSetting gjfOutputZmatrix = new BooleanSetting(false, "gjf_output_zmatrix", "b326");
	public static final BooleanSetting gjfOutputVariables = new BooleanSetting(false, "gjf_output_variables", "b327");
	public static final BooleanSetting warnCube = new BooleanSetting(true, "warn_cube", "b328");
	public static final BooleanSetting cubeOutputBohr = new BooleanSetting(true, "cube_output_bohr", "b329");
	public static final BooleanSetting warnHin = new BooleanSetting(true, "warn_hin", "b330");
	public static final BooleanSetting filesAllowPartialChargeInput = new BooleanSetting(false, "files_allow_partial_charge_input", "b331");
	public static final BooleanSetting warningMappingSameStructure = new BooleanSetting(true, "warning_mapping_same_structure", "b332");
	public static final BooleanSetting warningMappingOverlap = new BooleanSetting(true, "warning_mapping_overlap", "b333");
	public static final BooleanSetting warningMappingReactionSameSide = new BooleanSetting(true, "warning_mapping_reaction_same_side", "b334");
	public static final BooleanSetting warningShowBondNotAStereocenter = new BooleanSetting(false, "warning_show_bond_not_a_stereocenter", "b335");
	public static final BooleanSetting warningShowBondStereochemistry = new BooleanSetting(false, "warning_show_bond_stereochemistry", "b336");
	public static final BooleanSetting iupacPullExoStereodescriptorsToParent = new BooleanSetting(true, "iupac_pull_exo_stereodescriptors_to_parent", "b337");
	public static final BooleanSetting iupacStereodescriptorsOnSmallRingDoubleIfLargerRingPresent = new BooleanSetting(false, "iupac_stereodescriptors_on_small_ring_double_if_larger_ring_present", "b338");
	public static final BooleanSetting iupacUseARulesForRadicals = new BooleanSetting(true, "iupac_useARulesForRadicals", "b339");
	public static final BooleanSetting iupacUse1979AdditiveRules = new BooleanSetting(true, "iupac_use1979AdditiveRules", "b340");
	public static final BooleanSetting iupacNonSystematicDictionary = new BooleanSetting(true, "iupac_nonSystematicDictionary", "b341");
	public static final BooleanSetting iupacAllowContractedPolycycleRadicalNames = new BooleanSetting(true, "iupac_allowContractedPolycycleRadicalNames", "b342");
	public static final BooleanSetting iupacHeteroatomsHavePriorityOverSuffixes = new BooleanSetting(false, "iupac_heteroatomsHavePriorityOverSuffixes", "b343");
	public static final BooleanSetting iupacEncapsulationRulesTraditional = new BooleanSetting(true, "iupac_encapsulationRulesTraditional", "b344");
	public static final BooleanSetting filesSdfIncludeEctdHeaders = new BooleanSetting(false, "files_sdf_include_eCTD_headers", "b345");
	
	public static final BooleanSetting filesIndividualOutputOptions = new BooleanSetting(false, "files_individual_output_options", "b346");
	public static final BooleanSetting imagesIndividualOutputOptions = new BooleanSetting(true, "images_individual_output_options", "b347");
	public static final BooleanSetting imagesEpsPreserveChemnumTags = new BooleanSetting(true, "images_eps_preserveChemnumTags", "b348");
	
	public static final BooleanSetting selectionToolDoubleClickSelectsMolecule = new BooleanSetting(true, "selection_tool_double_click_selects_molecule", "b349");
	public static final BooleanSetting warnChem3d = new BooleanSetting(true, "warn_chem3d", "b350");
	public static final BooleanSetting cmlReactionMoleculesInReaction = new BooleanSetting(true, "cml_reaction_molecules_in_reaction", "b351");
	public static final BooleanSetting mdlValenceModel = new BooleanSetting(false, "mdl_valence_model", "b352");
	public static final BooleanSetting clipboardCwcJson = new BooleanSetting(false, "clipboard_cwc_json", "b353");
	public static final BooleanSetting clipboardCml = new BooleanSetting(true, "clipboard_cml", "b354");
	public static final BooleanSetting warnOrca = new BooleanSetting(true, "warn_orca", "b355");
	public static final BooleanSetting clipboardVectorSvg = new BooleanSetting(true, "clipboard_vector_svg", "b356");
	/**
	 * IntSetting uses the same order of default, long name and short code, with codes starting
	 * with "i". Most defaults are literals. systemFontSize, imagesBitmapColorSpace,
	 * filesMdlNonChiralInterpretation and filesMrvLonepairInput instead take theirs from the look
	 * and feel or from constants of other classes, evaluated once when this class initializes.
	 * drawingHoverDistance is the first option the constructor registers.
	 */
	public static final IntSetting drawingHoverDistance = new IntSetting(10, "drawing_hover_distance", "i1");
	public static final IntSetting previewPointSize = new IntSetting(6, "preview_point_size", "i9");
	public static final IntSetting hoverDiameter = new IntSetting(14, "hover_diameter", "i10");
	public static final IntSetting optimizeZoneSize = new IntSetting(30, "optimize_zone_size", "i11");
	public static final IntSetting gridSnapDistance = new IntSetting(0, "grid_snap_distance", "i12");
	public static final IntSetting hydrogensAddToCarbons = new IntSetting(2, "hydrogens_add_to_carbons", "i15");
	public static final IntSetting imageScaleAlgorithm = new IntSetting(2, "image_scale_algorithm", "i18");
	public static final IntSetting anchorBoxWidth = new IntSetting(6, "anchor_box_width", "i19");
	public static final IntSetting lassoPadding = new IntSetting(5, "lasso_padding", "i20");
	public static final IntSetting skcBinaryFormat = new IntSetting(0, "skc_binary_format", "i21");
	public static final IntSetting atomId = new IntSetting(-1, "atom_id", "i23");
	public static final IntSetting cmlOutputDimension = new IntSetting(2, "cml_output_dimension", "i24");
	public static final IntSetting imageBorderBuffer = new IntSetting(3, "image_border_buffer", "i25");
	public static final IntSetting strokeControl = new IntSetting(1, "stroke_control", "i31");
	public static final IntSetting imageBitmapResolution = new IntSetting(300, "image_bitmap_resolution", "i32");
	public static final IntSetting autosavingPeriod = new IntSetting(5, "autosaving_period", "i34");
	/**
	 * Read from the size of the Label.font entry in the Swing UIManager defaults when this class
	 * initializes, so it matches the look and feel installed at that point. Installing a different
	 * look and feel later leaves this default unchanged. systemFont below takes its family from
	 * the same entry, and createFont pairs that family with a size supplied by the caller.
	 */
	public static final IntSetting systemFontSize = new IntSetting(UIManager.getDefaults().getFont("Label.font").getSize(), "system_font_size", "i36");
	public static final IntSetting massFragmentationMode = new IntSetting(1, "mass_fragmentation_mode", "i38");
	public static final IntSetting cleanChainAngle = new IntSetting(120, "clean_chain_angle", "i39");
	public static final IntSetting documentAlignment = new IntSetting(0, "document_alignment", "i41");
	public static final IntSetting calculationMfResolution = new IntSetting(3, "calculation_mf_resolution", "i42");
	/**
	 * BufferedImage.TYPE_INT_RGB is the JDK image type that packs 8-bit red, green and blue into
	 * one int with no alpha channel, so the default names an opaque image type. The option holds
	 * that int constant, not a name.
	 */
	public static final IntSetting imagesBitmapColorSpace = new IntSetting(BufferedImage.TYPE_INT_RGB, "images_bitmap_color_space", "i44");
	public static final IntSetting aromaticityModel = new IntSetting(2, "aromaticity_model", "i45");
	public static final IntSetting drawingEditShapesWhileDrawingShapes = new IntSetting(1, "drawing_edit_shapes_while_drawing_shapes", "i46");
	public static final IntSetting interfaceScrollUnitIncrement = new IntSetting(16, "interface_scroll_unit_increment", "i47");
	public static final IntSetting imageForceWidth = new IntSetting(100, "image_force_width", "i48");
	public static final IntSetting imageForceHeight = new IntSetting(100, "image_force_height", "i49");
	/**
	 * The default comes from MolfileCodec.AND_MODE rather than a literal, so it always equals that
	 * constant. filesMrvLonepairInput below does the same with the MODE_ON constant of its own
	 * format class.
	 */
	public static final IntSetting filesMdlNonChiralInterpretation = new IntSetting(MolfileCodec.AND_MODE, "files_mdl_non_chiral_interpretation", "i50");
	public static final IntSetting stereochemistryCipDepthCutoff = new IntSetting(7, "stereochemistry_cip_depth_cutoff", "i51");
	public static final IntSetting stereochemistryInterpretationAlgorithm = new IntSetting(0, "stereochemistry_interpretation_algorithm", "i52");
	public static final IntSetting cipResolverMode = new IntSetting(1, "cip_resolver_mode", "i53");
	public static final IntSetting interfaceLightdarkMode = new IntSetting(0, "interface_lightdark_mode", "i54");
	public static final IntSetting filesGjfOutputAtomIdType = new IntSetting(1, "files_gjf_output_atom_id_type", "i55");
	public static final IntSetting iupacLocantImplied = new IntSetting(2, "iupac_locantImplied", "i56");
	public static final IntSetting iupacMonocyclicNaming = new IntSetting(0, "iupac_monocyclic_naming", "i57");
	public static final IntSetting iupacSuffixesAbsorbIndicatedHydrogen = new IntSetting(1, "iupac_suffixes_absorb_indicated_hydrogen", "i58");
	public static final IntSetting sdfInputDataInTables = new IntSetting(0, "sdf_input_data_in_tables", "i59");
	public static final IntSetting ringsBasisSet = new IntSetting(0, "rings_basis_set", "i60");
	public static final IntSetting fileViewerType = new IntSetting(2, "file_viewer_type", "i61");
	public static final IntSetting documentShowDrawingStatistics = new IntSetting(1, "document_show_drawing_statistics", "i62");
	public static final IntSetting drawingBondAngleIncrement = new IntSetting(15, "drawing_bond_angle_increment", "i63");
	public static final IntSetting filesMrvLonepairInput = new IntSetting(MarvinFormat.MODE_ON, "files_mrv_lonepair_input", "i64");
	/**
	 * The default is whatever AppInfo.current.getKey() returns. Because that is a method call,
	 * AppInfo.current must already be non-null when Preferences first initializes. Otherwise the
	 * NullPointerException aborts static initialization: the JVM reports
	 * ExceptionInInitializerError, and every later use of the class fails with
	 * NoClassDefFoundError. The instanceof tests on AppInfo.current elsewhere here do not guard
	 * against this, since for null they just evaluate to false.
	 */
	public static final ColorProperty colorMain = new ColorProperty(AppInfo.current.getKey(), "color_main", "c1");
	/**
	 * ColorProperty follows the same order of default, long name and short code, with codes
	 * starting with "c"; the codes jump from c1 to c13 and again from c18 to c20. Each channel
	 * runs from 0 to 255, so Color(136, 81, 16) is red 136, green 81 and blue 16 at full opacity.
	 */
	public static final ColorProperty colorHover = new ColorProperty(new Color(136, 81, 16), "color_hover", "c13");
	/** The glow drawn behind highlighted bonds and around highlighted cells of the periodic table. */
	public static final ColorProperty colorHighlight = new ColorProperty(new Color(255, 204, 0), "color_highlight", "c14");
	public static final ColorProperty colorPreview = new ColorProperty(Color.GREEN, "color_preview", "c15");
	public static final ColorProperty colorSelected = new ColorProperty(new Color(0, 96, 178), "color_selected", "c16");
	public static final ColorProperty colorError = new ColorProperty(new Color(193, 0, 0), "color_error", "c17");
	public static final ColorProperty colorLasso = new ColorProperty(Color.BLUE, "color_lasso", "c18");
	public static final ColorProperty colorGuides = new ColorProperty(new Color(191, 191, 191), "color_guides", "c20");
	/**
	 * The icon colors form a light pair and a dark pair, each with a disabled shade. The light
	 * side is black, with grey 200 when disabled; the dark side is grey 200, with grey 80 when
	 * disabled. The normal dark icon color therefore equals the disabled light one.
	 */
	public static final ColorProperty colorIconsLight = new ColorProperty(Color.BLACK, "color_icons_light", "c21");
	public static final ColorProperty colorIconsLightDisabled = new ColorProperty(new Color(200, 200, 200), "color_icons_light_disabled", "c22");
	public static final ColorProperty colorIconsDark = new ColorProperty(new Color(200, 200, 200), "color_icons_dark", "c23");
	public static final ColorProperty colorIconsDarkDisabled = new ColorProperty(new Color(80, 80, 80), "color_icons_dark_disabled", "c24");
	/**
	 * The four-argument Color adds an alpha of 150 out of 255, about 59 percent opacity, so
	 * whatever is painted beneath this background stays partly visible. The other colors here use
	 * the three-argument form and are fully opaque.
	 */
	public static final ColorProperty colorLassoedObjectBackground = new ColorProperty(new Color(212, 99, 0, 150), "color_lassoed_object_background", "c25");
	/**
	 * FloatProperty follows the same argument order with "f" codes. The int literal 10 widens to
	 * 10.0f, while the other two float defaults are written as float literals.
	 */
	public static final FloatProperty autoConnectCutoff = new FloatProperty(10, "auto_connect_cutoff", "f26");
	/**
	 * The ternary is evaluated once, at class initialization: with an AppConfig as AppInfo.current
	 * it yields 4f, otherwise 1f.
	 */
	public static final FloatProperty imageBitmapScale = new FloatProperty(AppInfo.current instanceof AppConfig ? 4f : 1f, "image_bitmap_scale", "f60");
	public static final FloatProperty imageBitmapCompressionQuality = new FloatProperty(0.75f, "image_bitmap_compression_quality", "f61");
	/**
	 * DoublePreference uses the same order with "d" codes, and scaleDefault and scaleRender both
	 * start at 1.0.
	 */
	public static final DoublePreference scaleDefault = new DoublePreference(1.0, "scale_default", "d1");
	public static final DoublePreference scaleRender = new DoublePreference(1.0, "scale_render", "d2");
	/**
	 * StringSetting takes a fourth argument, a boolean between the long name and the short code,
	 * so its argument order differs from the other setting types. username and password start as
	 * null rather than an empty string, so code that reads their values before anything is
	 * assigned sees null.
	 */
	public static final StringSetting username = new StringSetting(null, "username", true, "s1");
	public static final StringSetting password = new StringSetting(null, "password", true, "s2");
	/**
	 * Seeded by findUnicode at class initialization. This option, serifFont and sansserifFont pass
	 * false as the boolean; they are the three whose defaults come from probing font families.
	 * Every other string option passes true.
	 */
	public static final StringSetting unicodeFont = new StringSetting(findUnicode(), "unicode_font", false, "s5");
	/**
	 * The family of the UIManager Label.font entry at class initialization. createFont builds
	 * every font it returns from this option's current value, so a change affects fonts created
	 * afterwards; fonts already created keep their family, since an AWT Font is immutable.
	 */
	public static final StringSetting systemFont = new StringSetting(UIManager.getDefaults().getFont("Label.font").getFamily(), "system_font", true, "s6");
	public static final StringSetting textCopyType = new StringSetting("smiles", "text_copy_type", true, "s21");
	public static final StringSetting serifFont = new StringSetting(findSerif(), "serif_font", false, "s25");
	/**
	 * The default is the name AWT gives the predefined crosshair cursor. It is taken from
	 * Cursor.getName() at class initialization instead of written as a literal, so it matches what
	 * the running JDK calls that cursor.
	 */
	public static final StringSetting applicationCursorsDrawingType = new StringSetting(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR).getName(), "application_cursors_drawing_type", true, "s29");
	/**
	 * defaultSansSerif(false) skips the Windows search for a family ending in "Unicode". The
	 * default is therefore the fixed Windows or macOS family named in that method, or SansSerif on
	 * other platforms. SansSerif also replaces either fixed family when FontComboBox.isAvailable
	 * rejects it.
	 */
	public static final StringSetting sansserifFont = new StringSetting(defaultSansSerif( false), "sansserif_font", false, "s30");
	public static final StringSetting imagesEpsChemnumTag = new StringSetting("TMP", "images_eps_chemnumTag", true, "s31");
	/**
	 * Defaults to single_bond when AppInfo.current is an AppConfig and to transform for any other
	 * application type, decided once at class initialization.
	 */
	public static final StringSetting defaultTool = new StringSetting(AppInfo.current instanceof AppConfig ? "single_bond" : "transform", "default_tool", true, "s32");

	/**
	 * Delegates with Font.PLAIN, so callers that need bold or italic use the two-argument
	 * overload.
	 */
	public static Font createFont(float pointSize) {
		return createFont(Font.PLAIN, pointSize);
	}

	/**
	 * Builds the font from systemFont.value, read at each call, so a changed font-family option
	 * shows up in fonts created afterwards. The style passes straight through, so Font.BOLD |
	 * Font.ITALIC gives bold italic. If AWT does not know the family, the Font it creates falls
	 * back to AWT's default Dialog font rather than failing.
	 */
	public static Font createFont(int style, float pointSize) {
		// Font takes an integer size, so Math.round rounds the float half up: 10.5f becomes 11,
		// 10.49f becomes 10 and 0.4f becomes 0.
		return new Font(systemFont.value, style, Math.round(pointSize));
	}

	/**
	 * Picks a sans-serif family for the platform. With includeUnicode set on Windows, it first
	 * returns the first family in FontComboBox.fontFamilies whose name ends in "Unicode".
	 * Otherwise it takes one fixed family for Windows, another for macOS and SansSerif elsewhere,
	 * replacing the candidate with SansSerif when FontComboBox.isAvailable rejects it. Being
	 * protected, it can also be called from other classes in this package.
	 */
	protected static String defaultSansSerif( final boolean includeUnicode) {
		String sansserif = "SansSerif";
		if (PlatformFlags.isWindows) {
			// includeUnicode matters only on Windows. On macOS and other platforms the flag is
			// ignored and the result depends on the platform branch alone.
			if (includeUnicode) {
				// Scans fontFamilies in its stored order and returns the first match, so that
				// order decides between several Unicode families. endsWith is case-sensitive, so a
				// family ending in lowercase "unicode" is passed over. A family found here returns
				// at once and skips the isAvailable check below.
				for (final String f : FontComboBox.fontFamilies) {
					if (f.endsWith("Unicode")) {
						return f;
					}
				}
			}
			// The fixed Windows family, reached when includeUnicode is false or when no family
			// name ends in "Unicode".
			sansserif = "Arial";
		} else if (PlatformFlags.isMac) {
			sansserif = "Helvetica";
		}
		// Applies to the Windows and macOS families alike; for the SansSerif candidate it just
		// assigns the same name again. SansSerif is one of Java's logical font names, which the
		// JDK maps to a physical font on every platform, so it serves as the last resort. Example:
		// on Windows with the fixed family rejected, the result is SansSerif.
		if (!FontComboBox.isAvailable(sansserif)) {
			sansserif = "SansSerif";
		}
		return sansserif;
	}

	/**
	 * Returns the first of its three candidates that FontComboBox.isAvailable accepts, checking
	 * them in array order. When the first two are both accepted the first wins, and the third is
	 * tried only if neither is. serifFont uses the result as its default.
	 */
	private static String findSerif() {
		String[] serifs = new String[] { "Times New Roman", "Times", "Courier New" };
		for (String s : serifs) {
			if (FontComboBox.isAvailable(s)) {
				return s;
			}
		}
		// Serif is a Java logical font name that the JDK maps on every platform, so the default
		// still names a usable family when no candidate is accepted.
		return "Serif";
	}

	/**
	 * Walks a fixed preference list and returns the first family FontComboBox.isAvailable accepts,
	 * so an earlier entry wins even when later ones would pass too. For example, if the second and
	 * fifth entries are both accepted, the second is returned. Its only caller is the unicodeFont
	 * default.
	 */
	private static String findUnicode() {
		String[] possible = new String[] { "Helvetica Neue", "Lucida Grande", "Arial Unicode MS", "Lucida Sans", "Noto Sans", "STIX Two", "Liberation Sans", "FreeSans", "OpenSymbol" };
		for (String s : possible) {
			if (FontComboBox.isAvailable(s)) {
				return s;
			}
		}
		// SansSerif, a Java logical font, is returned when none of the nine names is accepted.
		return "SansSerif";
	}

	/**
	 * Runs once, from the instance initializer, after every option field above it has been
	 * assigned. It registers options through add in an order grouped by topic, not in declaration
	 * order. Nothing else in this class registers options, so a new option needs both a field and
	 * an add line placed before buildIndex to be registered here.
	 */
	private Preferences() {
		// drawingHoverDistance, an IntSetting, comes first even though the boolean fields are
		// declared ahead of it. add accepts every setting type used in this class, so types can be
		// mixed freely in this sequence.
		add(drawingHoverDistance);
		add(fixedBondLengths);
		add(fixedBondAngles);
		add(drawingSingleClickMode);
		add(drawingSingleBondsOverride);
		add(automaticLogin);
		add(warningShowCoordinateOverflow);
		add(warningShowUnparseable);
		add(warningShowIsotope);
		add(warningShowCharge);
		add(warningShowCoordinateFraction);
		add(warningAtomLinear);
		add(warningShowOverlap);
		add(warningShowAromatic);
		add(warningShowStereochemistryImproperlyDrawn);
		add(warningShowStereochemistryNotAStereocenter);
		add(warningShowStereochemistry);
		add(warningBondStereochemistryImproperlyDrawn);
		add(warningAtomStereoWedgeWavyMix);
		add(warningBondAmbiguousDouble);
		add(warningBondWavyMultipleStereo);
		add(warningBondWavyNoStereo);
		add(warningBondSmallBridgeCis);
		add(warningShowBondNotAStereocenter);
		add(warningShowBondStereochemistry);
		add(warningBracketDisconnected);
		add(warningBracketOverlap);
		add(warningBracketPartiallyIntersect);
		add(warningBracketMultiplicity);
		add(warningBracketRing);
		add(warningBracketBondOrder);
		add(warningMappingSameStructure);
		add(warningMappingOverlap);
		add(warningMappingReactionSameSide);
		add(crawlingAnts);
		add(rulersShowMousePosition2);
		add(documentShowTransformStatistics);
		add(documentDisplayWarnings);
		add(optimizeZoneSize);
		add(gridSnapDistance);
		add(username);
		add(password);
		add(checkUpdatesDuringSplash);
		add(antiAliasing);
		add(imageScaleAlgorithm);
		add(iclEmbedImages);
		add(mdlNormalizeBondLengths);
		add(filesMdlNonChiralInterpretation);
		add(clipboardBitmapJava);
		add(clipboardBitmapPng);
		add(clipboardBitmapPng720);
		add(clipboardBitmapJpeg);
		add(clipboardBitmapGif);
		add(clipboardBitmapBmp);
		add(clipboardBitmapTiff);
		add(clipboardBitmapPpm);
		add(clipboardText);
		// textCopyType, a StringSetting, is registered between clipboardText and the clipboard
		// format flags rather than with the other strings. The add sequence follows topic and
		// mixes setting types.
		add(textCopyType);
		add(clipboardSmiles);
		add(clipboardSln);
		add(clipboardInchi);
		add(clipboardRosdal);
		add(clipboardMol);
		add(clipboardMdlct);
		add(clipboardMdlsk);
		add(clipboardIcl);
		add(clipboardIc3);
		add(clipboardCwcJson);
		add(clipboardCml);
		add(clipboardVectorMetafile);
		add(clipboardVectorPdf);
		add(clipboardVectorOdg);
		add(clipboardVectorSvg);
		add(clipboardVectorPs);
		add(clipboardOle);
		// warnChem3d and warnCif, declared late, are registered next to warnChemdraw. Options for
		// one format follow its warn_ switch, as mdlForceV3000, mdlIncludeHcounts,
		// mdlIncludeStereoParity and the SDF header flags follow warnMdl.
		add(warnChemdraw);
		add(warnChem3d);
		add(warnCif);
		add(warnMdl);
		add(mdlForceV3000);
		add(mdlIncludeHcounts);
		add(mdlIncludeStereoParity);
		add(filesSdfIncludeFairHeaders);
		add(filesSdfIncludeEctdHeaders);
		add(warnSmd);
		add(warnPdb);
		add(warnCml);
		add(warnXyz);
		add(warnIsis);
		add(warnSmiles);
		add(warnSln);
		add(warnInchi);
		add(warnJcamp);
		add(warnMmd);
		add(warnMae);
		add(warnJme);
		add(warnMrv);
		add(warnRosdal);
		add(warnSk2);
		add(warnMol2);
		add(warnCharmm);
		add(warnGromacs);
		add(warnIc3);
		add(xyzUseSymbol);
		add(mmdCompress);
		add(warnEl);
		add(warnGjf);
		add(warnCube);
		add(warnHin);
		add(warnOrca);
		add(inchiAuxinfo);
		add(inchiKey);
		add(drawingAutoConnect);
		// All thirteen color options are registered in one run, with colorLassoedObjectBackground
		// moved up next to colorLasso.
		add(colorMain);
		add(colorHover);
		add(colorHighlight);
		add(colorPreview);
		add(colorSelected);
		add(colorError);
		add(colorLasso);
		add(colorLassoedObjectBackground);
		add(colorGuides);
		add(colorIconsLight);
		add(colorIconsLightDisabled);
		add(colorIconsDark);
		add(colorIconsDarkDisabled);
		add(drawingRotateAtoms);
		add(skcBinaryFormat);
		add(cmlOutputDimension);
		add(cmlUseArrays);
		add(cmlReactionMoleculesInReaction);
		add(lassoPadding);
		add(imageBorderBuffer);
		add(imageForceWidth);
		add(imageForceHeight);
		add(imageBitmapResolution);
		add(imageBitmapScale);
		add(imageBitmapCompressionQuality);
		add(imageAutomaticallySize);
		add(imageForcedSizeFit);
		add(drawingSelectableBonds);
		add(rotationsUseQuarternians);
		add(unifiedFilechooserMemory);
		add(rulersShowLassoBounds);
		add(rulersShowMargins);
		add(fractionalMetrics2);
		add(renderingAlgorithm);
		add(alphaInterpolationAlgorithm);
		add(colorRenderingAlgorithm);
		add(dithering);
		add(strokeControl);
		add(drawingRequireStartingAtom);
		add(filesSmilesUseAromaticOutput);
		add(filesSmilesKekulizeInput);
		add(smilesVendorExtensions);
		add(calculationTpsaUsesnp);
		add(documentShowDrawingStatistics);
		add(fileSmilesIncludeStereochemistry);
		add(filePdbUsePresetConnectivity);
		add(filePdbCalculateBondsIfNoneRead);
		add(filePdbOutputMultipleBondOrders);
		add(warnCwcJs);
		add(autosaving);
		add(autosavingPeriod);
		add(fileJcampConvertHzToPpm);
		add(fileChooserIncludePreview);
		add(systemFontSize);
		add(systemFont);
		add(cheminformaticsStructureCleanRetainStereo);
		add(drawingBondDeleteRemoves);
		add(massFragmentationMode);
		add(clipboardTextPlain);
		add(clipboardTextHtml);
		add(clipboardTextRtf);
		add(calculationMfUsespaces);
		add(cleanChainAngle);
		add(iupacUseMethodA);
		add(iupacUseNonSystematicNames);
		add(iupacUseOrthoMetaPara);
		add(iupacPickRingsOverChainsBaseNucleus);
		add(iupacUsePer);
		add(iupacCapitalizeFirstChar);
		add(iupacForceAllFunctionalGroupsAsSubstituents);
		add(iupacPlaceFirstSuffixLocantBeforeChainName);
		add(iupacSeparateMainFunctionalGroupToSatisfyMethodA);
		add(iupacCollapseNitroOneRingNames);
		add(iupacIncludeDoubleBondStereochemistry);
		add(iupacUseAmineAsBaseNucleusInSimpleCases);
		add(iupacUseBisNomenclature);
		add(iupacAppendWarnings);
		add(iupacUseAnnuleneNames);
		add(iupacMergeRingAssemblies);
		add(iupacUseFullNamesForRingAssemblies);
		add(iupacOnlyUseParenthesis);
		add(iupacContractRadicalChainNames);
		add(iupacUseBenzeneExceptions);
		add(iupacConsiderPolyacene);
		add(iupacConsiderPolyaphene);
		add(iupacConsiderPolyalene);
		add(iupacConsiderPolyphenylene);
		add(iupacConsiderPolynaphthylene);
		add(iupacConsiderPolyhelicene);
		add(iupacHantzschWidmanForceE);
		add(iupacUseBenzoFusing);
		add(iupacUseSubspiros);
		add(iupacUse1979HwRules);
		add(iupacUsePeriodsForHeteroReplacements);
		add(iupacIsotopesAreSpecificallyLabeled);
		add(iupacIsotopesFromSuffixAreDirectlyBeforeSuffix);
		add(iupacIsotopesUseBoughtonPrinciples);
		add(iupacUseSpecialCycles);
		add(iupacSplitChainsByNonFgHeteroatoms);
		add(iupacAllowChainReplacementNomenclature);
		add(iupacAllowChainReplacementNomenclatureWithOnly2Substitutions);
		add(iupacOverrideThiosWithSulfanyl);
		add(iupacUseSesquiNamesForAlternatingSiliconParentHydrides);
		add(iupacUseARulesForRadicals);
		add(iupacNameCarbenesWherePossible);
		add(iupacExplicitIonNaming);
		add(iupacMapFunctionalGroups);
		add(iupacAlwaysPlaceRadicalSuffixAfterIonSuffix);
		add(iupacDetachHydroPrefixes);
		add(iupacExcludeIndicatedHOnDefinedHeterocyclics);
		add(iupacUseChargesInsteadOfOxidationStates);
		add(iupacForceBinaryTypeNaming);
		add(iupacAllowAdditiveTypeNaming);
		add(iupacNameHydrates);
		add(iupacAutoSplitStructureForComplexes);
		add(iupacUseAbandonedMetalSubstituentNames);
		add(iupacUse1979AdditiveRules);
		add(iupacExpandAdditiveScope);
		add(iupacFunctionalGroupOlatesAsOxideWhenAppropriate);
		add(iupacChainLengthHasPriorityOverUnsaturations);
		add(iupacHeteroatomsHavePriorityOverSuffixes);
		add(iupacLocantImplied);
		add(iupacPullExoStereodescriptorsToParent);
		add(iupacStereodescriptorsOnSmallRingDoubleIfLargerRingPresent);
		add(iupacMonocyclicNaming);
		add(iupacSuffixesAbsorbIndicatedHydrogen);
		add(iupacNonSystematicDictionary);
		add(iupacAllowContractedPolycycleRadicalNames);
		add(iupacEncapsulationRulesTraditional);
		add(drawingIncrementPastTriple);
		add(renderPageShadows);
		add(hideDialogsOnDeactivate);
		add(fileSmilesReadAmbiguousDoubleBonds);
		add(documentAlignment);
		add(widgetsUpdateWithLatestMolecule);
		add(iupacUseBaseTemplates);
		add(calculationMfResolution);
		add(calculationIncludeUnit);
		add(cheminformaticsStructureFlipRetainStereo);
		add(rulerMetric);
		add(smilesReadAsteriskAsAnyQuery);
		add(filesChemdrawIgnoreMultipage);
		add(filesChemdrawDiscardLoneInvisible);
		add(expandAmbiguousElementsAsAbbreviations);
		add(imageBitmapTransparency);
		add(imageVectorTextAsShapes);
		add(mdlValenceModel);
		add(vabcUseHydrogenBondi);
		add(autoConnectCutoff);
		add(filesSmilesOutputExplicitHydrogens);
		add(fileSmilesWriteImpliedDoubleBondStereo);
		add(imagesSvgOutputCss);
		add(applicationCursorsInvertColors);
		add(applicationCursorsShadow);
		add(applicationCursorsLeftHanded);
		add(applicationCursorsDrawingType);
		add(imagesBitmapColorSpace);
		add(imagesGifSemiTransparentToWhite);
		add(aromaticityModel);
		add(drawingSelectionToolAutoSelectsLastObject);
		add(drawingEditShapesWhileDrawingShapes);
		add(interfaceScrollUnitIncrement);
		add(fileViewerType);
		add(filesCenterContent);
		add(stereochemistryDefineSmallRingDoubleBonds);
		add(stereochemistryUseRsForAxial);
		add(stereochemistryCipDepthCutoff);
		add(stereochemistryProjections);
		add(filesChemdrawBreakupGroups);
		add(stereochemistryInterpretationAlgorithm);
		add(cipResolverMode);
		add(autoUpdatingIupacPin);
		add(interfaceLightdarkMode);
		add(gjfOutputZmatrix);
		add(filesGjfOutputAtomIdType);
		add(gjfOutputVariables);
		add(cubeOutputBohr);
		add(hydrogensAddToCarbons);
		add(hydrogensAddAsAtoms);
		add(filesAllowPartialChargeInput);
		add(sdfInputDataInTables);
		add(scaleDefault);
		add(filesIndividualOutputOptions);
		add(imagesIndividualOutputOptions);
		add(imagesEpsPreserveChemnumTags);
		add(imagesEpsChemnumTag);
		add(selectionToolDoubleClickSelectsMolecule);
		add(defaultTool);
		add(ringsBasisSet);
		add(drawingBondAngleIncrement);
		add(filesMrvLonepairInput);
		// Called once, after the final add, so it runs over every option registered above. An add
		// placed after this call would come after whatever index it builds.
		buildIndex();
	}

	/** Frames per second of the 3D scene's animations; the application options list it. */
	public static final IntSetting animationResolution = new IntSetting(30, "animation_resolution", "i3");
	/** Puts a Windows metafile on the clipboard; the application options list it. */
	public static final BooleanSetting clipboardWmf = new BooleanSetting(false, "clipboard_vector_wmf", "b150");

	// Declared last so every option above exists before the constructor registers it.
	public static final Preferences instance = new Preferences();
}
