/*
 * Rule template for a three-connected slot atom with one =O and one OH, built over the sulfonyl
 * prefixes without oxygen.
 */
package unnamed;

public final class InoSubstituent extends RuleTemplate {
	public InoSubstituent() { 
		super("[_X3](=O)[OH1]", "_ino", "_inic acid", null);
	}
	
	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.sulfonylPrefixesNoOxygen;
	}
}
