/*
 * Collects integer entries for the Atom_rgroupAtLow record with code 0x101, one per text token or
 * per binary value; the bytes are reversed first when the source order is flagged reversed.
 */
package unnamed;

import java.util.StringTokenizer;

public class AtomRgroupAtLow extends MdlRecord
{
    public AtomRgroupAtLow()
    {
        super(0x101, "Atom_rgroupAtLow", 0, 0);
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
