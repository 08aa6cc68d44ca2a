/*
 * Gathers the drawing style for molecules, plots, text and shapes into one object, holding one
 * typed setting object per value, each built with a hard-coded default and a key string. The
 * constructor copies current values into one of two subsets. With its flag set, it reads
 * RenderSettings.DEFAULT for lighting, projection, 3D atoms and bonds, text and shapes. Otherwise
 * it reads DefaultRenderOptions.instance and Preferences for 2D labels, bond drawing, plots, text,
 * shapes and highlight colors. Each copied setting is appended to the properties list in visiting
 * order. The getters hand out the same objects the list holds, so a change made through either is
 * seen by both.
 */
package unnamed;

public final class StyleSettings {
	/**
	 * Both constructor branches overwrite this white default and list the setting first, so after
	 * construction its value always comes from a source, never from this initializer.
	 */
	private final ColorProperty backgroundColor = new ColorProperty(java.awt.Color.WHITE, "backgroundColor", "");
	/**
	 * Only the 2D branch lists scale and rotateAngle, setting them to 1 and 0, the same values as
	 * here; the 3D branch leaves them at these defaults and out of the list.
	 */
	private final FloatProperty scale = new FloatProperty(1f, "scale", "");
	private final FloatProperty rotateAngle = new FloatProperty(0f, "rotateAngle", "");
	/**
	 * bondLength2D and angstromsPerBondLength are copied and listed only in the 2D branch; in the
	 * 3D branch they keep 20 and 1.25.
	 */
	private final FloatProperty bondLength2D = new FloatProperty(20f, "bondLength_2D", "");
	private final FloatProperty angstromsPerBondLength = new FloatProperty(1.25f, "angstromsPerBondLength", "");

	/**
	 * The 3D branch lists this without copying a value into it, so it carries {-0.1, -0.1, -1}
	 * until a caller changes it.
	 */
	private final Float3Option lightDirection3D = new Float3Option(new float[] { -0.1f, -0.1f, -1f }, "lightDirection_3D", "");
	private final ColorProperty lightDiffuseColor3D = new ColorProperty(java.awt.Color.WHITE, "lightDiffuseColor_3D", "");
	private final ColorProperty lightSpecularColor3D = new ColorProperty(java.awt.Color.WHITE, "lightSpecularColor_3D", "");
	private final FloatProperty lightAmbientIntensity3D = new FloatProperty(0.03f, "lightAmbientIntensity_3D", "");
	private final BooleanSetting projectionPerspective3D = new BooleanSetting(true, "projectionPerspective_3D", "");
	private final FloatProperty projectionVerticalFieldOfView3D = new FloatProperty(45f, "projectionVerticalFieldOfView_3D", "");
	private final FloatProperty projectionOrthoWidth3D = new FloatProperty(40f, "projectionOrthoWidth_3D", "");
	private final FloatProperty projectionWidthHeightRatio3D = new FloatProperty(1f, "projectionWidthHeightRatio_3D", "");
	private final FloatProperty projectionFrontCulling3D = new FloatProperty(0.1f, "projectionFrontCulling_3D", "");
	private final FloatProperty projectionBackCulling3D = new FloatProperty(10000f, "projectionBackCulling_3D", "");
	private final BooleanSetting cullBackFace3D = new BooleanSetting(true, "cullBackFace_3D", "");
	private final IntSetting fogMode3D = new IntSetting(0, "fog_mode_3D", "");
	private final ColorProperty fogColor3D = new ColorProperty(java.awt.Color.BLACK, "fog_color_3D", "");
	private final FloatProperty fogStart3D = new FloatProperty(0f, "fog_start_3D", "");
	private final FloatProperty fogEnd3D = new FloatProperty(1f, "fog_end_3D", "");
	private final FloatProperty fogDensity3D = new FloatProperty(1f, "fog_density_3D", "");
	private final BooleanSetting shadow3D = new BooleanSetting(false, "shadow_3D", "");
	private final FloatProperty shadowIntensity3D = new FloatProperty(0.85f, "shadow_intensity_3D", "");
	private final BooleanSetting flatColor3D = new BooleanSetting(false, "flat_color_3D", "");
	private final BooleanSetting antialias3D = new BooleanSetting(true, "antialias_3D", "");
	private final FloatProperty gammaCorrection3D = new FloatProperty(2.2f, "gamma_correction_3D", "");
	
	/**
	 * These hex defaults are replaced from Preferences in the 2D branch; the 3D branch neither
	 * copies nor lists the four highlight colors.
	 */
	private final ColorProperty colorHover = new ColorProperty(new CssColor("#885110"), "colorHover", "");
	private final ColorProperty colorSelect = new ColorProperty(new CssColor("#0060B2"), "colorSelect", "");
	private final ColorProperty colorError = new ColorProperty(new CssColor("#C10000"), "colorError", "");
	private final ColorProperty colorPreview = new ColorProperty(new CssColor("#00FF00"), "colorPreview", "");
	
	private final BooleanSetting ssao3D = new BooleanSetting(false, "ssao_3D", "");
	private final FloatProperty ssaoKernelRadius = new FloatProperty(17f, "ssao_kernel_radius", "");
	private final IntSetting ssaoKernelSamples = new IntSetting(32, "ssao_kernel_samples", "");
	private final FloatProperty ssaoPower = new FloatProperty(1f, "ssao_power", "");
	
	private final BooleanSetting outline3D = new BooleanSetting(false, "outline_3D", "");
	private final FloatProperty outlineThickness = new FloatProperty(1f, "outline_thickness", "");
	private final FloatProperty outlineNormalThreshold = new FloatProperty(0.85f, "outline_normal_threshold", "");
	private final FloatProperty outlineDepthThreshold = new FloatProperty(0.10f, "outline_depth_threshold", "");
	
	private final FloatProperty fxaaEdgeThreshold = new FloatProperty(0.0625f, "fxaa_edgeThreshold", "");
	private final FloatProperty fxaaEdgeThresholdMin = new FloatProperty(0.083f, "fxaa_edgeThresholdMin", "");
	private final IntSetting fxaaSearchSteps = new IntSetting(64, "fxaa_searchSteps", "");
	private final FloatProperty fxaaSearchThreshold = new FloatProperty(0.25f, "fxaa_searchThreshold", "");
	private final FloatProperty fxaaSubpixCap = new FloatProperty(1f, "fxaa_subpixCap", "");
	private final FloatProperty fxaaSubpixTrim = new FloatProperty(0f, "fxaa_subpixTrim", "");
	
