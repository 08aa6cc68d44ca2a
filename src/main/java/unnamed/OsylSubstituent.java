/*
 * Rule template for a two-connected, trivalent slot atom double-bonded to oxygen, built over the
 * halogen prefixes.
 */
package unnamed;

public final class OsylSubstituent extends RuleTemplate {
	public OsylSubstituent() { 
		super("[_X2v3]=O", "_osyl", null, null);
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.halogenPrefixes;
	}
}
