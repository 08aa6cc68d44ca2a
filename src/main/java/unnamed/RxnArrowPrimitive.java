/*
 * Declares primitive type 14, token "rxnarrow"; inherited draw adds nothing.
 */
package unnamed;

public class RxnArrowPrimitive extends GraphicPrimitive {
	
	public RxnArrowPrimitive() {
		super(14, "rxnarrow");
	}
}
