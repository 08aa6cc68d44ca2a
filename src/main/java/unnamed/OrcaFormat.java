/*
 * Reads and writes the Cartesian coordinate block of an ORCA input file. read skips lines until
 * one starts with "* xyz", then takes each line as an element symbol and three coordinates until a
 * line starting with "*", creating atoms only. write emits a header, a command placeholder, a "*
 * xyz" line with the rounded total charge and a multiplicity of 1, one fixed-width line per atom
 * and a closing "*". Both directions apply the same length scale and y sign, inverted on write, so
 * coordinates read back as written.
 */
package unnamed;

import java.io.BufferedWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class OrcaFormat extends BaseDocument {

    private static FixedFormat formatter = null;

    static {
        try {
            // Fortran-style layout: a four-character symbol field, then three fields fifteen wide
            // with five decimals; symbols are left-justified and numbers not zero-padded.
            formatter = new FixedFormat("(A4,3F15.5)");
            formatter.getOptions().setZeroPadded(false);
            formatter.getOptions().setLeftJustifyStrings(true);
        } catch(ParseException e) {
            e.printStackTrace();
        }
    }

    public static final Reference reference;
    static {
        reference = new Reference(ReferenceType.BOOK);
        reference.setTitle("ORCA Manual");
        reference.setSubtitle("Release 6.0");
        reference.setVenue("Max-Planck-Institut für Kohlenforschung");
        reference.setPlace("Germany");
        reference.setYear(2025);
    }

    public OrcaFormat() {
        super(FileFormat.ORCA_INPUT);
    }

    @Override
    public void handleEvent(AppFrame application, FormPanel panel) {}

    @Override
    public void applyTo(Workspace document) {
        // The reader adds atoms only, so bond deduction is offered before bond lengths are
        // normalized.
        showDeduceDialog(document, (String)null);
        normalizeBondLengths(document);
    }

    @Override
    @SneakyThrows
    public void read(InputSource reader) {
        if(reader == null)
            throw new InvalidInputException();
        clearAll();
        TokenReader tokens = new TokenReader(reader.getReader());
        tokens.setDelimiters(" \t", " ");
        // Only the first "* xyz" block is read: its closing "*" line returns at once, and a file
        // that ends inside the block leaves this loop with the atoms read so far.
        while(tokens.readLine() != null) {
            if(tokens.getLine().startsWith("* xyz")) {
                float lengthFactor = ChemUtils.bondLengthScale(modified);
                while(tokens.readLine() != null) {
                    if(tokens.getLine().startsWith("*")) {
                        // The reader is closed both on this early return and at the normal end.
                        reader.close();
                        return;
                    }
                    String element = tokens.nextToken();
                    float x = lengthFactor * tokens.nextFloat();
                    // Unless modified is set, y is negated: with scale factor f, a file y of 1.5
                    // becomes -1.5f, and write divides by f and negates again.
                    float y = lengthFactor * tokens.nextFloat() * (modified ? 1 : -1);
                    float z = lengthFactor * tokens.nextFloat();
                    addAtom(state.createElementAt(element, new Point3f(x, y, z)));
                }
            }
        }
        reader.close();
    }

    @Override
    @SneakyThrows
    public void write(
        BufferedWriter writer,
        String inputname,
        ArrayList molecules,
        ArrayList bonds,
        ExportOptions state,
        DefaultRenderOptions options) {
        if(writer == null || inputname == null || molecules == null || bonds == null || state == null)
            throw new InvalidInputException(writer, inputname, molecules, bonds, state);
        clearAll();
        collectItems(molecules, bonds);
        Molecule mol = new DrawableMolecule(this.molecules, this.bonds);
        if(Preferences.filesCenterContent.value)
            mol.shiftBy(new Point3f());
        writer.append("# ORCA Input File\n");
        writer.append("! [INCLUDE ORCA COMMANDS HERE]\n");
        Descriptor descriptor = new TotalCharge();
        descriptor.calculate(mol);
        // The total charge arrives as a Double and is rounded, so 0.6 is written as 1; the
        // trailing 1 is written for every file.
        writer.append("* xyz ").append(Integer.toString((int)Math.round(((Double)descriptor.getResult()).doubleValue()))).append(" 1\n");
        float lengthFactor;
        lengthFactor = ChemUtils.bondLengthScale(modified);
        Iterator iterator = this.molecules.iterator();
        while(iterator.hasNext()) {
            Atom a = (DrawableAtom)iterator.next();
            ArrayList values = new ArrayList();
            values.add(formatSymbol(a.getSymbol()));
            values.add(Float.valueOf(a.getLocation().x / lengthFactor));
            values.add(Float.valueOf(a.getLocation().y / lengthFactor * (modified ? 1 : -1)));
            values.add(Float.valueOf(a.getLocation().z / lengthFactor));
            writer.append(formatter.formatLine(values));
        }

        writer.append("*\n");
        // The writer is closed here, so callers cannot append after this returns.
        writer.close();
    }

    /**
     * The symbol written for an atom: its element symbol, or carbon for a symbol that names no
     * element (a label or abbreviation), as the other coordinate formats write it.
     */
    private static String formatSymbol(String symbol) {
        return ElementRegistry.bySymbol.containsKey(symbol) ? symbol : Element2.CARBON.getSymbol();
    }
}
