/*
 * Isocyanato rule template in which nitrogen comes first and the slot atom is terminal, built over
 * the chalcogen prefixes.
 */
package unnamed;

public final class IsocyanatoSubstituent extends RuleTemplate {
	public IsocyanatoSubstituent() {  
		super("[NX2]-,=[CX2]=,#[_X1]", "iso_cyanato", null, null);
	}

	@Override
	protected final ElementPrefix[] specs() {
		return ElementPrefix.chalcogenPrefixes;
	}
}
