/*
 * Declares record 50, RLogic, adding no parsing beyond MdlRecord's.
 */
package unnamed;

public class RLogic extends MdlRecord {
	public RLogic(){
		super(50, "RLogic", null, 9);
	}
}
