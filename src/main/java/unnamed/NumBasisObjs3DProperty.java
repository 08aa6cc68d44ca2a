/*
 * Reads one integer for tag "3D_num_basis_objs", either from a decimal text token or from raw
 * bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class NumBasisObjs3DProperty extends MdlRecord {

    public NumBasisObjs3DProperty() {
        super(67, "3D_num_basis_objs", null, -1);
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