	private final BooleanSetting atomsDisplay = new BooleanSetting(true, "atoms_display", "");
	private final ColorProperty atomsColor = new ColorProperty(java.awt.Color.BLACK, "atoms_color", "");
	private final FloatProperty atomsFontSize2D = new FloatProperty(12f, "atoms_font_size_2D", "");
	private final StringSetting atomsFontFamilies2D = new StringSetting("Helvetica", "atoms_font_families_2D", true, "");
	private final BooleanSetting atomsFontBold2D = new BooleanSetting(false, "atoms_font_bold_2D", "");
	private final BooleanSetting atomsFontItalic2D = new BooleanSetting(false, "atoms_font_italic_2D", "");
	private final BooleanSetting atomsCircles2D = new BooleanSetting(false, "atoms_circles_2D", "");
	private final FloatProperty atomsCircleDiameter2D = new FloatProperty(10f, "atoms_circleDiameter_2D", "");
	private final FloatProperty atomsCircleBorderWidth2D = new FloatProperty(1f, "atoms_circleBorderWidth_2D", "");
	/**
	 * The sources keep one int element-color mode that maps onto these two flags, so at
	 * construction at most one of them is true.
	 */
	private final BooleanSetting atomsUseJMOLColors = new BooleanSetting(false, "atoms_useJMOLColors", "");
	private final BooleanSetting atomsUsePYMOLColors = new BooleanSetting(false, "atoms_usePYMOLColors", "");
	private final BooleanSetting atomsHBlack2D = new BooleanSetting(true, "atoms_HBlack_2D", "");
	private final BooleanSetting atomsImplicitHydrogens2D = new BooleanSetting(true, "atoms_implicitHydrogens_2D", "");
	private final BooleanSetting atomsDisplayTerminalCarbonLabels2D = new BooleanSetting(false, "atoms_displayTerminalCarbonLabels_2D", "");
	private final BooleanSetting atomsShowHiddenCarbons2D = new BooleanSetting(true, "atoms_showHiddenCarbons_2D", "");
	private final BooleanSetting atomsShowAttributedCarbons2D = new BooleanSetting(true, "atoms_showAttributedCarbons_2D", "");
	private final BooleanSetting atomsDisplayAllCarbonLabels2D = new BooleanSetting(false, "atoms_displayAllCarbonLabels_2D", "");
	private final FloatProperty atomsLonePairDistance2D = new FloatProperty(8f, "atoms_lonePairDistance_2D", "");
	private final FloatProperty atomsLonePairSpread2D = new FloatProperty(4f, "atoms_lonePairSpread_2D", "");
	private final FloatProperty atomsLonePairDiameter2D = new FloatProperty(1f, "atoms_lonePairDiameter_2D", "");
	private final IntSetting atomsResolution3D = new IntSetting(60, "atoms_resolution_3D", "");
	/**
	 * The 3D branch writes twice the source atom radius here, e.g. radius 0.4 gives the default
	 * 0.8.
	 */
	private final FloatProperty atomsSphereDiameter3D = new FloatProperty(0.8f, "atoms_sphereDiameter_3D", "");
	private final BooleanSetting atomsUseVDWDiameters3D = new BooleanSetting(false, "atoms_useVDWDiameters_3D", "");
	private final FloatProperty atomsVdwMultiplier3D = new FloatProperty(1.00f, "atoms_vdwMultiplier_3D", "");
	private final ColorProperty atomsMaterialSpecularColor3D = new ColorProperty(new CssColor("#555555"), "atoms_materialSpecularColor_3D", "");
	private final IntSetting atomsMaterialShininess3D = new IntSetting(32, "atoms_materialShininess_3D", "");
	private final BooleanSetting atomsNonBondedAsStars3D = new BooleanSetting(false, "atoms_nonBondedAsStars_3D", "");
	private final BooleanSetting atomsDisplayLabels3D = new BooleanSetting(false, "atoms_displayLabels_3D", "");
	
	private final BooleanSetting bondsDisplay = new BooleanSetting(true, "bonds_display", "");
	private final ColorProperty bondsColor = new ColorProperty(java.awt.Color.BLACK, "bonds_color", "");
	private final FloatProperty bondsWidth2D = new FloatProperty(1.0f, "bonds_width_2D", "");
	private final BooleanSetting bondsUseAbsoluteSaturationWidths2D = new BooleanSetting(true, "bonds_useAbsoluteSaturationWidths_2D", "");
	private final FloatProperty bondsSaturationWidth2D = new FloatProperty(0.2f, "bonds_saturationWidth_2D", "");
	private final FloatProperty bondsSaturationWidthAbs2D = new FloatProperty(5f, "bonds_saturationWidthAbs_2D", "");
	/**
	 * Holds a line-cap name; the 2D branch maps the source's int code to one of three names.
	 */
	private final StringSetting bondsEnds2D = new StringSetting("round", "bonds_ends_2D", true, "");
	private final BooleanSetting bondsSplitColor = new BooleanSetting(false, "bonds_splitColor", "");
	private final BooleanSetting bondsColorGradient = new BooleanSetting(false, "bonds_colorGradient", "");
	/**
	 * The cast binds to Math.PI before the division, so this is float division: 3.1415927f / 3 =
	 * 1.0471976f, 60 degrees in radians; the 2D branch replaces it with bondsClipAngle.
	 */
	private final FloatProperty bondsSaturationAngle2D = new FloatProperty((float) Math.PI / 3, "bonds_saturationAngle_2D", "");
	private final BooleanSetting bondsSymmetrical2D = new BooleanSetting(false, "bonds_symmetrical_2D", "");
	private final BooleanSetting bondsClearOverlaps2D = new BooleanSetting(false, "bonds_clearOverlaps_2D", "");
	private final FloatProperty bondsOverlapClearWidth2D = new FloatProperty(3f, "bonds_overlapClearWidth_2D", "");
	private final FloatProperty bondsAtomLabelBuffer2D = new FloatProperty(1f, "bonds_atomLabelBuffer_2D", "");
	private final FloatProperty bondsWedgeThickness2D = new FloatProperty(6f, "bonds_wedgeThickness_2D", "");
	private final FloatProperty bondsHashWidth2D = new FloatProperty(1f, "bonds_hashWidth_2D", "");
	private final FloatProperty bondsHashSpacing2D = new FloatProperty(2.5f, "bonds_hashSpacing_2D", "");
	private final FloatProperty bondsDotSize2D = new FloatProperty(2f, "bonds_dotSize_2D", "");
	private final BooleanSetting bondsLewisStyle2D = new BooleanSetting(false, "bonds_lewisStyle_2D", "");
	
