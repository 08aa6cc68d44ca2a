package unnamed;

/**
 * The kinds of ring atoms the Kekulizer tells apart: element, formal charge and number of
 * connections (bonds plus implicit hydrogens), with the pi electrons the atom gives to its ring.
 * A primary kind takes a double bond in the ring; the others give a lone pair (or nothing) and
 * keep single ring bonds. A kind that reduces doubles is an atom whose one double bond leaves the
 * ring (a carbonyl carbon, say): it gives no electron and takes no ring double bond.
 */
public enum BondOption {
	C3("C", 0, 3, 1, true, false),
	C3M("C", -1, 3, 1, true, false),
	C2M("C", -1, 3, 2, false, false),
	C3P("C", 1, 3, 0, false, false),
	C3X("C", 0, 3, 0, false, true),
	N2("N", 0, 2, 1, true, false),
	N3("N", 0, 3, 2, false, false),
	N3P("N", 1, 3, 1, true, false),
	N2M("N", -1, 2, 2, false, false),
	O2("O", 0, 2, 2, false, false),
	O2P("O", 1, 2, 1, true, false),
	S2("S", 0, 2, 2, false, false),
	S2P("S", 1, 2, 1, true, false),
	SE2("Se", 0, 2, 2, false, false),
	P2("P", 0, 2, 1, true, false),
	P3("P", 0, 3, 2, false, false),
	B3("B", 0, 3, 0, false, false);

	private final String symbol;
	private final int charge;
	private final int connections;
	private final int contribution;
	private final boolean primary;
	private final boolean reducesDoubles;

	private BondOption(String symbol, int charge, int connections, int contribution, boolean primary, boolean reducesDoubles) {
		this.symbol = symbol;
		this.charge = charge;
		this.connections = connections;
		this.contribution = contribution;
		this.primary = primary;
		this.reducesDoubles = reducesDoubles;
	}

	/** Whether the atom is of this kind. */
	public final boolean appliesTo(Atom atom) {
		// The charge is rounded first, so a charge of 0.6 matches a kind with charge 1.
		if (!symbol.equals(atom.getSymbol()) || Math.round(atom.getCharge()) != charge)
			return false;
		int count = atom.getImplicitHydrogens();
		boolean exocyclicDouble = false;
		for (Object o : atom.getBonds()) {
			Bond bond = (Bond) o;
			// Compared by order value, so DATIVE, UNKNOWN and ANY, all of order 0, are skipped
			// like ZERO.
			if (bond.getOrder().getOrderValue() == BondOrder.ZERO.getOrderValue())
				continue;
			count++;
			// a double bond to an atom outside the atom's rings
			if (bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() && bond.getRingList().isEmpty())
				exocyclicDouble = true;
		}
		// Both must hold: a neutral carbon with three connections and an exocyclic double fits
		// C3X, never C3.
		return count == connections && exocyclicDouble == reducesDoubles;
	}

	/** The pi electrons the atom gives to its ring. */
	public final int getContribution() {
		return contribution;
	}

	/** Whether the atom takes a double bond in its ring. */
	public final boolean isPrimary() {
		return primary;
	}

	/** Whether one double bond of the atom lies outside the ring and is allowed. */
	public final boolean reducesDoubles() {
		return reducesDoubles;
	}
}
