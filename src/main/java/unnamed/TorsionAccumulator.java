package unnamed;

import java.util.ArrayList;

/**
 * MMFF94 atom typing of a molecule: each atom gets the symbolic MMFF type of the AtomEnvironment
 * it matches (such as "CR", "C=C", "HC" or "NPYD"), for export with the atoms. The flag selects
 * the MMFF94s variant, which types its atoms the same way and only changes the property key.
 */
public final class TorsionAccumulator {
	private final boolean useSecondary;
	private Molecule molecule;
	private Atom[] atoms;

	public TorsionAccumulator(boolean useSecondary) {
		this.useSecondary = useSecondary;
	}

	/** The atom property key under which the MMFF types are kept when exported with the atoms. */
	public final String getKey() {
		return useSecondary ? "mmff94s" : "mmff94";
	}

	/**
	 * Dropping the old types means getAtoms never returns another molecule's types before
	 * initializeMatrices runs again.
	 */
	public final void setMolecule(Molecule molecule) {
		this.molecule = molecule;
		this.atoms = null;
	}

	/**
	 * Types every atom of the molecule. The rings are classified aromatic or not for the typing
	 * (the aromatic environments match lowercase SMARTS atoms), and their earlier aromaticity is
	 * put back afterwards, as GaffForceField does.
	 */
	public final void initializeMatrices() {
		// With no molecule, getAtoms stays null.
		if (molecule == null)
			return;
		ArrayList rings = molecule.getRings();
		// Each ring's aromaticity is saved by index so the finally block can put it back even if
		// typing throws.
		AromaticityType[] types = new AromaticityType[rings.size()];
		for (int i = 0; i < rings.size(); i++)
			types[i] = ((Ring) rings.get(i)).getAromaticityType();
		new AromaticityClassifier().evaluateAll(rings);
		try {
			ArrayList<? extends Atom> molAtoms = molecule.getAtoms();
			// Sized to the atom count so indices match the molecule's atoms; skipped atoms leave
			// null slots.
			atoms = new Atom[molAtoms.size()];
			for (int i = 0; i < molAtoms.size(); i++) {
				Atom atom = molAtoms.get(i);
				// classify reads the element's category, so an atom of no known element stays
				// untyped.
				if (ElementTable.bySymbol.get(atom.getSymbol()) == null)
					continue;
				AtomEnvironment environment = AtomEnvironment.classify(atom);
				if (environment == null)
					continue;
				// A detached atom of the same element carries the type as its name, so the
				// molecule's own atoms are left as they were.
				Atom typed = new BasicAtom(atom.getSymbol());
				typed.setName(environment.getLabel());
				atoms[i] = typed;
			}
		} finally {
			for (int i = 0; i < rings.size(); i++)
				((Ring) rings.get(i)).setAromaticityType(types[i]);
		}
	}

	/**
	 * One entry per atom of the molecule, in atom order, whose getName is the atom's MMFF type;
	 * null for an atom no type matches. Null until initializeMatrices.
	 */
	public final Atom[] getAtoms() {
		return atoms;
	}
}
