/*
 * Hands GraphicPrimitive the fixed number 52 and tag "3D_plane_point", adding no behavior.
 */
package unnamed;

public class PlanePoint3DQuery extends GraphicPrimitive {

    public PlanePoint3DQuery() {
        super(52, "3D_plane_point");
    }
}