	private final BooleanSetting bondsShowBondOrders3D = new BooleanSetting(false, "bonds_showBondOrders_3D", "");
	private final IntSetting bondsResolution3D = new IntSetting(60, "bonds_resolution_3D", "");
	private final BooleanSetting bondsRenderAsLines3D = new BooleanSetting(false, "bonds_renderAsLines_3D", "");
	/**
	 * The 3D branch writes twice the source bond radius here, e.g. radius 0.15 gives the default
	 * 0.3.
	 */
	private final FloatProperty bondsCylinderDiameter3D = new FloatProperty(0.3f, "bonds_cylinderDiameter_3D", "");
	private final IntSetting bondsPillLatitudeResolution3D = new IntSetting(10, "bonds_pillLatitudeResolution_3D", "");
	private final IntSetting bondsPillLongitudeResolution3D = new IntSetting(20, "bonds_pillLongitudeResolution_3D", "");
	private final FloatProperty bondsPillHeight3D = new FloatProperty(0.3f, "bonds_pillHeight_3D", "");
	private final FloatProperty bondsPillSpacing3D = new FloatProperty(0.1f, "bonds_pillSpacing_3D", "");
	private final FloatProperty bondsPillDiameter3D = new FloatProperty(0.3f, "bonds_pillDiameter_3D", "");
	private final ColorProperty bondsMaterialSpecularColor3D = new ColorProperty(new CssColor("#555555"), "bonds_materialSpecularColor_3D", "");
	private final IntSetting bondsMaterialShininess3D = new IntSetting(32, "bonds_materialShininess_3D", "");
	
	private final BooleanSetting proteinsDisplayRibbon = new BooleanSetting(true, "proteins_displayRibbon", "");
	private final BooleanSetting proteinsDisplayBackbone = new BooleanSetting(false, "proteins_displayBackbone", "");
	private final BooleanSetting proteinsDisplayPipePlank = new BooleanSetting(false, "proteins_displayPipePlank", "");
	private final FloatProperty proteinsBackboneThickness = new FloatProperty(1.5f, "proteins_backboneThickness", "");
	private final ColorProperty proteinsBackboneColor = new ColorProperty(new CssColor("#CCCCCC"), "proteins_backboneColor", "");
	private final BooleanSetting proteinsRibbonCartoonize = new BooleanSetting(false, "proteins_ribbonCartoonize", "");
	private final StringSetting proteinsResidueColor = new StringSetting("none", "proteins_residueColor", true, "");
	private final ColorProperty proteinsPrimaryColor = new ColorProperty(new CssColor("#FF0D0D"), "proteins_primaryColor", "");
	private final ColorProperty proteinsSecondaryColor = new ColorProperty(new CssColor("#FFFF30"), "proteins_secondaryColor", "");
	private final ColorProperty proteinsRibbonCartoonHelixPrimaryColor = new ColorProperty(new CssColor("#00E740"), "proteins_ribbonCartoonHelixPrimaryColor", "");
	private final ColorProperty proteinsRibbonCartoonHelixSecondaryColor = new ColorProperty(new CssColor("#9905FF"), "proteins_ribbonCartoonHelixSecondaryColor", "");
	private final ColorProperty proteinsRibbonCartoonSheetColor = new ColorProperty(new CssColor("#E8BB99"), "proteins_ribbonCartoonSheetColor", "");
	private final ColorProperty proteinsTubeColor = new ColorProperty(new CssColor("#FF0D0D"), "proteins_tubeColor", "");
	private final IntSetting proteinsTubeResolution3D = new IntSetting(15, "proteins_tubeResolution_3D", "");
	private final FloatProperty proteinsRibbonThickness = new FloatProperty(0.2f, "proteins_ribbonThickness", "");
	private final FloatProperty proteinsTubeThickness = new FloatProperty(0.5f, "proteins_tubeThickness", "");
	private final FloatProperty proteinsPlankSheetWidth = new FloatProperty(3.5f, "proteins_plankSheetWidth", "");
	private final FloatProperty proteinsCylinderHelixDiameter = new FloatProperty(4f, "proteins_cylinderHelixDiameter", "");
	private final IntSetting proteinsVerticalResolution = new IntSetting(8, "proteins_verticalResolution", "");
	private final IntSetting proteinsHorizontalResolution = new IntSetting(8, "proteins_horizontalResolution", "");
	private final ColorProperty proteinsMaterialAmbientColor3D = new ColorProperty(java.awt.Color.BLACK, "proteins_materialAmbientColor_3D", "");
	private final ColorProperty proteinsMaterialSpecularColor3D = new ColorProperty(new CssColor("#555555"), "proteins_materialSpecularColor_3D", "");
	private final IntSetting proteinsMaterialShininess3D = new IntSetting(32, "proteins_materialShininess_3D", "");
	
	private final BooleanSetting nucleicsDisplay = new BooleanSetting(true, "nucleics_display", "");
	private final ColorProperty nucleicsTubeColor = new ColorProperty(new CssColor("#CCCCCC"), "nucleics_tubeColor", "");
	private final ColorProperty nucleicsBaseColor = new ColorProperty(new CssColor("#C10000"), "nucleics_baseColor", "");
	private final StringSetting nucleicsResidueColor = new StringSetting("none", "nucleics_residueColor", true, "");
	private final FloatProperty nucleicsTubeThickness = new FloatProperty(1.5f, "nucleics_tubeThickness", "");
	private final IntSetting nucleicsTubeResolution3D = new IntSetting(15, "nucleics_tubeResolution_3D", "");
	private final IntSetting nucleicsVerticalResolution = new IntSetting(8, "nucleics_verticalResolution", "");
	private final ColorProperty nucleicsMaterialAmbientColor3D = new ColorProperty(java.awt.Color.BLACK, "nucleics_materialAmbientColor_3D", "");
	private final ColorProperty nucleicsMaterialSpecularColor3D = new ColorProperty(new CssColor("#555555"), "nucleics_materialSpecularColor_3D", "");
	private final IntSetting nucleicsMaterialShininess3D = new IntSetting(32, "nucleics_materialShininess_3D", "");
	
