/*
 * Hands GraphicPrimitive the fixed number 54 and tag "3D_centroid", adding no behavior.
 */
package unnamed;

public class Centroid3DQuery extends GraphicPrimitive {

    public Centroid3DQuery() {
        super(54, "3D_centroid");
    }
}
