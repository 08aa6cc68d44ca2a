/*
 * Hands GraphicPrimitive the fixed number 59 and tag "3D_angle_point", adding no behavior.
 */
package unnamed;

public class Angle3DPointQuery extends GraphicPrimitive {

    public Angle3DPointQuery() {
        super(59, "3D_angle_point");
    }
}
