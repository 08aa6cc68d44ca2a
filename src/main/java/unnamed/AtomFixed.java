package unnamed;

import java.util.StringTokenizer;

public class AtomFixed extends CdxProperty {

	/**
	 * Holds one integer flag value, parsed as given from a text token or from one binary field
	 * that is reversed first when asked.
	 */
	public AtomFixed() {
		super(0x42, "Atom_fixed", 1, 0);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int fixed = Integer.parseInt(tokens.nextToken());
		entries.add(fixed);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int fixed = ByteUtils.bytesToInt(bytes, true);
		entries.add(fixed);
	}
	
}
