/*
 * Reads one integer for tag "SGroupType", either from a decimal text token or from raw bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class SGroupTypeProperty extends MdlRecord {

    public SGroupTypeProperty() {
        super(54, "SGroupType", null, -1);
    }

    @Override
    public final void parseText(final StringTokenizer st) {
        this.values.add(Integer.parseInt(st.nextToken()));
    }

    @Override
    public final void parseBinary(byte[] data, final boolean littleEndian) {
        // Little-endian bytes are reversed first, so bytesToInt reads them in the same order as
        // big-endian input.
        data = littleEndian ? ByteUtils.reverseBytes(data) : data;
        this.values.add(ByteUtils.bytesToInt(data, true));
    }
}
