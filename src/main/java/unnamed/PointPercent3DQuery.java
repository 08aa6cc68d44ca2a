/*
 * Hands GraphicPrimitive the fixed number 49 and tag "3D_point_percent", adding no behavior.
 */
package unnamed;

public class PointPercent3DQuery extends GraphicPrimitive {

    public PointPercent3DQuery() {
        super(49, "3D_point_percent");
    }
}
