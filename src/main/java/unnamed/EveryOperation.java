/*
 * Symmetry element subtype passing the label "every", its point and null upward.
 */
package unnamed;

import javax.vecmath.Point3f;

public final class EveryOperation extends SymmetryElement {
    
    public EveryOperation(Point3f point) {
        super("every", point, null);
    }
}