	private final BooleanSetting macroDisplayAtoms = new BooleanSetting(false, "macro_displayAtoms", "");
	private final BooleanSetting macroDisplayBonds = new BooleanSetting(false, "macro_displayBonds", "");
	private final IntSetting macroAtomToLigandDistance = new IntSetting(-1, "macro_atomToLigandDistance", "");
	private final BooleanSetting macroShowWater = new BooleanSetting(false, "macro_showWater", "");
	private final BooleanSetting macroColorByChain = new BooleanSetting(false, "macro_colorByChain", "");
	private final StringSetting macroRainbowColors = new StringSetting(null, "macro_rainbowColors", true, "");
	
	private final BooleanSetting surfacesDisplay = new BooleanSetting(true, "surfaces_display", "");
	private final FloatProperty surfacesAlpha = new FloatProperty(0.5f, "surfaces_alpha", "");
	private final StringSetting surfacesStyle = new StringSetting("Solid", "surfaces_style", true, "");
	private final ColorProperty surfacesColor = new ColorProperty(java.awt.Color.WHITE, "surfaces_color", "");
	private final ColorProperty surfacesMaterialAmbientColor3D = new ColorProperty(java.awt.Color.BLACK, "surfaces_materialAmbientColor_3D", "");
	private final ColorProperty surfacesMaterialSpecularColor3D = new ColorProperty(java.awt.Color.BLACK, "surfaces_materialSpecularColor_3D", "");
	private final IntSetting surfacesMaterialShininess3D = new IntSetting(32, "surfaces_materialShininess_3D", "");
	
	private final ColorProperty plotsColor = new ColorProperty(java.awt.Color.BLACK, "plots_color", "");
	private final FloatProperty plotsWidth = new FloatProperty(1.0f, "plots_width", "");
	private final BooleanSetting plotsShowIntegration = new BooleanSetting(false, "plots_showIntegration", "");
	private final ColorProperty plotsIntegrationColor = new ColorProperty(new CssColor("#C10000"), "plots_integrationColor", "");
	private final FloatProperty plotsIntegrationLineWidth = new FloatProperty(1.0f, "plots_integrationLineWidth", "");
	private final BooleanSetting plotsShowGrid = new BooleanSetting(false, "plots_showGrid", "");
	private final ColorProperty plotsGridColor = new ColorProperty(new CssColor("gray"), "plots_gridColor", "");
	private final FloatProperty plotsGridLineWidth = new FloatProperty(0.5f, "plots_gridLineWidth", "");
	private final BooleanSetting plotsShowYAxis = new BooleanSetting(true, "plots_showYAxis", "");
	private final BooleanSetting plotsFlipXAxis = new BooleanSetting(false, "plots_flipXAxis", "");
	
	private final FloatProperty textFontSize = new FloatProperty(12.0f, "text_font_size", "");
	private final StringSetting textFontFamilies = new StringSetting("Helvetica", "text_font_families", true, "");
	private final BooleanSetting textFontBold = new BooleanSetting(false, "text_font_bold", "");
	private final BooleanSetting textFontItalic = new BooleanSetting(false, "text_font_italic", "");
	private final BooleanSetting textFontStroke3D = new BooleanSetting(true, "text_font_stroke_3D", "");
	private final ColorProperty textColor = new ColorProperty(java.awt.Color.BLACK, "text_color", "");
	
	private final ColorProperty shapesColor = new ColorProperty(java.awt.Color.BLACK, "shapes_color", "");
	private final FloatProperty shapesLineWidth = new FloatProperty(1f, "shapes_lineWidth", "");
	private final FloatProperty shapesArrowLength2D = new FloatProperty(8f, "shapes_arrowLength_2D", "");
	private final IntSetting shapesPusherNucleophileHint = new IntSetting(0, "shapes_pusher_nucleophileHint", "");
	
	private final BooleanSetting compassDisplay = new BooleanSetting(false, "compass_display", "");
	private final ColorProperty compassAxisXColor3D = new ColorProperty(java.awt.Color.RED, "compass_axisXColor_3D", "");
	private final ColorProperty compassAxisYColor3D = new ColorProperty(java.awt.Color.GREEN, "compass_axisYColor_3D", "");
	private final ColorProperty compassAxisZColor3D = new ColorProperty(java.awt.Color.BLUE, "compass_axisZColor_3D", "");
	private final FloatProperty compassSize3D = new FloatProperty(10f, "compass_size_3D", "");
	private final IntSetting compassResolution3D = new IntSetting(10, "compass_resolution_3D", "");
	private final BooleanSetting compassDisplayText3D = new BooleanSetting(true, "compass_displayText_3D", "");
	private final IntSetting compassType3D = new IntSetting(0, "compass_type_3D", "");
	
	private final BooleanSetting measurementUpdate3D = new BooleanSetting(false, "measurement_update_3D", "");
	private final IntSetting measurementAngleBands3D = new IntSetting(10, "measurement_angleBands_3D", "");
	private final BooleanSetting measurementDisplayText3D = new BooleanSetting(true, "measurement_displayText_3D", "");
	
	/**
	 * Raw list of the setting objects this instance exposes, in insertion order; in the code here
	 * only the constructor adds to it, and a setting it skips keeps its field default and is
	 * reachable only through a getter, if one exists.
	 */
	private final java.util.ArrayList properties = new java.util.ArrayList();

