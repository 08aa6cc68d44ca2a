/*
 * Record type 244, token "SGroupRepeatCount", which stores one Integer parsed from a text token or
 * from binary bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class SGroupRepeatCountAttribute extends MdlRecord {
	public SGroupRepeatCountAttribute() {
		super(244, "SGroupRepeatCount", null, -1);
	}
	
	@Override
	public final void parseText(StringTokenizer tok) {
		values.add(Integer.valueOf(Integer.parseInt(tok.nextToken())));
	}
	
	@Override
	public final void parseBinary(byte[] data, boolean bigEndian) {
		// Reversing big-endian input lets both byte orders share a single bytesToInt call.
		if(bigEndian)
			data = ByteUtils.reverseBytes(data);
		values.add(Integer.valueOf(ByteUtils.bytesToInt(data, true)));
	}
}
