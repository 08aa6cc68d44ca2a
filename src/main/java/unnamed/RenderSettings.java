/*
 * Defines 228 rendering options as typed setting objects: 40 boolean, 38 color, 77 float, 72
 * integer and one string. Each is built from a default value, a lower snake_case copy of its field
 * name and a short code whose first letter matches its type. Field initializers create every
 * setting first. The constructor then passes each one to the inherited add and ends with
 * buildIndex, so an instance is complete only once construction returns. getDefault builds a fresh
 * instance from the same defaults, and the static DEFAULT holds one shared instance made when the
 * class is first initialized.
 */
package unnamed;

import java.awt.Color;

/**
 * A class that stores settings regarding the rendering of the scene, and the
 * behavior of the renderer.
 *
 */
public final class RenderSettings extends OptionSet {

    // Boolean type
    public final BooleanSetting renderAtoms = new BooleanSetting(true, "render_atoms", "b2");
    /**
     * Like renderAtoms above it, this defaults to true. In each boolean line the first argument is
     * the starting value and the second spells the field name in lower snake case. The third is a
     * code with a leading b; these codes are distinct and rise in declaration order, but with
     * gaps, such as b6 followed by b34. A new setting should take a code not already used under
     * its letter, to keep that pattern.
     */
    public final BooleanSetting renderBonds = new BooleanSetting(true, "render_bonds", "b3");
    /**
     * Starts false, while renderBondsSplitBetweenAtomSpheres (b100) starts true. Nothing in this
     * class derives one default from the other, so each must be changed on its own.
     */
    public final BooleanSetting renderBondsUseSplit = new BooleanSetting(false, "render_bonds_use_split", "b4");
    public final BooleanSetting renderBondsShowOrder = new BooleanSetting(true, "render_bonds_show_order", "b5");
    public final BooleanSetting renderBondsLines = new BooleanSetting(false, "render_bonds_lines", "b6");
    /**
     * Defaults to true. The pass count that goes with it is the private multisamplingPasses
     * integer, which starts at 5.
     */
    public final BooleanSetting multisampling = new BooleanSetting(true, "multisampling", "b34");
    public final BooleanSetting renderAtomLabels = new BooleanSetting(false, "render_atom_labels", "b36");
    /**
     * Bold and shadow start on and italic starts off. Together with sceneFontSize (12) and
     * sceneFontFamily, these four font values are all added to the set in the constructor.
     */
    public final BooleanSetting sceneFontBold = new BooleanSetting(true, "scene_font_bold", "b37");
    public final BooleanSetting sceneFontItalic = new BooleanSetting(false, "scene_font_italic", "b38");
    public final BooleanSetting sceneFontShadow = new BooleanSetting(true, "scene_font_shadow", "b42");
    /**
     * Ribbons and tubes share a layout: a segment flag (both false) and a show flag. Ribbons show
     * by default and tubes do not, so with defaults only the ribbon form is switched on.
     * Cylinder-plank and cartoon show flags also start false.
     */
    public final BooleanSetting renderRibbonsSegment = new BooleanSetting(false, "render_ribbons_segment", "b45");
    public final BooleanSetting renderTubesSegment = new BooleanSetting(false, "render_tubes_segment", "b46");
    public final BooleanSetting renderRibbonsShow = new BooleanSetting(true, "render_ribbons_show", "b47");
    public final BooleanSetting renderTubesShow = new BooleanSetting(false, "render_tubes_show", "b48");
    /**
     * Water atoms start hidden while the water-stars flag starts true. The two are independent
     * settings, so changing one leaves the other's default alone.
     */
    public final BooleanSetting renderAtomsWater = new BooleanSetting(false, "render_atoms_water", "b52");
    public final BooleanSetting renderAtomsWaterStars = new BooleanSetting(true, "render_atoms_water_stars", "b53");
    public final BooleanSetting renderLaddersShow = new BooleanSetting(true, "render_ladders_show", "b54");
    public final BooleanSetting renderLaddersUseSpheres = new BooleanSetting(false, "render_ladders_use_spheres", "b55");
    public final BooleanSetting renderRibbonsTrace = new BooleanSetting(false, "render_ribbons_trace", "b56");
    public final BooleanSetting algorithmBackboneCatmullrom = new BooleanSetting(false, "algorithm_backbone_catmullrom", "b57");
    public final BooleanSetting renderRingsFill = new BooleanSetting(false, "render_rings_fill", "b58");
    public final BooleanSetting renderTransparencyBackFaces = new BooleanSetting(true, "render_transparency_back_faces", "b59");
    /**
     * Shadows start on. The related values are intensity 0.85, integer resolution 1024 (2 to the
     * 10th) and smoothing algorithm code 2, all set independently here.
     */
    public final BooleanSetting renderShadow = new BooleanSetting(true, "render_shadow", "b60");
    public final BooleanSetting effectOutlineOnlyRender = new BooleanSetting(true, "effect_outline_only_render", "b62");
    /**
     * The unit-cell flags start with unit on and super off.
     */
    public final BooleanSetting renderUnitcellUnit = new BooleanSetting(true, "render_unitcell_unit", "b67");
    public final BooleanSetting renderUnitcellSuper = new BooleanSetting(false, "render_unitcell_super", "b68");
    public final BooleanSetting renderCylinderplankShow = new BooleanSetting(false, "render_cylinderplank_show", "b73");
    public final BooleanSetting renderCartoonShow = new BooleanSetting(false, "render_cartoon_show", "b74");
    /**
     * Of the five deferred renderer enable flags (b76 to b81), only the anti-aliasing one starts
     * true. SSAO, outline, depth of field and fog all start false.
     */
    public final BooleanSetting deferredRendererSsaoEnable = new BooleanSetting(false, "deferred_renderer_ssao_enable", "b76");
    public final BooleanSetting deferredRendererOutlineEnable = new BooleanSetting(false, "deferred_renderer_outline_enable", "b77");
    public final BooleanSetting deferredRendererAaEnable = new BooleanSetting(true, "deferred_renderer_aa_enable", "b78");
    public final BooleanSetting deferredRendererDofEnable = new BooleanSetting(false, "deferred_renderer_dof_enable", "b79");
    public final BooleanSetting deferredRendererFogEnable = new BooleanSetting(false, "deferred_renderer_fog_enable", "b81");
    /**
     * Invert starts false and unified starts true. The numeric 3D texture values (type 0,
     * resolution 256, octaves 6, scale 5, amplitude 384) are set separately in the float and
     * integer blocks.
     */
    public final BooleanSetting texture3dInvert = new BooleanSetting(false, "texture3d_invert", "b85");
    public final BooleanSetting texture3dUnified = new BooleanSetting(true, "texture3d_unified", "b86");
    public final BooleanSetting renderBondsUnsaturatedRotations = new BooleanSetting(true, "render_bonds_unsaturated_rotations", "b87");
    public final BooleanSetting renderShapes = new BooleanSetting(true, "render_shapes", "b98");
    public final BooleanSetting renderSurfaces = new BooleanSetting(true, "render_surfaces", "b99");
    public final BooleanSetting renderBondsSplitBetweenAtomSpheres = new BooleanSetting(true, "render_bonds_split_between_atom_spheres", "b100");
    /**
     * This is the last boolean, with the highest b code (b101); the next new boolean would follow
     * it in both position and number.
     */
    public final BooleanSetting renderShapesSymmetryShowText = new BooleanSetting(true, "render_shapes_symmetry_show_text", "b101");