	/**
	 * Builds the object in one of two modes chosen by the flag. Several settings, such as
	 * backgroundColor, atomsDisplay, bondsColor, the text font and the shape settings, appear in
	 * both modes but come from different sources. Sources are read once, here, so reassigning a
	 * source's value later does not reach an instance already built.
	 */
	public StyleSettings(boolean fromRenderSettings) {
		if (fromRenderSettings) {
			// 3D branch: every copied value comes from RenderSettings.DEFAULT except the split and
			// gradient bond flags, which are read from DefaultRenderOptions.instance in both
			// branches.
			backgroundColor.value = RenderSettings.DEFAULT.colorBackground.value;
			properties.add(backgroundColor);
			// Listed right after backgroundColor with no copy step, so the list exposes the field
			// default here.
			properties.add(lightDirection3D);
			
			lightDiffuseColor3D.value = RenderSettings.DEFAULT.renderLightColorDiffuse.value;
			properties.add(lightDiffuseColor3D);
			lightSpecularColor3D.value = RenderSettings.DEFAULT.renderLightColorSpecular.value;
			properties.add(lightSpecularColor3D);
			lightAmbientIntensity3D.value = RenderSettings.DEFAULT.renderLightAmbientIntensity.value;
			properties.add(lightAmbientIntensity3D);
			
			// The source keeps projection as an int and only 0 counts as perspective: 0 gives
			// true, 1 or any other value gives false.
			projectionPerspective3D.value = RenderSettings.DEFAULT.projection.value == 0;
			properties.add(projectionPerspective3D);
			
			atomsDisplay.value = RenderSettings.DEFAULT.renderAtoms.value;
			properties.add(atomsDisplay);
			atomsDisplayLabels3D.value = RenderSettings.DEFAULT.renderAtomLabels.value;
			properties.add(atomsDisplayLabels3D);
			atomsColor.value = RenderSettings.DEFAULT.renderAtomsColorDiffuse.value;
			properties.add(atomsColor);
			// elementColor 1 sets the JMOL flag and 3 sets the PYMOL flag; 0 or 2 leave both
			// false. A single int cannot match both, which is why at most one flag ends up true.
			atomsUseJMOLColors.value = RenderSettings.DEFAULT.elementColor.value == 1;
			properties.add(atomsUseJMOLColors);
			atomsUsePYMOLColors.value = RenderSettings.DEFAULT.elementColor.value == 3;
			properties.add(atomsUsePYMOLColors);
			atomsResolution3D.value = RenderSettings.DEFAULT.meshAtomsResolution.value;
			properties.add(atomsResolution3D);
			// The source stores a radius and this field a diameter, hence the doubling: 0.4
			// becomes 0.8.
			atomsSphereDiameter3D.value = RenderSettings.DEFAULT.renderAtomsConstantRadius.value * 2;
			properties.add(atomsSphereDiameter3D);
			// Only a radius convention of exactly 1 turns this on; any other value leaves it
			// false.
			atomsUseVDWDiameters3D.value = RenderSettings.DEFAULT.renderAtomsRadiusConvention.value == 1;
			properties.add(atomsUseVDWDiameters3D);
			atomsVdwMultiplier3D.value = RenderSettings.DEFAULT.renderAtomsRadiusMultiplier.value;
			properties.add(atomsVdwMultiplier3D);
			atomsMaterialSpecularColor3D.value = RenderSettings.DEFAULT.renderAtomsColorSpecular.value;
			properties.add(atomsMaterialSpecularColor3D);
			atomsMaterialShininess3D.value = RenderSettings.DEFAULT.renderAtomsShininess.value;
			properties.add(atomsMaterialShininess3D);
			
			bondsDisplay.value = RenderSettings.DEFAULT.renderBonds.value;
			properties.add(bondsDisplay);
			bondsColor.value = RenderSettings.DEFAULT.renderBondsColor.value;
			properties.add(bondsColor);
			// Read from DefaultRenderOptions.instance rather than RenderSettings.DEFAULT, so both
			// branches produce the same split and gradient flags.
			bondsSplitColor.value = DefaultRenderOptions.instance.bondsUseSplit.value;
			properties.add(bondsSplitColor);
			bondsColorGradient.value = DefaultRenderOptions.instance.bondsUseGradient.value;
			properties.add(bondsColorGradient);
			
			bondsShowBondOrders3D.value = RenderSettings.DEFAULT.renderBondsShowOrder.value;
			properties.add(bondsShowBondOrders3D);
			bondsResolution3D.value = RenderSettings.DEFAULT.meshBondsResolution.value;
			properties.add(bondsResolution3D);
			bondsRenderAsLines3D.value = RenderSettings.DEFAULT.renderBondsLines.value;
			properties.add(bondsRenderAsLines3D);
			// Radius to diameter again, e.g. 0.15 becomes 0.3.
			bondsCylinderDiameter3D.value = RenderSettings.DEFAULT.renderBondsRadius.value * 2;
			properties.add(bondsCylinderDiameter3D);
			bondsMaterialSpecularColor3D.value = RenderSettings.DEFAULT.renderBondsColorSpecular.value;
			properties.add(bondsMaterialSpecularColor3D);
			bondsMaterialShininess3D.value = RenderSettings.DEFAULT.renderBondsShininess.value;
			properties.add(bondsMaterialShininess3D);
			
			// In this branch the text font comes from separate scene font fields; the 2D branch
			// instead splits one java.awt.Font into size, family, bold and italic.
			textFontSize.value = RenderSettings.DEFAULT.sceneFontSize.value;
			properties.add(textFontSize);
			textFontFamilies.value = RenderSettings.DEFAULT.sceneFontFamily.value;
			properties.add(textFontFamilies);
			textFontBold.value = RenderSettings.DEFAULT.sceneFontBold.value;
			properties.add(textFontBold);
			textFontItalic.value = RenderSettings.DEFAULT.sceneFontItalic.value;
			properties.add(textFontItalic);
			textColor.value = RenderSettings.DEFAULT.renderTextColor.value;
			properties.add(textColor);
			
			shapesColor.value = RenderSettings.DEFAULT.renderShapesStrokesColor.value;
			properties.add(shapesColor);
			shapesLineWidth.value = RenderSettings.DEFAULT.renderShapesStrokeWidth.value;
			properties.add(shapesLineWidth);
			// Ends the 3D branch so none of the assignments below run. Without it,
			// backgroundColor, atomsDisplay, bondsColor and others would be listed twice, and
			// their 3D values would be overwritten with 2D ones.
			return;
		}
		
		// 2D branch: values come from DefaultRenderOptions.instance, except the four highlight
		// colors, which come from Preferences.
		backgroundColor.value = DefaultRenderOptions.instance.colorBackground.value;
		properties.add(backgroundColor);
		// Scale and rotation are set to fixed values rather than read from a source.
		scale.value = 1f;
		properties.add(scale);
		rotateAngle.value = 0f;
		properties.add(rotateAngle);
		bondLength2D.value = DefaultRenderOptions.instance.bondsLength.value;
		properties.add(bondLength2D);
		angstromsPerBondLength.value = DefaultRenderOptions.instance.angstromsPerBondLength.value;
		properties.add(angstromsPerBondLength);

		// Only this branch reads Preferences, so highlight colors appear in the list only in 2D
		// mode.
		colorHover.value = Preferences.colorHover.value;
		properties.add(colorHover);
		colorSelect.value = Preferences.colorSelected.value;
		properties.add(colorSelect);
		colorError.value = Preferences.colorError.value;
		properties.add(colorError);
		colorPreview.value = Preferences.colorPreview.value;
		properties.add(colorPreview);
		
		// The display switches are forced on here, whereas the 3D branch copies renderAtoms and
		// renderBonds.
		atomsDisplay.value = true;
		properties.add(atomsDisplay);
		atomsColor.value = DefaultRenderOptions.instance.colorAtomText.value;
		properties.add(atomsColor);
		// displayFont is a java.awt.Font, and getSize2D gives its point size as a float, so a
		// 12-point font gives 12.0. The same font later feeds the text settings, so atom and text
		// fonts start out equal.
		atomsFontSize2D.value = DefaultRenderOptions.instance.displayFont.value.getSize2D();
		properties.add(atomsFontSize2D);
		atomsFontFamilies2D.value = DefaultRenderOptions.instance.displayFont.value.getFamily();
		properties.add(atomsFontFamilies2D);
		atomsFontBold2D.value = DefaultRenderOptions.instance.displayFont.value.isBold();
		properties.add(atomsFontBold2D);
		atomsFontItalic2D.value = DefaultRenderOptions.instance.displayFont.value.isItalic();
		properties.add(atomsFontItalic2D);
		atomsCircles2D.value = DefaultRenderOptions.instance.elementsDrawCircles.value;
		properties.add(atomsCircles2D);
		atomsCircleDiameter2D.value = DefaultRenderOptions.instance.elementCircleConstantRadius.value;
		properties.add(atomsCircleDiameter2D);
		atomsCircleBorderWidth2D.value = DefaultRenderOptions.instance.elementCircleBorderWidth.value;
		properties.add(atomsCircleBorderWidth2D);
		atomsUseJMOLColors.value = DefaultRenderOptions.instance.elementColor.value == 1;
		properties.add(atomsUseJMOLColors);
		atomsUsePYMOLColors.value = DefaultRenderOptions.instance.elementColor.value == 3;
		properties.add(atomsUsePYMOLColors);
		atomsImplicitHydrogens2D.value = DefaultRenderOptions.instance.atomsShowImplicitHydrogens.value;
		properties.add(atomsImplicitHydrogens2D);
		atomsDisplayTerminalCarbonLabels2D.value = DefaultRenderOptions.instance.atomsShowTerminalCarbonLabels1.value;
		properties.add(atomsDisplayTerminalCarbonLabels2D);
		// One int, carbonsViewLabels, drives two flags at different thresholds: -1 leaves both
		// false, 0 or 1 turns on only the hidden-carbon flag, and 2 or more turns on both.
		atomsShowHiddenCarbons2D.value = DefaultRenderOptions.instance.carbonsViewLabels.value >= 0;
		properties.add(atomsShowHiddenCarbons2D);
		atomsShowAttributedCarbons2D.value = DefaultRenderOptions.instance.atomsShowAttributedCarbonLabels.value;
		properties.add(atomsShowAttributedCarbons2D);
		atomsDisplayAllCarbonLabels2D.value = DefaultRenderOptions.instance.carbonsViewLabels.value >= 2;
		properties.add(atomsDisplayAllCarbonLabels2D);
		
		bondsDisplay.value = true;
		properties.add(bondsDisplay);
		bondsColor.value = DefaultRenderOptions.instance.colorBond.value;
		properties.add(bondsColor);
		bondsWidth2D.value = DefaultRenderOptions.instance.bondsLineThickness.value;
		properties.add(bondsWidth2D);
		bondsUseAbsoluteSaturationWidths2D.value = DefaultRenderOptions.instance.bondsAbsoluteUnsaturatedWidth.value;
		properties.add(bondsUseAbsoluteSaturationWidths2D);
		bondsSaturationWidth2D.value = DefaultRenderOptions.instance.bondsUnsaturatedSpacingRelative.value;
		properties.add(bondsSaturationWidth2D);
		bondsSaturationWidthAbs2D.value = DefaultRenderOptions.instance.bondsUnsaturatedSpacing.value;
		properties.add(bondsSaturationWidthAbs2D);
		// Maps the int cap code to a name: 0 gives "butt" and 2 gives "square". Every other value,
		// 1 or an unexpected 7 alike, falls through to "round".
		bondsEnds2D.value = DefaultRenderOptions.instance.bondsEnds1.value == 0 ? "butt" : DefaultRenderOptions.instance.bondsEnds1.value == 2 ? "square" : "round";
		properties.add(bondsEnds2D);
		bondsSplitColor.value = DefaultRenderOptions.instance.bondsUseSplit.value;
		properties.add(bondsSplitColor);
		bondsColorGradient.value = DefaultRenderOptions.instance.bondsUseGradient.value;
		properties.add(bondsColorGradient);
		bondsSaturationAngle2D.value = DefaultRenderOptions.instance.bondsClipAngle.value;
		properties.add(bondsSaturationAngle2D);
		// True only when all four double-bond symmetry flags are true. For example, rings false
		// with the other three true gives false, and && stops reading at the first false flag.
		bondsSymmetrical2D.value = DefaultRenderOptions.instance.doubleBondSymmetryTerminals.value && DefaultRenderOptions.instance.doubleBondSymmetryBetweenTwoShownLabels.value && DefaultRenderOptions.instance.doubleBondSymmetryChains.value && DefaultRenderOptions.instance.doubleBondSymmetryRings.value;
		properties.add(bondsSymmetrical2D);
		bondsClearOverlaps2D.value = DefaultRenderOptions.instance.bondsClearOverlaps.value;
		properties.add(bondsClearOverlaps2D);
		bondsOverlapClearWidth2D.value = DefaultRenderOptions.instance.bondsOverlapBuffer.value;
		properties.add(bondsOverlapClearWidth2D);
		bondsAtomLabelBuffer2D.value = DefaultRenderOptions.instance.atomsLabelBuffer.value;
		properties.add(bondsAtomLabelBuffer2D);
		bondsWedgeThickness2D.value = DefaultRenderOptions.instance.bondsWedgeThickness.value;
		properties.add(bondsWedgeThickness2D);
		bondsHashWidth2D.value = DefaultRenderOptions.instance.bondsHashWidth.value;
		properties.add(bondsHashWidth2D);
		bondsHashSpacing2D.value = DefaultRenderOptions.instance.bondsHashSpacing.value;
		properties.add(bondsHashSpacing2D);
		bondsDotSize2D.value = DefaultRenderOptions.instance.bondsDotSize.value;
		properties.add(bondsDotSize2D);
		bondsLewisStyle2D.value = DefaultRenderOptions.instance.renderBondsLewisStyle.value;
		properties.add(bondsLewisStyle2D);
		
		plotsColor.value = DefaultRenderOptions.instance.colorPlots.value;
		properties.add(plotsColor);
		plotsWidth.value = DefaultRenderOptions.instance.plotsStrokeWidth.value;
		properties.add(plotsWidth);
		plotsShowIntegration.value = DefaultRenderOptions.instance.renderSpectraShowIntegration.value;
		properties.add(plotsShowIntegration);
		plotsIntegrationColor.value = DefaultRenderOptions.instance.colorPlotsIntegration.value;
		properties.add(plotsIntegrationColor);
		plotsIntegrationLineWidth.value = DefaultRenderOptions.instance.spectraIntegrationLineWidth.value;
		properties.add(plotsIntegrationLineWidth);
		plotsShowGrid.value = DefaultRenderOptions.instance.renderSpectraShowGrid.value;
		properties.add(plotsShowGrid);
		plotsGridColor.value = DefaultRenderOptions.instance.colorPlotsGrid.value;
		properties.add(plotsGridColor);
		plotsGridLineWidth.value = DefaultRenderOptions.instance.spectraGridLineWidth.value;
		properties.add(plotsGridLineWidth);
		// The Y axis and x flip are fixed at true and false, matching their field defaults,
		// instead of being read from a source.
		plotsShowYAxis.value = true;
		properties.add(plotsShowYAxis);
		plotsFlipXAxis.value = false;
		properties.add(plotsFlipXAxis);
		
		// The same displayFont as the atom label settings above, so getTextFontSize and
		// getAtomsFontSize2D return equal values right after construction.
		textFontSize.value = DefaultRenderOptions.instance.displayFont.value.getSize2D();
		properties.add(textFontSize);
		textFontFamilies.value = DefaultRenderOptions.instance.displayFont.value.getFamily();
		properties.add(textFontFamilies);
		textFontBold.value = DefaultRenderOptions.instance.displayFont.value.isBold();
		properties.add(textFontBold);
		textFontItalic.value = DefaultRenderOptions.instance.displayFont.value.isItalic();
		properties.add(textFontItalic);
		textColor.value = DefaultRenderOptions.instance.colorText.value;
		properties.add(textColor);
		
		// Shapes take colorOther and shapeStrokeWidth; the arrow length and nucleophile hint are
		// copied and listed only in this branch.
		shapesColor.value = DefaultRenderOptions.instance.colorOther.value;
		properties.add(shapesColor);
		shapesLineWidth.value = DefaultRenderOptions.instance.shapeStrokeWidth.value;
		properties.add(shapesLineWidth);
		shapesArrowLength2D.value = DefaultRenderOptions.instance.arrowSize.value;
		properties.add(shapesArrowLength2D);
		// The int is copied unchanged; the 3D branch leaves this setting at 0 and unlisted.
		shapesPusherNucleophileHint.value = DefaultRenderOptions.instance.renderPusherNucleophileHint.value;
		properties.add(shapesPusherNucleophileHint);

	}
	
