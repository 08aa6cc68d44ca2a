/*
 * Holds a text label for tag "SGroupSRULabel". Text input gives one token with its double quotes
 * removed, and binary input gives the bytes after the first one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class SGroupSruLabelProperty extends MdlRecord {

    public SGroupSruLabelProperty() {
        super(248, "SGroupSRULabel", "n", 3);
    }

    @Override
    public final void parseText(final StringTokenizer st) {
        // Only the first token is read, so a label containing a space keeps just its first word.
        this.values.add(st.nextToken().replace("\"", ""));
    }

    @Override
    public final void parseBinary(final byte[] data, final boolean littleEndian) {
        // The lengths {1, n-1} split off one leading byte, and only the last piece is decoded with
        // the platform charset.
        final ArrayList<byte[]> parts = ByteUtils.splitBytes(data, new int[]{1, data.length - 1});
        this.values.add(new String(parts.get(parts.size() - 1)));
    }
}
