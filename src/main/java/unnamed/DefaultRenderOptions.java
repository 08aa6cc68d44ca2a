/*
 * Builds one set of rendering settings. Each setting is created with its initial value, a name and
 * a short key whose first letter matches its kind: b for BooleanSetting, i for IntSetting, c for
 * ColorProperty, f for FloatProperty, s for StringSetting and t for FontChoice. Field initializers
 * create the setting objects, then the constructor hands them to OptionSet through add and
 * finishes with buildIndex. A shared set is kept in one static field and reached under two names,
 * while getDefault builds a separate new set on each call. Line thickness and font families are
 * read from PlatformFlags and Preferences whenever a set is built, so those initial values depend
 * on the state of those classes at that moment.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

/**
 * Being final, no subclass can register extra settings after this constructor has already called
 * buildIndex.
 */
public final class DefaultRenderOptions extends OptionSet {

	/**
	 * Unlike the neighbouring fields, this one is private, so other classes cannot read it through
	 * a field. It still joins the set in the constructor, next to arrowSize and arrowAngle.
	 */
	private BooleanSetting arrowsFill = new BooleanSetting(true, "arrows_fill", "b10");
	/**
	 * Every key in this class is distinct. Within each letter the numbers rise in declaration
	 * order, with gaps between them, as from b11 to b20 here. The f91 of bondsJoinTolerance at the
	 * end of the class continues that rise for the float keys.
	 */
	public final BooleanSetting textBold = new BooleanSetting (false, "text_bold", "b11");
	public final BooleanSetting textItalics = new BooleanSetting(false, "text_italics", "b20");
	public final BooleanSetting bondsEvenThinHashes = new BooleanSetting(true, "bonds_even_thin_hashes", "b23");
	public final BooleanSetting bondsAbsoluteUnsaturatedWidth = new BooleanSetting(true, "bonds_absolute_unsaturated_width", "b24");
	public final BooleanSetting bondsUseGradient = new BooleanSetting(false, "bonds_use_gradient", "b35");
	public final BooleanSetting chargesDrawCircles = new BooleanSetting(false, "charges_draw_circles", "b40");
	public final BooleanSetting elementsDrawCircles = new BooleanSetting(false, "elements_draw_circles", "b42");
	public final BooleanSetting printLandscape = new BooleanSetting(false, "print_landscape", "b90");
	public final BooleanSetting bondsClearOverlaps = new BooleanSetting(true, "bonds_clear_overlaps", "b93");
	public final BooleanSetting bondsDoubleRingOrientation = new BooleanSetting(true, "bonds_double_ring_orientation", "b105");
	public final BooleanSetting renderLabelStackingLoneAndTerminal = new BooleanSetting(false, "render_label_stacking_lone_and_terminal", "b106");
	public final BooleanSetting renderBondsSlashCovalentBonds = new BooleanSetting(false, "render_bonds_slash_covalent_bonds", "b107");
	public final BooleanSetting shapesAddInFrontOfAtoms = new BooleanSetting(false, "shapes_add_in_front_of_atoms", "b109");
	public final BooleanSetting closePaths = new BooleanSetting(false, "close_paths", "b110");
	public final BooleanSetting rulersShowMajorTicks = new BooleanSetting(true, "rulers_show_major_ticks", "b111");
	public final BooleanSetting rulersShowMinorTicks = new BooleanSetting(true, "rulers_show_minor_ticks", "b112");
	public final BooleanSetting bondsArrowIndent = new BooleanSetting(true, "bonds_arrow_indent", "b114");
	public final BooleanSetting	plotsHashed = new BooleanSetting(false, "plots_hashed", "b115");
	public final BooleanSetting	reactionsAutomaticPluses = new BooleanSetting(true, "reactions_automatic_pluses", "b116");
	public final BooleanSetting renderRingsBondsFavorAromatics = new BooleanSetting(true, "render_rings_bonds_favor_aromatics", "b118");
	public final BooleanSetting orbitalsStrokeShadedLobes = new BooleanSetting(true, "orbitals_stroke_shaded_lobes", "b121");
	public final BooleanSetting bondsRetractDoubleFromHeteroatom = new BooleanSetting(false, "bonds_retract_double_from_heteroatom", "b129");
	public final BooleanSetting	renderSpectraShowGrid = new BooleanSetting(false, "render_spectra_show_grid", "b131");
	public final BooleanSetting	renderSpectraShowIntegration = new BooleanSetting(false, "render_spectra_show_integration", "b132");
	public final BooleanSetting shapesDrawBorder = new BooleanSetting(true, "shapes_draw_border", "b133");
	public final BooleanSetting bondsRetractDoubleFromTerminal = new BooleanSetting(false, "bonds_retract_double_from_terminal", "b145");
	public final BooleanSetting	atomsShowImplicitHydrogens = new BooleanSetting(true, "atoms_show_implicit_hydrogens", "b146");
	public final BooleanSetting atomsShowTerminalCarbonLabels1 = new BooleanSetting(false, "atoms_show_terminal_carbon_labels_1", "b147");
	public final BooleanSetting bondsUseSplit = new BooleanSetting(false, "bonds_use_split", "b152");
	public final BooleanSetting bondsJoining = new BooleanSetting(true, "bonds_joining", "b155");
	public final BooleanSetting shapesPaintFill = new BooleanSetting(true, "shapes_paint_fill", "b166");
	public final BooleanSetting stereochemistryUseItalicsAndParenthesis = new BooleanSetting(true, "stereochemistry_use_italics_and_parenthesis", "b167");
	public final BooleanSetting atomsShowAttributedCarbonLabels = new BooleanSetting(false, "atoms_show_attributed_carbon_labels", "b170");
	public final BooleanSetting renderBondsDoubleCisInterior = new BooleanSetting(true, "render_bonds_double_cis_interior", "b171");
	public final BooleanSetting drawingBondAutoevenHashes = new BooleanSetting(true, "drawing_bond_autoeven_hashes", "b173");
	public final BooleanSetting rulersShowMeasurements = new BooleanSetting(true, "rulers_show_measurements", "b179");
	public final BooleanSetting renderBondsLewisStyle = new BooleanSetting(false, "render_bonds_lewis_style", "b201");
	public final BooleanSetting	renderAtomTextMinimizeLineSpacing = new BooleanSetting(true, "render_atom_text_minimize_line_spacing", "b216");
	public final BooleanSetting	renderMergeCutBoldAndWedge = new BooleanSetting(true, "render_merge_cut_bold_and_wedge", "b226");
	public final BooleanSetting	renderMergeWedgePreserveThickness = new BooleanSetting(false, "render_merge_wedge_preserve_thickness", "b227");
	/**
	 * The four double-bond symmetry switches take the consecutive keys b245 to b248 and are added
	 * side by side. Terminals and the case between two shown labels start on, while chains and
	 * rings start off. The fifth switch, doubleBondSymmetryInCumulenes at b256, is declared and
	 * added apart from them, so a change meant for the whole group has to reach it separately.
	 */
	public final BooleanSetting	doubleBondSymmetryTerminals = new BooleanSetting(true, "double_bond_symmetry_terminals", "b245");
	public final BooleanSetting	doubleBondSymmetryBetweenTwoShownLabels = new BooleanSetting(true, "double_bond_symmetry_between_two_shown_labels", "b246");
	public final BooleanSetting	doubleBondSymmetryChains = new BooleanSetting(false, "double_bond_symmetry_chains", "b247");
	public final BooleanSetting doubleBondSymmetryRings = new BooleanSetting(false, "double_bond_symmetry_rings", "b248");
	public final BooleanSetting renderResonanceElectrons = new BooleanSetting(false, "render_resonance_electrons", "b255");
	public final BooleanSetting doubleBondSymmetryInCumulenes = new BooleanSetting(true, "double_bond_symmetry_in_cumulenes", "b256");
	public final BooleanSetting renderShapesHighlightFillInRings = new BooleanSetting(false, "render_shapes_highlight_fill_in_rings", "b309");
	public final BooleanSetting renderConjugatedCurves = new BooleanSetting(false, "render_conjugated_curves", "b310");
	public final BooleanSetting renderRepeatUnitEncloseShortestPath = new BooleanSetting(false, "render_repeat_unit_enclose_shortest_path", "b311");
	public final BooleanSetting renderImplicitHColorInheritHetero = new BooleanSetting(true, "render_implicitH_color_inherit_hetero", "b312");
	/**
	 * The initial page is taller than wide, 792 against 612, and printLandscape starts off. With
	 * each of the four margins at 36, the span between opposite margins works out as 612 - 36 - 36
	 * = 540 across and 792 - 36 - 36 = 720 down.
	 */
	public final IntSetting	pageHeight = new IntSetting(792, "page_height", "i2");
	public final IntSetting	pageWidth = new IntSetting(612, "page_width", "i3");
	public final IntSetting	marginTop = new IntSetting(36, "margin_top", "i4");
	public final IntSetting	marginLeft = new IntSetting(36, "margin_left", "i5");
	public final IntSetting marginBottom = new IntSetting(36, "margin_bottom", "i6");
	public final IntSetting marginRight = new IntSetting(36, "margin_right", "i7");
	public final IntSetting carbonPointSize = new IntSetting(6, "carbon_point_size", "i8");
	public final IntSetting carbonsViewLabels = new IntSetting(0, "carbons_view_labels", "i16");
	public final IntSetting	elementColor = new IntSetting(0, "element_color", "i17");
	public final IntSetting	radiusConvention = new IntSetting(2, "radius_convention", "i22");
	public final IntSetting	atomTokenStacking = new IntSetting(1, "atom_token_stacking", "i26");
	public final IntSetting	bondsEnds1 = new IntSetting(0, "bonds_ends_1", "i33");
	public final IntSetting	renderLabelBoundsStyle = new IntSetting(0, "render_label_bounds_style", "i37"); 
	public final IntSetting useCirclesForAromatics2 = new IntSetting(1, "use_circles_for_aromatics_2", "i40");
	public final IntSetting	renderArrowsJoins = new IntSetting(1, "render_arrows_joins", "i43");
	public final IntSetting	renderTextAtomSubtokenAlignment = new IntSetting(0, "render_text_atom_subtoken_alignment", "i44");
	public final IntSetting	renderRepeatUnitBracketStyle = new IntSetting(0, "render_repeat_unit_bracket_style", "i45");
	public final IntSetting	renderPusherNucleophileHint = new IntSetting(0, "render_pusher_nucleophile_hint", "i46");
	/**
	 * java.awt.Color objects are immutable, so the same BLACK, WHITE or GRAY constant can seed
	 * several of these settings at once without one setting affecting another.
	 */
	public final ColorProperty colorText = new ColorProperty(Color.BLACK, "color_text", "c2");
	public final ColorProperty colorAtomText = new ColorProperty(Color.BLACK, "color_atom_text", "c3");
	public final ColorProperty colorAttributeText = new ColorProperty(Color.GRAY, "color_attribute_text", "c4");
	public final ColorProperty colorBackground = new ColorProperty(Color.WHITE, "color_background", "c5");
	public final ColorProperty colorBond = new ColorProperty(Color.BLACK, "color_bond", "c6");
	public final ColorProperty colorFill = new ColorProperty(Color.WHITE, "color_fill", "c7");
	public final ColorProperty colorOther = new ColorProperty(Color.BLACK, "color_other", "c8");
	public final ColorProperty colorPlots = new ColorProperty(Color.BLACK, "color_plots", "c9");
	public final ColorProperty colorPlotsGrid = new ColorProperty(Color.GRAY, "color_plots_grid", "c10");
	/**
	 * Built from red, green and blue components of 128, 0 and 0. This makes it the only color here
	 * that is not one of the Color constants, and a darker red than Color.RED with its red of 255.
	 */
	public final ColorProperty colorPlotsIntegration = new ColorProperty(new Color(128,0,0), "color_plots_integration", "c11");
	public final ColorProperty colorGeneral = new ColorProperty(Color.BLACK, "color_general", "c12");
	public final ColorProperty colorPoint = new ColorProperty(Color.GRAY, "color_point", "c14");
	public final ColorProperty	colorShadow = new ColorProperty(Color.BLACK, "color_shadow", "c19");
	public final FloatProperty bondsLength = new FloatProperty(20f, "bonds_length", "f1");
	/**
	 * The ternary reads PlatformFlags.useThinnerLines while this field is initialized, giving 1
	 * when the flag is set and 1.2 otherwise. The shared instance fixes its value when this class
	 * is first initialized, while each getDefault call reads the flag again for its new set.
	 */
	public final FloatProperty bondsLineThickness = new FloatProperty(PlatformFlags.useThinnerLines?1f:1.2f, "bonds_line_thickness", "f2");
	public final FloatProperty bondsTextureThickness = new FloatProperty(0.5f, "bonds_texture_thickness", "f3");
	public final FloatProperty bondsUnsaturatedSpacing = new FloatProperty(5f, "bonds_unsaturated_spacing", "f4");
	public final FloatProperty bondsUnsaturatedSpacingRelative = new FloatProperty(0.15f, "bonds_unsaturated_spacing_relative", "f5");
	/**
	 * Angles in this set are in radians, as the Math.PI expressions show. PI / 3 is computed in
	 * double and then cast, giving about 1.047, which is sixty degrees.
	 */
	public final FloatProperty bondsClipAngle = new FloatProperty((float)(Math.PI / 3), "bonds_clip_angle", "f6");
	public final FloatProperty angstromsPerBondLength = new FloatProperty(1.5f, "angstroms_per_bond_length", "f7");
	public final FloatProperty aromaticCirclePercentage = new FloatProperty(0.7f, "aromatic_circle_percentage", "f9");
	public final FloatProperty arrowSize = new FloatProperty(10f, "arrow_size", "f10");
	/**
	 * (PI * 2) / 12 reduces to PI / 6, about 0.524 radians or thirty degrees. The division happens
	 * in double before the cast to float.
	 */
	public final FloatProperty arrowAngle = new FloatProperty((float)((Math.PI * 2) / 12), "arrow_angle", "f11");
	public final FloatProperty bondsBoldThickness = new FloatProperty(5f, "bonds_bold_thickness", "f12");
	/**
	 * Bonds, shapes and plots each carry their own hash spacing, width and offset settings, and
	 * all three groups start at 3, 1.2 and 0. Each group therefore has its own keys and can be
	 * changed without touching the other two.
	 */
	public final FloatProperty bondsHashSpacing = new FloatProperty(3f, "bonds_hash_spacing", "f13");
	public final FloatProperty bondsHashWidth = new FloatProperty(1.2f, "bonds_hash_width", "f14");
	public final FloatProperty bondsHashOffset = new FloatProperty(0f, "bonds_hash_offset", "f15");
	public final FloatProperty bondsWedgeThickness = new FloatProperty(6f, "bonds_wedge_thickness", "f16");
	public final FloatProperty radicalsRadius = new FloatProperty(2f, "radicals_radius", "f17");
	public final FloatProperty radicalsSeparation = new FloatProperty(4f, "radicals_separation", "f18");
	/**
	 * Here the cast binds before the division: (float)Math.PI is divided by the int 30 in float
	 * arithmetic. That gives about 0.1047 radians, or six degrees, which differs from dividing in
	 * double first only by float rounding.
	 */
	public final FloatProperty carbonsHiddenAngle = new FloatProperty((float)Math.PI / 30, "carbons_hidden_angle", "f19");
	public final FloatProperty atomsLabelBuffer = new FloatProperty(2f, "atoms_label_buffer", "f21");
	public final FloatProperty bondsOverlapBuffer = new FloatProperty(2f, "bonds_overlap_buffer", "f22");
	public final FloatProperty labelsVerticalAlignment = new FloatProperty(0f, "labels_vertical_alignment", "f23");
	public final FloatProperty elementCircleConstantRadius = new FloatProperty(10f, "element_circle_constant_radius", "f24");
	public final FloatProperty elementCircleBorderWidth = new FloatProperty(1f, "element_circle_border_width", "f25");
	public final FloatProperty labelsTextHorizontalBuffer = new FloatProperty(1f, "labels_text_horizontal_buffer", "f28");
	public final FloatProperty labelsTextVerticalBuffer = new FloatProperty(1f, "labels_text_vertical_buffer", "f29");
	/**
	 * Superscript and subscript each get a shift and a size reduction, and all four start at 0.3.
	 * attributeFontSizeReduction further down also starts at 0.3, but it is a separate setting
	 * with its own key.
	 */
	public final FloatProperty superscriptShift = new FloatProperty(0.3f, "superscript_shift", "f30");
	public final FloatProperty subscriptShift = new FloatProperty(0.3f, "subscript_shift", "f31");
	public final FloatProperty subscriptSizeReduction = new FloatProperty(0.3f, "subscript_size_reduction", "f32");
	public final FloatProperty superscriptSizeReduction = new FloatProperty(0.3f, "superscript_size_reduction", "f33");
	public final FloatProperty shadowTranslation = new FloatProperty(6f, "shadow_translation", "f34");
	/**
	 * The f suffix makes 7/4f a float division giving 1.75. Written as 7/4 it would be the integer
	 * 1, and the default angle would fall to PI. As written, the default is 1.75 * PI, about 5.498
	 * radians or 315 degrees.
	 */
	public final FloatProperty	shadowAngle = new FloatProperty((float)Math.PI * (7/4f), "shadow_angle", "f35");
	public final FloatProperty	shadowOpacity = new FloatProperty(0.7f, "shadow_opacity", "f36");
	public final FloatProperty shapeStrokeWidth = new FloatProperty(1f, "shape_stroke_width", "f37");
	public final FloatProperty shapesHashSpacing = new FloatProperty(3f, "shapes_hash_spacing", "f38");
	public final FloatProperty shapesHashWidth = new FloatProperty(1.2f, "shapes_hash_width", "f39");
	public final FloatProperty shapesHashOffset = new FloatProperty(0f, "shapes_hash_offset", "f40");
	public final FloatProperty bracketWideness = new FloatProperty(1f, "bracket_wideness", "f41");
	public final FloatProperty	roundedRectangleArcHeight = new FloatProperty(10.0f, "rounded_rectangle_arc_height", "f42");
	public final FloatProperty	roundedRectangleArcWidth = new FloatProperty(10.0f, "rounded_rectangle_arc_width", "f43");
	/**
	 * Starts at the same PI / 6 as arrowAngle, but it is a distinct setting with key f44 rather
	 * than f11, so changing one leaves the other at its own value.
	 */
	public final FloatProperty	bondsArrowAngle = new FloatProperty((float)((Math.PI * 2) / 12), "bonds_arrow_angle", "f44");
	public final FloatProperty	bondsArrowLength = new FloatProperty(5, "bonds_arrow_length", "f45");
	public final FloatProperty plotsStrokeWidth = new FloatProperty(1f, "plots_stroke_width", "f46");
	public final FloatProperty plotsHashSpacing = new FloatProperty(3f, "plots_hash_spacing", "f47");
	public final FloatProperty plotsHashWidth = new FloatProperty(1.2f, "plots_hash_width", "f48");
	public final FloatProperty plotsHashOffset = new FloatProperty(0f, "plots_hash_offset", "f49");
	public final FloatProperty reactionsConstituentBuffer = new FloatProperty(20f, "reactions_constituent_buffer", "f51");
	public final FloatProperty reactionsDoubleLineSpacing = new FloatProperty(5f, "reactions_double_line_spacing", "f52");
	public final FloatProperty reactionsTextBuffer = new FloatProperty(15f, "reactions_text_buffer", "f53");
	public final FloatProperty attributeFontSizeReduction = new FloatProperty(0.3f, "attribute_font_size_reduction", "f54");
	public final FloatProperty orbitalsLengthMultiplier = new FloatProperty(1.0f, "orbitals_length_multiplier", "f55");
	public final FloatProperty spectraGridLineWidth = new FloatProperty(0.5f, "spectra_grid_line_width", "f56");
	public final FloatProperty spectraIntegrationLineWidth = new FloatProperty(1f, "spectra_integration_line_width", "f57");
	public final FloatProperty bondsWavyLength = new FloatProperty(5.f, "bonds_wavy_length", "f58");
	public final FloatProperty bondsZigzagLength = new FloatProperty(4.f, "bonds_zigzag_length", "f59");
	public final FloatProperty bondsDotSize = new FloatProperty(2.f, "bonds_dot_size", "f61");
	public final FloatProperty	attributesDistance = new FloatProperty(10.0f, "attributes_distance", "f62");
	public final FloatProperty	renderChargeCircleLinewidth = new FloatProperty(1.0f, "render_charge_circle_linewidth", "f63");
	public final FloatProperty renderMergeMiterLimit = new FloatProperty(5, "render_merge_miter_limit", "f65");
	public final FloatProperty renderDynamicBracketLipWidth = new FloatProperty(4f, "render_dynamic_bracket_lip_width", "f66");
	public final FloatProperty renderDynamicBracketHeight = new FloatProperty(20f, "render_dynamic_bracket_height", "f67");
	public final FloatProperty renderDynamicBracketBondBuffer = new FloatProperty(0.4f, "render_dynamic_bracket_bond_buffer", "f68");
	public final FloatProperty	renderHighlightAtomLabelBuffer = new FloatProperty(3f, "render_highlight_atom_label_buffer", "f69");
	public final FloatProperty	renderHighlightAtomDiameter = new FloatProperty(12f, "render_highlight_atom_diameter", "f70");
	public final FloatProperty	renderHighlightBondWidth = new FloatProperty(10.f, "render_highlight_bond_width", "f71");
	public final FloatProperty	renderConjugatedCurvesSharpness = new FloatProperty(0.3f, "render_conjugated_curves_sharpness", "f72");
	public final FloatProperty	renderShapesPusherDistanceExtent = new FloatProperty(1f, "render_shapes_pusher_distance_extent", "f73");
	/**
	 * Unlike the other kinds, StringSetting takes a boolean between the name and the key. Both
	 * string settings in this class pass true.
	 */
	public final StringSetting	strokeStyle = new StringSetting("Basic", "stroke_style", true, "s20");
	public final StringSetting rulerUnit = new StringSetting("Angstrom", "ruler_unit", true, "s22");
	/**
	 * The family name from Preferences.sansserifFont, or serifFont for the caption, is copied into
	 * a new Font when this field is initialized. Because Font objects are immutable, a later
	 * change to those preferences does not alter these fonts; only sets built afterwards, such as
	 * those from getDefault, pick it up. Display starts plain at 14, caption plain at 12 and query
	 * bold at 10.
	 */
	public final FontChoice displayFont = new FontChoice(new Font(Preferences.sansserifFont.value, Font.PLAIN, 14), "display_font", "t1");
	public final FontChoice captionFont = new FontChoice(new Font(Preferences.serifFont.value, Font.PLAIN, 12), "caption_font", "t2");
	public final FontChoice queryFont = new FontChoice(new Font(Preferences.sansserifFont.value, Font.BOLD, 10), "query_font", "t3");

