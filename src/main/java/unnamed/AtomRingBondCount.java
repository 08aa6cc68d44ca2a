/*
 * Collects integer entries for record code 0x1F and passes null and -1 as its last two superclass
 * arguments; text tokens and optionally reversed bytes both become ints in values.
 */
package unnamed;

import java.util.StringTokenizer;

public class AtomRingBondCount extends MdlRecord
{
    public AtomRingBondCount()
    {
        super(0x1F, "Atom_rbcount", null, -1);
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