    // Color type
    public final ColorProperty colorBackground = new ColorProperty(Color.BLACK, "color_background", "c1");
    /**
     * Color codes start with c and also rise with gaps. Defaults are java.awt.Color values:
     * LIGHT_GRAY is (192, 192, 192) and GRAY, used for bonds just below, is (128, 128, 128). Atoms
     * therefore start a lighter gray than bonds.
     */
    public final ColorProperty renderAtomsColorDiffuse = new ColorProperty(Color.LIGHT_GRAY, "render_atoms_color_diffuse", "c2");
    public final ColorProperty renderBondsColor = new ColorProperty(Color.GRAY, "render_bonds_color", "c3");
    /**
     * new Color(85, 85, 85) puts every channel at 85 of 255, which is one third. The same gray is
     * reused for bond, model and electron specular and for the ladder color. Surface and shape
     * specular instead default to BLACK, which is (0, 0, 0).
     */
    public final ColorProperty renderAtomsColorSpecular = new ColorProperty(new Color(85, 85, 85), "render_atoms_color_specular", "c5");
    public final ColorProperty renderBondsColorSpecular = new ColorProperty(new Color(85, 85, 85), "render_bonds_color_specular", "c7");
    public final ColorProperty renderLightColorDiffuse = new ColorProperty(Color.WHITE, "render_light_color_diffuse", "c8");
    public final ColorProperty renderLightColorSpecular = new ColorProperty(Color.WHITE, "render_light_color_specular", "c9");
    public final ColorProperty renderShapesStrokesColor = new ColorProperty(Color.WHITE, "render_shapes_strokes_color", "c10");
    public final ColorProperty renderTextColor = new ColorProperty(Color.WHITE, "render_text_color", "c11");
    /**
     * The ribbon front defaults to RED and the back to YELLOW. Tubes and the cylinder-plank and
     * cartoon tubes also default to RED.
     */
    public final ColorProperty renderRibbonsFrontColor = new ColorProperty(Color.RED, "render_ribbons_front_color", "c12");
    public final ColorProperty renderRibbonsBackColor = new ColorProperty(Color.YELLOW, "render_ribbons_back_color", "c13");
    public final ColorProperty renderTubesColor = new ColorProperty(Color.RED, "render_tubes_color", "c14");
    public final ColorProperty renderModelsColorSpecular = new ColorProperty(new Color(85, 85, 85), "render_models_color_specular", "c16");
    public final ColorProperty renderLadderColor = new ColorProperty(new Color(85, 85, 85), "render_ladder_color", "c17");
    public final ColorProperty renderLadderPlatformColor = new ColorProperty(Color.BLUE, "render_ladder_platform_color", "c18");
    /**
     * Fog starts BLACK, the same as colorBackground, whereas the private deferred renderer fog
     * color starts WHITE.
     */
    public final ColorProperty renderFogColor = new ColorProperty(Color.BLACK, "render_fog_color", "c19");
    public final ColorProperty renderSurfacesColor = new ColorProperty(Color.WHITE, "render_surfaces_color", "c20");
    public final ColorProperty renderSurfacesColorSpecular = new ColorProperty(Color.BLACK, "render_surfaces_color_specular", "c22");
    public final ColorProperty effectOutlineColor = new ColorProperty(Color.BLACK, "effect_outline_color", "c23");
    /**
     * Some RGB triples are repeated across families. (153, 5, 255) here matches the cartoon helix
     * outside color, and the plank's (232, 187, 153) matches the cartoon sheet. Each is still a
     * separate object, so editing one default does not change the other.
     */
    public final ColorProperty renderCylinderplankCylinderColor = new ColorProperty(new Color(153, 5, 255), "render_cylinderplank_cylinder_color", "c24");
    public final ColorProperty renderCylinderplankPlankColor = new ColorProperty(new Color(232, 187, 153), "render_cylinderplank_plank_color", "c25");
    public final ColorProperty renderCylinderplankTubeColor = new ColorProperty(Color.RED, "render_cylinderplank_tube_color", "c26");
    public final ColorProperty renderCartoonTubeColor = new ColorProperty(Color.RED, "render_cartoon_tube_color", "c27");
    public final ColorProperty renderCartoonHelixOutsideColor = new ColorProperty(new Color(153, 5, 255), "render_cartoon_helix_outside_color", "c28");
    public final ColorProperty renderCartoonHelixInsideColor = new ColorProperty(new Color(0, 231, 64), "render_cartoon_helix_inside_color", "c29");
    public final ColorProperty renderCartoonSheetColor = new ColorProperty(new Color(232, 187, 153), "render_cartoon_sheet_color", "c30");
    public final ColorProperty deferredRendererOutlineColor = new ColorProperty(Color.BLACK, "deferred_renderer_outline_color", "c31");
    /**
     * This field is private and not final. The constructor still passes it to add. The same is
     * true of deferredRendererFogStart, deferredRendererFogEnd and multisamplingPasses, and this
     * class gives none of the four an accessor.
     */
    private ColorProperty deferredRendererFogColor = new ColorProperty(Color.WHITE, "deferred_renderer_fog_color", "c32");
    public final ColorProperty texture3dColor = new ColorProperty(Color.BLACK, "texture3d_color", "c33");
    public final ColorProperty renderElectronsColorDiffuse = new ColorProperty(Color.YELLOW, "render_electrons_color_diffuse", "c34");
    public final ColorProperty renderElectronsColorSpecular = new ColorProperty(new Color(85, 85, 85), "render_electrons_color_specular", "c36");
    public final ColorProperty renderElectronsLobeColor = new ColorProperty(Color.LIGHT_GRAY, "render_electrons_lobe_color", "c37");
    public final ColorProperty renderShapesColor = new ColorProperty(Color.WHITE, "render_shapes_color", "c38");
    public final ColorProperty renderShapesColorSpecular = new ColorProperty(Color.BLACK, "render_shapes_color_specular", "c40");
    public final ColorProperty renderShapesSymmetryRotationColor = new ColorProperty(Color.WHITE, "render_shapes_symmetry_rotation_color", "c41");
    /**
     * Among the four symmetry element colors, only rotoreflection defaults to GREEN; rotation,
     * reflection and "every" start WHITE.
     */
    public final ColorProperty renderShapesSymmetryRotoreflectionColor = new ColorProperty(Color.GREEN, "render_shapes_symmetry_rotoreflection_color", "c42");
    public final ColorProperty renderShapesSymmetryReflectionColor = new ColorProperty(Color.WHITE, "render_shapes_symmetry_reflection_color", "c43");
    public final ColorProperty renderShapesSymmetryEveryColor = new ColorProperty(Color.WHITE, "render_shapes_symmetry_every_color", "c44");

