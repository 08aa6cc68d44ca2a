package unnamed;

import java.util.StringTokenizer;

public class AtomDisplayFlags extends CdxProperty {

	/**
	 * Keeps one integer of display flags, taken unchanged from a text token or from one binary
	 * field that is byte-reversed when requested.
	 */
	public AtomDisplayFlags() {
		super(0x25, "Atom_dispflags", 0, 1);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int flags = Integer.parseInt(tokens.nextToken());
		entries.add(flags);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int flags = ByteUtils.bytesToInt(bytes, true);
		entries.add(flags);
	}
	
}
