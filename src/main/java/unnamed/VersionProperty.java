/*
 * Reads one integer for tag "Version", either from a decimal text token or from bytes that are
 * reversed when little-endian.
 */
package unnamed;

import java.util.StringTokenizer;

public class VersionProperty extends MdlRecord {

    public VersionProperty() {
        super(1, "Version", 4, 0);
    }

    @Override
    public final void parseText(final StringTokenizer st) {
        // Integer.parseInt throws NumberFormatException when the token is not a decimal integer.
        this.values.add(Integer.parseInt(st.nextToken()));
    }

    @Override
    public final void parseBinary(byte[] data, final boolean littleEndian) {
        data = littleEndian ? ByteUtils.reverseBytes(data) : data;
        this.values.add(ByteUtils.bytesToInt(data, true));
    }
}
