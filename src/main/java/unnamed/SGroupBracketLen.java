/*
 * Declares record 226, SGroupBracketLen, with no parsing overrides of its own.
 */
package unnamed;

public class SGroupBracketLen extends MdlRecord {
	public SGroupBracketLen(){
		super(226, "SGroupBracketLen", null, 9);
	}
}
