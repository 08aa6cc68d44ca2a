package unnamed;

import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Represents a bond - draws 2 orbitals.
 * <pre>
 *   O
 * OCO
 *   O
 * </pre>
 */
public final class PiBond extends ShapeBase {

    /**
     * Creates a new pi bond with global state, based on two points.
     * 
     * @param start starting point
     * @param end ending point
     */
    public PiBond(Point2f start, Point2f end, boolean[] states) {
        super(start, end, OrbitalShapeType.BONDING_PI, states);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addShapes(ArrayList shapes) {
        // The first lobe is centred half a unit to one side of start, the second half a unit to
        // the other, so each 2 by 0.6 unit ellipse is centred on its own offset point.
        Point2f p = toRotatedPoint(new Point2f(start.x + scaleByUnit(0.5f), start.y));
        shapes.add(rotateShape(new Ellipse2D.Float(p.x - scaleByUnit(1), p.y - scaleByUnit(0.3f), scaleByUnit(2), scaleByUnit(0.6f))));
        p = toRotatedPoint(new Point2f(start.x - scaleByUnit(0.5f), start.y));
        shapes.add(rotateShape(new Ellipse2D.Float(p.x - scaleByUnit(1), p.y - scaleByUnit(0.3f), scaleByUnit(2), scaleByUnit(0.6f))));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Item copyItem() {
        // The points are copied so the copy can be moved without moving this bond; the states
        // array is passed as is and stays shared.
        PiBond shape = new PiBond(new Point2f(start), new Point2f(end), states);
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
