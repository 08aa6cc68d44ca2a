/*
 * Draws a bracket pair around the label's bounds, or one bracket along its start-to-end line, in
 * one of four styles sized by a wideness factor. paintShape picks the layout from the single flag
 * and asks createPaths for a left and right path in either box or local coordinates. The
 * constructor registers all three settings in the inherited settings list, so they travel with the
 * label. The single flag also changes hit testing and which outlines are exposed, and duplicate
 * rebuilds a copy from its endpoints before copying inherited state.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class BracketShape extends Label {
    /**
     * Style index: 0 square, 1 round, 2 curly, 3 angled, matching the buttons in addProperties;
     * any other value leaves both paths empty, so nothing visible is drawn.
     */
    private IntSetting bracketType;
    /**
     * Scales the size of each style's serifs, bulge or point; the property slider offers 0 to 40.
     */
    private FloatProperty wideness;
    private BooleanSetting singleBracket;
    
    public BracketShape(Point2f start, Point2f end) {
        super(start, end, GraphicType.BRACKET);

        settings.add(bracketType = new IntSetting(0, "bracket_type", "br1"));
        settings.add(wideness = DefaultRenderOptions.instance.bracketWideness.createProperty());
        settings.add(singleBracket = new BooleanSetting(false, "bracket_single", "br2"));
    }

    @Override
    public final void paintShape(Graphics2D g) {
        // Without a border color nothing is drawn, and the stroke and color are only set once this
        // check passes.
        if (this.borderColor.value == null)
            return;

        g.setStroke(createDefaultStroke());
        g.setColor(this.borderColor.value);
        
        // Pixel normalization is requested only for square brackets, with the preference on and
        // the UI scale exactly 1; the hint stays set on g after painting.
        if (bracketType.value == 0 && Preferences.strokeControl.value != 0 &&
                PlatformFlags.uiScale == 1.0) {
            g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
        }

        if (singleBracket.value) {
            // a single bracket is drawn along the line from start to end
            ArrayList paths = createPaths(0.0F, 0.0F, 0.0F, bounds.extent);
            AffineTransform oldTransform = g.getTransform();

            g.translate(start.x, start.y);
            // The path is built along the y axis, so the extra quarter turn on top of the label's
            // rotation lays it along the start-to-end direction.
            g.rotate(-bounds.rotation - Math.PI / 2.0D);
            g.draw((Shape)paths.get(0));
            // Restoring the saved transform keeps the translate and rotate from affecting later
            // painting on g.
            g.setTransform(oldTransform);
        } else {
            ArrayList paths = createPaths(bounds.minX, bounds.minY, bounds.maxX, bounds.maxY);
            g.draw((Shape)paths.get(0));
            g.draw((Shape)paths.get(1));
        }
    }

    /**
     * Returns the left and right paths; each style's size is a fraction of the vertical extent
     * times wideness, so brackets grow with their height.
     */
    private ArrayList createPaths(float minX, float minY, float maxX, float maxY) {
        float extent = maxY - minY;
        GeneralPath leftPath = new GeneralPath();
        GeneralPath rightPath = new GeneralPath();

        if (bracketType.value == 0) {
            // Square: e.g. extent 100 and wideness 1 give wd = 6, so each serif reaches 6 units
            // inward from the vertical edge.
            float wd = extent * 0.06F * wideness.value;
            leftPath.moveTo(minX + wd, minY);
            leftPath.lineTo(minX, minY);
            leftPath.lineTo(minX, maxY);
            leftPath.lineTo(minX + wd, maxY);

            rightPath.moveTo(maxX - wd, minY);
            rightPath.lineTo(maxX, minY);
            rightPath.lineTo(maxX, maxY);
            rightPath.lineTo(maxX - wd, maxY);
        } else if (bracketType.value == 1) {
            float wd = extent * 0.3F * wideness.value;
            leftPath.moveTo(minX, minY);
            // The control point sits wd outside at mid-height, but a quadratic curve only reaches
            // half of that: extent 100, wideness 1 give wd = 30 and a bulge 15 units out.
            leftPath.quadTo(minX - wd, (minY + maxY) / 2.0F, minX, maxY);

            rightPath.moveTo(maxX, minY);
            rightPath.quadTo(maxX + wd, (minY + maxY) / 2.0F, maxX, maxY);
        } else if (bracketType.value == 2) {
            // Curly: rounded corners, straight runs at wd outside the edge, and a point at
            // mid-height 3*wd out; extent 100 gives wd = 3 and a point 9 units out.
            float wd = extent * 0.03F * wideness.value;
            leftPath.moveTo(minX + wd, minY);
            leftPath.quadTo(minX - wd, minY, minX - wd, minY + wd * 2.0F);
            leftPath.lineTo(minX - wd, (minY + maxY) / 2.0F - wd * 2.0F);
            leftPath.quadTo(minX - wd, (minY + maxY) / 2.0F, minX - wd * 3.0F, (minY + maxY) / 2.0F);
            leftPath.quadTo(minX - wd, (minY + maxY) / 2.0F, minX - wd, (minY + maxY) / 2.0F + wd * 2.0F);
            leftPath.lineTo(minX - wd, maxY - wd * 2.0F);
            leftPath.quadTo(minX - wd, maxY, minX + wd, maxY);

            rightPath.moveTo(maxX - wd, minY);
            rightPath.quadTo(maxX + wd, minY, maxX + wd, minY + wd * 2.0F);
            rightPath.lineTo(maxX + wd, (minY + maxY) / 2.0F - wd * 2.0F);
            rightPath.quadTo(maxX + wd, (minY + maxY) / 2.0F, maxX + wd * 3.0F, (minY + maxY) / 2.0F);
            rightPath.quadTo(maxX + wd, (minY + maxY) / 2.0F, maxX + wd, (minY + maxY) / 2.0F + wd * 2.0F);
            rightPath.lineTo(maxX + wd, maxY - wd * 2.0F);
            rightPath.quadTo(maxX + wd, maxY, maxX - wd, maxY);
        } else if (bracketType.value == 3) {
            // Angled: the apex is wd outside at mid-height, e.g. 20 units for extent 100 and
            // wideness 1.
            float wd = extent * 0.2F * wideness.value;
            leftPath.moveTo(minX, minY);
            leftPath.lineTo(minX - wd, minY + extent / 2.0F);
            leftPath.lineTo(minX, maxY);

            rightPath.moveTo(maxX, minY);
            rightPath.lineTo(maxX + wd, minY + extent / 2.0F);
            rightPath.lineTo(maxX, maxY);
        }

        // Index 0 is always the left path and 1 the right; paintShape depends on this order.
        ArrayList paths = new ArrayList(2);
        paths.add(leftPath);
        paths.add(rightPath);
        return paths;
    }

    public final int getStyle() {
        return bracketType.value;
    }

    public final BracketShape duplicate() {
        // New Point2f instances keep the copy's endpoints independent of this label's.
        BracketShape copy = new BracketShape(new Point2f(start), new Point2f(end));
        super.copyStateTo(copy);
        return copy;
    }

    public final void setWideness(float v) {
        wideness.value = v;
    }

    public final void setStyle(int v) {
        bracketType.value = v;
    }
    
    public final void setSingle(boolean v) {
        singleBracket.value = v;
    }
    
    public final boolean isSingle() {
        return singleBracket.value;
    }

    @Override
    public final ArrayList getOutlines() {
        // Only the single form exposes the inherited outlines; the pair returns null, so callers
        // such as GroupShape.rescale fall back to getPoints.
        return (singleBracket.value ? outlines : null);
    }

    @Override
    protected final boolean intersects(Point2D.Float pt, BasicStroke stroke) {
        if (singleBracket.value) {
            // A single bracket is hit-tested against the stroked straight start-to-end line, not
            // against the drawn bracket curve.
            return stroke.createStrokedShape(new Line2D.Float(start.x, start.y, end.x, end.y)).contains(pt);
        } else {
            return super.intersects(pt, stroke);
        }
    }

    @Override
    public final void addProperties(PropertySheet properties, Workspace ws, UnitComboBox context) {
        SliderField slider;
        properties.addLabeledRow("Wideness", slider = new SliderField(ws, wideness, 0, 40, "Thin", "Wide", 10, context, false, false));
        slider.setUnitText("");
        // Button values correspond one to one with the styles handled in createPaths.
        properties.addLabeledRow("Style", new ToggleButtonGroup(ws, this.bracketType, new int[]{
                    0, 1, 2, 3}, new String[]{
                    "[ ]", "( )", "{ }", "< >"}));
    }

    @Override
    public final String getName() {
        return "Bracket";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.BRACKET;
    }

    @Override
    public final Item copyItem() {
        return duplicate();
    }

    @Override
    public final DrawableObject copy() {
        return duplicate();
    }
}
