/*
 * Record type 256, token "SGroupNestLevel", which stores one Integer parsed from a text token or
 * from binary bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class SGroupNestLevelAttribute extends MdlRecord {
	public SGroupNestLevelAttribute() {
		super(256, "SGroupNestLevel", Integer.valueOf(0), 1);
	}
	
	@Override
	public final void parseText(StringTokenizer tok) {
		values.add(Integer.valueOf(Integer.parseInt(tok.nextToken())));
	}
	
	@Override
	public final void parseBinary(byte[] data, boolean bigEndian) {
		// Big-endian bytes are reversed first, so both byte orders reach bytesToInt with the same
		// true flag.
		if(bigEndian)
			data = ByteUtils.reverseBytes(data);
		values.add(Integer.valueOf(ByteUtils.bytesToInt(data, true)));
	}
}
