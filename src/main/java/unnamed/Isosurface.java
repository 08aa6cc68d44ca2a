/*
 * Keeps named isosurfaces over a scalar grid, each backed by one mesh colorizer or, when
 * two-sided, a second one for the opposite sign, together with private copies of the surface
 * render settings. addSurface only builds the fields; advance offsets each field by the step size,
 * reruns the polygonization and smoothing setup, then calls applyAppearance, which pushes the
 * smoothing and mode settings and updates, then calls applyRenderState, which colors each mesh
 * with the appearance. Entering at a later step skips the costlier earlier ones.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;

public final class Isosurface extends AbstractMeasure {
    
    /**
     * Each entry pairs a surface name with one or two colorizers; index 1, when present, is the
     * negative side.
     */
    private ArrayList<Pair<String, ArrayList<MeshColorizer>>> surfaces = new ArrayList<Pair<String, ArrayList<MeshColorizer>>>();
    
    private BooleanSetting rootOption;
    private ColorProperty primaryOption, positiveColor, negativeColor;
    private IntSetting wireOption, faceOption, lightOption;
    private IntSetting lineWidth, normalOption, opacityOption;
    private FloatProperty mainAlpha, meshOption, edgeOption, stepSize, cutoffOption, smoothOption;
    private int surfaceIndex = 0;
    
    public Isosurface() {
        super();
        // Which setting fills which field does not follow the field names: lineWidth takes
        // polygonization, normalOption the smoothing algorithm, opacityOption the smoothing
        // passes, lightOption the normals setting and stepSize the isosurface value, and the later
        // methods read them by field.
        options.add(rootOption = RenderSettings.DEFAULT.renderSurfaces.copy());
        options.add(primaryOption = RenderSettings.DEFAULT.renderSurfacesColorSpecular.copy());
        options.add(positiveColor = RenderSettings.DEFAULT.renderSurfacesColor.copy());
        options.add(negativeColor = new ColorProperty(Color.BLACK, "render_surfaces_color_2", "ris1"));
        
        options.add(wireOption = RenderSettings.DEFAULT.renderSurfacesShininess.copy());
        
        options.add(cutoffOption = RenderSettings.DEFAULT.renderSurfacesMetalness.copy());
        
        options.add(smoothOption = RenderSettings.DEFAULT.renderSurfacesRoughness.copy());
        
        options.add(faceOption = RenderSettings.DEFAULT.renderSurfacesType.copy());
        
        options.add(mainAlpha = RenderSettings.DEFAULT.renderSurfacesStrokeWidth.copy());
        
        options.add(meshOption = RenderSettings.DEFAULT.renderSurfacesPointWidth.copy());
        
        options.add(lightOption = RenderSettings.DEFAULT.renderSurfacesNormals.copy());
        
        options.add(lineWidth = RenderSettings.DEFAULT.renderSurfacesPolygonalization.copy());
        
        options.add(edgeOption = RenderSettings.DEFAULT.renderSurfacesAlpha.copy());
        
        options.add(normalOption = RenderSettings.DEFAULT.renderSurfacesSmoothingAlgorithm.copy());
        
        options.add(opacityOption = RenderSettings.DEFAULT.renderSurfacesSmoothingPasses.copy());
        options.add(stepSize = RenderSettings.DEFAULT.isosurfaceValue.copy());
        
        appearance = new LipophilicityPotential(null);
    }
    
    /**
     * Each side gets its own ScalarField over the same values and axes. The colors and step size
     * set here belong to the whole object, so adding any surface resets stepSize to 0.01 for every
     * surface, and a two-sided one sets red and blue for all.
     */
    public final void addSurface(Axis gridX, Axis gridY, Axis gridZ, float[] values, String name, boolean twoSided) {
        Pair<String, ArrayList<MeshColorizer>> pair = new Pair<String, ArrayList<MeshColorizer>>(name, new ArrayList<MeshColorizer>());
        ScalarField field = new ScalarField(values, gridX, gridY, gridZ);
        MeshColorizer colorizer = new MeshColorizer(field);
        pair.getSecond().add(colorizer);
        if(twoSided) {
            positiveColor.value = Color.RED;
            negativeColor.value = Color.BLUE;
            field = new ScalarField(values, gridX, gridY, gridZ);
            colorizer = new MeshColorizer(field);
            pair.getSecond().add(colorizer);
        }
        stepSize.value = 0.01f;
        surfaces.add(pair);
    }
    
    public final void advance() {
        for(Pair<String, ArrayList<MeshColorizer>> pair : surfaces) {
            for(int i = 0; i< pair.getSecond().size(); ++i) {
                MeshColorizer colorizer = pair.getSecond().get(i);
                ScalarField field = (ScalarField) colorizer.getMesh();
                // The first field is offset by +stepSize and the second by -stepSize; with
                // stepSize 0.01 they sit at 0.01 and -0.01.
                field.setOffset((i==1?-1:1)*stepSize.value);
                field.applyOffset();
                colorizer.setAlgorithm(lineWidth.value);
                colorizer.initSmoother();
            }
        }
        applyAppearance();
    }
    
    public final void applyAppearance() {
        for(Pair<String, ArrayList<MeshColorizer>> pair : surfaces) {
            for(int i = 0; i< pair.getSecond().size(); ++i) {
                MeshColorizer colorizer = pair.getSecond().get(i);
                colorizer.setIterations(normalOption.value);
                colorizer.setSmoothingFactor(opacityOption.value);
                colorizer.setMode(lightOption.value);
                colorizer.update();
            }
        }
        applyRenderState();
    }
    
    public final void applyRenderState() {
        for(Pair<String, ArrayList<MeshColorizer>> pair : surfaces) {
            for(int i = 0; i< pair.getSecond().size(); ++i) {
                MeshColorizer colorizer = pair.getSecond().get(i);
                colorizer.colorize(appearance);
            }
        }
    }
    
    @Override
    public final String getName2() {
        return "Isosurface";
    }
    

    @Override
    public final GraphicKind getKind() {
        return GraphicKind.ISOSURFACE_3D;
    }

    
    private Isosurface createCopy() {
        Isosurface surface = new Isosurface();
        // Sidedness is read from the first surface only, so every surface in the copy gets that
        // same sidedness.
        boolean paired = isPaired();
        for(Pair<String, ArrayList<MeshColorizer>> pair : surfaces) {
            ScalarField field = (ScalarField) pair.getSecond().get(0).getMesh();
            surface.addSurface(field.getXAxis(), field.getYAxis(), field.getZAxis(), field.getValues(), pair.getFirst(), paired);
        }
        surface.getAppearance().copySettingsFrom(appearance);
        super.copySettingsTo(surface);
        // advance runs last so the meshes are built with whatever settings are in place after the
        // appearance and superclass settings are copied.
        surface.advance();
        return surface;
    }
    
    @Override
    public final AbstractTool copyTool() {
        return createCopy();
    }

    @Override
    public final DrawableObject copy() {
        return createCopy();
    }
    
    @Override
    public final boolean matchAndCopyFrom(AbstractTool obj, ArrayList srcChos, ArrayList dstChos) {
        // Accepts any Isosurface without reading or changing either object or the two lists.
        if(obj instanceof Isosurface) {
            return true;
        }else
            return false;
    }
    
    public final boolean isPaired() {
        // An empty list counts as not paired.
        return !surfaces.isEmpty() && surfaces.get(0).getSecond().size() == 2;
    }
    
    public final ArrayList<Pair<String, ArrayList<MeshColorizer>>> getSurfaces() {
        return this.surfaces;
    }
    
    public final float getStepSize() {
        return stepSize.value;
    }
    
    /**
     * Nothing in this class assigns surfaceIndex, so it stays 0 here.
     */
    public final int getSurfaceIndex() {
        return surfaceIndex;
    }
    
}
