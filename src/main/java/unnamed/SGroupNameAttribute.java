/*
 * Record type 52, token "SGroupName", which stores one string value read from either text or
 * binary input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class SGroupNameAttribute extends MdlRecord {
	public SGroupNameAttribute() {
		super(52, "SGroupName", null, -1);
	}
	
	@Override
	public final void parseText(StringTokenizer tok) {
		// strip quotes from the token string
		values.add(tok.nextToken().replace("\"", ""));
	}
	
	@Override
	public final void parseBinary(byte[] data, boolean bigEndian) {
		// The split uses sizes 1 and length-1; only the last piece is decoded, with the platform
		// default charset.
		ArrayList splitData = ByteUtils.splitBytes(data, new int[] { 1, data.length - 1 });
		values.add(new String(((byte[])splitData.get(splitData.size() - 1))));
	}
}
