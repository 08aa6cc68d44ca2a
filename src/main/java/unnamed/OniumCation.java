/*
 * Rule for a three-connected +1 cation that reuses the shared oxygen prefix table and returns true
 * for both isSpecial and isHalogen.
 */
package unnamed;

public final class OniumCation extends RuleTemplate {

	public OniumCation() {
		super("[_X3+1]", "_onio", "_onium", null);
	}

	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.oxygenPrefixes;
	}

	@Override
	public final boolean isSpecial() {
		return true;
	}
	
	@Override
	public final boolean isHalogen() {
		return true;
	}
}