	/**
	 * Returns the internal list itself, not a copy, so adding, removing or reordering through it
	 * changes this instance; its elements are the same objects the getters return.
	 */
	public final java.util.ArrayList<Setting> getProperties() {
		return properties;
	}
	
	public final ColorProperty getBackgroundColor() {
		return backgroundColor;
	}
	
	/**
	 * 1 in both modes right after construction; only the 2D mode lists it.
	 */
	public final FloatProperty getScale() {
		return scale;
	}
	
	public final FloatProperty getRotateAngle() {
		return rotateAngle;
	}
	
	/**
	 * Copied from bondsLength in 2D mode; 3D mode returns the default of 20.
	 */
	public final FloatProperty getBondLength2D() {
		return bondLength2D;
	}
	
	public final FloatProperty getAngstromsPerBondLength() {
		return angstromsPerBondLength;
	}
	
	/**
	 * True at construction in 2D mode; copied from renderAtoms in 3D mode.
	 */
	public final BooleanSetting getAtomsDisplay() {
		return atomsDisplay;
	}
	
	public final ColorProperty getAtomsColor() {
		return atomsColor;
	}
	
	/**
	 * displayFont's point size in 2D mode; 3D mode returns the default of 12 and does not list it.
	 */
	public final FloatProperty getAtomsFontSize2D() {
		return atomsFontSize2D;
	}
	
