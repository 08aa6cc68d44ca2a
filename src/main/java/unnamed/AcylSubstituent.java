/*
 * Rule template for the pattern C(=O)_ with three name forms, built over the halogen prefix list.
 */
package unnamed;

public final class AcylSubstituent extends RuleTemplate {
	public AcylSubstituent() {  
		super("C(=O)_", "_formyl", "carbonyl _ide", "oyl _ide");
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.halogenPrefixes;
	}
}
