package unnamed;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Describes a rotation eigensymmetry axis.
 *
 **/

public final class Rotation
extends SymmetryElement {

    /**
     * The rotation order.
     *
     **/

    private final int order;

    /**
     * The rotation multiplicity.
     *
     **/

    private int multiplicity = 1;

    /**
     * The index.
     *
     **/

    private int index = 0;

    /**
     * An extra counter, initially zero.
     *
     **/

    private int extra = 0;

    /**
     * The phase angle.
     *
     **/

    private float phase = 0.0f;

    /**
     * Constructs a new rotation axis. The multiplicity is set to one
     * by default.
     *
     * @param c the coordinates of a point on the axis.
     * @param a the orientation of the axis.
     * @param o the rotation order.
     *
     **/

    public Rotation(Point3f c, Vector3f a, int o) {

        // The order is fixed for the element's lifetime while the multiplicity stays mutable and
        // starts at one.
        super("rotation", c, a);
        order = o;

    }

    /**
     * Returns the rotation order.
     *
     * @return the rotation order.
     *
     **/

    public final int getOrder() {

        return (order);

    }

    /**
     * Sets the rotation multiplicity.
     *
     * @param m the rotation multiplicity.
     *
     **/

    public final void setMultiplicity(int m) {

        // Any int is accepted here, including zero and negative values.
        multiplicity = m;

    }

    /**
     * Returns the rotation multiplicity.
     *
     * @return the rotation multiplicity.
     *
     **/

    public final int getMultiplicity() {

        return (multiplicity);

    }

}
