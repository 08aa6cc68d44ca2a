/*
 * Reads one integer for tag "3D_dihed_chiral", either from a decimal text token or from raw bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class Dihed3DChiralProperty extends MdlRecord {

    public Dihed3DChiralProperty() {
        super(74, "3D_dihed_chiral", 1, 0);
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
