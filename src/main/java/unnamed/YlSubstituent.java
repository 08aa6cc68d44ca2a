/*
 * Rule template for a three-connected, pentavalent slot atom with two =O, built over the halogen
 * prefixes.
 */
package unnamed;

public final class YlSubstituent extends RuleTemplate {
	public YlSubstituent() { 
		super("[_X3v5](=O)=O", "_yl", null, null);
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.halogenPrefixes;
	}
}
