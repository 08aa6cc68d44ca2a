package unnamed;

import java.util.ArrayList;

/**
 * <p>
 * The bond and equivalent hydrogen count of a molecule.
 * </p>
 * 
 */
public final class BondCount extends DescriptorBase {

	/**
	 * Creates a new bond count instance.
	 */
	public BondCount() {

		super("Bond Count");
	}

	@Override
	protected final Object compute() {

		int b = this.molecule.getBonds().size();

		for (final Atom atom : (ArrayList<Atom>) this.molecule.getAtoms()) {

			// Each implicit hydrogen implies one bond to its heavy atom. Methane gives 0 + 4 = 4.
			b += atom.getImplicitHydrogens();
		}

		return Integer.valueOf(b);
	}
}
