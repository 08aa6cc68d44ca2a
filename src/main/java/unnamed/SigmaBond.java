package unnamed;

import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Represents a bond - draws an oval.
 * <pre>
 * OCO
 * </pre>
 */
public final class SigmaBond extends ShapeBase {

    /**
     * Creates a new sigma bond with global state, based on two points.
     * 
     * @param start starting point
     * @param end ending point
     */
    public SigmaBond(Point2f start, Point2f end, boolean[] states) {
        super(start, end, OrbitalShapeType.BONDING_SIGMA, states);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addShapes(ArrayList shapes) {
        // A 2 by 0.8 unit ellipse centred on start, then rotated; it is thicker than each pi lobe,
        // which is 0.6 units.
        shapes.add(rotateShape(new Ellipse2D.Float(start.x - scaleByUnit(1), start.y - scaleByUnit(0.4f), scaleByUnit(2), scaleByUnit(0.8f))));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Item copyItem() {
        // The points are copied for an independent copy; the states array is shared with this
        // orbital.
        SigmaBond shape = new SigmaBond(new Point2f(start), new Point2f(end), states);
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
