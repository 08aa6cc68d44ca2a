package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Describes a symmetry element.
 *
 * @see unnamed.Rotation
 * @see unnamed.Reflection
 * @see unnamed.Rotoreflection
 *
 **/

public abstract class SymmetryElement {

    /**
     * A point on the axis.
     *
     **/

    private final Point3f center;

    /**
     * The element name.
     *
     **/

    private String name;

    /**
     * The symmetry element rank.
     *
     **/

    private int rank;

    /**
     * The axis orientation.
     *
     **/

    private Vector3f axis;

    /**
     * The axis children.
     *
     **/

    private ArrayList children = new ArrayList();

    /**
     * Constructs a new symmetry axis.
     *
     * @param n the element name.
     * @param c the center of the axis.
     * @param a the orientation of the axis.
     *
     **/

    public SymmetryElement(String n, Point3f c, Vector3f a) {

        // The center and axis references are stored without copying, so later changes the caller
        // makes to these vectors move the element too.
        name = n;
        center = c;
        axis = a;

    }

    /**
     * Returns the point on the axis.
     *
     * @return the point on the axis.
     *
     **/

    public final Point3f getCenter() {

        // The stored point itself is returned, so changes made through it alter this element's
        // center.
        return (center);

    }

    /**
     * Returns the axis orientation.
     *
     * @return the axis orientation.
     *
     **/

    public final Vector3f getAxis() {

        // The stored vector itself is returned, so changes made through it alter this element's
        // orientation.
        return (axis);

    }

    /**
     * Returns the element name.
     *
     * @return the element name.
     *
     **/

    public final String getName() {

        return (name);

    }

    /**
     * Returns the symmetry element rank.
     *
     * @return the symmetry element rank.
     *
     **/

    public final int getRank() {

        return (rank);

    }

    /**
     * Sets the symmetry element rank.
     *
     * @param r the symmetry element rank.
     *
     **/

    public final void setRank(int r) {

        // The rank is zero until this is called.
        rank = r;

    }

	// SymmetryElement
}
