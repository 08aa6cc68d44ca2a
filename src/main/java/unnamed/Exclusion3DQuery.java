/*
 * Hands GraphicPrimitive the fixed number 63 and tag "3D_exclusion", adding no behavior.
 */
package unnamed;

public class Exclusion3DQuery extends GraphicPrimitive {

    public Exclusion3DQuery() {
        super(63, "3D_exclusion");
    }
}
