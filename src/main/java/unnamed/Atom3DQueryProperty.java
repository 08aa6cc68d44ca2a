/*
 * Holds a text value for tag "3D_atom_query". Text input gives one token with its double quotes
 * removed, and binary input gives the bytes after the first one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class Atom3DQueryProperty extends MdlRecord {

    public Atom3DQueryProperty() {
        super(77, "3D_atom_query", null, -1);
    }

    @Override
    public final void parseText(final StringTokenizer st) {
        // Only the first token is read, and every quote character is removed, so "\"ring\"" is
        // stored as ring.
        this.values.add(st.nextToken().replace("\"", ""));
    }

    @Override
    public final void parseBinary(final byte[] data, final boolean littleEndian) {
        // The lengths {1, n-1} split off one leading byte, and only the last piece is decoded with
        // the platform charset.
        ArrayList<byte[]> parts = ByteUtils.splitBytes(data, new int[]{1, data.length - 1});
        this.values.add(new String(parts.get(parts.size() - 1)));
    }
}
