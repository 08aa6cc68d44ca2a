/*
 * Declares record 242, SGroupBrackets, relying on MdlRecord for parsing.
 */
package unnamed;

public class SGroupBrackets extends MdlRecord {
	public SGroupBrackets(){
		super(242, "SGroupBrackets", null, 9);
	}
}
