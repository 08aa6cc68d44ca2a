/*
 * Reads one float for tag "3D_exclus_dradius", either parsed from a text token or decoded from raw
 * bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class Exclus3DDRadiusProperty extends MdlRecord {

    public Exclus3DDRadiusProperty() {
        super(234, "3D_exclus_dradius", null, -1);
    }

    @Override
    public final void parseText(final StringTokenizer st) {
        this.values.add(Float.parseFloat(st.nextToken()));
    }

    @Override
    public final void parseBinary(byte[] data, final boolean littleEndian) {
        // Little-endian bytes are reversed first, so bytesToFloat reads them in the same order as
        // big-endian input.
        data = littleEndian ? ByteUtils.reverseBytes(data) : data;
        this.values.add(ByteUtils.bytesToFloat(data));
    }
}
