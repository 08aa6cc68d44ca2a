/*
 * Nitrile group: carbon triple-bonded to a terminal nitrogen, with cyano, carbonitrile and nitrile
 * names.
 */
package unnamed;

public class CyanoGroup extends FunctionalGroup {
	
	public CyanoGroup() {
	    // 同时提供取代前缀与后缀名称
		super("C#[NX1]", "cyano", "carbonitrile", "nitrile");
	}
}
