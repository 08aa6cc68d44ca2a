/*
 * Symmetry element subtype passing the label "inversion", its point and null upward.
 */
package unnamed;

import javax.vecmath.Point3f;

public final class InversionOperation extends SymmetryElement {
    
    public InversionOperation(Point3f point) {
        super("inversion", point, null);
    }
}
