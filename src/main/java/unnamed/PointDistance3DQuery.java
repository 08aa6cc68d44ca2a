/*
 * Hands GraphicPrimitive the fixed number 48 and tag "3D_point_distance", adding no behavior.
 */
package unnamed;

public class PointDistance3DQuery extends GraphicPrimitive {

    public PointDistance3DQuery() {
        super(48, "3D_point_distance");
    }
}
