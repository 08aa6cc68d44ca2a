/*
 * Hands GraphicPrimitive the fixed number 65 and tag "3D_atompair_data", adding no behavior.
 */
package unnamed;

public class Atompair3DDataQuery extends GraphicPrimitive {

    public Atompair3DDataQuery() {
        super(65, "3D_atompair_data");
    }
}
