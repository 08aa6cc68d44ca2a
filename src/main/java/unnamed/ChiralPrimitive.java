/*
 * Declares primitive type 19, token "chiral"; inherited draw adds nothing.
 */
package unnamed;

public class ChiralPrimitive extends GraphicPrimitive {

	public ChiralPrimitive() {
		super(19, "chiral");
	}
}
