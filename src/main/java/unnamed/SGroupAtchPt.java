/*
 * Declares record 61, SGroupAtchPt, keeping the parsing MdlRecord provides.
 */
package unnamed;

public class SGroupAtchPt extends MdlRecord {
	public SGroupAtchPt(){
		super(61, "SGroupAtchPt", null, 9);
	}
}
