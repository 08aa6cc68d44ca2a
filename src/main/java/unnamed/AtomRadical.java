/*
 * Collects integer entries for the Atom_rad record from one text token or from bytes reversed on
 * request; the int constructor adds its value under 0, the superclass's fourth argument.
 */
package unnamed;

import java.util.StringTokenizer;

public class AtomRadical extends MdlRecord
{
    public AtomRadical()
    {
        super(0x1C, "Atom_rad", 0, 0);
    }

    public AtomRadical(int value)
    {
        this();
        addEntry(0, value);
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
