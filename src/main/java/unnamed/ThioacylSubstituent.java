/*
 * Rule template for the pattern C(=S)_ with three name forms, built over the halogen prefixes.
 */
package unnamed;

public final class ThioacylSubstituent extends RuleTemplate {
	public ThioacylSubstituent() {  
		super("C(=S)_", "_thioformyl", "carbothioyl _ide", "thioyl _ide");
	}

	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.halogenPrefixes;
	}
}
