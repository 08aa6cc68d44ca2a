/*
 * Reads and writes a fixed-column coordinate text format made of a title line, an atom-count line,
 * then one fixed-width row per atom. Rows are parsed and formatted through one of two FixedFormat
 * layouts built in the static block. The wide layout is used for 100000 or more atoms, and on
 * reading also when the count line contains "EXT". Coordinates are multiplied by a bond-length
 * scale on reading and divided by it on writing, and y is negated unless modified is set.
 */
package unnamed;

import java.io.BufferedWriter;
import java.text.ParseException;
import java.time.Month;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point3f;

public final class ChemDrawFileFormat extends BaseDocument {

  /**
   * Citation details for the format's documentation, filled in by the static block.
   */
  public static final Reference documentInfo;
  private static FixedFormat shortFormat;
  private static FixedFormat longFormat;

  public ChemDrawFileFormat() {
    super(FileFormat.CRD);
  }

  @Override
  public final void applyTo(final Workspace context) {
    // The workspace is cast to AppFrame, so this needs an application frame.
    this.showDeduceDialog((AppFrame) context, (String) null);
    this.normalizeBondLengths(context);
  }

  @Override
  public final void read(final InputSource source) {
    try {
      if (source == null) {
        throw new InvalidInputException();
      }
      this.clearAll();
      final TokenReader reader;
      int count;
      (reader = new TokenReader(source.getReader())).readLine();
      // Lines beginning with "*" are skipped before the title.
      while (reader.getLine().startsWith("*")) {
        reader.readLine();
      }
      this.settings.setTitle(reader.getLine());
      // If the title line is neither an "EXT" line nor all digits, the next line is read as the
      // count line; if it is all digits, it serves as both title and count.
      if (!reader.getLine().contains("EXT")) {
        if (!reader.getLine().trim().matches("[0-9]+")) {
          reader.readLine();
        }
      }
      // Only the first whitespace-separated token of the count line is used.
      count = Integer.parseInt(new StringTokenizer(reader.getLine()).nextToken());
      final float scale = ChemUtils.bondLengthScale(this.modified);
      final FixedFormat format = count < 100000 && !reader.getLine().contains("EXT") ? ChemDrawFileFormat.shortFormat : ChemDrawFileFormat.longFormat;
      // A count of 0 means rows are read until the input ends; otherwise at most count rows are
      // read.
      for (int index = 0; (count == 0 || index < count) && reader.readLine() != null; ++index) {
        final ArrayList row;
        // Field 3 is the second four-character text field (after two integers and one text field).
        // Trailing digits are removed, so "C12" becomes "C" and "CA1" becomes "CA".
        final String element = ((String) (row = format.parse(reader.getLine())).get(3)).replaceAll("\\d*$", "");
        this.molecules.add(new DrawableAtom(element, ((Number) row.get(4)).floatValue() * scale, ((Number) row.get(5)).floatValue() * scale * (this.modified ? 1 : -1), ((Number) row.get(6)).floatValue() * scale));
      }
      // The source is closed only when reading succeeds.
      source.close();
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final void write(final BufferedWriter writer, final String header, final ArrayList atoms, final ArrayList bonds, final ExportOptions options, final DefaultRenderOptions page) {
    try {
      if (writer == null || header == null || atoms == null || bonds == null || options == null) {
        throw new InvalidInputException(writer, header, atoms, bonds, options);
      }
      this.clearAll();
      this.collectItems(atoms, bonds);
      final Molecule exportMol = new DrawableMolecule(this.molecules, this.bonds);
      // The molecule is centered on the origin before writing only when the preference is on.
      if (Preferences.filesCenterContent.value) {
        exportMol.center(new Point3f());
      }
      writer.write((options.getTitle() == null) ? header : options.getTitle());
      writer.write(10);
      writer.write(Integer.toString(exportMol.getAtoms().size()));
      writer.write(10);
      final float scale = ChemUtils.bondLengthScale(this.isModified());
      // Here the layout depends only on the atom count, and the count line is written without
      // "EXT".
      final FixedFormat format = (exportMol.getAtoms().size() < 100000) ? ChemDrawFileFormat.shortFormat : ChemDrawFileFormat.longFormat;
      for (int i = 0; i < exportMol.getAtoms().size(); ++i) {
        final DrawableAtom atom = (DrawableAtom) exportMol.getAtoms().get(i);
        final ArrayList values;
        (values = new ArrayList()).add(i + 1);
        values.add(null);
        values.add(null);
        // Symbols not in the element registry are written as carbon.
        values.add(ElementRegistry.bySymbol.containsKey(atom.getSymbol()) ? atom.getSymbol() : Element2.CARBON.getSymbol());
        values.add(atom.getLocation().x / scale);
        values.add(atom.getLocation().y / scale * (this.modified ? 1 : -1));
        values.add(atom.getLocation().z / scale);
        values.add(null);
        values.add(null);
        values.add(null);
        writer.append(format.format(values));
      }
      writer.close();
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final void handleEvent(final AppFrame appFrame, final FormPanel form) {}

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // Nothing is ever returned; the RuntimeException return type only lets callers write throw
    // rethrow(thrown).
    throw (T) thrown;
  }

  static {
    (documentInfo = new Reference(ReferenceType.WEBSITE)).setTitle("CHARMM documentation for c32b2");
    ChemDrawFileFormat.documentInfo.setSubtitle("CHARMM c32b2 io.doc");
    ChemDrawFileFormat.documentInfo.setDoi("http://www.charmm.org/documentation/c32b2/io.html");
    ChemDrawFileFormat.documentInfo.setAccessNumber(29);
    ChemDrawFileFormat.documentInfo.setIdentifier(Month.JANUARY);
    ChemDrawFileFormat.documentInfo.setYear(2012);
    try {
      // A short row is 70 characters (5+5+1+4+1+4+3×10+1+4+1+4+10) and a long row is 140
      // (10+10+2+8+2+8+3×20+2+8+2+8+20); every row written ends with a newline.
      ChemDrawFileFormat.shortFormat = new FixedFormat("(2I5,1X,A4,1X,A4,3F10.5,1X,A4,1X,A4,F10.5)");
      ChemDrawFileFormat.shortFormat.getOptions().setLenient(true);
      ChemDrawFileFormat.shortFormat.getOptions().setStrict(true);
      ChemDrawFileFormat.longFormat = new FixedFormat("(2I10,2X,A8,2X,A8,3F20.10,2X,A8,2X,A8,F20.10)");
      ChemDrawFileFormat.longFormat.getOptions().setLenient(true);
      ChemDrawFileFormat.longFormat.getOptions().setStrict(true);
      ChemDrawFileFormat.shortFormat.getOptions().setAppendNewline(true);
      ChemDrawFileFormat.longFormat.getOptions().setAppendNewline(true);
    } catch (final ParseException e) {
      // If a layout fails to parse, the stack trace is printed and that format field stays null.
      e.printStackTrace();
    }
  }
}
