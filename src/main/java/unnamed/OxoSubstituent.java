/*
 * Rule template for a slot atom with no hydrogen, built over the chalcogen prefixes without
 * oxygen.
 */
package unnamed;

public final class OxoSubstituent extends RuleTemplate { 
	public OxoSubstituent() {
		super("[_H0]", "_o", null, null);
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.chalcogenPrefixesNoOxygen;
	}
}
