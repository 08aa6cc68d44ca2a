/*
 * Output stream filter that breaks the byte stream into lines of a fixed width by inserting a line
 * separator after every width bytes.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LineWrappingOutputStream extends FilterOutputStream {
    private final int width;
    private final byte[] newline;
    private int column;

    private LineWrappingOutputStream(final OutputStream out, final int width, final String newline) {
        super(out);

        this.width = width;
        this.newline = newline.getBytes();

        if (width <= 0) {
            throw new IllegalArgumentException("Width must be at least 0.");
        }
    }

    public LineWrappingOutputStream(final OutputStream out, final int width) {
        // Lines are width bytes long with CRLF breaks.
        this(out, width, "\r\n");
    }

    @Override
    public final void write(final int b) throws IOException {
        // The break is written lazily before the next byte, so with width 4, abcdefgh becomes
        // abcd, CRLF, efgh with no trailing break; column counts every byte, line breaks in the
        // data included.
        if (this.column == this.width) {
            this.out.write(this.newline);
            this.column = 0;
        }

        this.out.write(b);
        this.column++;
    }
}
