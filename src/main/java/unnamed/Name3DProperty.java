/*
 * Holds a text value for tag "3D_name". Text input gives one token with its double quotes removed,
 * and binary input gives the bytes after the first one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class Name3DProperty extends MdlRecord {

    public Name3DProperty() {
        super(69, "3D_name", "", 3);
    }

    @Override
    public final void parseText(final StringTokenizer st) {
        // The token loses every double quote, so "\"site\"" is stored as site.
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
