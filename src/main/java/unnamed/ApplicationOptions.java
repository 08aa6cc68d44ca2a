/*
 * Defines the application-wide options as one shared instance. Each static field creates a setting
 * with a default value and two string keys. The private constructor gathers settings from
 * Preferences, one from DefaultRenderOptions and most of those declared here into one ordered
 * list, then indexes that list by key. Callers read the static settings directly. They use the
 * OptionSet methods on instance to copy, reset or export the whole group at once.
 */
package unnamed;

public final class ApplicationOptions extends OptionSet
{
  /**
   * Every setting below takes its default value first, then two string keys: a descriptive
   * snake_case key and a short code such as "b1". The code's letter follows the kind (b boolean, f
   * float, i int, v three-float vector). buildIndex stores the setting under both keys, so a short
   * code repeated within this set would leave only the later setting reachable by that key.
   */
  public static final BooleanSetting transformInvertZoom = new BooleanSetting(false, "transform_invert_zoom", "b1");

  public static final BooleanSetting inertia = new BooleanSetting(true, "inertia", "b35");

  public static final BooleanSetting debugRenderPicker = new BooleanSetting(false, "debug_render_picker", "b43");

  public static final BooleanSetting debugDisplayRibbonGuides = new BooleanSetting(false, "debug_display_ribbon_guides", "b44");

  public static final BooleanSetting debugRenderShadowMap = new BooleanSetting(false, "debug_render_shadow_map", "b61");

  public static final BooleanSetting applicationShowSelectionOutlines = new BooleanSetting(true, "application_show_selection_outlines", "b63");

  public static final BooleanSetting printerIncludeBackground = new BooleanSetting(true, "printer_include_background", "b64");

  public static final BooleanSetting printerFit = new BooleanSetting(false, "printer_fit", "b65");

  public static final BooleanSetting optimizeNonBondedUseCutoff = new BooleanSetting(false, "optimize_non_bonded_use_cutoff", "b69");

  public static final BooleanSetting optimizeUffUseMorseFunction = new BooleanSetting(false, "optimize_uff_use_morse_function", "b70");

  public static final BooleanSetting optimizeUffIncludeElectrostatics = new BooleanSetting(false, "optimize_uff_include_electrostatics", "b71");

  public static final BooleanSetting optimizeMmffUseBondReductionFactors = new BooleanSetting(false, "optimize_mmff_use_bond_reduction_factors", "b72");

  public static final BooleanSetting saveImageCompatibilityMode = new BooleanSetting(false, "save_image_compatibility_mode", "b75");

  public static final BooleanSetting parallelizeModelingEngine = new BooleanSetting(true, "parallelize_modeling_engine", "b80");

  public static final BooleanSetting effect3dAnaglyphs = new BooleanSetting(false, "effect3d_anaglyphs", "b82");

  public static final BooleanSetting effect3dAnaglyphFlip = new BooleanSetting(false, "effect3d_anaglyph_flip", "b83");

  public static final BooleanSetting effect3dAnaglyphDubois = new BooleanSetting(true, "effect3d_anaglyph_dubois", "b84");

  public static final BooleanSetting optimizeVseprElectronEnhancedRepulsion = new BooleanSetting(false, "optimize_vsepr_electron_enhanced_repulsion", "b88");

  public static final BooleanSetting modelfileStlBinary = new BooleanSetting(true, "modelfile_stl_binary", "b89");

  public static final BooleanSetting modelfileObjOutputMtl = new BooleanSetting(true, "modelfile_obj_output_mtl", "b90");

  public static final BooleanSetting modelfileOutputNormals = new BooleanSetting(true, "modelfile_output_normals", "b91");

  public static final BooleanSetting modelfileWrlGzipCompress = new BooleanSetting(false, "modelfile_wrl_gzip_compress", "b92");

  public static final BooleanSetting modelfileWrlArraysUseCommas = new BooleanSetting(false, "modelfile_wrl_arrays_use_commas", "b93");

  public static final BooleanSetting modelfileWrlCacheDefinitions = new BooleanSetting(true, "modelfile_wrl_cache_definitions", "b94");

  public static final BooleanSetting modelfileWrlUseDefaultGeometries = new BooleanSetting(false, "modelfile_wrl_use_default_geometries", "b95");

  public static final BooleanSetting debugRenderSurfaceVoxels = new BooleanSetting(false, "debug_render_surface_voxels", "b97");

  public static final BooleanSetting modelsIndividualOutputOptions = new BooleanSetting(true, "models_individual_output_options", "b98");

