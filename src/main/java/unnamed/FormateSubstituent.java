/*
 * Formate rule template built over the halogen prefixes; isAnionic is overridden to report true.
 */
package unnamed;

public final class FormateSubstituent extends RuleTemplate {
	public FormateSubstituent() { 
		super("OC(=O)_", "_formate", " _formate", null);
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.halogenPrefixes;
	}
	
	@Override
	public final boolean isAnionic() {
		return true;
	}
}
