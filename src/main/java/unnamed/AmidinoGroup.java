/*
 * Functional group for the amidino SMARTS pattern, with three name forms.
 */
package unnamed;

public final class AmidinoGroup extends FunctionalGroup { 
	public AmidinoGroup() { 
		super("C(=[NH1])[NH2]", "amidino", "carboxamidine", "amidine");
	}
}
