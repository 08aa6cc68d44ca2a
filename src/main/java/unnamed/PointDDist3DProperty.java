/*
 * Reads one float for tag "3D_point_ddist", either parsed from a text token or decoded from raw
 * bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class PointDDist3DProperty extends MdlRecord {

    public PointDDist3DProperty() {
        super(236, "3D_point_ddist", null, -1);
    }

    @Override
    public final void parseText(final StringTokenizer st) {
        // Float.parseFloat throws NumberFormatException when the token is not a number.
        this.values.add(Float.parseFloat(st.nextToken()));
    }

    @Override
    public final void parseBinary(byte[] data, final boolean littleEndian) {
        data = littleEndian ? ByteUtils.reverseBytes(data) : data;
        this.values.add(ByteUtils.bytesToFloat(data));
    }
}
