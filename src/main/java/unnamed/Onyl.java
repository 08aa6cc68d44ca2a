/*
 * Rule for an atom bearing two terminal =O, using the shared prefixes without oxygen.
 */
package unnamed;

public final class Onyl extends RuleTemplate {

	public Onyl () {
		super("[_H0;X4,X3'1](=[OH0X1])=[OH0X1]", "_onyl", null, null);
	}

	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.sulfonylPrefixesNoOxygen;
	}
}
