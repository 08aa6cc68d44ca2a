/*
 * Reads and writes HIN text documents. read splits each line on spaces and stores lines that start
 * with the comment tag as comment settings. Any other line goes to the HinRecord named by its
 * first token, which works on this object's atom map and molecule index. write emits the comments,
 * a forcefield and system record, then for each molecule a MOL record, its numbered atoms and an
 * ENDMOL record. Both read and write call clearAll first, so state from one document does not
 * carry into the next.
 */
package unnamed;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class HyperChemFormat extends BaseDocument {

	private static Reference citation;
	/**
	 * Reached by record handlers through getAtomMap and emptied by clearAll before each read and
	 * write.
	 */
	private HashMap atomMap = new HashMap(); 
	/**
	 * Reset to 0 by clearAll; otherwise changed only through setMoleculeIndex.
	 */
	private int moleculeIndex = 0;

	static {
		citation = new Reference(ReferenceType.BOOK);
		citation.setTitle("HyperChem® Release 5.0 for Windows");
		citation.setVenue("Hypercube, Inc.");
		citation.setYear(1996);
	}

	public HyperChemFormat() {
		super(FileFormat.HIN);
	}
	
	@Override
	public void applyTo(Workspace workspace) {    
	    // After a read, the only adjustment made to the workspace is bond-length normalization.
	    normalizeBondLengths(workspace);
	}

	/* <------------------------------> */
	/*              CLEAR              */
	/* <------------------------------> */

	@Override
	protected void clearAll() {
		super.clearAll();
		atomMap.clear();
		moleculeIndex = 0;
	}

	/* <------------------------------> */
	/*              READ               */
	/* <------------------------------> */

	@Override
	@SneakyThrows
	public void read(InputSource input) {
		if (input == null) throw (new InvalidInputException());

		// Clears earlier content, comments included, before any line is parsed.
		clearAll();
		String line;

		while ((line = input.getReader().readLine()) != null) {
			StringTokenizer tokenizer = new StringTokenizer(line, " ");
			String[] tokens = new String[tokenizer.countTokens()];

			for (int i = 0; i < tokens.length; i++) {
				tokens[i] = tokenizer.nextToken();
			}

			// Blank lines and lines of only spaces give no tokens and are skipped.
			if (tokens.length == 0) continue;

			String key = tokens[0];

			if (key.startsWith(HinRecord.COMMENT.getTag())) {
				// The stored text is the raw line without its first character.
				settings.getComments().add(new StringSetting(line.substring(1), "", ""));
			} else {
				// Lines whose first token matches no record tag are ignored.
				HinRecord format = (HinRecord) HinRecord.BY_TAG.get(key);
				if (format != null) format.read(this, tokens);
			}
		}

		// The input is closed only after every line has been read.
		input.close();
	}

	/* <------------------------------> */
	/*               WRITE             */
	/* <------------------------------> */

	@Override
	@SneakyThrows
	public void write(BufferedWriter writer, String path, ArrayList molecules, ArrayList others, ExportOptions options, DefaultRenderOptions defaults) {
		if (writer == null || path == null || molecules == null || others == null || options == null) throw (new InvalidInputException(writer, path, molecules, others, options));

		clearAll();
		// Fills this object's molecule and bond lists from the given molecules and other items.
		loadItems(molecules, others);

		// Wraps the loaded content in one molecule, so that centering (when the preference is on)
		// moves it as a whole onto the origin.
		Molecule mol = new DrawableMolecule(this.molecules, this.bonds);
		if (Preferences.filesCenterContent.value) mol.centerOn(new Point3f());
		
		if (options.getComments().size() > 0) {
			Iterator<StringSetting> i = options.getComments().iterator();
			
			while (i.hasNext()) {
				StringSetting s = i.next();
				HinRecord.COMMENT.write(this, writer, s.value);	
			}			
		}
		
		// The forcefield is always written as amber and the system record as 0.
		HinRecord.FORCEFIELD.write(this, writer, "amber");
		HinRecord.SYS.write(this, writer, 0);

		for (int i = 0; i < molecules.size(); i++) {
			Molecule m = (DrawableMolecule) molecules.get(i);
			
			// Molecule numbers in the MOL and ENDMOL records start at 1.
			HinRecord.MOL.write(this, writer, i + 1);
			
			// Every atom in the molecule is numbered 1..n before the ATOM loop starts, so each
			// atom's index is already set when any ATOM record is written.
			for (int j = 0; j < m.getAtoms().size(); j++) {
				((Atom) m.getAtoms().get(j)).setIndex(j + 1);
			}
			
			for (int j = 0; j < m.getAtoms().size(); j++) {
				Atom a = (Atom) m.getAtoms().get(j);
				HinRecord.ATOM.write(this, writer, a);
			}
			
			HinRecord.ENDMOL.write(this, writer, i + 1);
		}

		// Closes the caller's writer.
		writer.close();
	}

	/* <------------------------------> */
	/*              OPTIONS            */
	/* <------------------------------> */

	@Override
	public void handleEvent(AppFrame appFrame, final FormPanel panel) {}
	
	/* <------------------------------> */
	/*                GET              */
	/* <------------------------------> */

	public HashMap getAtomMap() {
		// Returns the live map, not a copy.
		return atomMap;
	}

	/* <------------------------------> */
	/*                SET              */
	/* <------------------------------> */

	public int getMoleculeIndex() {
		return moleculeIndex;
	}

	public void setMoleculeIndex(int moleculeIndex) {
		this.moleculeIndex = moleculeIndex;
	}
	
}
