/*
 * Declares record 6, Pen_style, leaving MdlRecord's parsing as is.
 */
package unnamed;

public class PenStyle extends MdlRecord {
	public PenStyle(){
		super(6, "Pen_style", null, 9);
	}
}
