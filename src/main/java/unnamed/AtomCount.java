package unnamed;

import java.util.ArrayList;

/**
 * <p>
 * The atom and equivalent hydrogen count of a molecule.
 * </p>
 * 
 */
public final class AtomCount extends DescriptorBase {

	/**
	 * Creates a new atom count instance.
	 */
	public AtomCount() {

		super("Atom Count");
	}

	@Override
	protected final Object compute() {

		int a = this.molecule.getAtoms().size();

		for (final Atom atom : (ArrayList<Atom>) this.molecule.getAtoms()) {

			// Each implicit hydrogen counts as one extra atom. Methane with one listed carbon and
			// four implicit hydrogens gives 5.
			a += atom.getImplicitHydrogens();
		}

		return Integer.valueOf(a);
	}
}
