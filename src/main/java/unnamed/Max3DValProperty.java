/*
 * Reads one float for tag "3D_maxval", either parsed from a text token or decoded from raw bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class Max3DValProperty extends MdlRecord {

    public Max3DValProperty() {
        super(71, "3D_maxval", null, -1);
    }

    @Override
    public final void parseText(final StringTokenizer st) {
        // Only the next token is consumed, and any further tokens are left in the tokenizer.
        this.values.add(Float.parseFloat(st.nextToken()));
    }

    @Override
    public final void parseBinary(byte[] data, final boolean littleEndian) {
        data = littleEndian ? ByteUtils.reverseBytes(data) : data;
        this.values.add(ByteUtils.bytesToFloat(data));
    }
}
