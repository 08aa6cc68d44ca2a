package unnamed;

import java.util.StringTokenizer;

public class AtomHPosition extends CdxProperty {

	/**
	 * Keeps a single integer position, read as given from text or decoded from one binary field
	 * after an optional byte reversal.
	 */
	public AtomHPosition() {
		super(0x26, "Atom_hpos", 0, 0);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int pos = Integer.parseInt(tokens.nextToken());
		entries.add(pos);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int pos = ByteUtils.bytesToInt(bytes, true);
		entries.add(pos);
	}
	
}
