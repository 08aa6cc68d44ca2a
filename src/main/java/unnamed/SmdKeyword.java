package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * The blocks of an SMD file. Each block starts with a header line whose first five characters
 * are the keyword's code; columns 17 to 21 of the header hold the number of lines the block has
 * (zero padded), so a reader knows where it ends. Blocks without that number run until the next
 * header line (one starting with '>'). The connection table comes before the coordinates, which
 * give the positions of the atoms it listed; the y axis points up in the file and down on the
 * page, so y is negated both ways.
 */
public enum SmdKeyword {
	START(">STRT"),
	CREATION_DATE(">DATE"),
	LAST_MODIFICATION(">MODI"),
	/**
	 * The codes are padded with blanks to five characters.
	 */
	CONNECTION_TABLE(">CT  "),
	CARTESIAN_COORDINATES(">CO  "),
	LABELS(">LABL"),
	EMPIRICAL_FORMULA(">FORM"),
	TEXT(">TEXT");

	private final String code;

	SmdKeyword(String code) {
		this.code = code;
	}

	/** The five characters that start this block's header line. */
	public final String getCode() {
		return code;
	}

	/**
	 * Reads the block whose header is the current line of tokens. count is the number of lines
	 * the header gives (0 when it gives none). Atoms and bonds go to the two lists, the title and
	 * texts to settings.
	 */
	public final void parse(TokenReader tokens, int count, ArrayList atoms, ArrayList bonds, ExportOptions settings) throws IOException {
		String header = tokens.getLine();
		if (this == START) {
			// The title starts after the code and one blank, as write puts it.
			String name = header.length() > 6 ? header.substring(6).trim() : "";
			if (name.length() > 0) {
				settings.setName(name);
			}
			return;
		}
		ArrayList<String> lines = readBlock(tokens, count);
		switch (this) {
			case CONNECTION_TABLE: {
				if (lines.isEmpty()) {
					return;
				}
				// The first line holds the atom count and, optionally, the bond count.
				String[] counts = lines.get(0).trim().split("\\s+");
				int atomCount = Integer.parseInt(counts[0]);
				int bondCount = counts.length > 1 ? Integer.parseInt(counts[1]) : 0;
				// Atoms are appended after those already in the list, and bond numbers count from
				// 1 within this table. With 4 atoms already present, bond "1 2" joins list entries
				// 4 and 5.
				int first = atoms.size();
				for (int i = 0; i < atomCount; i++) {
					// The fields are the symbol, then optionally the explicit hydrogens and the
					// charge.
					String[] fields = lines.get(1 + i).trim().split("\\s+");
					DrawableAtom atom = new DrawableAtom(fields[0]);
					if (fields.length > 1) {
						atom.setExplicitHydrogens(Integer.parseInt(fields[1]));
					}
					if (fields.length > 2) {
						atom.setCharge(Float.parseFloat(fields[2]));
					}
					atoms.add(atom);
				}
				for (int i = 0; i < bondCount; i++) {
					String[] fields = lines.get(1 + atomCount + i).trim().split("\\s+");
					DrawableAtom start = (DrawableAtom) atoms.get(first + Integer.parseInt(fields[0]) - 1);
					DrawableAtom end = (DrawableAtom) atoms.get(first + Integer.parseInt(fields[1]) - 1);
					// A missing order field, or one that fromOrderValue gives null for, becomes a
					// single bond.
					BondOrder order = fields.length > 2 ? BondOrder.fromOrderValue(Integer.parseInt(fields[2])) : null;
					bonds.add(new DrawableBond(start, end, order == null ? BondOrder.SINGLE : order));
				}
				break;
			}
			case CARTESIAN_COORDINATES: {
				// The coordinates belong to the last atoms read, one line per atom.
				int first = atoms.size() - lines.size();
				for (int i = 0; i < lines.size(); i++) {
					if (first + i < 0) {
						continue;
					}
					String[] fields = lines.get(i).trim().split("\\s+");
					Atom atom = (Atom) atoms.get(first + i);
					atom.getLocation().set(Float.parseFloat(fields[0]), -Float.parseFloat(fields[1]), fields.length > 2 ? Float.parseFloat(fields[2]) : 0);
				}
				break;
			}
			case TEXT: {
				StringBuilder text = new StringBuilder();
				for (String line : lines) {
					if (text.length() > 0) {
						text.append('\n');
					}
					text.append(line);
				}
				settings.getTexts().add(new StringSetting(text.toString(), "", true, ""));
				break;
			}
			default:
				// Dates, labels and the formula are derived or bookkeeping data; the drawing does
				// not keep them.
				break;
		}
	}

