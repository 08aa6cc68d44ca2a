package unnamed;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Describes a rotoreflection eigensymmetry axis.
 *
 **/

public final class Rotoreflection
extends SymmetryElement {

    /**
     * The rotoreflection order.
     *
     **/

    private final int order;

    /**
     * The rotoreflection multiplicity.
     *
     **/

    private int multiplicity = 1;

    /**
     * Constructs a new rotoreflection axis. The multiplicity is set to one
     * by default.
     *
     * @param c the coordinates of a point on the axis.
     * @param a the orientation of the axis.
     * @param o the rotoreflection order.
     *
     **/

    public Rotoreflection(Point3f c, Vector3f a, int o) {

        // The order is fixed for the element's lifetime while the multiplicity stays mutable and
        // starts at one.
        super("rotoreflection", c, a);
        order = o;

    }

    /**
     * Returns the rotoreflection order.
     *
     * @return the rotoreflection order.
     *
     **/

    public final int getOrder() {

        return (order);

    }

    /**
     * Sets the rotoreflection multiplicity.
     *
     * @param m the rotoreflection multiplicity.
     *
     **/

    public final void setMultiplicity(int m) {

        // Any int is accepted here, including zero and negative values.
        multiplicity = m;

    }

    /**
     * Returns the rotoreflection multiplicity.
     *
     * @return the rotoreflection multiplicity.
     *
     **/

    public final int getMultiplicity() {

        return (multiplicity);

    }

}
