/*
 * Reads and writes a line-based molecule format. It consists of a 'SketchEl!(atoms,bonds)' header,
 * one line per atom with symbol, coordinates, charge, radicals and optional tagged fields, one
 * line per bond with 1-based endpoints, order and stereo code, and, on write, a closing '!End'.
 * read builds atoms and bonds through state, registers them with addAtom and addBond, and resolves
 * bond endpoints by position in getSheetBuffer. write gathers items with collectItems and
 * serializes a DrawableMolecule built over the resulting atoms and bonds. Both directions scale
 * coordinates so that 1.5 file units equal the configured bond length, with y negated.
 */
package unnamed;

import java.time.Month;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point3f;

public final class SketchElFormat extends BaseDocument {
    
    /**
     * Citation metadata for the format, set once in the static initializer at the end of the
     * class.
     */
    public static final Reference formatInfo;
    
    public SketchElFormat() {
        super(FileFormat.EL);
    }
    
    @Override
    public final void applyTo(final Workspace workspace) {
        normalizeBondLengths(workspace);
    }
    
    @Override
    public final void read(final InputSource connection) {
        try {
            if (connection == null) throw new InvalidInputException();
            clearAll();
            final BufferedReader reader = connection.getReader();
            String line;
            // A first line that does not start with 'SketchEl!' skips all parsing; on empty input
            // readLine returns null, so startsWith throws.
            if ((line = reader.readLine()).startsWith("SketchEl!")) {
                // Splitting on '(', ',' and ')' turns 'SketchEl!(3,2)' into 'SketchEl!', '3' and
                // '2', and the first token is discarded.
                final StringTokenizer properties = new StringTokenizer(line, "(,)");
                properties.nextToken();
                final int atoms = Integer.parseInt(properties.nextToken());
                final int bonds = Integer.parseInt(properties.nextToken());
                
                // With a bondsLength of 30, scaleFactor is 20, so a file x of 1.5 lands at 30
                // drawing units.
                final float scaleFactor = (DefaultRenderOptions.instance.bondsLength.value / 1.5f);

                for (int a = 0; a < atoms; a++) {
                    // TODO: custom enums
                    line = reader.readLine();
                    // '=' and ';' split a line such as 'C=1.5,0.0;0,0,e1' into symbol, coordinates
                    // and attributes.
                    final StringTokenizer data = new StringTokenizer(line, "=;");
                    String symbol = data.nextToken();
                    // Braces and '|' are removed from the symbol before any other check.
                    symbol = symbol.replaceAll("\\{|\\}|\\|", "");
                    if (symbol.startsWith("\\")) {
                        // A symbol starting with a backslash is a hexadecimal code turned into one
                        // char, so '\41' gives 'A'.
                        symbol = Character.toString((char) Integer.parseInt(symbol.substring(1), 16));
                    }
                    final StringTokenizer coordinates = new StringTokenizer(data.nextToken(), ",");
                    final String attributes = data.nextToken();
                    // y is negated as on write, and a missing third coordinate gives z a value of
                    // 0.
                    final Atom atom = state.createElementAt(symbol, new Point3f(
                            Float.parseFloat(coordinates.nextToken()) * scaleFactor,
                            -Float.parseFloat(coordinates.nextToken()) * scaleFactor,
                            coordinates.hasMoreTokens() ? Float.parseFloat(coordinates.nextToken()) * scaleFactor : 0
                    ));
                    // cannot combine due to differences in delimiters
                    final StringTokenizer properties2 = new StringTokenizer(attributes, ",");
                    // Charge and radical count are the first two comma fields and must be present;
                    // a zero value leaves the atom's default.
                    final int charge = Integer.parseInt(properties2.nextToken());
                    if (charge != 0) {
                        atom.setCharge((float) charge);
                    }
                    final int radicals = Integer.parseInt(properties2.nextToken());
                    if (radicals != 0) {
                        atom.setRadicalCount(radicals);
                    }
                    while (properties2.hasMoreTokens()) {
                        final String current = properties2.nextToken();
                        // The remaining fields are dispatched on their first letter: 'e' sets
                        // explicit hydrogens and 'm' a nonzero map index, while any other letter,
                        // including the 'i' that write emits, is ignored.
                        switch (current.charAt(0)) {
                            case 'e':
                                atom.setExplicitHydrogens(Integer.parseInt(current.substring(1)));
                            break;
                            case 'm':
                                final int map = Integer.parseInt(current.substring(1));
                                if (map != 0) {
                                    atom.setMapIndex(map);
                                }
                        }
                        // TODO: check for parentheses
                    }
                    // Every atom is added before any bond line is read, because bond endpoints are
                    // looked up by 1-based position in getSheetBuffer.
                    addAtom(atom);
                }

                for (int b = 0; b < bonds; b++) {
                    line = reader.readLine();
                    // '-', '=' and ',' split '1-2=1,2' into start, end, order and the optional
                    // stereo code.
                    final StringTokenizer data = new StringTokenizer(line, "-=,");
                    final int i = Integer.parseInt(data.nextToken());
                    final int j = Integer.parseInt(data.nextToken());
                    // The order is looked up first; a stereo code of 1 or 2 overrides it with a
                    // wedge type, so '1-2=1,2' yields RECESSED, while 0 or any other code keeps
                    // it.
                    BondOrder type = BondOrder.fromOrderValue(Integer.parseInt(data.nextToken()));
                    if (data.hasMoreTokens()) {
                        final int stereo = Integer.parseInt(data.nextToken());
                        switch (stereo) {
                            case 1:
                                type = BondOrder.PROTRUDING;
                                break;
                            case 2:
                                type = BondOrder.RECESSED;
                                break;
                            case 0:
                            default:
                                break;
                        }
                    }
                    // i and j are 1-based, so index 0 or one past the added atoms makes get throw.
                    final Bond bond = state.createBondOfType(getSheetBuffer().get(i - 1), getSheetBuffer().get(j - 1), type);
                    addBond(bond);
                }
            }
            connection.close();
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(final BufferedWriter writer, final String query, final ArrayList items, final ArrayList requests, final ExportOptions context, final DefaultRenderOptions options) {
        try {
            // Any null argument other than options fails fast with InvalidInputException.
            if (writer == null || query == null || items == null || requests == null || context == null) throw new InvalidInputException(writer, query, items, requests, context);
            clearAll();
            // collectItems runs after clearAll and before molecules and bonds are wrapped below,
            // so the header counts reflect only this call's items.
            collectItems(items, requests);
            final DrawableMolecule contents = new DrawableMolecule(molecules, bonds);
            writer.write("SketchEl!");
            writer.append('(');
            writer.write(Integer.toString(contents.getAtoms().size()));
            writer.append(',');
            writer.write(Integer.toString(contents.getBonds().size()));
            writer.append(')');
            writer.append('\n');
            // all file coordinates are relative to this factor
            final float scale = 1.5f / DefaultRenderOptions.instance.bondsLength.value;
            for (final Atom atom: contents.getAtoms()) {
                writer.write(atom.getSymbol());
                writer.append('=');
                writer.write(Helpers.numberFormatter.precisionFormat.format(atom.getLocation().x * scale));
                writer.append(',');
                writer.write(Helpers.numberFormatter.precisionFormat.format(- atom.getLocation().y * scale));
                // z is written only when nonzero, matching read's optional third coordinate.
                if (atom.getLocation().z != 0) {
                    writer.append(',');
                    writer.write(Helpers.numberFormatter.precisionFormat.format(atom.getLocation().z * scale));
                }
                writer.append(';');
                // The charge is rounded to the nearest int, so 0.6 writes 1.
                writer.append(Integer.toString(Math.round(atom.getCharge())));
                writer.append(',');
                writer.write(Integer.toString(atom.getRadicalCount()));
                // A map index of -1 means none and is omitted; read also ignores a map of 0.
                if (atom.getMapIndex() != -1) {
                    writer.append(',');
                    writer.append('m');
                    writer.write(Integer.toString(atom.getMapIndex()));
                }
                // When explicit hydrogens are -1 the implicit count goes out as an 'i' field,
                // which read skips; otherwise an 'e' field is written, which read restores.
                if (atom.getExplicitHydrogens() == -1) {
                    writer.append(',');
                    writer.append('i');
                    writer.write(Integer.toString(atom.getImplicitHydrogens()));
                } else {
                    writer.append(',');
                    writer.append('e');
                    writer.write(Integer.toString(atom.getExplicitHydrogens()));
                }
                writer.append('\n');
            }
            for (DrawableBond bond: contents.getBonds()) {
                String start = Integer.toString(contents.getAtoms().indexOf(bond.getStart()) + 1);
                String end = Integer.toString(contents.getAtoms().indexOf(bond.getEnd()) + 1);
                // A flipped bond swaps its endpoints, as in the JME writer.
                if (bond.isFlipped()) {
                    String buffer = start;
                    start = end;
                    end = buffer;
                }
                writer.write(start);
                writer.append('-');
                writer.write(end);
                writer.append('=');
                // Each case writes an order,stereo pair. The wedge types go out as order 1 with
                // stereo 1 or 2, which read maps back, and any order without its own case, single
                // included, falls to '1,0'.
                switch (bond.getOrder()) {
                    case ZERO:
                        writer.write("0,0");
                        break;
                    case DOUBLE:
                        writer.write("2,0");
                        break;
                    case TRIPLE:
                        writer.write("3,0");
                        break;
                    case QUADRUPLE:
                        writer.write("4,0");
                        break;
                    case PROTRUDING:
                        writer.write("1,1");
                        break;
                    case RECESSED:
                        writer.write("1,2");
                        break;
                    default:
                        writer.write("1,0");
                        break;
                }
                writer.append('\n');
            }
            // A closing marker that read never checks, since read stops after the declared bond
            // count.
            writer.write("!End");
            writer.close();
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void handleEvent(final AppFrame owner, final FormPanel parent) {
        
    }
    
    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, with its own
        // type and stack trace.
        throw (T) thrown;
    }
    
    static {
        formatInfo = new Reference(ReferenceType.WEBSITE);
        formatInfo.setTitle("Format: SketchEl Molecule");
        formatInfo.setDoi("http://molmatinf.com/fmtsketchel.html");
        formatInfo.setAccessNumber(28);
        formatInfo.setIdentifier(Month.MARCH);
        formatInfo.setYear(2015);
    }
}
