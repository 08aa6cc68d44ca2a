/*
 * Onium rule template for a two-connected slot atom with a +1 charge, built over the halogen
 * prefixes and reported as charged.
 */
package unnamed;

public final class OniumSubstituent extends RuleTemplate { 
	public OniumSubstituent() { 
		super("[_X2+1]", "_onio", "_onium", null);
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.halogenPrefixes;
	}
	
	@Override
	public final boolean isCharged() {
		return true;
	}
}
