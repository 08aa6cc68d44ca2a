/*
 * Rule template for a two-connected slot atom bearing one hydrogen. It is built for oxygen,
 * sulfur, selenium and tellurium, each with its own prefix and stem.
 */
package unnamed;

public final class HydroxySubstituent extends RuleTemplate {
	public HydroxySubstituent() {
		super("[_X2H1]", "_", "_ol", null);
	}
	
	@Override
	protected final ElementPrefix[] specs() { 
		ElementPrefix[] specs = new ElementPrefix[4];
		// Oxygen passes empty strings for its stem and last name, while the other three entries
		// pass null as their last name.
		specs[0] = new ElementPrefix(Element2.OXYGEN, "hydroxy", "", "");
		specs[1] = new ElementPrefix(Element2.SULFUR, "mercapto", "thi", null);
		specs[2] = new ElementPrefix(Element2.SELENIUM, "(hydroseleno)", "selen", null);
		specs[3] = new ElementPrefix(Element2.TELLURIUM, "(hydrotelluro)", "tellur", null);
		return specs;
	}
}
