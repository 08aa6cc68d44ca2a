/*
 * Declares primitive type 17, token "rgroupid"; inherited draw adds nothing.
 */
package unnamed;

public class RgroupIdPrimitive extends GraphicPrimitive {
	public RgroupIdPrimitive() {
		super(17, "rgroupid");
	}
}
