/*
 * Hands GraphicPrimitive the fixed number 58 and tag "3D_distance_plane", adding no behavior.
 */
package unnamed;

public class DistancePlane3DQuery extends GraphicPrimitive {

    public DistancePlane3DQuery() {
        super(58, "3D_distance_plane");
    }
}
