package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Represents one lobe of an sp hybrid orbital.
 * <pre>
 *     O
 *    OOO
 *   OOOOO
 *  OOOOOOO
 * OOOOOOOOO
 *     C
 * </pre>
 */
public final class SpLobeOrbital extends ShapeBase {

    /**
     * Creates a new sp lobe orbital with global state, based on two points.
     * 
     * @param start starting point
     * @param end ending point
     */
    public SpLobeOrbital(Point2f start, Point2f end, boolean[] states) {
        super(start, end, OrbitalShapeType.HYBRID_SP_LOBE, states);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addShapes(ArrayList shapes) {
        // Uses the same lobe arguments as the main lobe of the sp3 orbital, without the opposite
        // back lobe.
        shapes.add(buildLobe(1, 0.55f, 1, 0.2f, 0));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Item copyItem() {
        // The points are copied for an independent copy; the states array is shared with this
        // orbital.
        SpLobeOrbital shape = new SpLobeOrbital(new Point2f(start), new Point2f(end), states);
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