	/**
	 * All instance field initializers have run before this body starts, so every add call receives
	 * a fully built setting object. The adds follow an order of their own rather than the field
	 * list, so the place where a setting is registered has to be found by searching for its name.
	 */
	public DefaultRenderOptions () {
		
		add(printLandscape);
		add(useCirclesForAromatics2);
		add(aromaticCirclePercentage);
		add(chargesDrawCircles);
		add(bondsEnds1);
		add(bondsLineThickness);
		add(bondsTextureThickness);
		add(strokeStyle);
		add(bondsUnsaturatedSpacing);
		add(bondsUnsaturatedSpacingRelative);
		add(bondsClipAngle);
		add(bondsLength);
		add(bondsUseGradient);
		
		add(angstromsPerBondLength);
		add(bondsBoldThickness);
		add(bondsHashSpacing);
		add(bondsHashWidth);
		add(bondsHashOffset);
		add(arrowSize);
		add(arrowAngle);
		add(arrowsFill);
		add(elementsDrawCircles);
		add(elementColor);
		add(radiusConvention);
		add(elementCircleConstantRadius);
		add(elementCircleBorderWidth);
		add(bondsWedgeThickness);
		add(bondsAbsoluteUnsaturatedWidth);
		add(bondsEvenThinHashes);
		add(radicalsRadius);
		add(radicalsSeparation);
		add(displayFont);
		add(captionFont);
		add(queryFont);
		add(carbonsHiddenAngle);
		add(carbonsViewLabels);
		// Page size and margins are registered together, with width before height, which is the
		// reverse of their declaration order.
		add(pageWidth);
		add(pageHeight);
		add(marginTop);
		add(marginLeft);
		add(marginBottom);
		add(marginRight);
		add(attributesDistance);
		add(bondsClearOverlaps);
		add(atomsLabelBuffer);
		add(labelsVerticalAlignment);
		add(bondsOverlapBuffer);
		// Most colors are registered in this run. colorPlotsGrid and colorPlotsIntegration come
		// later, beside the spectra settings, and colorShadow comes near the end.
		add(colorText);
		add(colorPoint);
		add(colorAtomText);
		add(colorAttributeText);
		add(colorBackground);
		add(colorBond);
		add(colorFill);
		add(colorOther);
		add(colorPlots);
		add(colorGeneral);
		add(bondsDoubleRingOrientation);
		add(renderRingsBondsFavorAromatics);
		add(labelsTextHorizontalBuffer);
		add(labelsTextVerticalBuffer);
		add(superscriptShift);
		add(subscriptShift);
		add(atomTokenStacking);
		add(subscriptSizeReduction);
		add(superscriptSizeReduction);
		add(renderLabelStackingLoneAndTerminal);
		add(renderBondsSlashCovalentBonds);
		add(shapesAddInFrontOfAtoms);
		add(closePaths);
		add(rulersShowMajorTicks);
		add(rulersShowMinorTicks);
		add(rulersShowMeasurements);
		add(shadowTranslation);
		add(shadowAngle);
		add(shadowOpacity);
		add(shapeStrokeWidth);
		add(shapesHashSpacing);
		add(shapesHashWidth);
		add(shapesHashOffset);
		add(bracketWideness);
		add(roundedRectangleArcHeight);
		add(roundedRectangleArcWidth);
		add(bondsArrowIndent);
		add(bondsArrowLength);
		add(bondsArrowAngle);
		add(plotsHashed);
		add(reactionsAutomaticPluses);
		add(plotsStrokeWidth);
		add(plotsHashSpacing);
		add(plotsHashWidth);
		add(plotsHashOffset);
		add(reactionsTextBuffer);
		add(reactionsConstituentBuffer);
		add(reactionsDoubleLineSpacing);
		add(attributeFontSizeReduction);
		add(orbitalsLengthMultiplier);
		add(orbitalsStrokeShadedLobes);
		add(bondsRetractDoubleFromHeteroatom);
		add(renderSpectraShowGrid);
		add(renderSpectraShowIntegration);
		add(colorPlotsGrid);
		add(colorPlotsIntegration);
		add(spectraGridLineWidth);
		add(spectraIntegrationLineWidth);
		add(shapesDrawBorder);
		add(rulerUnit);
		add(bondsWavyLength);
		add(bondsZigzagLength);
		add(bondsRetractDoubleFromTerminal);
		add(atomsShowImplicitHydrogens);
		add(atomsShowTerminalCarbonLabels1);
		add(atomsShowAttributedCarbonLabels);
		add(bondsJoining);
		add(bondsUseSplit);
		add(shapesPaintFill);
		add(stereochemistryUseItalicsAndParenthesis);
		add(bondsDotSize);
		add(renderBondsDoubleCisInterior);
		add(renderLabelBoundsStyle);
		add(drawingBondAutoevenHashes);
		add(renderBondsLewisStyle);
		add(renderChargeCircleLinewidth);
		add(colorShadow);
		add(renderAtomTextMinimizeLineSpacing);
		add(renderMergeCutBoldAndWedge);
		add(renderMergeWedgePreserveThickness);
		add(renderMergeMiterLimit);
		add(doubleBondSymmetryTerminals);
		add(doubleBondSymmetryBetweenTwoShownLabels);
		add(doubleBondSymmetryChains);
		add(doubleBondSymmetryRings);
		add(renderDynamicBracketLipWidth);
		add(renderDynamicBracketHeight);
		add(renderDynamicBracketBondBuffer);
		add(renderHighlightAtomLabelBuffer);
		add(renderHighlightAtomDiameter);
		add(renderHighlightBondWidth);
		add(renderShapesHighlightFillInRings);
		add(renderResonanceElectrons);
		add(doubleBondSymmetryInCumulenes);
		add(renderArrowsJoins);
		add(carbonPointSize);
		add(renderTextAtomSubtokenAlignment);
		add(renderConjugatedCurves);
		add(renderConjugatedCurvesSharpness);
		add(renderRepeatUnitEncloseShortestPath);
		add(renderRepeatUnitBracketStyle);
		add(renderPusherNucleophileHint);
		add(renderImplicitHColorInheritHetero);
		add(renderShapesPusherDistanceExtent);
		// bondsJoinTolerance is declared further down, after the static fields, yet it is already
		// set here. Java runs every instance field initializer in source order before the
		// constructor body, whatever static declarations sit between them.
		add(bondsJoinTolerance);
		
		// Called after the last add, so buildIndex runs once the whole set is registered. A new
		// setting therefore goes above this line, so that it is added before buildIndex runs.
		buildIndex();
	}
	
	/**
	 * Builds a whole new set rather than returning instance, so the caller gets setting objects of
	 * its own holding the initial values written above. PlatformFlags and the Preferences fonts
	 * are read afresh for that new set.
	 */
	@Override
	public final OptionSet getDefault() {
		return new DefaultRenderOptions();
	}
	
	/**
	 * Created during class initialization of DefaultRenderOptions, so
	 * PlatformFlags.useThinnerLines and the Preferences font names are read at that moment. The
	 * defaults field below refers to this same object rather than a second copy.
	 */
	public static final DefaultRenderOptions instance = new DefaultRenderOptions();

	/** The shared set under the name the page resizer reads it by. */
	public static final DefaultRenderOptions defaults = DefaultRenderOptions.instance;

	/**
	 * How far, in points, the crossing of two joined bond outlines may lie from the middle of
	 * their ends before the corner is left unjoined.
	 */
	public final FloatProperty bondsJoinTolerance = new FloatProperty(4f, "bonds_join_tolerance", "f91");
}
