/*
 * Functional group matching a thiocarbonyl carbon bearing an SH, with its names.
 */
package unnamed;

public final class DithiocarboxylicAcid extends FunctionalGroup {
	
	public DithiocarboxylicAcid() {
		super("C(=S)[SH1]","(dithiocarboxy)", "carbodithioic acid", "dithioic acid");
	}
}
