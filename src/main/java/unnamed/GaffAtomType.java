package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The atom types of the General Amber Force Field (GAFF). assignTypes gives each atom of a molecule
 * its basic type from its element, its connections and its bond orders; the special types for
 * conjugated, biphenyl and small-ring atoms (cc, cp, cu, nc, pb, sx and so on) are never assigned,
 * the basic ones stand for them.
 */
public enum GaffAtomType {
	h1, h2, h3, h4, h5, ha, hc, hn, ho, hp, hs, hw, hx,
	o, oh, os, ow,
	c, c1, c2, c3, ca, cc, cd, ce, cf, cg, ch, cp, cq, cu, cv, cx, cy, cz,
	n, n1, n2, n3, n4, na, nb, nc, nd, ne, nf, nh, no,
	s, s2, s4, s6, sx, sy, sh, ss,
	p2, p3, p4, p5, pb, pc, pd, pe, pf, px, py,
	f, cl, br, i;

	/**
	 * The type name as the parameter tables spell it, such as "c3".
	 */
	public final String getName() {
		return name();
	}

	/**
	 * One type per atom, in the order of molecule.getAtoms(); an atom no type fits (another
	 * element, or an unusual valence) gets null.
	 */
	public static GaffAtomType[] assignTypes(Molecule molecule) {
		ArrayList atoms = molecule.getAtoms();
		GaffAtomType[] types = new GaffAtomType[atoms.size()];
		// heavy atoms first, since a hydrogen's type depends on the type of its neighbour
		for (int k = 0; k < types.length; k++) {
			Atom atom = (Atom) atoms.get(k);
			if (!"H".equals(atom.getSymbol())) types[k] = heavyType(atom);
		}
		for (int k = 0; k < types.length; k++) {
			Atom atom = (Atom) atoms.get(k);
			if ("H".equals(atom.getSymbol())) types[k] = hydrogenType(atom, atoms, types);
		}
		return types;
	}

	private static int connections(Atom atom) {
		// Implicit hydrogens count as connections. For example, a methane carbon with four
		// implicit hydrogens has 4 and types as c3.
		return atom.getBonds().size() + atom.getImplicitHydrogens();
	}

	private static float order(Bond bond) {
		return bond.getOrder().getOrderValue();
	}

	private static boolean isAromatic(Atom atom) {
		for (Bond bond : atom.getBonds())
			if (bond.isAromatic() || order(bond) == 1.5f) return true;
		return false;
	}

	private static int countOrder(Atom atom, float minimum) {
		int count = 0;
		for (Bond bond : atom.getBonds())
			if (order(bond) >= minimum && !bond.isAromatic() && order(bond) != 1.5f) count++;
		return count;
	}

	private static int hydrogens(Atom atom) {
		int count = atom.getImplicitHydrogens();
		for (Bond bond : atom.getBonds())
			if ("H".equals(bond.getOtherAtom(atom).getSymbol())) count++;
		return count;
	}

	/**
	 * Whether the carbon is doubly bonded to oxygen or sulfur.
	 */
	private static boolean isCarbonyl(Atom carbon) {
		if (!"C".equals(carbon.getSymbol())) return false;
		for (Bond bond : carbon.getBonds()) {
			String other = bond.getOtherAtom(carbon).getSymbol();
			if (order(bond) == 2 && ("O".equals(other) || "S".equals(other))) return true;
		}
		return false;
	}