	/**
	 * Writes this block: START takes the title, TEXT the text, the dates nothing (the current
	 * time is written) and the molecule blocks the molecule.
	 */
	public final void write(BufferedWriter writer, Object value) throws IOException {
		ArrayList<String> lines = new ArrayList<String>();
		switch (this) {
			case START:
				// START is a single line with no count and no body.
				writer.write(code + " " + (value == null ? "" : value.toString()));
				writer.write('\n');
				return;
			case CREATION_DATE:
			case LAST_MODIFICATION:
				// The time of writing is used, not a time kept with the drawing.
				lines.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				break;
			case CONNECTION_TABLE: {
				Molecule mol = (Molecule) value;
				ArrayList<? extends Atom> molAtoms = mol.getAtoms();
				ArrayList<? extends Bond> molBonds = mol.getBonds();
				lines.add(molAtoms.size() + " " + molBonds.size());
				for (Atom atom : molAtoms) {
					// The total hydrogen count is written, but parse reads it back as explicit
					// hydrogens. The charge is rounded to a whole number.
					lines.add(atom.getSymbol() + " " + atom.getTotalHydrogenCount() + " " + Math.round(atom.getCharge()));
				}
				for (Bond bond : molBonds) {
					// Atom numbers are 1-based positions in the atom list written above.
					lines.add((molAtoms.indexOf(bond.getStart()) + 1) + " " + (molAtoms.indexOf(bond.getEnd()) + 1) + " " + Math.round(bond.getOrder().getOrderValue()));
				}
				break;
			}
			case CARTESIAN_COORDINATES:
				for (Atom atom : ((Molecule) value).getAtoms()) {
					// The US locale fixes '.' as the decimal mark, whatever the default locale, so
					// Float.parseFloat can read it back.
					lines.add(String.format(java.util.Locale.US, "%.5f %.5f %.5f", atom.getLocation().x, -atom.getLocation().y, atom.getLocation().z));
				}
				break;
			case LABELS: {
				// Each atom is named by its symbol and its place in the connection table.
				ArrayList<? extends Atom> molAtoms = ((Molecule) value).getAtoms();
				for (int i = 0; i < molAtoms.size(); i++) {
					// For example, the first carbon gives "1 C1".
					lines.add((i + 1) + " " + molAtoms.get(i).getSymbol() + (i + 1));
				}
				break;
			}
			case EMPIRICAL_FORMULA:
				lines.add(formula((Molecule) value));
				break;
			case TEXT:
				// The -1 limit keeps trailing empty lines, so the text reads back unchanged. A
				// null value writes one empty line.
				for (String line : (value == null ? "" : value.toString()).split("\n", -1)) {
					lines.add(line);
				}
				break;
			default:
				break;
		}
		writer.write(header(lines.size()));
		writer.write('\n');
		for (String line : lines) {
			writer.write(line);
			writer.write('\n');
		}
	}

	/** The header: the code, blanks up to column 16, the line count in columns 17 to 21. */
	private String header(int count) {
		StringBuilder header = new StringBuilder(code);
		while (header.length() < 17) {
			header.append(' ');
		}
		// The count starts at index 17. A count above 99999 takes more than five digits and pushes
		// the header past column 21.
		header.setLength(17);
		return header.append(String.format("%05d", count)).toString();
	}

	/** Reads count lines, or with no count up to the next header line, which is left unread. */
	private static ArrayList<String> readBlock(TokenReader tokens, int count) throws IOException {
		ArrayList<String> lines = new ArrayList<String>();
		if (count > 0) {
			// Stops early at the end of input.
			for (int i = 0; i < count && tokens.readLine() != null; i++) {
				lines.add(tokens.getLine());
			}
			return lines;
		}
		while (tokens.readLine() != null) {
			if (tokens.getLine().startsWith(">")) {
				// The header is left for the caller to read as the next block.
				tokens.pushBack();
				break;
			}
			lines.add(tokens.getLine());
		}
		return lines;
	}

	/** The formula in Hill order: carbon, then hydrogen, then the other symbols alphabetically. */
	private static String formula(Molecule mol) {
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		int hydrogens = 0;
		for (Atom atom : mol.getAtoms()) {
			counts.merge(atom.getSymbol(), 1, Integer::sum);
			// Hydrogen atoms in the list are already counted under the symbol "H"; implicit ones
			// are added here.
			hydrogens += atom.getImplicitHydrogens();
		}
		if (hydrogens > 0) {
			counts.merge("H", hydrogens, Integer::sum);
		}
		StringBuilder formula = new StringBuilder();
		// Without carbon, H sorts alphabetically with the rest: hydrogen chloride gives "ClH".
		// Ethanol gives "C2H6O".
		boolean carbon = counts.containsKey("C");
		if (carbon) {
			append(formula, "C", counts.remove("C"));
			if (counts.containsKey("H")) {
				append(formula, "H", counts.remove("H"));
			}
		}
		for (Map.Entry<String, Integer> entry : counts.entrySet()) {
			append(formula, entry.getKey(), entry.getValue());
		}
		return formula.toString();
	}

	private static void append(StringBuilder formula, String symbol, int count) {
		formula.append(symbol);
		// A count of 1 is left out.
		if (count > 1) {
			formula.append(count);
		}
	}
}
