/*
 * Declares primitive type 26, token "nostruct"; inherited draw adds nothing.
 */
package unnamed;

public class NostructPrimitive extends GraphicPrimitive {

	public NostructPrimitive() {
		super(26, "nostruct");
	}
}
