/*
 * Declares primitive type 13, token "rxnplus"; inherited draw adds nothing.
 */
package unnamed;

public class RxnPlusPrimitive extends GraphicPrimitive {
	
	public RxnPlusPrimitive() {
		super(13, "rxnplus");
	}
}
