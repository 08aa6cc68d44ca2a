package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import javax.vecmath.Point3f;

/**
 * The HIN records the HyperChem reader and writer handle, each under the first token of its line:
 * ";" comments, "forcefield", "sys", "mol" to "endmol" blocks and the "atom" lines between them.
 * An atom line reads: atom, number, name, element, type, flags, charge, x, y, z, neighbour count,
 * then one neighbour number and bond type (s, d, t or a) per neighbour.
 */
public enum HinRecord {
	COMMENT(";"), FORCEFIELD("forcefield"), SYS("sys"), MOL("mol"), ATOM("atom"), ENDMOL("endmol");

	/**
	 * Records by their tag.
	 */
	public static final HashMap BY_TAG = new HashMap();
	static {
		for (HinRecord record : values()) {
			// Keyed by the tag string, so a line's first token finds its record; the tags are
			// distinct, so no entry is overwritten.
			BY_TAG.put(record.tag, record);
		}
	}

	private final String tag;

	HinRecord(String tag) {
		this.tag = tag;
	}

	public final String getTag() {
		return tag;
	}

	/**
	 * Reads one line, split on spaces. A "mol" line starts a new atom numbering; an "atom" line adds
	 * the atom and its bonds to the atoms numbered before it in the same molecule.
	 */
	public final void read(HyperChemFormat format, String[] tokens) {
		switch (this) {
		case MOL:
			// Atom numbers restart in each molecule, so neighbours are looked up only among this
			// molecule's atoms.
			format.getAtomMap().clear();
			format.setMoleculeIndex(format.getMoleculeIndex() + 1);
			break;
		case ATOM: {
			// Coordinates are in angstroms; like the XYZ reader, they are scaled to the drawing's
			// bond length and y is flipped.
			final float scale = ChemUtils.bondLengthScale(format.modified);
			final float x = scale * Float.parseFloat(tokens[7]);
			// The same modified flag decides the flip on write, so reading and writing with one
			// setting gives back the same y.
			final float y = scale * Float.parseFloat(tokens[8]) * (format.modified ? 1 : -1);
			final float z = scale * Float.parseFloat(tokens[9]);
			final Atom atom = format.getState().createElementAt(tokens[3], new Point3f(x, y, z));
			// The column holds partial charges; only a whole number is taken as a formal charge.
			final float charge = Float.parseFloat(tokens[6]);
			// For example, 0.35 is ignored and -1.0 sets a charge of -1; 0 is skipped.
			if (charge != 0 && charge == Math.round(charge)) {
				atom.setCharge(charge);
			}
			format.getAtomMap().put(Integer.valueOf(tokens[1]), atom);
			format.addAtom(atom);
			final int count = Integer.parseInt(tokens[10]);
			for (int i = 0; i < count; i++) {
				// Neighbour pairs start at token 11, with the number at 11 + 2i and the bond code
				// at 12 + 2i, so 2 neighbours use tokens 11 to 14.
				final Atom other = (Atom) format.getAtomMap().get(Integer.valueOf(tokens[11 + 2 * i]));
				// Each bond is listed on both of its atoms; it is made when the second one is read.
				if (other != null && other != atom) {
					format.addBond(format.getState().createBondOfType(other, atom, orderOf(tokens[12 + 2 * i])));
				}
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Writes one record: a comment's text, the force field name, the system number, a molecule's
	 * number (for "mol" and "endmol") or an atom.
	 */
	public final void write(HyperChemFormat format, BufferedWriter writer, Object value) throws IOException {
		switch (this) {
		case COMMENT:
			// Line breaks become spaces so the text stays on one ';' line; no space is added after
			// the tag.
			writer.append(tag).append(String.valueOf(value).replaceAll("\n|\r\n?", " ")).append('\n');
			break;
		case SYS:
			// system number, temperature (none) and the first molecule
			writer.append(tag).append(' ').append(String.valueOf(value)).append(" 0 1\n");
			break;
		case ATOM: {
			final Atom atom = (Atom) value;
			final float scale = ChemUtils.bondLengthScale(format.modified);
			final Point3f p = atom.getLocation();
			writer.append(tag).append(' ').append(Integer.toString(atom.getIndex()));
			// Placeholders fill the name, type and flags columns, so the element, charge and
			// coordinates land at tokens 3, 6 and 7 to 9, where read expects them.
			writer.append(" - ").append(atom.getSymbol()).append(" ** - ");
			writer.append(Float.toString(atom.getCharge())).append(' ');
			// Dividing by the read scale turns drawing units back into angstroms.
			writer.append(Float.toString(p.x / scale)).append(' ');
			writer.append(Float.toString(p.y / scale * (format.modified ? 1 : -1))).append(' ');
			writer.append(Float.toString(p.z / scale)).append(' ');
			writer.append(Integer.toString(atom.getBonds().size()));
			for (Iterator i = atom.getBonds().iterator(); i.hasNext();) {
				final Bond bond = (Bond) i.next();
				// A neighbour is written by its index, which must equal the number written on its
				// own atom line for read to link the two.
				writer.append(' ').append(Integer.toString(bond.getOther(atom).getIndex()));
				writer.append(' ').append(codeOf(bond.getOrder()));
			}
			writer.append('\n');
			break;
		}
		default:
			writer.append(tag).append(' ').append(String.valueOf(value)).append('\n');
			break;
		}
	}

	private static BondOrder orderOf(String code) {
		// Any other code, including "s", reads as a single bond.
		switch (code) {
		case "d":
			return BondOrder.DOUBLE;
		case "t":
			return BondOrder.TRIPLE;
		case "a":
			return BondOrder.RESONANCE;
		default:
			return BondOrder.SINGLE;
		}
	}

	private static String codeOf(BondOrder order) {
		if (order == BondOrder.RESONANCE || order == BondOrder.DOUBLE_RESONANCE) {
			return "a";
		}
		// The order value is rounded: 2.0 gives "d", 3.0 gives "t", and anything else gives "s".
		switch (Math.round(order.getOrderValue())) {
		case 2:
			return "d";
		case 3:
			return "t";
		default:
			return "s";
		}
	}
}
