/*
 * Declares primitive type 35, token "datasgroup"; inherited draw adds nothing.
 */
package unnamed;

public class DatasgroupPrimitive extends GraphicPrimitive {

	public DatasgroupPrimitive() {
		super(35, "datasgroup");
	}
}
