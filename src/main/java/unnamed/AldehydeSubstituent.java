/*
 * Rule template for an aldehyde pattern with an underscore slot, built over the chalcogen prefix
 * list that specs() returns.
 */
package unnamed;

public final class AldehydeSubstituent extends RuleTemplate {
	public AldehydeSubstituent() {  
		super("[CH1](=[_X1])", "_formyl", "carb_aldehyde", "_al");
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.chalcogenPrefixes;
	}
}
