/*
 * Collects float z coordinate entries, dividing each parsed value by ten in double precision
 * before narrowing it to float, whether the value comes from a text token or from optionally
 * reversed bytes read by bytesToFloat.
 */
package unnamed;

import java.util.StringTokenizer;

public class AtomZCoord extends MdlRecord
{
    public AtomZCoord()
    {
        super(0x4E, "Atom_zcoord", 0F, 2);
    }

    public AtomZCoord(float value)
    {
        this();
        addEntry(2, (float) roundTimesTen(value));
    }

    @Override
    public final void parseText(StringTokenizer st)
    {
        double parsed = Float.parseFloat(st.nextToken());
        // Example: the token "25" is stored as 2.5F.
        this.values.add((float)(parsed / 10D));
    }

    @Override
    public final void parseBinary(byte[] value, boolean reversedOrder)
    {
        if(reversedOrder)
            value = ByteUtils.reverseBytes(value);
        double parsed = ByteUtils.bytesToFloat(value);
        this.values.add((float)(parsed / 10D));
    }
}
