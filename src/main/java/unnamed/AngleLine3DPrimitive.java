/*
 * Declares primitive type 0x003c, token "3D_angle_line"; inherited draw adds nothing.
 */
package unnamed;

public class AngleLine3DPrimitive extends GraphicPrimitive {
	
	public AngleLine3DPrimitive() {
		super(0x003c, "3D_angle_line");
	}
}
