/*
 * Holds an integer count for tag "Totobjs". The count is read from text or bytes, or supplied
 * directly through the second constructor.
 */
package unnamed;

import java.util.StringTokenizer;

public class TotalObjsProperty extends MdlRecord {

    public TotalObjsProperty() {
        super(2, "Totobjs", null, -1);
    }

    public TotalObjsProperty(final Integer totalObjs) {
        // The fixed setup of the no-argument constructor runs first, and only then is the count
        // passed to addEntry together with 1.
        this();
        this.addEntry(1, totalObjs);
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
