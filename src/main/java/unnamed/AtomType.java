/*
 * Collects integer entries for Atom_type, whose superclass arguments are 6 and 1; the int
 * constructor adds under the same 1, and parsing takes a text token or optionally reversed bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class AtomType extends MdlRecord
{
    public AtomType()
    {
        super(0x17, "Atom_type", 6, 1);
    }

    public AtomType(int value)
    {
        this();
        addEntry(1, value);
    }

    @Override
    public final void parseText(StringTokenizer st)
    {
        this.values.add(Integer.parseInt(st.nextToken()));
    }

    @Override
    public final void parseBinary(byte[] value, boolean reversedOrder)
    {
        if(reversedOrder)
            value = ByteUtils.reverseBytes(value);
        this.values.add(ByteUtils.bytesToInt(value, true));
    }
}
