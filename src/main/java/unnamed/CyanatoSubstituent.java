/*
 * Cyanato rule template whose first bond is single or double and whose second is double or triple,
 * built over the chalcogen prefixes.
 */
package unnamed;

public final class CyanatoSubstituent extends RuleTemplate {
	public CyanatoSubstituent() {  
		super("[_X2]-,=[CX2]=,#[NX1]", "_cyanato", null, null);
	}

	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.chalcogenPrefixes;
	}
}