	/**
	 * displayFont's family name in 2D mode; otherwise the field default.
	 */
	public final StringSetting getAtomsFontFamilies2D() {
		return atomsFontFamilies2D;
	}
	
	/**
	 * Copied from elementsDrawCircles in 2D mode only.
	 */
	public final BooleanSetting getAtomsCircles2D() {
		return atomsCircles2D;
	}
	
	public final FloatProperty getAtomsCircleDiameter2D() {
		return atomsCircleDiameter2D;
	}

	public final FloatProperty getAtomsCircleBorderWidth2D() {
		return atomsCircleBorderWidth2D;
	}
		
	/**
	 * True when the source elementColor was exactly 1 at construction.
	 */
	public final BooleanSetting getAtomsUseJMOLColors() {
		return atomsUseJMOLColors;
	}
	
	public final BooleanSetting getAtomsImplicitHydrogens2D() {
		return atomsImplicitHydrogens2D;
	}
	
	/**
	 * Copied from atomsShowTerminalCarbonLabels1 in 2D mode; 3D mode leaves false.
	 */
	public final BooleanSetting getAtomsDisplayTerminalCarbonLabels2D() {
		return atomsDisplayTerminalCarbonLabels2D;
	}
	
	/**
	 * True when carbonsViewLabels was 0 or more at construction.
	 */
	public final BooleanSetting getAtomsShowHiddenCarbons2D() {
		return atomsShowHiddenCarbons2D;
	}
	
	public final BooleanSetting getBondsDisplay() {
		return bondsDisplay;
	}
	
	/**
	 * Copied from colorBond in 2D mode and from renderBondsColor in 3D mode.
	 */
	public final ColorProperty getBondsColor() {
		return bondsColor;
	}
	
	public final FloatProperty getBondsWidth2D() {
		return bondsWidth2D;
	}
	
	/**
	 * Copied from bondsUnsaturatedSpacingRelative in 2D mode; otherwise the default of 0.2.
	 */
	public final FloatProperty getBondsSaturationWidth2D() {
		return bondsSaturationWidth2D;
	}
	
	/**
	 * Holds "butt", "square" or "round" in 2D mode; 3D mode leaves "round" and does not list it.
	 */
	public final StringSetting getBondsEnds2D() {
		return bondsEnds2D;
	}
	
	/**
	 * In radians; 2D mode copies bondsClipAngle, otherwise it stays at about 1.0471976.
	 */
	public final FloatProperty getBondsSaturationAngle2D() {
		return bondsSaturationAngle2D;
	}
	
