/*
 * Rule template for an oxygen-linked, four-connected slot atom with two =O and one OH. It lists
 * sulfur, selenium and tellurium, each with its own prefix and stem.
 */
package unnamed;

public final class OxyAcidSubstituent extends RuleTemplate {
	public OxyAcidSubstituent() { 
		super("O[_X4](=O)(=O)[OH1]", "_ooxy", "_ic acid", null);
	}
	
	@Override
	protected final ElementPrefix[] specs() { 
		ElementPrefix[] specs = new ElementPrefix[3];
		specs[0] = new ElementPrefix(Element2.SULFUR, "sulf", "sulfur", null);
		specs[1] = new ElementPrefix(Element2.SELENIUM, "selenon", "selen", null);
		specs[2] = new ElementPrefix(Element2.TELLURIUM, "telluron", "tellur", null);
		return specs; 
	}
}
