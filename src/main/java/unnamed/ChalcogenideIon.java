/*
 * Rule for a singly connected, hydrogen-free anion, with prefixes for four group 16 elements.
 */
package unnamed;

public final class ChalcogenideIon extends RuleTemplate {

	public ChalcogenideIon() {
		super("[_X1H0-]", "_ido", "_olate", null);
	}

	@Override
	protected final ElementPrefix[] specs() {
		// A new array is built on each call, ordered oxygen, sulfur, selenium, tellurium.
		ElementPrefix[] specs = new ElementPrefix[4];
		
		// These are only valid for group 16 elements
		specs[0] = new ElementPrefix(Element2.OXYGEN, "ox", "", "");
		specs[1] = new ElementPrefix(Element2.SULFUR, "sulf", "thi", null);
		specs[2] = new ElementPrefix(Element2.SELENIUM, "selen", "selen", null);
		specs[3] = new ElementPrefix(Element2.TELLURIUM, "tellur", "tellur", null);
		return specs;
	}
	
}
