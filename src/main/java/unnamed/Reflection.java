package unnamed;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Describes a potential reflection eigensymmetry axis.
 *
 **/

public final class Reflection
extends SymmetryElement {

    /**
     * Is the reflection axis flipped?
     *
     **/

    private final boolean flipped;

    /**
     * A counter, initially zero.
     *
     **/

    private int counter = 0;

    /**
     * The reflection kind.
     *
     **/

    private ReflectionKind kind = ReflectionKind.AMBIGUOUS;

    /**
     * Constructs a reflection axis element.
     *
     * @param c the coordinates of a point on the axis.
     * @param a the orientation of the axis.
     * @param f is the reflection axis flipped?
     *
     **/

    public Reflection(Point3f c, Vector3f a, boolean f) {

        // The name is fixed to "reflection" here, so every instance reports the same name
        // regardless of its kind.
        super("reflection", c, a);
        // The flipped state is fixed at construction; only the kind can change afterwards.
        flipped = f;

    }

    /**
     * Sets the reflection kind.
     *
     * @param k the new reflection kind.
     *
     **/

    public final void setKind(ReflectionKind k) {

        // No null check is made, so getKind can return null after setKind(null), although it
        // starts as AMBIGUOUS.
        kind = k;

    }

    /**
     * Returns the reflection kind.
     *
     * @return the reflection kind.
     *
     **/

    public final ReflectionKind getKind() {

        return (kind);

    }

    /**
     * Indicates whether the reflection axis is flipped.
     *
     * @return <code>true</code> if the reflection axis is flipped and
     * <code>false</code> if not.
     *
     **/

    public final boolean getFlipped() {

        return (flipped);

    }

}
