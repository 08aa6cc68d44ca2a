/*
 * Declares record 51, SGroupAtch, keeping MdlRecord's inherited parsing unchanged.
 */
package unnamed;

public class SGroupAtch extends MdlRecord {
	public SGroupAtch(){
		super(51, "SGroupAtch", null, 9);
	}
}
