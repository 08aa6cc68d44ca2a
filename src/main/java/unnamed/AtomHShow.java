package unnamed;

import java.util.StringTokenizer;

public class AtomHShow extends CdxProperty {

	/**
	 * Keeps one integer read straight from a text token or decoded from a byte field, reversing
	 * its byte order when requested.
	 */
	public AtomHShow() {
		super(0x62, "Atom_hshow", 0, 0);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int hshow = Integer.parseInt(tokens.nextToken());
		entries.add(hshow);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int hshow = ByteUtils.bytesToInt(bytes, true);
		entries.add(hshow);
	}
	
}
