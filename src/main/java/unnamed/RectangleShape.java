/*
 * Paints a rectangle, optionally with rounded corners, in the shape's bounds and exposes the
 * rounding settings on the property sheet. The constructor registers three settings in the
 * inherited items list. The getters and setters read and write the value fields of those same
 * objects, which addProperties also binds its controls to. paint layers an optional offset shadow,
 * the fill and the border, choosing a rounded or square shape from the round setting.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class RectangleShape extends Label {
    /**
     * Rounding is off by default, and the arc sizes only take effect while it is on.
     */
    private BooleanSetting roundFlag;
    private FloatProperty arcHeight;
    private FloatProperty arcWidth;

    public RectangleShape(Point2f point1, Point2f point2) {
        super(point1, point2, GraphicType.RECTANGLE);
        items.add(roundFlag = new BooleanSetting(false, "round", "re1"));
        // The arc sizes start from the values held in DefaultRenderOptions.instance.
        items.add(arcHeight = DefaultRenderOptions.instance.roundedRectangleArcHeight.
                  copy());
        items.add(arcWidth = DefaultRenderOptions.instance.roundedRectangleArcWidth.
                  copy());
    }

    @Override
    public final void paint(Graphics2D graphics) {
        // RoundRectangle2D takes arc width before arc height, so the order of the two settings
        // here matters.
        RectangularShape rectangular = roundFlag.value ?
                                       ((RectangularShape) (new RoundRectangle2D.
                Float(bounds.x,
                      bounds.y,
                      bounds.width,
                      bounds.height,
                      arcWidth.value,
                      arcHeight.value))) :
                                       new Rectangle2D.Float(bounds.x,
                bounds.y,
                bounds.width,
                bounds.height);
        
        if (shadow.value)
            GraphicsUtils.drawOffsetShadow(graphics,
                                          rectangular,
                                          shadowTranslation.value,
                                          shadowAngle.value,
                                          shadowOpacity.value,
                                          shadowColor.value);
        
        // The fill needs both a fill colour and paintFill. gradient gives the soft-shadow fill
        // instead of a flat one.
        if (fillColor.value != null && paintFill.value) {
            graphics.setColor(fillColor.value);

            if (gradient.value)
                GraphicsUtils.drawSoftShadow(graphics,
                                            rectangular,
                                            fillColor.value);
            else
                graphics.fill(rectangular);
        }
        
        if (borderColor.value != null && drawBorder.value) {
            graphics.setStroke(createDefaultStroke());
            graphics.setColor(borderColor.value);
            graphics.draw(rectangular);
        }
    }

    private RectangleShape copyShape() {
        // The constructor adds the copy's own round and arc settings before copyStateTo runs.
        RectangleShape rectangle2 = new RectangleShape(new Point2f(start), new Point2f(end));
        super.copyStateTo(rectangle2);
        return rectangle2;
    }

    public final boolean isRounded() {
        return roundFlag.value;
    }

    public final float getArcHeight() {
        return arcHeight.value;
    }

    public final float getArcWidth() {
        return arcWidth.value;
    }

    public final void setRounded(boolean flag) {
        roundFlag.value = flag;
    }

    public final void setArcHeight(float newArcHeight) {
        arcHeight.value = newArcHeight;
    }

    public final void setArcWidth(float newArcWidth) {
        arcWidth.value = newArcWidth;
    }

    @Override
    public final ArrayList getConnections() {
        return null;
    }

    @Override
    public final void addProperties(PropertySheet propertySheet,
                                    Workspace currentDocument,
                                    UnitComboBox context) {
        // Each row edits the shape's own setting object, so changes made in the sheet are what
        // paint reads.
        propertySheet.addLabeledRow("Rounded",
                             new BooleanOption(currentDocument, roundFlag, ""));


        // The arc width and arc height sliders both cover 0 to 1000.
        propertySheet.addLabeledRow("Rounded Arc Width",
                             new SliderField(currentDocument,
											  arcWidth,
											  0,
											  1000,
											  "Small",
											  "Large",
											  10,
											  context,
											  false,
											  false));


        propertySheet.addLabeledRow("Rounded Arc Height",
                             new SliderField(currentDocument,
											  arcHeight,
											  0,
											  1000,
											  "Small",
											  "Large",
											  10,
											  context,
											  false,
											  false));
    }

    @Override
    public final String getName2() {
        return "Rectangle";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.RECTANGLE;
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
