/*
 * Collects integer entries for the Atom_rxn_stereo record with code 0x50 from a text token or from
 * binary bytes, which are reversed first when flagged.
 */
package unnamed;

import java.util.StringTokenizer;

public class AtomRxnStereo extends MdlRecord
{
    public AtomRxnStereo()
    {
        super(0x50, "Atom_rxn_stereo", 0, 0);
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
