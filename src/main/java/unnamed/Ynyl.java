/*
 * Rule for a three-connected atom with one terminal =O, using the oxygen-free shared prefixes.
 */
package unnamed;

public final class Ynyl extends RuleTemplate {
	
	public Ynyl () {
		super("[_H0X3]=[OH0X1]", "_inyl", null, null);
	}

	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.sulfonylPrefixesNoOxygen;
	}

}
