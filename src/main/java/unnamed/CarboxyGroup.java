/*
 * Carboxylic acid functional group, with one SMARTS pattern and three name forms.
 */
package unnamed;

public final class CarboxyGroup extends FunctionalGroup {
	public CarboxyGroup() { 
		super("C(=[OX1])[OH1]", "carboxy",
				"carboxylic acid", "oic acid");
	}
}
