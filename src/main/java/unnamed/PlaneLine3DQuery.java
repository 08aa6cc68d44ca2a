/*
 * Hands GraphicPrimitive the fixed number 53 and tag "3D_plane_line", adding no behavior.
 */
package unnamed;

public class PlaneLine3DQuery extends GraphicPrimitive {

    public PlaneLine3DQuery() {
        super(53, "3D_plane_line");
    }
}
