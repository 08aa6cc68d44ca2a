/*
 * Collects string entries for Atom_symbol: either a text token with every double quote removed, or
 * a binary value whose first byte is dropped and whose remaining bytes are decoded with the
 * platform default charset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class AtomSymbol extends MdlRecord
{
    public AtomSymbol()
    {
        super(0xE8, "Atom_symbol", "", 3);
    }

    public AtomSymbol(String value)
    {
        this();
        addEntry(3, value);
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
