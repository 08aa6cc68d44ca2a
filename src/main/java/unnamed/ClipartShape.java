/*
 * Paints a vector drawing parsed from a source string inside the label's bounds, optionally
 * mirrored and optionally without its recolored "solution" parts. loadSource parses the source
 * with SvgParser and, unless keepColors is set, lightens its red shapes. paintShape scales the
 * drawing's own bounds onto the label's scale and draws each part's fill and stroke. With
 * keepColors the part's own colors are used; otherwise fills are shaded from the label's fill
 * color and strokes take the border color.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class ClipartShape extends Label {
    private String source;
    /**
     * Null until loadSource runs; paintShape then draws nothing, while addProperties needs it
     * loaded.
     */
    private VectorDrawing clipart;
    /**
     * A plain field rather than a registered setting, so copyClipart assigns it by hand.
     */
    private boolean keepColors;
    private BooleanSetting flip;
    private BooleanSetting drawSolution;

    public ClipartShape(Point2f start, Point2f end)
    {
        this(start, end, null);
    }

    public ClipartShape(Point2f start, Point2f end, String source) {
        super(start, end, GraphicType.CLIPART);

        settings.add(flip = new BooleanSetting(false, "flip_clipart", "cl1"));
        settings.add(drawSolution = new BooleanSetting(true, "draw_solution", "cl2"));
        if (source != null)
            loadSource(source);
    }

    @Override
    public final void paintShape(Graphics2D g) {
        if (clipart == null) {
            return;
        }

        AffineTransform oldTransform = g.getTransform();

        // Mirrors about the bounds center: move the center to the origin, negate x, move back.
        if (flip.value) {
            g.translate(bounds.centerX, bounds.centerY);
            g.scale(-1.0D, 1.0D);
            g.translate(-bounds.centerX, -bounds.centerY);
        }
        g.translate(bounds.minX, bounds.minY);
        // Maps the drawing's size onto the label: e.g. a drawing 200 wide with scaleX 50 is drawn
        // at factor 0.25.
        g.scale(bounds.scaleX / clipart.getBounds().getWidth(), bounds.scaleY / clipart.getBounds().getHeight());
        for (StyledShape part : (ArrayList<StyledShape>) clipart.getShapes()) {
            // With drawSolution off, recolored parts are skipped entirely.
            if ((!drawSolution.value) && (part.isRecolored())) {
                continue;
            }
            AffineTransform oldPartTransform = null;
            // A part's own transform is appended to the current one and undone after the part is
            // drawn.
            if (part.getTransform() != null) {
                oldPartTransform = g.getTransform();
                AffineTransform at = g.getTransform();
                at.concatenate(part.getTransform());
                g.setTransform(at);
            }
            if ((part.isFilled()) && (fillColor.value != null)) {
                if (keepColors) {
                    g.setColor(part.getFillColor());
                } else {
                    // the part's red channel is used as a shade of the fill color
                    float gray = part.getFillColor().getRed() / 255.0F;
                    g.setColor(new Color(Math.round(fillColor.value.getRed() * gray),
                            Math.round(fillColor.value.getGreen() * gray),
                            Math.round(fillColor.value.getBlue() * gray)));
                }
                g.fill(part.getShape());
            }
            if ((part.isStroked()) && (borderColor.value != null)) {
                // In recolor mode a black border keeps each part's own stroke color; any other
                // border color replaces it.
                g.setColor(keepColors ? part.getStrokeColor() : (borderColor.value.equals(java.awt.Color.BLACK)) ? part.getStrokeColor() : borderColor.value);
                // Part stroke widths are multiplied by the label's strokeWidth setting.
                g.setStroke(new BasicStroke(part.getStrokeWidth() * strokeWidth.value, part.getCapStyle(), part.getJoinStyle()));
                g.draw(part.getShape());
            }
            if (oldPartTransform != null) {
                g.setTransform(oldPartTransform);
            }
        }
        g.setTransform(oldTransform);
    }

    private ClipartShape copyClipart() {
        // The copy reparses the source rather than sharing this VectorDrawing.
        ClipartShape copy = new ClipartShape(new Point2f(start), new Point2f(end), source);
        super.copyStateTo(copy);

        copy.keepColors = this.keepColors;

        return copy;
    }

    public final String getSource() {
        return source;
    }

    public final void loadSource(String source) {
        this.source = source;

        SvgParser loader = new SvgParser();

        clipart = loader.loadResource(source, true);
        // Lightening depends on keepColors at load time, so setKeepColors must be called before
        // loadSource to change it.
        if (!keepColors)
            clipart.lightenRedShapes();
    }

    public final VectorDrawing getClipartData() {
        return clipart;
    }

    public final void setFlip(boolean v) {
        this.flip.value = v;
    }

    @Override
    public final ArrayList getOutlines() {
        // Returning null makes GroupShape.rescale move this shape's points instead.
        return null;
    }

    public final boolean isKeepColors() {
        return keepColors;
    }

    public final void setKeepColors(boolean v) {
        keepColors = v;
    }

    @Override
    public final void addProperties(PropertySheet properties, Workspace workspace, UnitComboBox context) {
        properties.addLabeledRow("Flip", new BooleanOption(workspace, flip, ""));

        boolean hasSolution = false;
        // The "Fill with Solution" toggle appears only if at least one part is recolored.
        for (StyledShape part : (ArrayList<StyledShape>) clipart.getShapes()) {
            if (part.isRecolored()) {
                hasSolution = true;
                break;
            }
        }
        if (hasSolution) {
            properties.addLabeledRow("Fill with Solution", new BooleanOption(workspace, drawSolution, ""));
        }
    }

    @Override
    public final String getName() {
        return "Clipart";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.CLIPART;
    }

    @Override
    public final Item copyItem() {
        return copyClipart();
    }

    @Override
    public final DrawableObject copy() {
        return copyClipart();
    }
}
