package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Point3f;

/**
 * The "@<TRIPOS>" sections of a Mol2 file that the reader and writer handle. An atom line reads:
 * id, name, x, y, z, SYBYL type (element, then a dot and the hybridisation), substructure id and
 * name, charge. A bond line reads: id, first atom id, second atom id, type (1, 2, 3, am, ar, du,
 * un or nc). Coordinates are in angstroms; like the XYZ reader, they are scaled to the drawing's
 * bond length and y is flipped.
 */
public enum Mol2Section {
	MOLECULE("MOLECULE"), ATOM("ATOM"), BOND("BOND"), SUBSTRUCTURE("SUBSTRUCTURE");

	/**
	 * Sections by the tag that follows "@<TRIPOS>".
	 */
	public static final HashMap sections = new HashMap();
	static {
		// This runs after every constant is built, because enum constants are created before the
		// static initialisers that follow them.
		for (Mol2Section section : values()) {
			sections.put(section.tag, section);
		}
	}

	private final String tag;

	Mol2Section(String tag) {
		this.tag = tag;
	}

	/**
	 * Reads the current line of the reader. The first molecule line names the document when no
	 * comment named it; atoms are kept under their ids for the bond lines; substructures are not
	 * kept.
	 */
	public final void read(TokenReader reader, Mol2Format format, HashMap atomLabels) {
		switch (this) {
		case MOLECULE: {
			// Only the section's first line is the name; the section's tag, which no atom id can
			// equal, marks it as read.
			if (atomLabels.containsKey(this.tag)) {
				break;
			}
			// A null value is stored, so only the key's presence marks the name line as read.
			atomLabels.put(this.tag, null);
			final String name = reader.getLine().trim();
			// A name starting with '*' is treated as a placeholder, like the "*****" that write
			// puts out, and never names the document.
			if (format.getSettings().getName() == null && !name.isEmpty() && !name.startsWith("*")) {
				format.getSettings().setName(name);
			}
			break;
		}
		case ATOM: {
			if (!reader.hasMoreTokens()) {
				break;
			}
			final String id = reader.nextToken();
			// The atom name is skipped; the element comes from the SYBYL type.
			reader.nextToken();
			// For example, with scale s, x = 1.2 angstroms becomes 1.2s; y is also negated unless
			// modified.
			final float scale = ChemUtils.bondLengthScale(format.modified);
			final float x = scale * reader.nextFloat();
			final float y = scale * reader.nextFloat() * (format.modified ? 1 : -1);
			final float z = scale * reader.nextFloat();
			final Atom atom = format.getState().createElementAt(symbolOf(reader.nextToken()), new Point3f(x, y, z));
			// Skip the substructure id and name; the column after them holds partial charges, and
			// only a whole number is taken as a formal charge.
			if (reader.hasMoreTokens()) {
				reader.nextToken();
			}
			if (reader.hasMoreTokens()) {
				reader.nextToken();
			}
			if (reader.hasMoreTokens()) {
				try {
					final float charge = Float.parseFloat(reader.nextToken());
					// For example, -1.0 sets a charge of -1, while 0.25 or 0 leave the atom's
					// charge as created.
					if (charge != 0 && charge == Math.round(charge)) {
						atom.setCharge(charge);
					}
				} catch (NumberFormatException e) {
					// a status word in place of the charge
				}
			}
			// Atoms are kept under the file's own id, which need not run 1 to n, so bond lines
			// resolve through this map.
			atomLabels.put(id, atom);
			format.addAtom(atom);
			break;
		}
		case BOND: {
			if (!reader.hasMoreTokens()) {
				break;
			}
			reader.nextToken();
			// An unknown id gives null, and the bond is then dropped.
			final Atom from = (Atom) atomLabels.get(reader.nextToken());
			final Atom to = (Atom) atomLabels.get(reader.nextToken());
			// A missing type counts as a single bond.
			final String type = reader.hasMoreTokens() ? reader.nextToken() : "1";
			// Dummy and unconnected bonds join nothing.
			if (from != null && to != null && from != to && !"du".equals(type) && !"nc".equals(type)) {
				// Types am and un, and any code orderOf does not list, become single bonds.
				format.addBond(format.getState().createBondOfType(from, to, orderOf(type)));
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Writes the section for the molecule, its tag line first.
	 */
	public final void write(BufferedWriter writer, Mol2Format format, DrawableMolecule mol) throws IOException {
		final ArrayList atoms = mol.getAtoms();
		final ArrayList bonds = mol.getBonds();
		writer.append("@<TRIPOS>").append(this.tag).append('\n');
		switch (this) {
		case MOLECULE: {
			final String name = format.getSettings().getName();
			writer.append(name == null || name.isEmpty() ? "*****" : name.replace('\n', ' ')).append('\n');
			// Counts line: atoms, bonds, one substructure, then zero features and zero sets.
			writer.append(Integer.toString(atoms.size())).append(' ').append(Integer.toString(bonds.size())).append(" 1 0 0\n");
			writer.append("SMALL\n");
			writer.append("USER_CHARGES\n\n");
			break;
		}
		case ATOM: {
			final float scale = ChemUtils.bondLengthScale(format.modified);
			for (int i = 0; i < atoms.size(); i++) {
				final Atom atom = (Atom) atoms.get(i);
				final Point3f p = atom.getLocation();
				// Ids are 1-based positions in the atom list; the bond lines number atoms the same
				// way through indexOf.
				writer.append(Integer.toString(i + 1)).append(' ');
				writer.append(atom.getSymbol()).append(Integer.toString(i + 1)).append(' ');
				// Locale.US keeps '.' as the decimal point. Scaling back and flipping y undo the
				// read, so the file reads back to the same drawing.
				writer.append(String.format(java.util.Locale.US, "%.4f %.4f %.4f ", p.x / scale, p.y / scale * (format.modified ? 1 : -1), p.z / scale));
				writer.append(typeOf(atom)).append(" 1 MOL ");
				writer.append(String.format(java.util.Locale.US, "%.4f", atom.getCharge())).append('\n');
			}
			break;
		}
		case BOND: {
			for (int i = 0; i < bonds.size(); i++) {
				final Bond bond = (Bond) bonds.get(i);
				writer.append(Integer.toString(i + 1)).append(' ');
				// An atom missing from the list has index -1 and is written as 0.
				writer.append(Integer.toString(atoms.indexOf(bond.getAtom1()) + 1)).append(' ');
				writer.append(Integer.toString(atoms.indexOf(bond.getAtom2()) + 1)).append(' ');
				writer.append(codeOf(bond.getOrder())).append('\n');
			}
			break;
		}
		case SUBSTRUCTURE:
			writer.append("1 MOL 1 TEMP 0 **** **** 0 ROOT\n");
			break;
		default:
			break;
		}
	}

	/**
	 * The element of a SYBYL atom type: the part before the dot, as the element writes it (C.ar
	 * gives C, Cl gives Cl).
	 */
	private static String symbolOf(String type) {
		// For example, "C.ar" gives C, "CL" gives Cl and "n.3" gives N.
		final int dot = type.indexOf('.');
		final String symbol = dot < 0 ? type : type.substring(0, dot);
		if (symbol.length() < 2) {
			return symbol.toUpperCase();
		}
		return Character.toUpperCase(symbol.charAt(0)) + symbol.substring(1).toLowerCase();
	}

	/**
	 * The SYBYL type of an atom: C, N, O, S and P with their hybridisation from the bonds they
	 * carry (ar when one of them is aromatic), every other element as its symbol.
	 */
	private static String typeOf(Atom atom) {
		final String symbol = atom.getSymbol();
		boolean aromatic = false;
		// Starting at 1 types an atom with no bonds, or only single bonds, as .3.
		float highest = 1;
		int doubles = 0;
		for (Object o : atom.getBonds()) {
			final BondOrder order = ((Bond) o).getOrder();
			if (order == BondOrder.RESONANCE || order == BondOrder.DOUBLE_RESONANCE) {
				aromatic = true;
			} else {
				highest = Math.max(highest, order.getOrderValue());
				// Orders are rounded, so any value near 2 counts as a double bond.
				if (Math.round(order.getOrderValue()) == 2) {
					doubles++;
				}
			}
		}
		switch (symbol) {
		case "C":
		case "N":
			if (aromatic) {
				return symbol + ".ar";
			}
			// A triple bond, or two double bonds as at an allene carbon, makes the atom digonal
			// (.1).
			if (highest >= 3 || doubles >= 2) {
				return symbol + ".1";
			}
			return symbol + (highest >= 2 ? ".2" : ".3");
		case "O":
		case "S":
			return symbol + (highest >= 2 ? ".2" : ".3");
		case "P":
			// Phosphorus is always written as P.3.
			return "P.3";
		default:
			return symbol;
		}
	}

	private static BondOrder orderOf(String code) {
		switch (code) {
		case "2":
			return BondOrder.DOUBLE;
		case "3":
			return BondOrder.TRIPLE;
		case "ar":
			return BondOrder.RESONANCE;
		default:
			return BondOrder.SINGLE;
		}
	}

	private static String codeOf(BondOrder order) {
		// Both resonance orders are written as ar, which reads back as RESONANCE only.
		if (order == BondOrder.RESONANCE || order == BondOrder.DOUBLE_RESONANCE) {
			return "ar";
		}
		switch (Math.round(order.getOrderValue())) {
		case 2:
			return "2";
		case 3:
			return "3";
		default:
			return "1";
		}
	}
}
