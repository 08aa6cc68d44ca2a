/*
 * Hands GraphicPrimitive the fixed number 57 and tag "3D_distance_line", adding no behavior.
 */
package unnamed;

public class DistanceLine3DQuery extends GraphicPrimitive {

    public DistanceLine3DQuery() {
        super(57, "3D_distance_line");
    }
}
