/*
 * Declares primitive type 34, token "sgroup"; inherited draw adds nothing.
 */
package unnamed;

public class SgroupPrimitive extends GraphicPrimitive {

	public SgroupPrimitive() {
		super(34, "sgroup");
	}
}
