/*
 * Rule template for a two-connected slot atom carrying OH, built over the sulfonyl prefixes
 * without oxygen.
 */
package unnamed;

public final class EnoSubstituent extends RuleTemplate {
	public EnoSubstituent() { 
		super("[_X2][OH1]", "_eno", "_enic acid", null);
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.sulfonylPrefixesNoOxygen;
	}
}
