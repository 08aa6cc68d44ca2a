/*
 * Gives MdlRecord the fixed arguments 8, "Transparent", null and 9, and overrides no parsing.
 */
package unnamed;

public class TransparentProperty extends MdlRecord {

    public TransparentProperty() {
        super(8, "Transparent", null, 9);
    }
}