    // Float type
    public final FloatProperty renderAtomsRadiusMultiplier = new FloatProperty(0.3f, "render_atoms_radius_multiplier", "f2");
    /**
     * Float codes start with f. Atom size has two inputs, a radius multiplier of 0.3 and a
     * constant radius of 1.0, plus the integer renderAtomsRadiusConvention (1). All three are
     * independent defaults.
     */
    public final FloatProperty renderAtomsConstantRadius = new FloatProperty(1.0f, "render_atoms_constant_radius", "f3");
    /**
     * 0.15 also appears as the bond hash width, the hash spacing and the aromatic circle
     * thickness, so all four start equal. Each can be changed separately.
     */
    public final FloatProperty renderBondsRadius = new FloatProperty(0.15f, "render_bonds_radius", "f4");
    public final FloatProperty renderBondsLineWidth = new FloatProperty(1f, "render_bonds_line_width", "f5");
    public final FloatProperty renderShapesStrokeWidth = new FloatProperty(2.5f, "render_shapes_stroke_width", "f13");
    public final FloatProperty renderRibbonsThickness = new FloatProperty(0.4f, "render_ribbons_thickness", "f14");
    public final FloatProperty renderRibbonsWidth = new FloatProperty(1f, "render_ribbons_width", "f15");
    public final FloatProperty renderRibbonsSecondaryFeaturesWidthMultiplier = new FloatProperty(4.0f, "render_ribbons_secondary_features_width_multiplier", "f16");
    /**
     * Ribbon helix expansion (1.5) matches tube helix expansion. Ribbon width starts at 1 with a
     * secondary feature multiplier of 4.0; the multiplier is stored on its own and is not applied
     * to the width in this class.
     */
    public final FloatProperty renderRibbonsHelixExpansion = new FloatProperty(1.5f, "render_ribbons_helix_expansion", "f17");
    public final FloatProperty renderTubesDiameter = new FloatProperty(1f, "render_tubes_diameter", "f18");
    public final FloatProperty renderTubesHelixExpansion = new FloatProperty(1.5f, "render_tubes_helix_expansion", "f19");
    public final FloatProperty renderLadderBackboneDiameter = new FloatProperty(1.8f, "render_ladder_backbone_diameter", "f20");
    public final FloatProperty renderLadderPlatformHandleDiameter = new FloatProperty(1f, "render_ladder_platform_handle_diameter", "f21");
    public final FloatProperty renderLadderPlatformHandleThickness = new FloatProperty(1f, "render_ladder_platform_handle_thickness", "f22");
    public final FloatProperty renderLadderSphereDiameter = new FloatProperty(2.5f, "render_ladder_sphere_diameter", "f23");
    public final FloatProperty renderRibbonTraceWidth = new FloatProperty(1f, "render_ribbon_trace_width", "f24");
    /**
     * Fog start 0 and end 1 give a range where start is below end. Density starts at 1 and the
     * integer fog mode at 0. The private deferred renderer fog start and end reuse the same 0-to-1
     * pair.
     */
    public final FloatProperty renderFogStart = new FloatProperty(0f, "render_fog_start", "f25");
    public final FloatProperty renderFogEnd = new FloatProperty(1f, "render_fog_end", "f26");
    public final FloatProperty renderFogDensity = new FloatProperty(1f, "render_fog_density", "f27");
    public final FloatProperty renderSurfacesStrokeWidth = new FloatProperty(2.5f, "render_surfaces_stroke_width", "f28");
    public final FloatProperty renderSurfacesPointWidth = new FloatProperty(2.5f, "render_surfaces_point_width", "f29");
    /**
     * Surface alpha starts at 0.5, the same as electron alpha. Shape alpha starts at 1.0.
     */
    public final FloatProperty renderSurfacesAlpha = new FloatProperty(0.5f, "render_surfaces_alpha", "f31");
    public final FloatProperty renderSurfacesProbeRadius = new FloatProperty(1.4f, "render_surfaces_probe_radius", "f32");
    public final FloatProperty renderBondsPointSize = new FloatProperty(5f, "render_bonds_point_size", "f33");
    public final FloatProperty renderBondsHashWidth = new FloatProperty(0.15f, "render_bonds_hash_width", "f34");
    public final FloatProperty renderBondsHashSpacing = new FloatProperty(0.15f, "render_bonds_hash_spacing", "f35");
    public final FloatProperty aromaticCirclePercentage = new FloatProperty(0.7f, "aromatic_circle_percentage", "f36");
    public final FloatProperty renderAromaticCircleThickness = new FloatProperty(0.15f, "render_aromatic_circle_thickness", "f37");
    public final FloatProperty renderShadowIntensity = new FloatProperty(0.85f, "render_shadow_intensity", "f38");
    public final FloatProperty effectOutlineThreshold = new FloatProperty(0.90f, "effect_outline_threshold", "f39");
    /**
     * The gamma correction default is 2.2.
     */
    public final FloatProperty gammaCorrection = new FloatProperty(2.2f, "gamma_correction", "f40");
    public final FloatProperty renderCylinderplankTubeDiameter = new FloatProperty(0.3f, "render_cylinderplank_tube_diameter", "f42");
    public final FloatProperty renderCylinderplankCylinderDiameter = new FloatProperty(4.6f, "render_cylinderplank_cylinder_diameter", "f43");
    public final FloatProperty renderCylinderplankPlankWidth = new FloatProperty(3.5f, "render_cylinderplank_plank_width", "f44");
    public final FloatProperty renderCylinderplankPlankThickness = new FloatProperty(0.3f, "render_cylinderplank_plank_thickness", "f45");
    /**
     * The SSAO kernel radius (17) goes with the integer kernel sample size (32), the blur reach
     * (2) and a power of 1.0, all registered together in the constructor.
     */
    public final FloatProperty deferredRendererSsaoKernelRadius = new FloatProperty(17f, "deferred_renderer_ssao_kernel_radius", "f46");
    public final FloatProperty deferredRendererSsaoPower = new FloatProperty(1.0f, "deferred_renderer_ssao_power", "f47");
    public final FloatProperty deferredRendererOutlineThickness = new FloatProperty(1.0f, "deferred_renderer_outline_thickness", "f48");
    public final FloatProperty deferredRendererOutlineTraceNormalThreshold = new FloatProperty(0.15f, "deferred_renderer_outline_trace_normal_threshold", "f49");
    public final FloatProperty deferredRendererOutlineTraceDepthThreshold = new FloatProperty(0.05f, "deferred_renderer_outline_trace_depth_threshold", "f50");
    public final FloatProperty effectPosterizeGammaPre = new FloatProperty(1f, "effect_posterize_gamma_pre", "f51");
    public final FloatProperty effectPosterizeGammaPost = new FloatProperty(1f, "effect_posterize_gamma_post", "f52");
    public final FloatProperty effectDilateSeparation = new FloatProperty(2f, "effect_dilate_separation", "f53");
    /**
     * The focus range starts at 0.01 and ends at 0.2, so start is below end by default. The blur
     * separation is 2 and the dilate separation is 2.0.
     */
    public final FloatProperty deferredRendererDofFocusStart = new FloatProperty(0.01f, "deferred_renderer_dof_focus_start", "f54");
    public final FloatProperty deferredRendererDofFocusEnd = new FloatProperty(0.2f, "deferred_renderer_dof_focus_end", "f55");
    public final FloatProperty deferredRendererDofBlurSeparation = new FloatProperty(2f, "deferred_renderer_dof_blur_separation", "f56");
    public final FloatProperty deferredRendererOutlineNoiseScale = new FloatProperty(0f, "deferred_renderer_outline_noise_scale", "f57");
    /**
     * The artistic outline separation bounds are both 1.0, so min equals max. The distance bounds
     * run from 0.5 to 2.0.
     */
    public final FloatProperty deferredRendererOutlineArtisticMinSeparation = new FloatProperty(1.0f, "deferred_renderer_outline_artistic_min_separation", "f58");
    public final FloatProperty deferredRendererOutlineArtisticMaxSeparation = new FloatProperty(1.0f, "deferred_renderer_outline_artistic_max_separation", "f59");
    public final FloatProperty deferredRendererOutlineArtisticMinDistance = new FloatProperty(0.5f, "deferred_renderer_outline_artistic_min_distance", "f60");
    public final FloatProperty deferredRendererOutlineArtisticMaxDistance = new FloatProperty(2.0f, "deferred_renderer_outline_artistic_max_distance", "f61");
    public final FloatProperty deferredRendererDofDilateSeparation = new FloatProperty(2.0f, "deferred_renderer_dof_dilate_separation", "f62");
    /**
     * Private and not final, like deferredRendererFogColor, and added to the set in the
     * constructor just before fog end and fog color.
     */
    private FloatProperty deferredRendererFogStart = new FloatProperty(0.0f, "deferred_renderer_fog_start", "f64");
    private FloatProperty deferredRendererFogEnd = new FloatProperty(1.0f, "deferred_renderer_fog_end", "f65");
    public final FloatProperty texture3dScale = new FloatProperty(5f, "texture3d_scale", "f68");
    public final FloatProperty texture3dAmplitude = new FloatProperty(384f, "texture3d_amplitude", "f69");
    public final FloatProperty renderElectronRadius = new FloatProperty(0.12f, "render_electron_radius", "f70");
    public final FloatProperty renderElectronDistance = new FloatProperty(1.5f, "render_electron_distance", "f71");
    public final FloatProperty renderElectronSeparation = new FloatProperty(0.47f, "render_electron_separation", "f72");
    public final FloatProperty renderElectronsAlpha = new FloatProperty(0.5f, "render_electrons_alpha", "f73");
    /**
     * The isosurface value default is 0.01.
     */
    public final FloatProperty isosurfaceValue = new FloatProperty(0.01f, "isosurface_value", "f74");
    public final FloatProperty renderShapesAlpha = new FloatProperty(1.0f, "render_shapes_alpha", "f75");
    public final FloatProperty renderShapesSymmetryMaxdimMultiplier = new FloatProperty(1.1f, "render_shapes_symmetry_maxdim_multiplier", "f76");
    public final FloatProperty effectNoiseAmount = new FloatProperty(0.2f, "effect_noise_amount", "f77");
    /**
     * Metalness starts at 0.0 for atoms, bonds, electrons, shapes, surfaces and models, and
     * roughness starts at 0.2 for the same six families. Each family has its own object, so one
     * can be tuned without touching the others.
     */
    public final FloatProperty renderAtomsMetalness = new FloatProperty(0.0f, "render_atoms_metalness", "f78");
    public final FloatProperty renderBondsMetalness = new FloatProperty(0.0f, "render_bonds_metalness", "f79");
    public final FloatProperty renderElectronsMetalness = new FloatProperty(0.0f, "render_electrons_metalness", "f80");
    public final FloatProperty renderShapesMetalness = new FloatProperty(0.0f, "render_shapes_metalness", "f81");
    public final FloatProperty renderSurfacesMetalness = new FloatProperty(0.0f, "render_surfaces_metalness", "f82");
    public final FloatProperty renderModelsMetalness = new FloatProperty(0.0f, "render_models_metalness", "f83");
    public final FloatProperty renderAtomsRoughness = new FloatProperty(0.2f, "render_atoms_roughness", "f84");
    public final FloatProperty renderBondsRoughness = new FloatProperty(0.2f, "render_bonds_roughness", "f85");
    public final FloatProperty renderElectronsRoughness = new FloatProperty(0.2f, "render_electrons_roughness", "f86");
    public final FloatProperty renderShapesRoughness = new FloatProperty(0.2f, "render_shapes_roughness", "f87");
    public final FloatProperty renderSurfacesRoughness = new FloatProperty(0.2f, "render_surfaces_roughness", "f88");
    public final FloatProperty renderModelsRoughness = new FloatProperty(0.2f, "render_models_roughness", "f89");
    /**
     * The ambient light intensity starts at 0.03.
     */
    public final FloatProperty renderLightAmbientIntensity = new FloatProperty(0.03f, "render_light_ambient_intensity", "f90");

