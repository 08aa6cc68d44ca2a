/*
 * Shows a surface over a set of atoms, described by a DistanceField and coloured through a
 * MeshColorizer with a LipophilicityPotential over the field's points. Sixteen surface settings
 * from the render defaults are appended to the inherited tool settings. The apply methods form a
 * chain in which each calls the next: atom settings, then render settings, then shading, then
 * colouring. matchAndCopyFrom rebuilds the field on copied atoms matched by copy id.
 */
package unnamed;

import java.util.ArrayList;

public class AtomicSurfaceTool extends AbstractGeometryTool {
    public AtomicSurfaceTool(DistanceField distanceField, boolean isHarmonicApproximation) {
        children.add(radiusProperty = RenderSettings.DEFAULT.renderSurfaces.duplicate());
        children.add(lengthProperty = RenderSettings.DEFAULT.renderSurfacesColorSpecular.copy());
        children.add(widthProperty = RenderSettings.DEFAULT.renderSurfacesColor.copy());
        children.add(countProperty = RenderSettings.DEFAULT.renderSurfacesShininess.copy());
        children.add(shadeProperty = RenderSettings.DEFAULT.renderSurfacesMetalness.copy());
        children.add(toneProperty = RenderSettings.DEFAULT.renderSurfacesRoughness.copy());
        children.add(spacingProperty = RenderSettings.DEFAULT.renderSurfacesType.copy());
        children.add(strengthProperty = RenderSettings.DEFAULT.renderSurfacesStrokeWidth.copy());
        children.add(betaProperty = RenderSettings.DEFAULT.renderSurfacesPointWidth.copy());
        children.add(offsetProperty = RenderSettings.DEFAULT.renderSurfacesNormals.copy());
        children.add(scaleProperty = RenderSettings.DEFAULT.renderSurfacesPolygonalization.copy());
        children.add(alphaProperty = RenderSettings.DEFAULT.renderSurfacesAlpha.copy());
        children.add(thicknessProperty2 = RenderSettings.DEFAULT.renderSurfacesSmoothingAlgorithm.copy());
        children.add(opacityProperty2 = RenderSettings.DEFAULT.renderSurfacesSmoothingPasses.copy());
        children.add(atomCountProperty = RenderSettings.DEFAULT.renderSurfacesResolution.copy());
        children.add(gammaProperty = RenderSettings.DEFAULT.renderSurfacesProbeRadius.copy());
        surface = distanceField;
        surfaceRenderer = new MeshColorizer(surface);
        // A null field is accepted for copies; the colorizer is then built on null and the
        // potential gets null points.
        appearance = new LipophilicityPotential(distanceField == null ? null : surface.getPoints());
    }

    public final void applyAtomSettings() {
        // The field takes its resolution from atomCountProperty and its offset from gammaProperty
        // before the render stage runs.
        surface.setResolution(atomCountProperty.value);

        FloatProperty option = gammaProperty;
        surface.setOffset(option.value);
        applyRenderSettings();
    }

    public final void applyRenderSettings() {
        // The order is fixed: set the algorithm, call initSmoother, then continue with the shading
        // chain.
        surfaceRenderer.setAlgorithm(scaleProperty.value);
        surfaceRenderer.initSmoother();
        applyShadingSettings();
    }

    public final void applyShadingSettings() {
        surfaceRenderer.setIterations(thicknessProperty2.value);
        surfaceRenderer.setSmoothingFactor(opacityProperty2.value);
        surfaceRenderer.setMode(offsetProperty.value);
        // update runs only after the iterations, smoothing factor and mode are set, and then
        // colouring is redone.
        surfaceRenderer.update();
        applyRenderer();
    }

    public final void applyRenderer() {
        surfaceRenderer.colorize(appearance);
    }

    @Override
    public final String getName2() {
        return "Atomic Surface";
    }

    public final DistanceField getSurface() {
        return surface;
    }

    @Override
    public final GraphicKind getKind() {
        return GraphicKind.SURFACE_ATOMIC_3D;
    }

    private AtomicSurfaceTool createCopy() {

        // The copy starts without a field, and the apply methods dereference surface, so
        // matchAndCopyFrom must supply a field before any of them run.
        AtomicSurfaceTool copy = new AtomicSurfaceTool(null, false);
        super.copySettingsTo(copy);
        return copy;
    }

    @Override
    public final boolean matchAndCopyFrom(AbstractTool hv, ArrayList list, ArrayList list1) {

        // The source is cast without a type check, so it must be an AtomicSurfaceTool.
        AtomicSurfaceTool other = (AtomicSurfaceTool) hv;
        ArrayList mappedPoints = new ArrayList(other.surface.getPoints().size());

        // map each point of the other surface to the atom in list carrying the same copy id
        for (Atom point : other.surface.getPoints()) {
            String id;
            AtomNode atomNode = null;
            if ((id = (String) point.getProperties().get("COPY_ID_COPIER")) != null) {
                for (DrawableObject item : (ArrayList<AtomNode>) list) {
                    if (id.equals(item.getProperties().get("COPY_ID_COPIER"))) {
                        atomNode = (AtomNode) item;
                        break;
                    }
                }
            }

            // A single point without a matching copy id ends the match with false, before this
            // tool's field is replaced.
            if (atomNode == null) {
                return false;
            }
            mappedPoints.add(atomNode);
        }
        // The new field uses the matched nodes in the source's point order. A fresh colorizer and
        // potential are built on it, the source's colouring settings are copied, and then the full
        // apply chain runs.
        surface = other.surface.withPoints(mappedPoints);
        surfaceRenderer = new MeshColorizer(surface);
        appearance = new LipophilicityPotential(surface.getPoints());
        appearance.copySettingsFrom(other.appearance);
        applyAtomSettings();
        return true;
    }

    @Override
    public final LipophilicityPotential getAppearance() {
        return appearance;
    }

    /**
     * Updates the setting and the field together; unlike applyAtomSettings, it does not go on to
     * applyRenderSettings.
     */
    public final void setAtomCount(int i) {
        IntSetting setting = atomCountProperty;
        setting.value = i;
        surface.setResolution(i);
    }

    /**
     * Like setAtomCount, this changes only the setting and the field offset, without rerunning the
     * render chain.
     */
    public final void setStrength(float f) {
        FloatProperty option = gammaProperty;
        option.value = f;
        surface.setOffset(f);
    }

    @Override
    public final AbstractTool copyTool() {
        return createCopy();
    }

    @Override
    public final DrawableObject copy() {
        return createCopy();
    }

    private BooleanSetting radiusProperty;
    private ColorProperty lengthProperty;
    private ColorProperty widthProperty;
    private IntSetting countProperty;
    private IntSetting spacingProperty;
    private IntSetting offsetProperty;
    private IntSetting scaleProperty;
    private IntSetting thicknessProperty2;
    private IntSetting opacityProperty2;
    private IntSetting atomCountProperty;
    private FloatProperty alphaProperty;
    private FloatProperty betaProperty;
    private FloatProperty gammaProperty;
    private FloatProperty strengthProperty;
    private FloatProperty toneProperty;
    private FloatProperty shadeProperty;
    private DistanceField surface;
    private MeshColorizer surfaceRenderer;
}
