/*
 * Hands GraphicPrimitive the fixed number 61 and tag "3D_angle_plane", adding no behavior.
 */
package unnamed;

public class Angle3DPlaneQuery extends GraphicPrimitive {

    public Angle3DPlaneQuery() {
        super(61, "3D_angle_plane");
    }
}
