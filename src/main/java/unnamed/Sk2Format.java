/*
 * Reads and writes a document format made of length-prefixed binary sections, handing the document
 * and environment sections to StyleKey.DOCUMENT and StyleKey.ENVIRONMENT. Those work on this
 * object's inherited lists and on its page size, zoom level and properties. Text writing is
 * refused, so output goes through export, which writeFile picks because this class is an Exporter.
 * applyTo pushes the page options and size that were read into a workspace.
 */
package unnamed;

import java.awt.Dimension;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import lombok.SneakyThrows;

public final class Sk2Format extends BaseDocument implements Exporter
{
    /**
     * Static bibliographic reference for the format, filled in by the static block.
     */
    public static final Reference descriptor = new Reference(ReferenceType.BOOK);
    private Dimension pageSize;
    /**
     * Reset to 0 by read; otherwise changed only through setZoomLevel.
     */
    private int zoomLevel = 0;
    private final HashMap properties;

    static {
        Sk2Format.descriptor.setTitle("Format of ACD/ChemSketch Document (*.SK2)");
        Sk2Format.descriptor.setVenue("Advanced Chemistry Development");
        Sk2Format.descriptor.setYear(1992);
    }

    public Sk2Format() {
        super(FileFormat.SK2);
        this.properties = new HashMap();
    }

    @Override
    public final void applyTo(final Workspace document2) {
        // Page options read from the file become the global render defaults; the canvas is resized
        // only if a page size was set.
        if (this.page != null) {
            DefaultRenderOptions.instance.copyValuesFrom(this.page);
        }
        if (this.pageSize != null) {
            document2.getWindow().getCanvas().setSize(this.pageSize.width, this.pageSize.height, true, true);
        }
    }

    @Override
    @SneakyThrows
    public final void read(InputSource reader) {
        // SneakyThrows lets the checked exceptions here and from the helpers escape although the
        // signature declares none.
        if (reader == null)
        {
            throw new InvalidInputException();
        }
        // Everything left from an earlier read is reset before parsing.
        clearAll();
        zoomLevel = 0;
        pageSize = null;
        page = new DefaultRenderOptions();
        properties.clear();
        final ByteReader sectionReader = new ByteReader(reader.getInputStream());
        // The first two sections, with 2-byte length prefixes, are read and discarded; the next
        // two use 4-byte prefixes.
        readSection(sectionReader, 2);
        readSection(sectionReader, 2);
        StyleKey.DOCUMENT.read(readSection(sectionReader, 4), null, this);
        StyleKey.ENVIRONMENT.read(readSection(sectionReader, 4), null, this);
        // The reader is closed only when every section was read without an exception.
        reader.close();
    }

    // Reads a length prefix of the given size, then the section bytes it announces, in blocks
    private static byte[] readSection(final ByteReader sectionReader, final int n) {
        try {
            // The prefix bytes are reversed before conversion, so the file holds them in the
            // opposite order from what bytesToInt takes.
            final int length = ByteUtils.bytesToInt(ByteUtils.reverseBytes(sectionReader.readBytes(n, false)), false);
            // A negative length becomes an IOException, which the catch below prints before
            // returning null to the caller.
            if (length < 0) {
                throw new IOException("Invalid section length: " + length);
            }
            // Reading in blocks of at most 8192 bytes, with the initial buffer capped the same
            // way, keeps a large declared length from being allocated at once; 20000 bytes are
            // read as 8192, 8192 and 3616.
            final ByteArrayOutputStream section = new ByteArrayOutputStream(Math.min(length, 8192));
            int remaining = length;
            while (remaining > 0) {
                final int block = Math.min(remaining, 8192);
                section.write(sectionReader.readBytes(block, false));
                remaining -= block;
            }
            return section.toByteArray();
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    @SneakyThrows
    public final void write(final BufferedWriter bufferedWriter, final String s, final ArrayList list, final ArrayList list2, final ExportOptions drawingState, final DefaultRenderOptions classicDefaults) {
        // The writer is closed, then a FormatException is thrown unconditionally.
        if (bufferedWriter != null) {
            bufferedWriter.close();
        }
        throw new FormatException(this.getClass());
    }

    @Override
    public final void export(final BufferedOutputStream bufferedOutputStream, final String name, final ArrayList c, final ArrayList c2, final ExportOptions a) throws IOException, InvalidInputException {
        // Any null argument is rejected before the document is cleared.
        if (bufferedOutputStream == null || name == null || c == null || c2 == null || a == null) {
            throw new InvalidInputException(bufferedOutputStream, name, c, c2, a);
        }
        this.clearAll();
        this.name = name;
        this.pages.addAll(c);
        this.reactions.addAll(c2);
        this.settings.copyFrom(a);
        // clearAll has just set page to null, so the shared DefaultRenderOptions.instance is used.
        this.page = ((this.page != null) ? this.page : DefaultRenderOptions.instance);
        bufferedOutputStream.write(FieldType.P_CHAR.encode("(C) ACD $$"));
        bufferedOutputStream.write(FieldType.P_CHAR.encode(".RPT.( V 2.0 )"));
        final byte[] documentBytes;
        // DOCUMENT and ENVIRONMENT serialize from this object, so name, pages, reactions, settings
        // and page must be set before these calls; each block goes out as a LONG_INT length
        // followed by its bytes.
        final int length = (documentBytes = StyleKey.DOCUMENT.write(null, this)).length;
        bufferedOutputStream.write(FieldType.LONG_INT.encode(length));
        bufferedOutputStream.write(documentBytes);
        final byte[] environmentBytes;
        final int length2 = (environmentBytes = StyleKey.ENVIRONMENT.write(null, this)).length;
        bufferedOutputStream.write(FieldType.LONG_INT.encode(length2));
        bufferedOutputStream.write(environmentBytes);
        // Closing here also closes the stream passed in.
        bufferedOutputStream.close();
    }

    @Override
    public final void handleEvent(final AppFrame application, final FormPanel contentPanel) {
    }

    public final void setPageSize(final Dimension pageSize) {
        this.pageSize = pageSize;
    }

    public final int getZoomLevel() {
        return this.zoomLevel;
    }

    public final void setZoomLevel(final int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public final HashMap getProperties() {
        return this.properties;
    }
}
