/*
 * Declares record 7, Pen_color, keeping MdlRecord's inherited parsing.
 */
package unnamed;

public class PenColor extends MdlRecord {
	public PenColor(){
		super(7, "Pen_color", null, 9);
	}
}
