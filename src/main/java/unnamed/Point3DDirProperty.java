/*
 * Reads one integer for tag "3D_point_dir", either from a decimal text token or from raw bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class Point3DDirProperty extends MdlRecord {

    public Point3DDirProperty() {
        super(76, "3D_point_dir", 0, 0);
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
