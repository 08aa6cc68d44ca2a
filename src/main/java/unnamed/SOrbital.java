package unnamed;

import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Represents an Atomic Orbital. The width and height will always be equal.
 */
public final class SOrbital extends ShapeBase {

    /**
     * Creates a new atomic orbital.
     * 
     * @param start starting point
     * @param end ending point
     */
    public SOrbital(Point2f start, Point2f end, boolean[] states) {
        super(start, end, OrbitalShapeType.ATOMIC_S, states);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addShapes(ArrayList shapes) {
        // Centred on start with width and height both 2 units, so the circle's radius is one unit,
        // and it is not rotated.
        shapes.add(new Ellipse2D.Float(start.x - scaleByUnit(1), start.y - scaleByUnit(1), scaleByUnit(2), scaleByUnit(2)));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Item copyItem() {
        // The points are copied for an independent copy; the states array is shared with this
        // orbital.
        SOrbital shape = new SOrbital(new Point2f(start), new Point2f(end), states);
        super.copyStateTo(shape);
        return shape;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DrawableObject copy() {
        return copyItem();
    }
}
