/*
 * Collects integer entries for Atom_valence; the int constructor adds its value under 0, matching
 * the superclass's fourth argument, and parsing takes a text token or bytes reversed on request.
 */
package unnamed;

import java.util.StringTokenizer;

public class AtomValence extends MdlRecord
{
    public AtomValence()
    {
        super(0x1E, "Atom_valence", 0, 0);
    }

    public AtomValence(int value)
    {
        this();
        addEntry(0, value);
    }

    @Override
    public final void parseText(final StringTokenizer st)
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
