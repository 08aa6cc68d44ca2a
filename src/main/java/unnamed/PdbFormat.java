package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

/**
 * Reads and writes PDB files: the ATOM and HETATM records of the first model (serial, name,
 * coordinates, element, charge) and the CONECT records as bonds, a bond listed n times from one
 * of its atoms being of order n. Each structure is written as its own chain of the unknown ligand
 * UNL.
 */
public final class PdbFormat extends BaseDocument {

	public PdbFormat() {
		super(FileFormat.PDB);
	}

	@Override
	public final void applyTo(final Workspace ap) {
		showDeduceDialog((AppFrame) ap, (String) null);
		normalizeBondLengths(ap);
	}

	/**
	 * PDB columns are 1-based and inclusive, so column(line, 7, 11) is characters 7 to 11. The
	 * result is cut at the line end, and empty when the line is shorter than from.
	 */
	private static String column(String line, int from, int to) {
		return line.length() < from ? "" : line.substring(from - 1, Math.min(to, line.length())).trim();
	}

	@Override
	@SneakyThrows
	public final void read(final InputSource input) {
		if (input == null)
			throw new InvalidInputException();

		clearAll();
		final HashMap<Integer, Atom> serials = new HashMap<>();
		final LinkedHashMap<String, int[]> pairs = new LinkedHashMap<>();
		final float bondLength = ChemUtils.bondLengthScale(this.modified);
		final BufferedReader reader = input.getReader();
		String line;
		// Reading stops at the first ENDMDL or END record, so only the first model is read.
		while ((line = reader.readLine()) != null && !line.startsWith("ENDMDL") && !line.startsWith("END ") && !line.trim().equals("END")) {
			if (line.startsWith("ATOM  ") || line.startsWith("HETATM")) {
				// The element comes from columns 77-78, or else from the letters in the atom name
				// columns 13-14.
				String symbol = column(line, 77, 78);
				if (symbol.isEmpty())
					symbol = column(line, 13, 14).replaceAll("[^A-Za-z]", "");
				// Two-letter symbols become capital then small letter, so "CL" becomes "Cl".
				symbol = symbol.length() > 1 ? symbol.charAt(0) + symbol.substring(1).toLowerCase(Locale.ROOT) : symbol;
				// Coordinates are scaled by the bond length factor, and y is negated unless
				// modified is set.
				final Atom atom = this.state.createElementAt(symbol, new Point3f(bondLength * Float.parseFloat(column(line, 31, 38)),
						bondLength * Float.parseFloat(column(line, 39, 46)) * ((this.modified) ? 1 : -1), bondLength * Float.parseFloat(column(line, 47, 54))));
				final String charge = column(line, 79, 80);
				// The charge is a digit then a sign, so "2-" gives -2. A field of any other length
				// is ignored.
				if (charge.length() == 2)
					atom.setCharge((charge.charAt(1) == '-' ? -1 : 1) * Character.digit(charge.charAt(0), 10));
				// A repeated serial maps to the later atom, though both atoms are added.
				serials.put(Integer.parseInt(column(line, 7, 11)), atom);
				addAtom(atom);
			} else if (line.startsWith("CONECT")) {
				final int from = Integer.parseInt(column(line, 7, 11));
				// Up to four bonded serials, in columns 12-16, 17-21, 22-26 and 27-31; the first
				// blank one ends the list.
				for (int c = 12; c <= 27; c += 5) {
					final String to = column(line, c, c + 4);
					if (to.isEmpty())
						break;
					final int other = Integer.parseInt(to);
					// Serials not seen in an ATOM or HETATM record are skipped.
					if (serials.containsKey(from) && serials.containsKey(other))
						pairs.computeIfAbsent(Math.min(from, other) + " " + Math.max(from, other), k -> new int[2])[from < other ? 0 : 1]++;
				}
			}
		}
		// The LinkedHashMap keeps the bonds in the order they were first listed.
		for (final String pair : pairs.keySet()) {
			final String[] ends = pair.split(" ");
			// The order is the larger of the two counts, capped at 3, so a double bond listed
			// twice from each end stays 2.
			final int order = Math.min(3, Math.max(pairs.get(pair)[0], pairs.get(pair)[1]));
			addBond(this.state.createBondOfType(serials.get(Integer.parseInt(ends[0])), serials.get(Integer.parseInt(ends[1])), BondOrder.fromOrderValue(order)));
		}
		input.close();
	}

	@Override
	@SneakyThrows
	public final void write(BufferedWriter output, String name, ArrayList items, ArrayList reactions, ExportOptions options, DefaultRenderOptions config) {
		if (output == null || name == null || items == null || reactions == null || options == null)
			throw new InvalidInputException(output, name, items, reactions, options);

		clearAll();
		loadItems(items, reactions);
		final Molecule mol = new DrawableMolecule(molecules, bonds);
		if (Preferences.filesCenterContent.value)
			mol.center(new Point3f());
		output.append(String.format(Locale.ROOT, "COMPND    %s\n", options.getTitle() == null ? name : options.getTitle()));
		final float bondLength = ChemUtils.bondLengthScale(this.modified);
		int serial = 0;
		// Each page is written as its own chain, A to Z and then around again, with residue number
		// k + 1.
		for (int k = 0; k < this.pages.size(); k++) {
			int number = 0;
			for (final Atom atom : (ArrayList<Atom>) ((Molecule) this.pages.get(k)).getAtomList()) {
				final int charge = Math.round(atom.getCharge());
				// Serials run on across pages and are stored in the atoms for the CONECT lines.
				atom.setIndex(++serial);
				// The atom name is the symbol plus a per-page count, cut to 4 characters. A charge
				// of -2 is written as "2-" and zero as blanks.
				output.append(String.format(Locale.ROOT, "HETATM%5d %-4.4s UNL %c%4d    %8.3f%8.3f%8.3f  1.00  0.00          %2s%2s\n", serial, atom.getSymbol() + (++number),
						(char) ('A' + k % 26), k + 1, atom.getLocation().x / bondLength, atom.getLocation().y / bondLength * ((this.modified) ? 1 : -1),
						atom.getLocation().z / bondLength, atom.getSymbol().toUpperCase(Locale.ROOT), charge == 0 ? "" : Math.abs(charge) + (charge < 0 ? "-" : "+")));
			}
		}
		for (final Bond bond : (ArrayList<Bond>) mol.getBonds())
			for (int n = Math.max(1, (int) bond.getOrder().getOrderValue()); n > 0; n--)
				output.append(String.format(Locale.ROOT, "CONECT%5d%5d\n", bond.getAtom1().getIndex(), bond.getAtom2().getIndex()));
		output.append("END\n");
		output.close();
	}

	/**
	 * PDB has no options to show.
	 */
	@Override
	public final void handleEvent(AppFrame ap, FormPanel options) {
	}
}
