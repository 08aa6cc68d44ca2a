/*
 * Reads and writes the fixed-column MMD molecule format. Three static FixedFormat layouts describe
 * the block header, full atom lines and coordinate-only lines. read parses blocks into this
 * document's atom and bond lists, and write builds a molecule from the given content and emits one
 * header plus one line per atom. Coordinates are multiplied by ChemUtils.bondLengthScale when read
 * and divided by it when written, and y is negated unless modified is set, so the two methods
 * apply inverse transforms.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class MacroModelFormat extends BaseDocument {

    public static final Reference header;
    private static FixedFormat headerFormat, atomFormat, coordinateFormat;

    static {
        header = new Reference(ReferenceType.BOOK);
        header.setTitle("MacroModel Interactive Molecular Modeling System Version 7.0");
        header.setSubtitle("MacroModel User Manual");
        header.setVenue("Schrödinger, Inc");
        header.setYear(1999);
        try {
            // An atom line parses into 24 values: atomic number at 0, six neighbour and bond-order
            // pairs at 1 to 12, x, y, z at 13 to 15, colour index at 19, charge at 20 and residue
            // fields after that; a coordinate line gives index, x, y, z and colour at 0 to 4.
            headerFormat = new FixedFormat("(1X,I5,2X,A70)");
            atomFormat = new FixedFormat("(1X,I3,6(1X,I5,1X,I1),1X,3(F11.6,1X),I5,2A1,I4,2F9.5,1X,A4,1X,A4)");
            coordinateFormat = new FixedFormat("(I5, 1X, 3(F11.6,1X), I4)");
            // Header and atom lines may stop early; atom and coordinate lines turn blank fields
            // into null, which read checks for before using the colour and charge of atom lines.
            headerFormat.getOptions().setLenient(true);
            headerFormat.getOptions().setAllowShortLines(true);
            atomFormat.getOptions().setLenient(true);
            atomFormat.getOptions().setBlankAsNull(true);
            atomFormat.getOptions().setAllowShortLines(true);
            coordinateFormat.getOptions().setLenient(true);
            coordinateFormat.getOptions().setBlankAsNull(true);
            // With appendNewline, each format() call returns a complete line, so write appends
            // results directly.
            headerFormat.getOptions().setAppendNewline(true);
            atomFormat.getOptions().setAppendNewline(true);
            coordinateFormat.getOptions().setAppendNewline(true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public MacroModelFormat() {
        super(FileFormat.MMD);
    }

    @Override
    public void applyTo(Workspace workspace) {
        normalizeBondLengths(workspace);
    }

    @Override
    @SneakyThrows
	public void read(InputSource input) {
        if (input == null) throw new InvalidInputException();
        this.clearAll();
        DrawableMolecule molecule = null;
        String line;
        BufferedReader reader = input.getReader();
        while ((line = reader.readLine()) != null && line.replace(" \t", "").length() > 0) {
			ArrayList part = headerFormat.parse(line);
            int numAtoms = (Integer) part.get(0);
            // The name is taken only when the header has a second field containing a non-space
            // character.
            if (part.size() == 2 && ((String) part.get(1)).replace(" ", "").length() > 0) this.settings.setName((String) part.get(1));
            DrawableMolecule update = null;
            // From the first block that finds atoms already read, those atoms and bonds are
            // wrapped in a molecule and copied once; each block then works on its own fresh copy
            // in update.
            if (molecule == null && !this.molecules.isEmpty()) molecule = new DrawableMolecule(this.molecules, this.bonds).copy();
            if (molecule != null) update = molecule.copy();
            float scale = ChemUtils.bondLengthScale(modified);
            // a negative atom count marks a block that only lists coordinates
            if (numAtoms < 0) {
                // For a count of -3, three coordinate lines follow. With no earlier structure,
                // each creates a new atom with no element given; otherwise the 1-based index in
                // column 0 picks the atom in the copy to move and recolour.
                for (int i = 0, coordCount = -numAtoms; i < coordCount; i++) {
					ArrayList coordLine = coordinateFormat.parse(reader.readLine());
                    if (update == null) {
                        DrawableAtom a = new DrawableAtom(((Number) coordLine.get(1)).floatValue() * scale, ((Number) coordLine.get(2)).floatValue() * scale * (modified ? 1 : -1), ((Number) coordLine.get(3)).floatValue() * scale);
                        a.setColor(ColorPalette.colors[(Integer) coordLine.get(4)]);
                        this.molecules.add(a);
                    } else {
                        int index = (Integer) coordLine.get(0) - 1;
                        update.getAtoms().get(index).getPosition().set(((Number) coordLine.get(1)).floatValue() * scale, ((Number) coordLine.get(2)).floatValue() * scale * (modified ? 1 : -1), ((Number) coordLine.get(3)).floatValue() * scale);
                        update.getAtoms().get(index).setColor(ColorPalette.colors[(Integer) coordLine.get(4)]);
                    }
                }
                // After the block, the moved copy's atoms and bonds are appended to the document
                // lists.
                if (update != null) {
                    this.molecules.addAll(update.getAtoms());
                    this.bonds.addAll(update.getBonds());
                }
            } else {
                // blockStart is the list size before this block, so atom number n in the block
                // sits at blockStart + n - 1.
                int blockStart = this.molecules.size();
                for (int i = 0; i < numAtoms; i++) {
					ArrayList atomLine = atomFormat.parse(reader.readLine());
                    // The atomic number is looked up in AtomClass; a class without an element gets
                    // the carbon symbol.
                    AtomClass atomic = (AtomClass) AtomClass.byAtomicNumber.get(atomLine.get(0));
                    DrawableAtom a = new DrawableAtom(atomic.getElement() == null ? Element2.CARBON.getSymbol() : atomic.getElement().getSymbol(), ((Number) atomLine.get(13)).floatValue() * scale, ((Number) atomLine.get(14)).floatValue() * scale * (modified ? 1 : -1), ((Number) atomLine.get(15)).floatValue() * scale);
                    // A nonzero oxidation state in the class sets the charge; when it is 0 or
                    // MIN_VALUE, the charge comes from column 20 if that column is present.
                    if (atomic.getOxidationState() == Integer.MIN_VALUE || atomic.getOxidationState() == 0) {
                        if (atomLine.get(20) != null) a.setCharge(((Number) atomLine.get(20)).floatValue());
                    } else a.setCharge((float) atomic.getOxidationState());
                    a.setHydrogenCount(atomic.getHydrogenCount());
                    if (atomLine.get(19) != null) a.setColor(ColorPalette.colors[(Integer) atomLine.get(19)]);
                    this.molecules.add(a);
                    // Odd columns 1 to 11 hold neighbour numbers and the following even column the
                    // bond order; a neighbour of 0 means no bond.
                    for (int j = 1; j < 13; j += 2) {
                        int bondTo = (Integer) atomLine.get(j);
                        // The size check admits only neighbours already read, so each bond is made
                        // once, from the later atom's line: for atom 3 the size is blockStart + 3,
                        // so neighbour 2 passes, and neighbour 4 is skipped until atom 4's line
                        // lists 3.
                        if (bondTo != 0 && blockStart + bondTo < this.molecules.size()) this.bonds.add(new DrawableBond((DrawableAtom) this.molecules.get(blockStart + bondTo - 1), a, BondOrder.fromOrderValue((Integer) atomLine.get(j + 1))));
                    }
                }
            }
        }
        input.close();
    }

    @Override
    @SneakyThrows
	public void write(BufferedWriter writer, String name, ArrayList atoms, ArrayList bonds, ExportOptions options, DefaultRenderOptions preferences) {
        if (writer == null || name == null || atoms == null || bonds == null || options == null) throw new InvalidInputException(writer, name, atoms, bonds, options);
        this.clearAll();
        this.setContent(atoms, bonds);
        DrawableMolecule structure = new DrawableMolecule(this.molecules, this.bonds);
        if (Preferences.filesCenterContent.value) structure.centerAt(new Point3f());
		ArrayList properties = new ArrayList();
        // The count is negative when mmdCompress is on, the same sign read takes as a
        // coordinate-only block; 5 atoms compressed gives -5. The name comes from options when
        // set, otherwise from the parameter.
        properties.add((Preferences.mmdCompress.value ? -1 : 1) * structure.getAtoms().size());
        properties.add(options.getName() == null ? name : options.getName());
        writer.append(headerFormat.format(properties));
        float scale = ChemUtils.bondLengthScale(modified);
        for (DrawableAtom a : structure.getAtoms()) {
            properties.clear();
            if (Preferences.mmdCompress.value) {
                // Compressed lines carry the 1-based position, scaled coordinates and a palette
                // index, with 0 for colours missing from ColorPalette.colorIndices.
                properties.add(structure.getAtoms().indexOf(a) + 1);
                properties.add(a.getPosition().x / scale);
                properties.add(a.getPosition().y / scale * (modified ? 1 : -1));
                properties.add(a.getPosition().z / scale);
                properties.add((ColorPalette.colorIndices.containsKey(a.getColor()) ? (Integer) ColorPalette.colorIndices.get(a.getColor()) : 0));
                writer.append(coordinateFormat.format(properties));
            } else {
                // Full lines list each bonded neighbour by 1-based position with its order capped
                // at 3, then pad with zero pairs up to six, which read treats as no bond.
                properties.add(AtomClass.matchAtom(a).getAtomicNumber());
                int i = 0;
                for (Bond b : a.getBonds()) {
                    i++;
                    properties.add(structure.getAtoms().indexOf(b.getOtherAtom(a)) + 1);
                    properties.add((int) Math.min(b.getOrder().getOrderValue(), 3.0f));
                }
                if (i < 6) for (int j = i; j < 6; j++) {
                    properties.add(0);
                    properties.add(0);
                }
                // The remaining values fill the later atom columns in order: coordinates, a zero,
                // the unknown residue's one-letter code, a blank, colour index, charge, 0.0,
                // three-letter code and a blank.
                properties.add(a.getPosition().x / scale);
                properties.add(a.getPosition().y / scale * (modified ? 1 : -1));
                properties.add(a.getPosition().z / scale);
                properties.add(0);
                properties.add(ResidueType.UNKNOWN.getOneLetter());
                properties.add(" ");
                properties.add((ColorPalette.colorIndices.containsKey(a.getColor()) ? (Integer) ColorPalette.colorIndices.get(a.getColor()) : 0));
                properties.add(a.getCharge());
                properties.add(0.0);
                properties.add(ResidueType.UNKNOWN.getThreeLetter());
                properties.add(" ");
                writer.append(atomFormat.format(properties));
            }
        }
        // Closes the caller's writer, so it cannot be written to after this call.
        writer.close();
    }

   @Override
	public void handleEvent(AppFrame appFrame, FormPanel form) {

   }
   
}