	private static GaffAtomType heavyType(Atom atom) {
		String symbol = atom.getSymbol();
		int connections = connections(atom);
		if ("C".equals(symbol)) {
			// The order of the checks decides the type. A triple bond, or two double bonds (as in
			// an allene), gives c1 even in an aromatic ring. Aromatic comes before carbonyl, so a
			// ring C=O with aromatic bonds is ca. Carbonyl comes before c2, so C=O is c.
			if (countOrder(atom, 3) > 0 || countOrder(atom, 2) >= 2) return c1;
			if (isAromatic(atom)) return ca;
			if (isCarbonyl(atom)) return c;
			if (countOrder(atom, 2) == 1) return c2;
			// A carbon with no double bond and fewer than four connections, such as a radical with
			// three, gets null.
			return connections == 4 ? c3 : null;
		}
		if ("N".equals(symbol)) {
			if (countOrder(atom, 3) > 0) return n1;
			int oxygens = 0;
			for (Bond bond : atom.getBonds())
				if ("O".equals(bond.getOtherAtom(atom).getSymbol()) && bond.getOtherAtom(atom).getBonds().size() == 1) oxygens++;
			if (oxygens >= 2 && connections == 3) return no;
			if (isAromatic(atom)) return connections == 2 ? nb : na;
			if (connections == 4) return n4;
			if (countOrder(atom, 2) > 0) return connections == 3 ? na : n2;
			if (connections == 3) {
				boolean aromaticNeighbour = false;
				for (Bond bond : atom.getBonds()) {
					Atom other = bond.getOtherAtom(atom);
					// The carbonyl check returns on the first carbonyl neighbour, before the
					// aromatic flag is used, so an anilide nitrogen is n, not nh.
					if (isCarbonyl(other)) return n;
					if (isAromatic(other)) aromaticNeighbour = true;
				}
				return aromaticNeighbour ? nh : n3;
			}
			return connections == 2 ? n2 : null;
		}
		if ("O".equals(symbol)) {
			// Any single-connected oxygen is o whatever its bond order, so an alkoxide oxygen is o
			// as well.
			if (connections == 1) return o;
			if (connections != 2) return null;
			int h = hydrogens(atom);
			if (h == 2) return ow;
			return h == 1 ? oh : os;
		}
		if ("S".equals(symbol)) {
			if (connections == 1) return s;
			if (connections == 2) {
				if (hydrogens(atom) > 0) return sh;
				return countOrder(atom, 2) > 0 ? s2 : ss;
			}
			if (connections == 3) return s4;
			return connections == 4 ? s6 : null;
		}
		if ("P".equals(symbol)) {
			if (connections == 2) return p2;
			if (connections == 3) return countOrder(atom, 2) > 0 ? p4 : p3;
			return connections == 4 ? p5 : null;
		}
		if ("F".equals(symbol)) return f;
		if ("Cl".equals(symbol)) return cl;
		if ("Br".equals(symbol)) return br;
		if ("I".equals(symbol)) return i;
		return null;
	}

	/**
	 * Hydrogens are typed by their neighbour; on carbon also by the number of electron-withdrawing
	 * atoms (N, O, F, Cl, Br, I, S) on that carbon.
	 */
	private static GaffAtomType hydrogenType(Atom hydrogen, ArrayList atoms, GaffAtomType[] types) {
		// Only hydrogens present as atoms get a type. A hydrogen with no bond or with two bonds
		// gets null.
		if (hydrogen.getBonds().size() != 1) return null;
		Atom neighbour = hydrogen.getBonds().iterator().next().getOtherAtom(hydrogen);
		// indexOf searches the whole list for every hydrogen.
		GaffAtomType neighbourType = types[atoms.indexOf(neighbour)];
		String symbol = neighbour.getSymbol();
		if ("N".equals(symbol)) return hn;
		if ("O".equals(symbol)) return neighbourType == ow ? hw : ho;
		if ("S".equals(symbol)) return hs;
		if ("P".equals(symbol)) return hp;
		if (!"C".equals(symbol) || neighbourType == null) return null;
		int withdrawing = 0;
		boolean cationic = false;
		for (Bond bond : neighbour.getBonds()) {
			Atom other = bond.getOtherAtom(neighbour);
			String element = other.getSymbol();
			if ("N".equals(element) || "O".equals(element) || "F".equals(element) || "Cl".equals(element)
					|| "Br".equals(element) || "I".equals(element) || "S".equals(element)) withdrawing++;
			// A carbon bonded to any n4 nitrogen makes its hydrogens hx, whatever the withdrawing
			// count.
			if (types[atoms.indexOf(other)] == n4) cationic = true;
		}
		if (neighbourType == c3) {
			if (cationic) return hx;
			// For example, the hydrogens of CH3Cl have one withdrawing neighbour and type h1.
			// CH2Cl2 gives h2, and three or more give h3.
			return withdrawing == 0 ? hc : withdrawing == 1 ? h1 : withdrawing == 2 ? h2 : h3;
		}
		// Carbons other than c3 (ca, c2, c, c1) land here. For example, a formyl hydrogen's carbon
		// has one oxygen, giving h4.
		return withdrawing == 0 ? ha : withdrawing == 1 ? h4 : h5;
	}
}
