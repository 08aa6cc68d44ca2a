/*
 * Holds integer entries for the Atom_number record: a text token is parsed as an int, and binary
 * bytes are reversed when flagged, then converted by bytesToInt.
 */
package unnamed;

import java.util.StringTokenizer;

public class AtomNumber extends MdlRecord
{
    public AtomNumber()
    {
        super(0x1A, "Atom_number", 0, 1);
    }

    @Override
    public final void parseText(StringTokenizer tokenizer)
    {
        values.add(Integer.parseInt(tokenizer.nextToken()));
    }

    @Override
    public final void parseBinary(byte[] values, boolean reversedOrder)
    {
        if(reversedOrder)
            values = ByteUtils.reverseBytes(values);
        this.values.add(ByteUtils.bytesToInt(values, true));
    }
}
