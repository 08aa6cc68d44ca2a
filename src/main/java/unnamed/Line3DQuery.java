/*
 * Hands GraphicPrimitive the fixed number 51 and tag "3D_line", adding no behavior.
 */
package unnamed;

public class Line3DQuery extends GraphicPrimitive {

    public Line3DQuery() {
        super(51, "3D_line");
    }
}
