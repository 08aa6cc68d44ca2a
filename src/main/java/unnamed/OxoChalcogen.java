/*
 * Rule for a terminal, divalent, hydrogen-free atom, with group 16 prefixes and a name override
 * for oxo.
 */
package unnamed;

public final class OxoChalcogen extends RuleTemplate {
	
	public OxoChalcogen() {
		super("[_H0X1v2]", "_oxo", "_one", null);
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		// Oxygen gets empty strings for all three prefixes, unlike the other three elements.
		ElementPrefix[] specs = new ElementPrefix[4];
		
		// These are only valid for group 16 elements
		specs[0] = new ElementPrefix(Element2.OXYGEN, "", "", "");
		specs[1] = new ElementPrefix(Element2.SULFUR, "thi", "thi", null);
		specs[2] = new ElementPrefix(Element2.SELENIUM, "selen", "sel", null);
		specs[3] = new ElementPrefix(Element2.TELLURIUM, "tellur", "tell", null);
		return specs;
	}
	
	@Override
	public final String nameFor(FunctionalGroup f) {
		// Only a group named oxo maps to o; any other name, such as hydroxy, gives null.
		String n = f.getName();
		
		// "oxo" shortens to just "o"
		if (n.equals("oxo")) {
			return "o";
		}
		return null;
	}
		
}
