/*
 * Rule template for a four-connected, heptavalent slot atom with three =O, built over the halogen
 * prefixes.
 */
package unnamed;

public final class PerYlSubstituent extends RuleTemplate {
	public PerYlSubstituent() { 
		super("[_X4v7](=O)(=O)=O", "per_yl", null, null);
	}

	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.halogenPrefixes;
	}
}
