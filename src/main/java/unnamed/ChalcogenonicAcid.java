/*
 * Rule for an acid group: a four-connected atom with two double-bonded oxygens and one hydroxyl.
 */
package unnamed;

public final class ChalcogenonicAcid extends RuleTemplate {

	public ChalcogenonicAcid() {
		super("[_X4](=O)(=O)[OH1]", "_o", "_onic acid", null);
	}

	@Override
	protected final ElementPrefix[] specs() {
		// Three entries: sulfur, selenium and tellurium, with no oxygen entry.
		ElementPrefix[] specs = new ElementPrefix[3];
		specs[0] = new ElementPrefix(Element2.SULFUR, "sulf", "sulf", null);
		specs[1] = new ElementPrefix(Element2.SELENIUM, "selenon", "selen", null);
		specs[2] = new ElementPrefix(Element2.TELLURIUM, "telluron", "tellur", null);
		return specs;
	}
}
