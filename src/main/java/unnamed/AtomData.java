/*
 * Holds an atom's 3D position, its label and a free-form property map; a missing position or label
 * falls back to the origin or to the carbon element's symbol.
 */
package unnamed;

import java.util.HashMap;

import javax.vecmath.Point3d;

/**
 * Position and label of an atom, with a map of extra properties
 */
public final class AtomData {
    private final HashMap atomProperties = new HashMap();
    private final Point3d position;
    private String label;

    public AtomData() {
        this(null, null);
    }

    public AtomData(final Point3d position, final String label) {
        this.position = position == null ? new Point3d() : position;
        this.label = label == null ? Element2.CARBON.getSymbol() : label;
    }

    public final Point3d getPosition() {
        return position;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Returns the live map, so entries put here are stored on the atom itself.
     */
    public final HashMap getProperties() {
        return atomProperties;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }
}
