/*
 * Hands GraphicPrimitive the fixed number 62 and tag "3D_dihedral", adding no behavior.
 */
package unnamed;

public class Dihedral3DQuery extends GraphicPrimitive {

    public Dihedral3DQuery() {
        super(62, "3D_dihedral");
    }
}
