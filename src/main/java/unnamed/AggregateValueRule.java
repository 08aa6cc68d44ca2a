package unnamed;

/**
 * Classifies ring aromaticity from the summed electron counts of its atoms.
 */
public final class AggregateValueRule extends AromaticityChecker
{
	/**
	 * Stops without setting aromaticity if any atom's electron count is unknown, leaving the
	 * ring's earlier value.
	 */
	@Override protected final void applyRule(final Ring ring)
	{
		// Count up electrons contributed by each atom
		int electronCount = 0;
		for(final Atom atom: ring.getAtoms())
		{
			final AtomElectronCount count = AtomElectronCount.of(atom);
			if(count != null)
			{
				electronCount += count.count();
			}
			else
			{
				// Do not proceed, but return since ring features an element(s) that is not supported
				return;
			}
		}

		// Classify from the electron total
		ring.setAromaticity(classifyAromaticity(electronCount));
	}

	/**
	 * The pi electrons one ring atom adds to its ring's Hückel count: 1 for an atom with a double bond
	 * in a ring, 2 for a lone pair (pyrrole nitrogen, furan oxygen, carbanion), 0 for an empty orbital
	 * (boron, carbocation, a carbon with an exocyclic double bond).
	 */
	static final class AtomElectronCount {
		private final int count;

		private AtomElectronCount(final int count) {
			this.count = count;
		}

		public final int count() {
			return count;
		}

		/**
		 * Null for an atom that cannot take part in a conjugated ring: a saturated carbon, a charged
		 * saturated heteroatom or an element the count does not cover.
		 */
		public static AtomElectronCount of(final Atom atom) {
			boolean ringDouble = false;
			boolean exocyclicDouble = false;
			for (final Bond bond : atom.getBonds()) {
				if (bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
					if (bond.getRingList().isEmpty()) {
						exocyclicDouble = true;
					} else {
						ringDouble = true;
					}
				}
			}
			final int charge = Math.round(atom.getCharge());
			final String symbol = atom.getSymbol();
			if (ringDouble) {
				return new AtomElectronCount(1);
			}
			if ("C".equals(symbol)) {
				if (exocyclicDouble || charge == 1) {
					return new AtomElectronCount(0);
				}
				return charge == -1 ? new AtomElectronCount(2) : null;
			}
			if (exocyclicDouble) {
				return null;
			}
			if ("N".equals(symbol) || "P".equals(symbol) || "As".equals(symbol)) {
				return charge <= 0 ? new AtomElectronCount(2) : null;
			}
			if ("O".equals(symbol) || "S".equals(symbol) || "Se".equals(symbol) || "Te".equals(symbol)) {
				return charge == 0 ? new AtomElectronCount(2) : null;
			}
			if ("B".equals(symbol) || "Al".equals(symbol)) {
				return charge == 0 ? new AtomElectronCount(0) : null;
			}
			return null;
		}
	}
}
