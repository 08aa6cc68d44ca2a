/*
 * Declares primitive type 20, token "rlogic"; inherited draw adds nothing.
 */
package unnamed;

public class RlogicPrimitive extends GraphicPrimitive {
	
	public RlogicPrimitive() {
		super(20, "rlogic");
	}
}