  public static final BooleanSetting optimizeUffAddCumuleneTorsions = new BooleanSetting(true, "optimize_uff_add_cumulene_torsions", "b99");

  public static final BooleanSetting parallelizeSurfaceFunctions = new BooleanSetting(true, "parallelize_surface_functions", "b100");

  public static final FloatProperty transformRotateMod = new FloatProperty(1f, "transform_rotate_mod", "f1");

  public static final FloatProperty inertiaCutoff = new FloatProperty(0.75f, "inertia_cutoff", "f6");

  public static final FloatProperty inertiaDuration = new FloatProperty(2.5f, "inertia_duration", "f7");

  /**
   * The animation settings from here to animationYoyoDistance are private and not final, like the
   * two axis options below, so other classes cannot reach them through this class. They still take
   * part in copying, resetting and export because the constructor adds them to the list.
   */
  private static FloatProperty animationRotationDuration = new FloatProperty(10f, "animation_rotation_duration", "f8");

  private static FloatProperty animationRockDuration = new FloatProperty(5f, "animation_rock_duration", "f9");

  private static FloatProperty animationRockDegrees = new FloatProperty(90f, "animation_rock_degrees", "f10");

  private static FloatProperty animationYoyoDuration = new FloatProperty(5f, "animation_yoyo_duration", "f11");

  private static FloatProperty animationYoyoDistance = new FloatProperty(10f, "animation_yoyo_distance", "f12");

  public static final FloatProperty optimizeNonBondedCutoff = new FloatProperty(10f, "optimize_non_bonded_cutoff", "f41");

  public static final FloatProperty optimizeDielectricConstant = new FloatProperty(1f, "optimize_dielectric_constant", "f63");

  public static final FloatProperty effect3dAnaglyphFocalLength = new FloatProperty(0.2f, "effect3d_anaglyph_focal_length", "f66");

  public static final FloatProperty effect3dAnaglyphEyeSeparation = new FloatProperty(0f, "effect3d_anaglyph_eye_separation", "f67");

  public static final IntSetting animationResolution = new IntSetting(30, "animation_resolution", "i10");

  public static final IntSetting rcsbImportFormatUpdated240719 = new IntSetting(2, "rcsb_import_format_updated240719", "i38");

  public static final IntSetting effect3dAnaglyphEye = new IntSetting(0, "effect3d_anaglyph_eye", "i67");

  /**
   * The default is stored as the integer index of AnaglyphMode.RED_CYAN rather than as the mode
   * itself, because IntSetting holds an int; code that reads this setting works with the index.
   */
  public static final IntSetting effect3dAnaglyphType = new IntSetting(AnaglyphMode.RED_CYAN.getIndex(), "effect3d_anaglyph_type", "i68");

  public static final IntSetting modelfilePlyFormat = new IntSetting(0, "modelfile_ply_format", "i73");

  /**
   * Three-component vector settings: each is given its own new array holding 0, 1, 0, a unit
   * vector along y, so the two axis options never start from one shared array object.
   */
  private static Float3Option animationRotationAxis = new Float3Option(new float[] { 0f, 1f, 0f }, "animation_rotation_axis", "v1");

  private static Float3Option animationRockAxis = new Float3Option(new float[] { 0f, 1f, 0f }, "animation_rock_axis", "v2");

