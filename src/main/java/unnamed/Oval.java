/*
 * Paints an ellipse filling the shape's bounds in layers: an optional offset shadow, then the fill
 * (a soft gradient or a flat fill), then the border drawn with the default stroke. copyShape
 * builds a fresh Oval from copies of the start and end points and lets the parent class copy the
 * remaining state; both copy methods return it.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class Oval extends Label {
    public Oval(Point2f p1, Point2f p2) {
        super(p1, p2, GraphicType.OVAL);
    }

    @Override
    public final void paint(Graphics2D graphics) {
        Ellipse2D.Float ellipse = new Ellipse2D.Float(bounds.x,
                                                      bounds.y,
                                                      bounds.width,
                                                      bounds.height);
        if (shadow.value)
            GraphicsUtils.drawOffsetShadow(graphics,
                                          ellipse,
                                          shadowTranslation.value,
                                          shadowAngle.value,
                                          shadowOpacity.value,
                                          shadowColor.value);
        // The fill needs both a fill colour and paintFill. gradient switches to the soft-shadow
        // fill.
        if (fillColor.value != null && paintFill.value) {
            graphics.setColor(fillColor.value);

            if (gradient.value)
                GraphicsUtils.drawSoftShadow(graphics, ellipse, fillColor.value);
            else
                graphics.fill(ellipse);
        }
        if (borderColor.value != null && drawBorder.value) {
            // When drawing through a GraphicsWrapper onto a ShapeGraphics, the border is drawn
            // with filling switched on, filling is then switched off, and the fill is painted
            // again over the border. That second fill checks only fillColor, not paintFill.
            if (graphics instanceof GraphicsWrapper &&
                ((GraphicsWrapper) graphics).getDelegate() instanceof
                ShapeGraphics)
                ((ShapeGraphics) ((GraphicsWrapper) graphics).getDelegate()).setFilling(true);
            graphics.setStroke(createDefaultStroke());
            graphics.setColor(borderColor.value);
            graphics.draw(ellipse);
            if (graphics instanceof GraphicsWrapper &&
                ((GraphicsWrapper) graphics).getDelegate() instanceof
                ShapeGraphics) {
                ((ShapeGraphics) ((GraphicsWrapper) graphics).getDelegate()).setFilling(false);

                if (fillColor.value != null) {
                    graphics.setColor(fillColor.value);

                    if (gradient.value) {
                        GraphicsUtils.drawSoftShadow(graphics,
                                                    ellipse,
                                                    fillColor.value);
                        return;
                    }
                    graphics.fill(ellipse);
                }
            }
        }
    }

    /**
     * Only start and end are copied here; the rest of the state comes from copyStateTo.
     */
    private Oval copyShape() {
        Oval shape = new Oval(new Point2f(start), new Point2f(end));
        super.copyStateTo(shape);
        return shape;
    }

    @Override
    public final ArrayList getConnections() {
        return null;
    }

    @Override
    public final void addProperties(PropertySheet propertySheet,
                                    Workspace currentDocument,
                                    UnitComboBox context) {
    }

    @Override
    public final String getName2() {
        return "Oval";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.OVAL;
    }

    @Override
    public final Item copyItem() {
        return copyShape();
    }

    @Override
    public final DrawableObject copy() {
        return copyShape();
    }
}
