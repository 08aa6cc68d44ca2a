/*
 * Holds a list of symmetry elements and a scale, along with copies of the symmetry render
 * settings, and answers the name, kind and copy requests of the measure framework.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Set of symmetry components.
 */
public final class SymmetrySet extends AbstractMeasure {
    
    private ColorProperty xOption;
    private ColorProperty yOption;
    private ColorProperty zOption;
    private ColorProperty wOption;
    private BooleanSetting options2;
    private FloatProperty colorOption;
    
    private final ArrayList<SymmetryElement> components = new ArrayList<>();
    /**
     * Left at 0 by the public constructor; only the private constructor and setScale assign it.
     */
    private float scale;
    
    public SymmetrySet() {
        super();
        options.add(xOption = RenderSettings.DEFAULT.renderShapesSymmetryEveryColor.copy());
        options.add(yOption = RenderSettings.DEFAULT.renderShapesSymmetryRotationColor.copy());
        options.add(zOption = RenderSettings.DEFAULT.renderShapesSymmetryReflectionColor.copy());
        options.add(wOption = RenderSettings.DEFAULT.renderShapesSymmetryRotoreflectionColor.copy());
        options.add(options2 = RenderSettings.DEFAULT.renderShapesSymmetryShowText.copy());
        options.add(colorOption = RenderSettings.DEFAULT.renderShapesSymmetryMaxdimMultiplier.copy());
    }
    
    /**
     * Lets createCopy carry the scale over after the usual option setup.
     */
    private SymmetrySet(float maxSize) {
        this();
        this.scale = maxSize;
    }
    
    @Override
    public final String getName2() {
        return "Set of Symmetry Components";
    }
    
    @Override
    public final GraphicKind getKind() {
        return GraphicKind.SYMMETRY;
    }
    
    /**
     * The copy gets a new list holding the same SymmetryElement objects, so changing an element
     * through one set shows in the other, while adding or removing elements does not.
     */
    private SymmetrySet createCopy() {
        SymmetrySet symmetry = new SymmetrySet(scale);
        symmetry.components.addAll(components);
        super.copySettingsTo(symmetry);
        return symmetry;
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
        // Returns true for any SymmetrySet without copying anything.
        if(obj instanceof SymmetrySet) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Returns the live list, so callers change this set's elements directly.
     */
    public final ArrayList<SymmetryElement> getComponents() {
        return components;
    }
    
    public final float getScale() {
        return scale;
    }
    
    public final void setScale(float s) {
        scale = s;
    }
}
