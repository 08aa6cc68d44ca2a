package unnamed;

import java.util.Iterator;

/**
 * Works out the CIP configuration of every stereo element of a molecule and stores its symbol
 * under "cip_resolver_configuration" on the atom or bond, where the stereo descriptors and the
 * writers read it. Centers and axes are tried on the atoms (R/S, then M/P); double bonds give
 * E/Z, single ring bonds between aromatic rings M/P.
 */
public final class StereoResolver {

	public static final String KEY = "cip_resolver_configuration";

	/**
	 * Private, and written only by markProjectionRings.
	 */
	private static final String PROJECTION_KEY = "cip_resolver_projection_ring_is_projection";

	private final Molecule molecule;

	public StereoResolver(Molecule molecule) {
		this.molecule = molecule;
	}

	/** Computes and stores the configurations; old ones are dropped first. */
	public final void resolveStereo() {
		if (molecule == null)
			return;
		// Stored configurations take priority in the descriptors, so they must go first.
		for (Iterator it = molecule.getAtoms().iterator(); it.hasNext(); )
			((Atom) it.next()).getProperties().remove(KEY);
		for (Iterator it = molecule.getBonds().iterator(); it.hasNext(); )
			((Bond) it.next()).getProperties().remove(KEY);

		// Twice, each atom's own configuration dropped before it is computed again: a center
		// ranked by the configurations of others (levels four and five) sees all of them on the
		// second pass, not only those of the atoms before it in the list.
		for (int pass = 0; pass < 2; pass++)
		for (Iterator it = molecule.getAtoms().iterator(); it.hasNext(); ) {
			Atom atom = (Atom) it.next();
			atom.getProperties().remove(KEY);
			// The tetrahedral rule is tried first. AtomStereoCheck runs only when it gives no
			// result.
			Chirality chirality = new TetrahedralStereo(atom).getCipConfiguration();
			if (chirality == null)
				chirality = new AtomStereoCheck(atom).getCipConfiguration();
			// With no result the key stays absent, since it was removed just above.
			if (chirality != null)
				atom.getProperties().put(KEY, chirality.getSymbol());
		}
		// Bonds are done after both atom passes, so every atom configuration is stored by then.
		for (Iterator it = molecule.getBonds().iterator(); it.hasNext(); ) {
			Bond bond = (Bond) it.next();
			Chirality chirality = null;
			// Orders are compared by value. Any order other than single or double gets no
			// configuration.
			if (bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue())
				chirality = new RingDoubleBondStereo(bond).getCipConfiguration();
			else if (bond.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue())
				chirality = new RingSingleBondStereo(bond).getCipConfiguration();
			if (chirality != null)
				bond.getProperties().put(KEY, chirality.getSymbol());
		}
	}

	/**
	 * Marks the rings drawn as Haworth projections, so that the projection rules know them
	 * without looking at the ring shape again.
	 */
	public final void markProjectionRings() {
		if (molecule == null)
			return;
		// A single instance is used only for the name stored on each marked ring.
		HaworthRule haworth = new HaworthRule();
		for (Iterator it = molecule.getRings().iterator(); it.hasNext(); ) {
			Ring ring = (Ring) it.next();
			// The mark is cleared first, so a ring no longer drawn as a projection loses it.
			ring.getProperties().remove(PROJECTION_KEY);
			if (HaworthRule.isProjectionRing(ring))
				ring.getProperties().put(PROJECTION_KEY, haworth.getName());
		}
	}
}