  /**
   * Builds the ordered list that the OptionSet methods work on. copyValuesFrom pairs the settings
   * of two sets by position, so two sets of this class line up only because both run this same
   * sequence of adds.
   */
  private ApplicationOptions()
  {
    // Preferences settings come first, grouped by topic (image output, font, colours, account and
    // autosave, and so on); several of the same Preferences fields are also added by
    // SketcherOptions.
    this.add(Preferences.imageBitmapResolution);
    this.add(Preferences.imageBitmapScale);
    this.add(Preferences.imageBitmapTransparency);
    this.add(Preferences.imagesBitmapColorSpace);
    this.add(Preferences.imageBitmapCompressionQuality);
    this.add(Preferences.imagesGifSemiTransparentToWhite);

    this.add(Preferences.systemFont);
    this.add(Preferences.systemFontSize);

    this.add(Preferences.colorMain);
    this.add(Preferences.colorHover);
    this.add(Preferences.colorSelected);
    this.add(Preferences.colorPreview);
    this.add(Preferences.colorError);
    this.add(Preferences.colorIconsLight);
    this.add(Preferences.colorIconsLightDisabled);
    this.add(Preferences.colorIconsDark);
    this.add(Preferences.colorIconsDarkDisabled);

    this.add(Preferences.checkUpdatesDuringSplash);
    this.add(Preferences.username);
    this.add(Preferences.password);
    this.add(Preferences.automaticLogin);
    this.add(Preferences.autosaving);
    this.add(Preferences.autosavingPeriod);

    this.add(Preferences.hideDialogsOnDeactivate);
    this.add(Preferences.unifiedFilechooserMemory);

    // The drawing, cursor and chemistry settings that follow also come from Preferences; this
    // constructor only gathers them and never reads their values.
    this.add(Preferences.rotationsUseQuarternians);
    this.add(Preferences.drawingSingleBondsOverride);
    this.add(Preferences.drawingBondDeleteRemoves);
    this.add(Preferences.mdlValenceModel);
    this.add(Preferences.drawingRequireStartingAtom);
    this.add(Preferences.aromaticityModel);

    this.add(Preferences.applicationCursorsInvertColors);
    this.add(Preferences.applicationCursorsLeftHanded);
    this.add(Preferences.applicationCursorsShadow);
    this.add(Preferences.applicationCursorsDrawingType);
    this.add(Preferences.drawingSelectionToolAutoSelectsLastObject);

    this.add(Preferences.interfaceScrollUnitIncrement);
    this.add(Preferences.fileViewerType);
    this.add(Preferences.filesCenterContent);

    this.add(Preferences.stereochemistryDefineSmallRingDoubleBonds);
    this.add(Preferences.stereochemistryUseRsForAxial);
    this.add(Preferences.stereochemistryCipDepthCutoff);

    this.add(Preferences.warnRosdal);

    this.add(Preferences.warnCharmm);

    this.add(Preferences.warnChem3d);

    this.add(Preferences.cmlUseArrays);
    this.add(Preferences.warnCml);

    this.add(Preferences.warnSmiles);
    this.add(Preferences.filesSmilesUseAromaticOutput);
    this.add(Preferences.filesSmilesOutputExplicitHydrogens);
    this.add(Preferences.fileSmilesIncludeStereochemistry);
    this.add(Preferences.filesSmilesKekulizeInput);
    this.add(Preferences.smilesVendorExtensions);

    this.add(Preferences.warnCwcJs);

    this.add(Preferences.warnInchi);
    this.add(Preferences.inchiKey);
    this.add(Preferences.inchiAuxinfo);

    this.add(Preferences.warnMdl);
    this.add(Preferences.mdlIncludeStereoParity);
    this.add(Preferences.mdlForceV3000);
    this.add(Preferences.mdlIncludeHcounts);
    this.add(Preferences.filesSdfIncludeFairHeaders);
    this.add(Preferences.filesSdfIncludeEctdHeaders);

    this.add(Preferences.warnPdb);

    this.add(Preferences.warnMmd);

    this.add(Preferences.warnMae);

    this.add(Preferences.warnMol2);

    this.add(Preferences.warnSln);

    this.add(Preferences.warnXyz);
    this.add(Preferences.xyzUseSymbol);

    this.add(Preferences.warnCif);

    this.add(Preferences.warnGjf);
    this.add(Preferences.gjfOutputZmatrix);
    this.add(Preferences.filesGjfOutputAtomIdType);
    this.add(Preferences.gjfOutputVariables);

    this.add(Preferences.warnCube);
    this.add(Preferences.cubeOutputBohr);

    this.add(Preferences.warnHin);

    this.add(Preferences.warnOrca);

    this.add(Preferences.animationResolution);
    this.add(Preferences.textCopyType);

    // Clipboard format choices follow, one Preferences setting per format, with the
    // DefaultRenderOptions entry placed among them.
    this.add(Preferences.clipboardBitmapJava);
    this.add(Preferences.clipboardBitmapPng);
    this.add(Preferences.clipboardBitmapJpeg);
    this.add(Preferences.clipboardBitmapGif);
    this.add(Preferences.clipboardBitmapPpm);
    this.add(Preferences.clipboardBitmapTiff);
    this.add(Preferences.clipboardBitmapBmp);
    this.add(Preferences.clipboardIc3);
    this.add(Preferences.clipboardVectorSvg);
    this.add(Preferences.clipboardVectorPdf);
    this.add(Preferences.clipboardVectorPs);
    this.add(Preferences.clipboardVectorMetafile);
    this.add(Preferences.clipboardWmf);
    // This entry is read from a field of the DefaultRenderOptions shared instance rather than from
    // a static field, so it is whatever that object holds when this constructor runs.
    this.add(DefaultRenderOptions.instance.roundedRectangleArcWidth);
    this.add(Preferences.clipboardCwcJson);
    this.add(Preferences.clipboardCml);
    this.add(Preferences.interfaceLightdarkMode);
    this.add(Preferences.filesAllowPartialChargeInput);
    this.add(Preferences.filesIndividualOutputOptions);
    this.add(Preferences.imagesIndividualOutputOptions);
    this.add(Preferences.selectionToolDoubleClickSelectsMolecule);
    this.add(Preferences.defaultTool);
    this.add(Preferences.ringsBasisSet);
    // From here the settings declared in this class are added, grouped by topic rather than in
    // declaration order; list order is set by this sequence, not by the order of the fields.
    this.add(ApplicationOptions.transformInvertZoom);
    this.add(ApplicationOptions.transformRotateMod);
    this.add(ApplicationOptions.inertia);
    this.add(ApplicationOptions.inertiaCutoff);
    this.add(ApplicationOptions.inertiaDuration);
    this.add(ApplicationOptions.animationRotationDuration);
    this.add(ApplicationOptions.animationRotationAxis);
    this.add(ApplicationOptions.animationRockDuration);
    this.add(ApplicationOptions.animationRockDegrees);
    this.add(ApplicationOptions.animationRockAxis);
    this.add(ApplicationOptions.animationResolution);
    this.add(ApplicationOptions.animationYoyoDuration);
    this.add(ApplicationOptions.animationYoyoDistance);
    this.add(ApplicationOptions.effect3dAnaglyphs);
    this.add(ApplicationOptions.effect3dAnaglyphFlip);
    this.add(ApplicationOptions.effect3dAnaglyphDubois);
    this.add(ApplicationOptions.effect3dAnaglyphType);
    this.add(ApplicationOptions.applicationShowSelectionOutlines);
    this.add(ApplicationOptions.printerIncludeBackground);
    this.add(ApplicationOptions.printerFit);
    this.add(ApplicationOptions.rcsbImportFormatUpdated240719);
    this.add(ApplicationOptions.optimizeNonBondedUseCutoff);
    this.add(ApplicationOptions.optimizeNonBondedCutoff);
    this.add(ApplicationOptions.optimizeUffUseMorseFunction);
    this.add(ApplicationOptions.optimizeUffIncludeElectrostatics);
    this.add(ApplicationOptions.optimizeUffAddCumuleneTorsions);
    this.add(ApplicationOptions.optimizeMmffUseBondReductionFactors);
    this.add(ApplicationOptions.optimizeDielectricConstant);
    this.add(ApplicationOptions.saveImageCompatibilityMode);
    this.add(ApplicationOptions.parallelizeModelingEngine);
    this.add(ApplicationOptions.parallelizeSurfaceFunctions);
    this.add(ApplicationOptions.effect3dAnaglyphFocalLength);
    this.add(ApplicationOptions.effect3dAnaglyphEyeSeparation);
    this.add(ApplicationOptions.optimizeVseprElectronEnhancedRepulsion);
    this.add(ApplicationOptions.modelfileOutputNormals);
    this.add(ApplicationOptions.modelfileStlBinary);
    this.add(ApplicationOptions.modelfileObjOutputMtl);
    this.add(ApplicationOptions.modelfileWrlGzipCompress);
    this.add(ApplicationOptions.modelfileWrlArraysUseCommas);
    this.add(ApplicationOptions.modelfileWrlCacheDefinitions);
    this.add(ApplicationOptions.modelfileWrlUseDefaultGeometries);
    this.add(ApplicationOptions.modelfilePlyFormat);
    this.add(ApplicationOptions.modelsIndividualOutputOptions);

    // Must run after the last add, because buildIndex only indexes what is in the list when it is
    // called. A setting added later would be in the list but not found by key lookups such as
    // importMissing.
    this.buildIndex();
  }

  /**
   * Returns the single shared instance rather than a new set, so copy() on an ApplicationOptions
   * copies values into instance and returns it.
   */
  @Override
  public final OptionSet getDefault()
  {
    // instance is declared after every static setting, and Java runs static initializers in text
    // order, so the constructor sees them already built. If the instance field were moved above
    // them, the constructor would add nulls for the settings not yet assigned.
    return ApplicationOptions.instance;
  }

  // shared instance for classes to use
  public static final ApplicationOptions instance = new ApplicationOptions();
}
