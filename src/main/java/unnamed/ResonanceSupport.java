package unnamed;

/**
 * Looks up how resonance was resolved for an atom. Molecule.resolveResonance kekulizes a copy of
 * a molecule with resonance bonds and, when that succeeds, stores each resonance atom's bond order
 * sum in the atom's EXPLICIT_COORD_RESONANCE_VAL property; an atom that no Kekulé structure could
 * account for has none.
 */
public final class ResonanceSupport {

	private ResonanceSupport() {
	}

	/**
	 * The bond order sum the kekulized structure gives the atom, as stored; null when the atom's
	 * resonance was not resolved.
	 */
	public static String find(final Atom atom) {
		// Returns null when the property is absent. The cast fails if the property holds anything
		// but a String.
		return (String) atom.getProperties().get("EXPLICIT_COORD_RESONANCE_VAL");
	}
}
