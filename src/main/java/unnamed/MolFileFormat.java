/*
 * Reads and writes one MDL molfile block: three header lines, the connection table and the end
 * marker. read and readMolBlock parse the header and hand the table to MolFileParser, filling this
 * format's lists. write merges the given molecules into one DrawableMolecule, writes the header,
 * and picks either a V3000 writer or the older table writer. The autoClose flag lets RxnFileFormat
 * and RdfFileFormat write nested blocks on a writer they keep open.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class MolFileFormat extends CtFileFormat {
    /**
     * Fixed-width layout of the program line: initials, program name, date, dimension code, an
     * integer, two decimals and a trailing integer, matching the eight values that write builds.
     * If the layout fails to parse, the exception is only printed and the field stays null.
     */
    private static FixedFormat molFieldFormat;

    static {
        try {
            molFieldFormat = new FixedFormat("(A2,A8,A10,A2,I2,F10.5,F12.5,I6)");
            molFieldFormat.getOptions().setLenient(true);
            molFieldFormat.getOptions().setLeftJustifyStrings(true);
            molFieldFormat.getOptions().setAppendNewline(true);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    // Each record starts with a length byte, followed by that many characters.
    public static String readStream(InputStream stream) {
        // The first byte of each record gives its length, so the bytes 3,'a','b','c' become
        // "abc\n", and a zero length gives an empty line. The stream is closed when done; an
        // IOException is printed and the text read so far is returned.
        StringBuilder builder = new StringBuilder();
        try (BufferedInputStream stream1 = new BufferedInputStream(stream);) {
            int read = stream1.read();
            while (read != -1) {
                for (int i = 0; i < read; i++) {
                    builder.append((char) stream1.read());
                }
                builder.append('\n');
                read = stream1.read();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return builder.toString();
    }
    /**
     * When false, write leaves the writer open so an enclosing format can append further records
     * after this block.
     */
    private boolean autoClose = true;

    public MolFileFormat() {
        super(FileFormat.MOL);
    }

    @Override
    public final void applyTo(Workspace workspace) {
        normalizeBondLengths(workspace);
    }

    @Override
    @SneakyThrows
    public final void read(InputSource source) {
        // A null source is rejected before anything is cleared.
        if (source == null) {
            throw new InvalidInputException();
        }
        MolFileFormat.this.readMolBlock(new TokenReader(source.getReader()));
        source.close();
    }

    @SneakyThrows
    protected final void readMolBlock(TokenReader reader) throws EmptyFileMessage {
        // Lists are cleared first, so a reused instance holds only this block.
        clearAll();
        String line = reader.readLine();
        if (line != null && line.length() > 0) {
            this.settings.setTitle(line);
        }
        // The second header line, the program line, is skipped unread.
        reader.readLine();
        line = reader.readLine();
        if (line != null && line.length() > 0) {
            this.settings.setComment(line);
        }

        // The counts line must have non-space content; a line of only blanks, or end of input,
        // throws instead of parsing an empty table.
        line = reader.readLine();
        if (line == null || line.replace(" ", "").length() == 0) {
            throw new EmptyFileMessage("The MDL connection table is missing.");
        } else {
            MolFileParser.create(reader).readCtab(this);
        }
        if (reader.getLine() != null && !reader.getLine().startsWith(CtabMarker.END_OF_BLOCK.getText())) {
            reader.readLine();
        }
    }

    public final void setAutoClose(boolean value) {
        this.autoClose = value;
    }

    @Override
    @SneakyThrows
    public final void write(BufferedWriter writer, String fileName, ArrayList moleculeList, ArrayList itemList, ExportOptions options, DefaultRenderOptions renderOptions) {
        if (writer == null || fileName == null || moleculeList == null || itemList == null || options == null) {
            throw new InvalidInputException(writer, fileName, moleculeList, itemList, options);
        }
        clearAll();
        loadItems(moleculeList, itemList);
        // The loaded entries are combined into one drawable molecule. With the centring preference
        // on, the molecule is centred on the origin.
        DrawableMolecule molecule2 = new DrawableMolecule(this.molecules, this.bonds);
        if (Preferences.filesCenterContent.value) {
            molecule2.centerOn(new Point3f());
        }
        String name = options.getTitle() != null ? options.getTitle() : "Molecule Name";
        // The title is cut to 80 characters, so a 95-character name is written as its first 80.
        writer.append(name.length() > 80 ? name.substring(0, 80) : name).append('\n');
        ExportOptions export = options;
        ArrayList molFields = new ArrayList(8);
        // Initials are the upper-cased first letters of at most two words of the user name, so
        // "ada lovelace byron" gives "AL". With no user name, a null first field is passed to the
        // format.
        if (export != null && export.getUserName() != null) {
            StringBuilder initials = new StringBuilder();
            StringTokenizer tokenizer = new StringTokenizer(export.getUserName());
            while (tokenizer.hasMoreTokens() && initials.length() < 2) {
                initials.append(Character.toUpperCase(tokenizer.nextToken().charAt(0)));
            }
            molFields.add(initials.toString());
        } else {
            molFields.add(null);
        }
        molFields.add("MolSketc");
        // The ten-character date pattern fills the A10 field exactly, as the program name fills
        // A8.
        molFields.add(TextFormatter.formatDate("MMddyyHHmm"));
        molFields.add("2D");
        molFields.add(Integer.valueOf(0));
        molFields.add(Float.valueOf(0));
        molFields.add(Float.valueOf(0));
        molFields.add(Integer.valueOf(0));
        writer.append(MolFileFormat.molFieldFormat.format(molFields));
        // Only the first comment is used, with line breaks removed so it stays on one line. A
        // missing or empty comment writes the placeholder instead.
        name = !options.getComments().isEmpty() && ((StringSetting) options.getComments().get(0)).value.length() != 0 ? ((StringSetting) options.getComments().get(0)).value.replace("\n", "") : "[Insert Comment Here]";
        writer.append(name.length() > 80 ? name.substring(0, 80) : name).append('\n');
        // The older layout writes counts in three-digit fields, so more than 999 entries in
        // this.molecules force V3000 even with the option off.
        if ((this.v3000Option.value) || this.molecules.size() > 999) {
            MolV3000Writer v3000 = new MolV3000Writer(writer);
            v3000.writeHeaderAndMolecule(this, molecule2);
        } else {
            MolfileCodec codec = new MolfileCodec(writer);
            codec.writeMolecule(this, molecule2);
        }
        writer.append(CtabMarker.END_OF_BLOCK.getText());
        // Enclosing formats turn this off so that the shared writer stays usable after the block.
        if (this.autoClose) {
            writer.close();
        }
    }

    /**
     * Reads and writes the records of an enclosing format: takes its state and options, and
     * leaves the shared writer open.
     */
    public final void setParentFormat(CtFileFormat parent) {
        setState(parent.getState());
        // copyOptionsFrom also assigns state straight from the parent's field, after setState has
        // already run with the parent's getState().
        copyOptionsFrom(parent);
        setAutoClose(false);
    }
}
