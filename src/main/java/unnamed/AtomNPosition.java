package unnamed;

import java.util.StringTokenizer;

public class AtomNPosition extends CdxProperty {

	/**
	 * Stores one integer position from a text token or from a binary field whose byte order is
	 * flipped when reverse is true.
	 */
	public AtomNPosition() {
		super(0x3e, "Atom_npos", 0, 0);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int npos = Integer.parseInt(tokens.nextToken());
		entries.add(npos);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int npos = ByteUtils.bytesToInt(bytes, true);
		entries.add(npos);
	}
	
}
