/*
 * Azido functional group matched by either of two charge-separated SMARTS forms, with a prefix
 * name only.
 */
package unnamed;

public final class AzidoGroup extends FunctionalGroup { 
	public AzidoGroup() { 
		super(new String[] {"[NX2-]-[NX2+]#[NX1]", "[NX2]=[NX2+]=[NX1-]"}, "azido", null, null);
	}
}