    // Integer type
    public final IntSetting elementColor = new IntSetting(1, "element_color", "i1");
    /**
     * Integer codes start with i. Many of these integers are mode or type codes passed as plain
     * numbers, such as projection 0 here and elementColor 1 above.
     */
    public final IntSetting projection = new IntSetting(0, "projection", "i2");
    /**
     * Atom and bond meshes start at resolution 30, the same as surfaces. Measurement meshes use
     * 20.
     */
    public final IntSetting meshAtomsResolution = new IntSetting(30, "mesh_atoms_resolution", "i3");
    public final IntSetting renderAtomsRadiusConvention = new IntSetting(1, "render_atoms_radius_convention", "i4");
    public final IntSetting meshBondsResolution = new IntSetting(30, "mesh_bonds_resolution", "i5");
    /**
     * Private and not final; it is the pass count paired with the public multisampling flag and is
     * added right after that flag in the constructor.
     */
    private IntSetting multisamplingPasses = new IntSetting(5, "multisampling_passes", "i6");
    public final IntSetting shaderType = new IntSetting(0, "shader_type", "i7");
    /**
     * Shininess 32 is shared by atoms, bonds, models, electrons and shapes, while surfaces start
     * at 4.
     */
    public final IntSetting renderAtomsShininess = new IntSetting(32, "render_atoms_shininess", "i8");
    public final IntSetting renderBondsShininess = new IntSetting(32, "render_bonds_shininess", "i9");
    public final IntSetting sceneFontSize = new IntSetting(12, "scene_font_size", "i11");
    public final IntSetting compassType = new IntSetting(1, "compass_type", "i12");
    /**
     * ColorScheme.NONE.getCode() is called each time an instance is built. It seeds the ribbon,
     * tube, cylinder-plank and cartoon color settings. renderLadderResidueColorset takes the
     * literal 0 instead, so changing NONE's code would not move the ladder default.
     */
    public final IntSetting renderRibbonResidueColorset = new IntSetting(ColorScheme.NONE.getCode(), "render_ribbon_residue_colorset", "i13");
    /**
     * Ribbon meshes start at 8 by 8 (horizontal by vertical), while tubes, ladders and cartoon
     * tubes use 15 by 8.
     */
    public final IntSetting meshRibbonHorizontalResolution = new IntSetting(8, "mesh_ribbon_horizontal_resolution", "i14");
    public final IntSetting meshRibbonVerticalResolution = new IntSetting(8, "mesh_ribbon_vertical_resolution", "i15");
    public final IntSetting meshTubesHorizontalResolution = new IntSetting(15, "mesh_tubes_horizontal_resolution", "i16");
    public final IntSetting meshTubesVerticalResolution = new IntSetting(8, "mesh_tubes_vertical_resolution", "i17");
    public final IntSetting renderTubesResidueColorset = new IntSetting(ColorScheme.NONE.getCode(), "render_tubes_residue_colorset", "i18");
    public final IntSetting renderModelsShininess = new IntSetting(32, "render_models_shininess", "i19");
    public final IntSetting renderLadderResidueColorset = new IntSetting(0, "render_ladder_residue_colorset", "i20");
    public final IntSetting meshLadderHorizontalResolution = new IntSetting(15, "mesh_ladder_horizontal_resolution", "i21");
    public final IntSetting meshLadderVerticalResolution = new IntSetting(8, "mesh_ladder_vertical_resolution", "i22");
    public final IntSetting meshPlatformResolution = new IntSetting(15, "mesh_platform_resolution", "i23");
    public final IntSetting renderFogMode = new IntSetting(0, "render_fog_mode", "i24");
    /**
     * The surface type (2), smoothing passes (3), polygonalization (1), normals (2) and smoothing
     * algorithm (2) are independent integers. They are grouped by name only, and nothing here
     * checks them against one another.
     */
    public final IntSetting renderSurfacesType = new IntSetting(2, "render_surfaces_type", "i25");
    public final IntSetting renderSurfacesSmoothingPasses = new IntSetting(3, "render_surfaces_smoothing_passes", "i26");
    public final IntSetting renderSurfacesPolygonalization = new IntSetting(1, "render_surfaces_polygonalization", "i27");
    public final IntSetting renderSurfacesNormals = new IntSetting(2, "render_surfaces_normals", "i28");
    public final IntSetting renderSurfacesShininess = new IntSetting(4, "render_surfaces_shininess", "i29");
    public final IntSetting renderSurfacesResolution = new IntSetting(30, "render_surfaces_resolution", "i30");
    public final IntSetting useCirclesForAromatics = new IntSetting(1, "use_circles_for_aromatics", "i31");
    public final IntSetting shaderCartoonLevels = new IntSetting(3, "shader_cartoon_levels", "i32");
    public final IntSetting shadowSmoothingAlgorithm = new IntSetting(2, "shadow_smoothing_algorithm", "i33");
    public final IntSetting afterEffectType = new IntSetting(1, "after_effect_type", "i34");
    /**
     * 1024 is 2 to the 10th.
     */
    public final IntSetting shadowResolution = new IntSetting(1024, "shadow_resolution", "i35");
    public final IntSetting renderMeasurementsDecimals = new IntSetting(2, "render_measurements_decimals", "i37");
    /**
     * Cylinder fit starts at 2 and plank fit at 1. The cylinder mesh is 30 by 8, the
     * cylinder-plank mesh 15 by 8 and the plank 8 by 8.
     */
    public final IntSetting meshCylinderplankCylinderFit = new IntSetting(2, "mesh_cylinderplank_cylinder_fit", "i39");
    public final IntSetting meshCylinderplankCylinderHorizontalResolution = new IntSetting(30, "mesh_cylinderplank_cylinder_horizontal_resolution", "i40");
    public final IntSetting meshCylinderplankCylinderVerticalResolution = new IntSetting(8, "mesh_cylinderplank_cylinder_vertical_resolution", "i41");
    public final IntSetting meshCylinderplankHorizontalResolution = new IntSetting(15, "mesh_cylinderplank_horizontal_resolution", "i42");
    public final IntSetting meshCylinderplankVerticalResolution = new IntSetting(8, "mesh_cylinderplank_vertical_resolution", "i43");
    public final IntSetting meshCylinderplankPlankFit = new IntSetting(1, "mesh_cylinderplank_plank_fit", "i44");
    public final IntSetting renderCylinderplankColorfunction = new IntSetting(ColorScheme.NONE.getCode(), "render_cylinderplank_colorfunction", "i45");
    public final IntSetting renderCartoonColorfunction = new IntSetting(ColorScheme.NONE.getCode(), "render_cartoon_colorfunction", "i46");
    public final IntSetting meshCylinderplankPlankHorizontalResolution = new IntSetting(8, "mesh_cylinderplank_plank_horizontal_resolution", "i47");
    public final IntSetting meshCylinderplankPlankVerticalResolution = new IntSetting(8, "mesh_cylinderplank_plank_vertical_resolution", "i48");
    public final IntSetting meshCartoonTubeHorizontalResolution = new IntSetting(15, "mesh_cartoon_tube_horizontal_resolution", "i49");
    public final IntSetting meshCartoonTubeVerticalResolution = new IntSetting(8, "mesh_cartoon_tube_vertical_resolution", "i50");
    public final IntSetting meshCartoonFeatureHorizontalResolution = new IntSetting(8, "mesh_cartoon_feature_horizontal_resolution", "i51");
    public final IntSetting meshCartoonFeatureVerticalResolution = new IntSetting(8, "mesh_cartoon_feature_vertical_resolution", "i52");
    /**
     * The SSAO sample count default is 32.
     */
    public final IntSetting deferredRendererSsaoKernelSampleSize = new IntSetting(32, "deferred_renderer_ssao_kernel_sample_size", "i53");
    public final IntSetting deferredRendererSsaoBlurReach = new IntSetting(2, "deferred_renderer_ssao_blur_reach", "i54");
    public final IntSetting effectPixelizeSize = new IntSetting(5, "effect_pixelize_size", "i55");
    public final IntSetting effectPosterizeLevels = new IntSetting(4, "effect_posterize_levels", "i56");
    public final IntSetting effectBlurMedianSize = new IntSetting(2, "effect_blur_median_size", "i57");
    public final IntSetting effectBlurMedianBinsSize = new IntSetting(5, "effect_blur_median_bins_size", "i58");
    public final IntSetting effectBlurKuwaharaSize = new IntSetting(2, "effect_blur_kuwahara_size", "i59");
    /**
     * Gaussian blur starts with size 16, quality 6 and 12 directions. The median and Kuwahara
     * sizes both start at 2, and the median bin size starts at 5.
     */
    public final IntSetting effectBlurGaussianSize = new IntSetting(16, "effect_blur_gaussian_size", "i60");
    public final IntSetting effectBlurGaussianQuality = new IntSetting(6, "effect_blur_gaussian_quality", "i61");
    public final IntSetting effectBlurGaussianDirections = new IntSetting(12, "effect_blur_gaussian_directions", "i62");
    public final IntSetting effectDilateSize = new IntSetting(4, "effect_dilate_size", "i63");
    public final IntSetting deferredRendererDofBlurSize = new IntSetting(4, "deferred_renderer_dof_blur_size", "i64");
    /**
     * The depth-of-field dilate size starts at 0, although the matching float separation starts at
     * 2.0.
     */
    public final IntSetting deferredRendererDofDilateSize = new IntSetting(0, "deferred_renderer_dof_dilate_size", "i65");
    public final IntSetting deferredRendererOutlineType = new IntSetting(0, "deferred_renderer_outline_type", "i66");
    public final IntSetting texture3dType = new IntSetting(0, "texture3d_type", "i69");
    /**
     * 256 is 2 to the 8th. Octaves start at 6.
     */
    public final IntSetting texture3dResolution = new IntSetting(256, "texture3d_resolution", "i70");
    public final IntSetting texture3dOctaves = new IntSetting(6, "texture3d_octaves", "i71");
    public final IntSetting renderElectronsShininess = new IntSetting(32, "render_electrons_shininess", "i72");
    public final IntSetting renderSurfacesSmoothingAlgorithm = new IntSetting(2, "render_surfaces_smoothing_algorithm", "i74");
    public final IntSetting renderShapesShininess = new IntSetting(32, "render_shapes_shininess", "i75");
    public final IntSetting deferredRendererAaType = new IntSetting(0, "deferred_renderer_aa_type", "i76");
    public final IntSetting meshMeasurementsResolution = new IntSetting(20, "mesh_measurements_resolution", "i77");
    public final IntSetting effectNoiseMode = new IntSetting(7689, "effect_noise_mode", "i78");

