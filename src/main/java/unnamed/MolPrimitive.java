/*
 * Declares primitive type 12, token "mol"; inherited draw adds nothing.
 */
package unnamed;

public class MolPrimitive extends GraphicPrimitive {

	public MolPrimitive() {
		super(12, "mol");
	}
}
