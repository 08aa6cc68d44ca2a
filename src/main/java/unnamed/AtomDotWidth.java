package unnamed;

import java.util.StringTokenizer;

public class AtomDotWidth extends CdxProperty {

	/**
	 * Holds one width in tenths, so a raw 30 from text or binary is stored as 3.0; reverse flips
	 * the binary byte order first.
	 */
	public AtomDotWidth() {
		super(0xe1, "Atom_DotWidth", 30, 1);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		float width = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		entries.add(width);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		float width = (float) (ByteUtils.bytesToInt(bytes, true) / 10.0);
		entries.add(width);
	}
	
}
