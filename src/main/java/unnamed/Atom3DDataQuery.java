/*
 * Hands GraphicPrimitive the fixed number 64 and tag "3D_atom_data", adding no behavior.
 */
package unnamed;

public class Atom3DDataQuery extends GraphicPrimitive {

    public Atom3DDataQuery() {
        super(64, "3D_atom_data");
    }
}
