/*
 * Reads and writes the Mol2 text format. read scans lines, taking the name and author from '#'
 * comment lines and handing each non-empty line under a known '@<' section tag to the matching
 * Mol2Section, which fills this document. write emits '#' comment lines from the export options,
 * then the molecule, atom, bond and substructure sections in that order.
 */
package unnamed;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class Mol2Format extends BaseDocument {

	public static final Reference header;

	static {
		header = new Reference(ReferenceType.BOOK);
		header.setTitle("Tripos Mol2 File Format");
		header.setVenue("Tripos");
		header.setYear(2005);
	}

	public Mol2Format() {
		super(FileFormat.MOL2);
	}

	@Override
	public void applyTo(Workspace workspace) {
		normalizeBondLengths(workspace);
	}

	@Override
	@SneakyThrows
	public void read(InputSource input) {
		if (input == null)
			throw new InvalidInputException();
		this.clearAll();
		TokenReader reader = new TokenReader(input.getReader());
		reader.setDelimiters(" \t", " \t");
		String currentTag = null, edit;
		// One label map is passed to every section call for the whole read, so atoms recorded by
		// one section stay reachable from later sections.
		HashMap<String, DrawableAtom> atomLabels = new HashMap<>();
		// Lines beginning '@<' set the current tag to the trimmed text after the first '>'; lines
		// before any tag, empty lines and lines under tags missing from Mol2Section.sections are
		// skipped.
		while (reader.readLine() != null) {
			if (reader.getLine().startsWith("#")) {
				// Comment lines are split on ':' after the '#'; with fewer than two parts the line
				// is ignored, and only the text up to a second colon becomes the value.
				StringTokenizer tokens = new StringTokenizer(reader.getLine().substring(1), ":");
				if (tokens.countTokens() < 2)
					continue;
				edit = tokens.nextToken().trim();
				String value = tokens.nextToken().trim();
				if ("Name".equals(edit))
					this.settings.setName(value);
				else if ("Creating user name".equals(edit))
					this.settings.setAuthor(value);
			} else if (reader.getLine().startsWith("@<"))
				currentTag = reader.getLine().substring(reader.getLine().indexOf('>') + 1).trim();
			else if (currentTag != null && reader.getLine().length() > 0 && Mol2Section.sections.containsKey(currentTag))
				((Mol2Section) Mol2Section.sections.get(currentTag)).read(reader, this, atomLabels);
		}
		input.close();
	}

	@Override
	@SneakyThrows
	public void write(BufferedWriter writer, String name, ArrayList atoms, ArrayList bonds, ExportOptions options,
			DefaultRenderOptions renderOptions2) {
		if (writer == null || name == null || atoms == null || bonds == null || options == null)
			throw new InvalidInputException(writer, name, atoms, bonds, options);
		// The given atoms and bonds are loaded into this document and optionally centred at the
		// origin before anything is written.
		this.clearAll();
		this.setContent(atoms, bonds);
		DrawableMolecule mol = new DrawableMolecule(this.molecules, this.bonds);
		if (Preferences.filesCenterContent.value)
			mol.centerAt(new Point3f());
		if (options.getName() != null)
			writer.append("#\tName: " + options.getName() + "\n");
		if (options.getAuthor() != null)
			writer.append("#\tCreating user name: " + options.getAuthor() + "\n");
		// The creation time is written on every export; the optional free-text fields have
		// newlines turned into spaces, so each stays on one comment line.
		writer.append("#\tCreation time: " + Helpers.numberFormatter.formatDate("EEE MMM d hh:mm:ss yyyy") + "\n");
		if (options.getDescription() != null)
			writer.append("#\tDescription: " + options.getDescription().replace('\n', ' ') + "\n");
		if (options.getKeywords() != null)
			writer.append("#\tKeywords: " + options.getKeywords().replace('\n', ' ') + "\n");
		if (options.getCopyrightStatus() != null || options.getCopyrightNotice() != null || options.getCopyrightUrl() != null) {
			writer.append("\n");
			if (options.getCopyrightStatus() != null)
				writer.append("#\tCopyright status: " + options.getCopyrightStatus() + "\n");
			if (options.getCopyrightNotice() != null)
				writer.append("#\tCopyright notice: " + options.getCopyrightNotice().replace('\n', ' ') + "\n");
			if (options.getCopyrightUrl() != null)
				writer.append("#\tCopyright url: " + options.getCopyrightUrl() + "\n");
		}
		// The sections are written in this fixed order, and then the caller's writer is closed.
		Mol2Section.MOLECULE.write(writer, this, mol);
		Mol2Section.ATOM.write(writer, this, mol);
		Mol2Section.BOND.write(writer, this, mol);
		Mol2Section.SUBSTRUCTURE.write(writer, this, mol);
		writer.close();
	}

	@Override
	public void handleEvent(AppFrame appFrame, FormPanel form) {

	}

}