	/**
	 * Set true only if all four source symmetry flags were true at construction.
	 */
	public final BooleanSetting getBondsSymmetrical2D() {
		return bondsSymmetrical2D;
	}
	
	public final BooleanSetting getBondsClearOverlaps2D() {
		return bondsClearOverlaps2D;
	}
	
	/**
	 * Copied from bondsOverlapBuffer in 2D mode only.
	 */
	public final FloatProperty getBondsOverlapClearWidth2D() {
		return bondsOverlapClearWidth2D;
	}
	
	/**
	 * Copied from atomsLabelBuffer, a label setting, in 2D mode.
	 */
	public final FloatProperty getBondsAtomLabelBuffer2D() {
		return bondsAtomLabelBuffer2D;
	}
	
	public final FloatProperty getBondsWedgeThickness2D() {
		return bondsWedgeThickness2D;
	}
	
	public final FloatProperty getBondsHashWidth2D() {
		return bondsHashWidth2D;
	}
	
	public final FloatProperty getBondsHashSpacing2D() {
		return bondsHashSpacing2D;
	}
	
	/**
	 * Plot settings are copied and listed only in 2D mode; in 3D mode each plot getter returns its
	 * field default.
	 */
	public final ColorProperty getPlotsColor() {
		return plotsColor;
	}
	
	public final FloatProperty getPlotsWidth() {
		return plotsWidth;
	}
	
	public final BooleanSetting getPlotsShowIntegration() {
		return plotsShowIntegration;
	}
	
	public final ColorProperty getPlotsIntegrationColor() {
		return plotsIntegrationColor;
	}
	
	public final FloatProperty getPlotsIntegrationLineWidth() {
		return plotsIntegrationLineWidth;
	}
	
	public final BooleanSetting getPlotsShowGrid() {
		return plotsShowGrid;
	}
	
	/**
	 * Copied from colorPlotsGrid in 2D mode; otherwise the default built from the "gray" string.
	 */
	public final ColorProperty getPlotsGridColor() {
		return plotsGridColor;
	}
	
	public final FloatProperty getPlotsGridLineWidth() {
		return plotsGridLineWidth;
	}

	/**
	 * Set to true in 2D mode without reading any source.
	 */
	public final BooleanSetting getPlotsShowYAxis() {
		return plotsShowYAxis;
	}
	
	/**
	 * Set to false in 2D mode without reading any source.
	 */
	public final BooleanSetting getPlotsFlipXAxis() {
		return plotsFlipXAxis;
	}
	
	/**
	 * Comes from sceneFontSize in 3D mode and from displayFont's size in 2D mode.
	 */
	public final FloatProperty getTextFontSize() {
		return textFontSize;
	}
	
	/**
	 * Family of displayFont in 2D mode, sceneFontFamily in 3D mode.
	 */
	public final StringSetting getTextFontFamilies() {
		return textFontFamilies;
	}
	
	/**
	 * Copied from colorText in 2D mode and from renderTextColor in 3D mode.
	 */
	public final ColorProperty getTextColor() {
		return textColor;
	}

	public final BooleanSetting getAtomsFontBold2D() {
		return atomsFontBold2D;
	}

	public final BooleanSetting getAtomsFontItalic2D() {
		return atomsFontItalic2D;
	}

	/**
	 * True when the source elementColor was exactly 3 at construction.
	 */
	public final BooleanSetting getAtomsUsePYMOLColors() {
		return atomsUsePYMOLColors;
	}

	/**
	 * True when carbonsViewLabels was 2 or more. Since 2 or more is also 0 or more,
	 * getAtomsShowHiddenCarbons2D was set true whenever this was, as of construction.
	 */
	public final BooleanSetting getAtomsDisplayAllCarbonLabels2D() {
		return atomsDisplayAllCarbonLabels2D;
	}

	/**
	 * Read from DefaultRenderOptions.instance.bondsUseGradient in both modes.
	 */
	public final BooleanSetting getBondsColorGradient() {
		return bondsColorGradient;
	}

	/**
	 * Copied from bondsDotSize in 2D mode; otherwise the default of 2.
	 */
	public final FloatProperty getBondsDotSize2D() {
		return bondsDotSize2D;
	}

	/**
	 * Copied from colorOther in 2D mode and from renderShapesStrokesColor in 3D mode.
	 */
	public final ColorProperty getShapesColor() {
		return shapesColor;
	}

  /**
   * Copied from shapeStrokeWidth in 2D mode and from renderShapesStrokeWidth in 3D mode.
   */
  public final FloatProperty getShapesLineWidth() {
		return shapesLineWidth;
	}

  /**
   * Listed only in 2D mode, where it is copied from arrowSize; 3D mode returns 8.
   */
  public final FloatProperty getShapesArrowLength2D() {
		return shapesArrowLength2D;
	}

  /**
   * Copied unchanged from renderPusherNucleophileHint in 2D mode; 3D mode returns 0.
   */
  public final IntSetting getShapesPusherNucleophileHint() {
		return shapesPusherNucleophileHint;
	}
  
	/**
	 * A boolean copied directly from atomsShowAttributedCarbonLabels, independent of the
	 * carbonsViewLabels thresholds.
	 */
	public final BooleanSetting getAtomsShowAttributedCarbons2D() {
		return atomsShowAttributedCarbons2D;
	}

	/**
	 * Copied from renderBondsLewisStyle in 2D mode; otherwise false.
	 */
	public final BooleanSetting getBondsLewisStyle2D() {
		return bondsLewisStyle2D;
	}

	/**
	 * The four highlight colors come from Preferences only in 2D mode; in 3D mode each of these
	 * getters returns the hex default from its field.
	 */
	public final ColorProperty getColorHover() {
		return colorHover;
	}

	public final ColorProperty getColorSelect() {
		return colorSelect;
	}

	public final ColorProperty getColorError() {
		return colorError;
	}

	public final ColorProperty getColorPreview() {
		return colorPreview;
	}

	/**
	 * In 2D mode this flag is copied alongside both the relative and the absolute spacing values;
	 * this class stores all three and does not choose between them itself.
	 */
	public final BooleanSetting getBondsUseAbsoluteSaturationWidths2D() {
		return bondsUseAbsoluteSaturationWidths2D;
	}

	public final FloatProperty getBondsSaturationWidthAbs2D() {
		return bondsSaturationWidthAbs2D;
	}

	/**
	 * Read from DefaultRenderOptions.instance.bondsUseSplit in both modes, so its value does not
	 * depend on the constructor flag.
	 */
	public final BooleanSetting getBondsSplitColor() {
		return bondsSplitColor;
	}
}
