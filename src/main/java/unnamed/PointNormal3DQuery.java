/*
 * Hands GraphicPrimitive the fixed number 50 and tag "3D_point_normal", adding no behavior.
 */
package unnamed;

public class PointNormal3DQuery extends GraphicPrimitive {

    public PointNormal3DQuery() {
        super(50, "3D_point_normal");
    }
}
