/*
 * Reads and writes the XYZ coordinate format: an atom count line, a comment line, then one line
 * per atom giving an element and x, y, z. Coordinates are multiplied by ChemUtils.bondLengthScale
 * on reading and divided by it on writing. y changes sign in both directions unless the document
 * is modified. readAtomRecords is a looser reader that takes an atom from any line holding enough
 * decimal numbers. Only atoms are read or written, so applyTo offers bond deduction and then
 * normalises bond lengths.
 */
package unnamed;

import java.time.Month;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class XyzFormat extends BaseDocument {

	/**
	 * Reference record for the format, built in the static block.
	 */
	public static final Reference xyzCitation;

	private static FixedFormat xyzFormatter;

	static {
		xyzCitation = new Reference(ReferenceType.WEBSITE);
		xyzCitation.setTitle("XYZ (format)");
		xyzCitation.setDoi("http://openbabel.org/wiki/XYZ_%28format%29");
		xyzCitation.setAccessNumber(28);
		xyzCitation.setIdentifier(Month.MARCH);
		xyzCitation.setYear(2021);

		try{
			// Fortran-style layout used by write: a left-justified three-character element field,
			// then three numbers 15 wide with 5 decimals, then a newline. For example, carbon at x
			// 1.5 starts with "C  " followed by "        1.50000".
			xyzFormatter = new FixedFormat("(A3,3F15.5)");
			xyzFormatter.getContext().setLeftJustifyStrings(true);
			xyzFormatter.getContext().setAppendNewline(true);
		}catch(ParseException e){
			e.printStackTrace();
		}
	}

	/**
	 * When true, write uses the element symbol; otherwise it writes the atomic number.
	 */
	private final BooleanSetting atomIdOption = Preferences.xyzUseSymbol.copy();

	public XyzFormat(){
		super(FileFormat.XYZ);
	}

	@Override
	public final void applyTo(final Workspace ap){
		// The file supplies no bonds, so the user is offered bond deduction before bond lengths
		// are normalised.
		showDeduceDialog((AppFrame) ap, (String)null);
		normalizeBondLengths(ap);
	}

	@Override
	@SneakyThrows
	public final void read(final InputSource input){
		if(input == null)
			throw new InvalidInputException();

		clearAll();

		final TokenReader reader = new TokenReader(input.getReader());
		reader.setDelimiters(" \t", " ");

		reader.readLine(); // the first line holds the atom count

		String line;
		// The count comes from the first line, and the second line, when not blank, becomes the
		// description.
		final int atomCount = Integer.parseInt(reader.nextToken());
		if((line = reader.readLine()).trim().length() > 0)
			settings.setDescription(line);
		// Scale between file units and drawing units; write divides by the same value.
		final float bondLength = ChemUtils.bondLengthScale(this.modified);
		// Blank lines between atom records are skipped. Reaching the end of input stops the loop,
		// so a short file yields fewer atoms than the count says.
		for(int i=0; i<atomCount; i++){
			reader.readLine();
			while(reader.getLine() != null && reader.getLine().trim().length() == 0)
				reader.readLine();
			if(reader.getLine() == null)
				break;
			final String atomName = reader.nextToken();
			final float atomX = bondLength * reader.nextFloat();
			// y is negated unless the document is modified, and write applies the same sign, so
			// values round-trip.
			final float atomY = bondLength * reader.nextFloat() * ((this.modified) ? 1 : -1);
			final float atomZ = bondLength * reader.nextFloat();
			// a numeric name is an atomic number
			addAtom(this.state.createElementAt(atomName.matches("[0-9]+") ? ElementRegistry.byName.get(Integer.parseInt(atomName)).getSymbol() : atomName, new Point3f(atomX, atomY, atomZ)));
		}
		input.close();
	}

	/**
	 * Reads files without the count and comment header. Each non-blank line is split on spaces and
	 * tabs, and its tokens are sorted into integers, decimals and other words; an atom is made
	 * only when a line has at least two decimals.
	 */
	@SneakyThrows
	public final void readAtomRecords(final InputSource input){
		clearAll();

		String line;
		boolean isAtom;
		final BufferedReader reader = input.getReader();
		while((line = reader.readLine()) != null){
			if(line.trim().length() > 0){
				final StringTokenizer columns = new StringTokenizer(line, " \t");

				final ArrayList<Integer> elementNames = new ArrayList<>();
				final ArrayList<Float> atomData = new ArrayList<>();
				final ArrayList<String> atomSymbols = new ArrayList<>();
				String currentCell;
				while(columns.hasMoreTokens()){
					currentCell = columns.nextToken();
					// Integers are tested first, so 3 counts as an element number, while 3.0 and
					// +3 count as coordinates.
					if(currentCell.matches("^[-]{0,1}[0-9]+$"))
						elementNames.add(Integer.parseInt(currentCell));
					else if(currentCell.matches("^[-+]?\\d+(\\.\\d+)?$"))
						atomData.add(Float.parseFloat(currentCell));
					else
						atomSymbols.add(currentCell);
				}
				// Two decimals give x and y with z set to 0, a third supplies z, and any further
				// values are ignored. Example: "C 1.0 2.0" gives a carbon at (1.0, -2.0, 0) before
				// scaling when the document is not modified.
				if(atomData.size() > 1){
					final Atom atom = state.createAtom();
					final float bondLength = ChemUtils.bondLengthScale(this.modified);
					atom.getLocation().set(bondLength * atomData.get(0), bondLength * atomData.get(1) * ((this.modified) ? 1 : -1), (atomData.size() == 2) ? 0.0F : bondLength * atomData.get(2));

					isAtom = false;
					// The first word that is a known element symbol names the atom. Failing that,
					// the first integer that is a known atomic number does; otherwise the symbol
					// from createAtom is kept.
					for(final String symbol : atomSymbols){
						if(ElementRegistry.bySymbol.containsKey(symbol)){
							isAtom = true;
							atom.setSymbol(symbol);
							break;
						}
					}
					if(!isAtom){
						for(final int name : elementNames){
							if(ElementRegistry.byName.containsKey(name)){
								atom.setSymbol(ElementRegistry.byName.get(name).getSymbol());
								break;
							}
						}
					}
					addAtom(atom);
				}
			}
		}
		input.close();
	}

	@Override
	@SneakyThrows
	public final void write(BufferedWriter output, String name, ArrayList items, ArrayList reactions, ExportOptions options, DefaultRenderOptions config){
		if (output == null || name == null || items == null || reactions == null || options == null)
			throw new InvalidInputException(output, name, items, reactions, options);

		clearAll();
		loadItems(items, reactions);
		Molecule mol = new DrawableMolecule(molecules, bonds);
		// When Preferences.filesCenterContent is set, the content is centred on the origin before
		// writing.
		if(Preferences.filesCenterContent.value)
			mol.center(new Point3f());
		output.append(Integer.toString(molecules.size())).append("\n");
		// Only the first comment is written, with each line break turned into a space so it fits
		// on the single comment line. When there is no comment, a fixed text fills the line.
		if(options.getComments().size() > 0)
			output.append(((StringSetting) options.getComments().get(0)).value.replaceAll("\n|\r\n?", " "));
		else
			output.append("[Insert Comment Here]");
		output.append("\n");
		final float bondLength = ChemUtils.bondLengthScale(this.modified);
		for(DrawableAtom atom : (ArrayList<DrawableAtom>) molecules){
			final ArrayList<Object> cells = new ArrayList<>();
			// The atomic number is looked up from the symbol through ElementRegistry.bySymbol.
			cells.add(this.atomIdOption.value ? atom.getSymbol() : Integer.toString(ElementRegistry.bySymbol.get(atom.getSymbol()).getAtomicNumber()));
			// Coordinates are divided by the same scale that read multiplies by.
			cells.add(atom.getLocation().x / bondLength);
			cells.add(atom.getLocation().y / bondLength * ((this.modified) ? 1 : -1));
			cells.add(atom.getLocation().z / bondLength);
			output.append(xyzFormatter.format(cells));
		}
		output.close();
	}

	@Override
	public final void handleEvent(AppFrame ap, FormPanel options){
		// Both branches add the same Atom Identifier choice bound to atomIdOption.
		if(ap instanceof AppContext)
			options.addLabeledRow("Atom Identifier", new ChoiceBox(this.atomIdOption, "Symbol", "Atomic Number"));
		else
			options.addLabeledRow("Atom Identifier", new ChoiceBox(this.atomIdOption, "Symbol", "Atomic Number"));
	}
}
