/*
 * Collects string entries for Atom_value: a text token with its double quotes stripped, or binary
 * bytes after the first one, decoded with the platform default charset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class AtomValue extends MdlRecord
{
    public AtomValue()
    {
        super(0x24, "Atom_value", "", 3);
    }

    @Override
    public final void parseText(StringTokenizer st)
    {
        this.values.add(st.nextToken().replace("\"", ""));
    }

    @Override
    public final void parseBinary(byte[] value, boolean reversedOrder)
    {
        ArrayList<byte[]> segments = ByteUtils.splitBytes(value, new int[] {1, value.length - 1});
        this.values.add(new String(segments.get(segments.size() - 1)));
    }
}