    // String type
    public final StringSetting sceneFontFamily = new StringSetting(Preferences.defaultSansSerif(true), "scene_font_family", true, "s4");

    /**
     * Java runs these field initializers after OptionSet's constructor returns and before this
     * body. Every setting is therefore non-null by the time it reaches add, and all 228 are added
     * here.
     */
    public RenderSettings() {
        // Add properties to group
        add(renderAtoms);
        // The add order does not follow declaration order. renderShapes and renderSurfaces come
        // third and fourth here but are declared near the end of the boolean block, and colors,
        // integers and floats are mixed in among them. Where order matters to the set, this call
        // sequence is what it receives.
        add(renderBonds);
        add(renderShapes);
        add(renderSurfaces);
        add(renderBondsUseSplit);
        add(renderBondsShowOrder);
        add(renderBondsLines);
        // The first non-boolean added. From here on, settings of different types are added side by
        // side by topic rather than grouped by type.
        add(colorBackground);
        add(compassType);
        add(renderAtomsColorDiffuse);
        add(renderBondsColor);
        add(renderAtomsRadiusMultiplier);
        add(renderAtomsConstantRadius);
        add(renderBondsRadius);
        add(elementColor);
        add(projection);
        add(meshAtomsResolution);
        add(renderAtomsRadiusConvention);
        add(meshBondsResolution);
        add(renderBondsLineWidth);
        add(renderAtomsColorSpecular);
        add(renderBondsColorSpecular);
        add(renderAtomsShininess);
        add(renderBondsShininess);
        add(renderLightColorDiffuse);
        add(renderLightColorSpecular);
        add(renderLightAmbientIntensity);
        add(renderAtomLabels);
        add(shaderType);
        add(sceneFontFamily);
        add(sceneFontSize);
        add(renderShapesStrokesColor);
        add(renderTextColor);
        add(renderShapesStrokeWidth);
        add(sceneFontBold);
        add(sceneFontItalic);
        add(sceneFontShadow);
        // Ribbon and tube settings are added as one run, including their colorsets and mesh
        // resolutions. The four show flags for ribbons, tubes, cylinder-plank and cartoon follow
        // together.
        add(renderRibbonsFrontColor);
        add(renderRibbonsBackColor);
        add(renderRibbonsThickness);
        add(renderRibbonsSegment);
        add(renderRibbonResidueColorset);
        add(renderRibbonsWidth);
        add(renderRibbonsSecondaryFeaturesWidthMultiplier);
        add(renderRibbonsHelixExpansion);
        add(meshRibbonHorizontalResolution);
        add(meshRibbonVerticalResolution);
        add(renderTubesSegment);
        add(renderTubesColor);
        add(renderTubesDiameter);
        add(renderTubesHelixExpansion);
        add(renderTubesResidueColorset);
        add(meshTubesHorizontalResolution);
        add(meshTubesVerticalResolution);
        add(renderRibbonsShow);
        add(renderTubesShow);
        add(renderCylinderplankShow);
        add(renderCartoonShow);
        add(renderModelsColorSpecular);
        add(renderModelsShininess);
        add(renderAtomsWater);
        add(renderAtomsWaterStars);
        add(renderLadderColor);
        add(renderLaddersShow);
        add(renderLadderPlatformColor);
        add(renderLadderResidueColorset);
        add(renderLadderBackboneDiameter);
        add(renderLadderPlatformHandleDiameter);
        add(meshLadderHorizontalResolution);
        add(meshLadderVerticalResolution);
        add(meshPlatformResolution);
        add(renderLadderPlatformHandleThickness);
        add(renderLaddersUseSpheres);
        add(renderLadderSphereDiameter);
        add(renderRibbonsTrace);
        add(algorithmBackboneCatmullrom);
        add(renderRibbonTraceWidth);
        // Classic fog settings are added together. The private deferred renderer fog settings are
        // added much later, after the depth-of-field values.
        add(renderFogColor);
        add(renderFogStart);
        add(renderFogEnd);
        add(renderFogDensity);
        add(renderFogMode);
        add(renderSurfacesColor);
        add(renderSurfacesStrokeWidth);
        add(renderSurfacesPointWidth);
        add(renderSurfacesType);
        add(renderSurfacesSmoothingAlgorithm);
        add(renderSurfacesSmoothingPasses);
        add(renderSurfacesNormals);
        add(renderSurfacesResolution);
        add(renderSurfacesAlpha);
        add(renderSurfacesColorSpecular);
        add(renderSurfacesShininess);
        add(renderSurfacesProbeRadius);
        add(renderSurfacesPolygonalization);
        add(renderBondsPointSize);
        add(renderBondsHashWidth);
        add(renderBondsHashSpacing);
        add(useCirclesForAromatics);
        add(aromaticCirclePercentage);
        add(renderAromaticCircleThickness);
        add(renderRingsFill);
        add(renderTransparencyBackFaces);
        add(shaderCartoonLevels);
        add(renderShadow);
        add(renderShadowIntensity);
        add(shadowSmoothingAlgorithm);
        // The after-effect type is added first, followed by the values of each effect: outline,
        // pixelize, posterize, blur, dilate and noise.
        add(afterEffectType);
        add(effectOutlineThreshold);
        add(effectOutlineOnlyRender);
        add(effectOutlineColor);
        add(effectPixelizeSize);
        add(effectPosterizeLevels);
        add(effectPosterizeGammaPre);
        add(effectPosterizeGammaPost);
        add(effectBlurMedianSize);
        add(effectBlurMedianBinsSize);
        add(effectBlurKuwaharaSize);
        add(effectBlurGaussianSize);
        add(effectBlurGaussianQuality);
        add(effectBlurGaussianDirections);
        add(effectDilateSeparation);
        add(effectDilateSize);
        add(effectNoiseAmount);
        add(effectNoiseMode);
        add(shadowResolution);
        add(renderMeasurementsDecimals);
        add(renderUnitcellUnit);
        add(renderUnitcellSuper);
        add(meshCylinderplankCylinderFit);
        add(renderCylinderplankCylinderColor);
        add(renderCylinderplankPlankColor);
        add(renderCylinderplankTubeColor);
        add(meshCylinderplankHorizontalResolution);
        add(meshCylinderplankVerticalResolution);
        add(meshCylinderplankCylinderHorizontalResolution);
        add(meshCylinderplankCylinderVerticalResolution);
        add(meshCylinderplankPlankHorizontalResolution);
        add(meshCylinderplankPlankVerticalResolution);
        add(renderCylinderplankTubeDiameter);
        add(renderCylinderplankCylinderDiameter);
        add(meshCylinderplankPlankFit);
        add(renderCylinderplankPlankWidth);
        add(renderCylinderplankPlankThickness);
        add(renderCylinderplankColorfunction);
        add(renderCartoonColorfunction);
        add(renderCartoonTubeColor);
        add(renderCartoonHelixOutsideColor);
        add(renderCartoonHelixInsideColor);
        add(renderCartoonSheetColor);
        add(meshCartoonTubeHorizontalResolution);
        add(meshCartoonTubeVerticalResolution);
        add(meshCartoonFeatureHorizontalResolution);
        add(meshCartoonFeatureVerticalResolution);
        add(meshMeasurementsResolution);
        // Deferred renderer settings are added grouped by feature: SSAO, outline, anti-aliasing,
        // fog, depth of field, and then the remaining outline values.
        add(deferredRendererSsaoEnable);
        add(deferredRendererSsaoKernelSampleSize);
        add(deferredRendererSsaoBlurReach);
        add(deferredRendererSsaoKernelRadius);
        add(deferredRendererSsaoPower);
        add(deferredRendererOutlineEnable);
        add(deferredRendererOutlineColor);
        add(deferredRendererOutlineThickness);
        add(deferredRendererOutlineTraceNormalThreshold);
        add(deferredRendererOutlineTraceDepthThreshold);
        add(deferredRendererOutlineArtisticMinSeparation);
        add(deferredRendererOutlineArtisticMaxSeparation);
        add(deferredRendererOutlineArtisticMinDistance);
        add(deferredRendererOutlineArtisticMaxDistance);
        add(deferredRendererAaEnable);
        add(deferredRendererAaType);
        add(deferredRendererFogEnable);
        add(deferredRendererDofEnable);
        add(deferredRendererDofFocusStart);
        add(deferredRendererDofFocusEnd);
        add(deferredRendererDofBlurSeparation);
        add(deferredRendererDofBlurSize);
        add(deferredRendererDofDilateSeparation);
        add(deferredRendererDofDilateSize);
        add(deferredRendererOutlineNoiseScale);
        add(deferredRendererOutlineType);
        // The three private fog settings are added here; outside the initializers, this is the
        // only place this class uses them.
        add(deferredRendererFogStart);
        add(deferredRendererFogEnd);
        add(deferredRendererFogColor);
        add(gammaCorrection);
        add(multisampling);
        // Added directly after multisampling, keeping the flag and its private pass count next to
        // each other.
        add(multisamplingPasses);
        add(texture3dType);
        add(texture3dResolution);
        add(texture3dInvert);
        add(texture3dUnified);
        add(texture3dScale);
        add(texture3dColor);
        add(texture3dAmplitude);
        add(texture3dOctaves);
        add(renderBondsUnsaturatedRotations);
        add(renderElectronRadius);
        add(renderElectronsColorDiffuse);
        add(renderElectronsColorSpecular);
        add(renderElectronsShininess);
        add(renderElectronDistance);
        add(renderElectronSeparation);
        add(renderElectronsLobeColor);
        add(renderElectronsAlpha);
        add(isosurfaceValue);
        add(renderBondsSplitBetweenAtomSpheres);
        add(renderShapesColor);
        add(renderShapesColorSpecular);
        add(renderShapesShininess);
        add(renderShapesAlpha);
        add(renderShapesSymmetryRotationColor);
        add(renderShapesSymmetryReflectionColor);
        add(renderShapesSymmetryRotoreflectionColor);
        add(renderShapesSymmetryShowText);
        add(renderShapesSymmetryEveryColor);
        add(renderShapesSymmetryMaxdimMultiplier);
        // Metalness and roughness for the six families are added last, in the same family order as
        // they are declared.
        add(renderAtomsMetalness);
        add(renderBondsMetalness);
        add(renderElectronsMetalness);
        add(renderShapesMetalness);
        add(renderSurfacesMetalness);
        add(renderModelsMetalness);
        add(renderAtomsRoughness);
        add(renderBondsRoughness);
        add(renderElectronsRoughness);
        add(renderShapesRoughness);
        add(renderSurfacesRoughness);
        add(renderModelsRoughness);
        // Runs after the last add, so it sees the full set. Any new setting must be added above
        // this call.
        buildIndex();
    }

    /**
     * Returns a new instance holding the default values.
     *
     * @return default instance of current setting class
     */
    @Override
    public final OptionSet getDefault() {
        // Builds a fresh instance, which reruns all 228 initializers, the ColorScheme and
        // Preferences calls, every add and buildIndex. It never returns DEFAULT, so two calls give
        // two separate objects.
        return new RenderSettings();
    }

    /**
     * Built once, when the class initializes. The constructor reads no static field of this class,
     * so creating an instance inside this static initializer does not see partly set statics.
     * DEFAULT.getDefault() returns a different object from DEFAULT itself.
     */
    public static final RenderSettings DEFAULT = new RenderSettings();

}
