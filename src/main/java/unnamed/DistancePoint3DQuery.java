/*
 * Hands GraphicPrimitive the fixed number 56 and tag "3D_distance_point", adding no behavior.
 */
package unnamed;

public class DistancePoint3DQuery extends GraphicPrimitive {

    public DistancePoint3DQuery() {
        super(56, "3D_distance_point");
    }
}
