/*
 * Collects integer entries for the Atom_rgroupAtch record with code 0x35, one per text token or
 * per binary value; the bytes are reversed first when the source order is flagged reversed.
 */
package unnamed;

import java.util.StringTokenizer;

public class AtomRgroupAttachment extends MdlRecord
{
    public AtomRgroupAttachment()
    {
        super(0x35, "Atom_rgroupAtch", 0, 0);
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
