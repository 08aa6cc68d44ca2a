/*
 * Base for scene tools whose settings are per-instance entries taken from the shared
 * RenderSettings.DEFAULT shape defaults and kept in one list, which getOptions and getChildren
 * both return. Subclass constructors run after this one and append their own settings to the same
 * list. Subclasses supply copyTool, and copy delegates to it. copySettingsTo passes the index and
 * properties to the target before running the inherited group copy.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

public abstract class AbstractTool extends OtherItem implements ComponentGroup {
    /**
     * Settings in insertion order: the nine entries added by the constructor come first, then
     * whatever a subclass appends.
     */
    protected final ArrayList children = new ArrayList();
    protected final BooleanSetting keyProperty;
    protected final ColorProperty colorProperty;
    protected final ColorProperty opacityProperty;
    protected final ColorProperty sizeProperty;
    protected final FloatProperty visibilityProperty;
    protected final FloatProperty thicknessProperty;
    private FloatProperty anchorProperty;
    private FloatProperty angleProperty;
    protected final IntSetting labelProperty;
    protected LipophilicityPotential appearance;
    protected boolean selected4;
    protected boolean hidden;

    public AbstractTool() {
        // Each setting comes from the matching RenderSettings.DEFAULT shape entry through its
        // duplicate or copy method, and the order of these adds fixes the order of the list.
        children.add(keyProperty = RenderSettings.DEFAULT.renderShapes.duplicate());
        children.add(colorProperty = RenderSettings.DEFAULT.renderShapesStrokesColor.copy());
        children.add(visibilityProperty = RenderSettings.DEFAULT.renderShapesStrokeWidth.copy());
        children.add(opacityProperty = RenderSettings.DEFAULT.renderShapesColorSpecular.copy());
        children.add(sizeProperty = RenderSettings.DEFAULT.renderShapesColor.copy());
        children.add(labelProperty = RenderSettings.DEFAULT.renderShapesShininess.copy());
        children.add(anchorProperty = RenderSettings.DEFAULT.renderShapesMetalness.copy());
        children.add(angleProperty = RenderSettings.DEFAULT.renderShapesRoughness.copy());
        children.add(thicknessProperty = RenderSettings.DEFAULT.renderShapesAlpha.copy());
    }

    public abstract AbstractTool copyTool();

    @Override
    public final void copySettingsTo(ComponentGroup gy) {
        ((DrawableObject) gy).setIndex(index);
        ((DrawableObject) gy).getProperties().putAll(properties);
        ComponentGroup.super.copySettingsTo(gy);
    }

    /**
     * The default accepts any source and changes nothing; subclasses override it to rebind their
     * references to copied scene objects and return false when they cannot.
     */
    public boolean matchAndCopyFrom(AbstractTool hv, ArrayList list, ArrayList list1) {
        return true;
    }

    public abstract GraphicKind getKind();

    public LipophilicityPotential getAppearance() {
        return appearance;
    }

    public final void setInSelection(boolean z) {
        selected4 = z;
    }

    @Override
    public final void setSelected2(boolean z) {
        hidden = z;
    }

    @Override
    public final ArrayList getOptions() {
        return children;
    }

    @Override
    public final Point3f getPosition() {
        // A tool has no position of its own: each call returns a fresh point at the origin, so a
        // caller may change it without touching the tool.
        return new Point3f();
    }

    @Override
    public DrawableObject copy() {
        // Routes copying through copyTool, so a subclass writes one copy path for both methods.
        return copyTool();
    }

    /**
     * The tool's settings, as getOptions: the list the settings copy between scene objects uses.
     */
    @Override
    public final ArrayList getChildren() {
        return children;
    }
}
