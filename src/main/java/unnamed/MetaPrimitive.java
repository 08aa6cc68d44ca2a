/*
 * Declares primitive type 11, token "meta"; inherited draw adds nothing.
 */
package unnamed;

public class MetaPrimitive extends GraphicPrimitive {

	public MetaPrimitive() {
		super(11, "meta");
	}
}
