/*
 * Reads one integer for tag "3D_exclus_ignore", either from a decimal text token or from raw
 * bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class Exclus3DIgnoreProperty extends MdlRecord {

    public Exclus3DIgnoreProperty() {
        super(83, "3D_exclus_ignore", 0, 0);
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
