/*
 * Hands GraphicPrimitive the fixed number 55 and tag "3D_normal", adding no behavior.
 */
package unnamed;

public class Normal3DQuery extends GraphicPrimitive {

    public Normal3DQuery() {
        super(55, "3D_normal");
    }
}
