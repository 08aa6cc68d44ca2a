package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import javax.vecmath.Point2f;

/**
 * Selectable vector shape
 */
public abstract class SelectableShape extends Item {

    /**
     * Creates a new selectable shape with the selected graphic type
     *
     * @param type Graphic type
     */
    public SelectableShape(final GraphicType type) {
        super(type);
    }

    @Override
    public double distanceTo(final Point2f position) {

        // Check if position matches shape at hover width
        return intersects(new Point2D.Float(position.x, position.y), new BasicStroke((float) (Preferences.drawingHoverDistance.value << 1) / (float) Preferences.scaleRender.value)) ? 0 : -1;
    }

    /**
     * Whether this shape is hit in the given workspace
     *
     * @param ws The workspace
     * @return Whether this object is hit
     */
    public abstract boolean isHitBy(Workspace ws);

    @Override
    public void paintHighlight(final Graphics2D g2d) {
        super.paintHighlight(g2d);

        // Only draw highlight for modified drawables
        if (modified) {
            // Two extra screen units of width, scaled like the hover distance, leave one unit of
            // highlight visible on each side of the shape's own stroke.
            g2d.setStroke(new BasicStroke(strokeWidth.value + 2 / (float) Preferences.scaleRender.value, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
            g2d.setColor(Preferences.colorHover.value);
            g2d.draw(getShape());
        }
    }
}
