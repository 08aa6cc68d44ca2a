/*
 * Abstract drawable that reports the fixed type name "Other" from getName2.
 */
package unnamed;

public abstract class OtherItem extends DrawableObject {
    @Override
    public String getName2() {
        return "Other";
    }
}
