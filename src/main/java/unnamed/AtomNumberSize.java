package unnamed;

import java.util.StringTokenizer;

public class AtomNumberSize extends CdxProperty {

	/**
	 * Stores one integer size, parsed unchanged from a text token or decoded from one byte field
	 * after an optional reversal.
	 */
	public AtomNumberSize() {
		super(0xe9, "Atom_NumSize", 6, 0);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int size = Integer.parseInt(tokens.nextToken());
		entries.add(size);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int size = ByteUtils.bytesToInt(bytes, true);
		entries.add(size);
	}
	
}
