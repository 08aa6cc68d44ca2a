/*
 * Collects a list of numbers for tag "3D_basis_objs". Text input stores every remaining token as
 * an Integer, while binary input stores two-byte values divided by ten as Float, so callers may
 * meet either type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

public class Basis3DObjsProperty extends MdlRecord {

    public Basis3DObjsProperty() {
        super(68, "3D_basis_objs", null, -1);
    }

    @Override
    public final void parseText(final StringTokenizer st) {
        while (st.hasMoreTokens()) {
            final int i = Integer.parseInt(st.nextToken());
            this.values.add(i);
        }
    }

    @Override
    public final void parseBinary(final byte[] data, final boolean littleEndian) {
        // There is one length of 2 for each byte pair, so six bytes yield three pieces.
        final int[] pointer = new int[data.length / 2];
        Arrays.fill(pointer, 2);
        ArrayList<byte[]> properties = ByteUtils.splitBytes(data, pointer);
        for (final byte[] property : properties) {
            // Each pair is put in the order bytesToInt reads and then divided by 10, so a decoded
            // 25 is stored as 2.5f.
            final double i = ByteUtils
                    .bytesToInt((littleEndian ? ByteUtils.reverseBytes(property) : property), true) / 10D;
            this.values.add((float) i);
        }
    }
}
