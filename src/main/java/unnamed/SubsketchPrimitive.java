/*
 * Declares primitive type 10, token "subsketch"; inherited draw adds nothing.
 */
package unnamed;

public class SubsketchPrimitive extends GraphicPrimitive {

	public SubsketchPrimitive() {
		super(10, "subsketch");
	}
}
