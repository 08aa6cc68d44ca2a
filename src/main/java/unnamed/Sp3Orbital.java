package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Represents an sp3 hybrid orbital: a large lobe and a smaller opposite lobe.
 */
public final class Sp3Orbital extends ShapeBase {

    /**
     * Creates a new sp3 orbital with global state, based on two points.
     * 
     * @param start starting point
     * @param end ending point
     */
    public Sp3Orbital(Point2f start, Point2f end, boolean[] states) {
        super(start, end, OrbitalShapeType.HYBRID_SP3, states);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addShapes(ArrayList shapes) {
        // The main lobe points along angle 0 and the back lobe along pi, at exactly half the size
        // of the main lobe's arguments.
        shapes.add(buildLobe(1, 0.55f, 1, 0.2f, 0));
        shapes.add(buildLobe(0.5f, 0.275f, 0.5f, 0.1f, Math.PI));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Item copyItem() {
        // The points are copied for an independent copy; the states array is shared with this
        // orbital.
        Sp3Orbital shape = new Sp3Orbital(new Point2f(start), new Point2f(end), states);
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
