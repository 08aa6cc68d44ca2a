package unnamed;

import java.util.StringTokenizer;

public class AtomAaMapNumber extends CdxProperty {

	/**
	 * Keeps one integer number, read from a text token or from a binary field; reverse swaps that
	 * field's byte order first.
	 */
	public AtomAaMapNumber() {
		super(0x60, "Atom_aamap_num", 0, 1);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int number = Integer.parseInt(tokens.nextToken());
		entries.add(number);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int number = ByteUtils.bytesToInt(bytes, true);
		entries.add(number);
	}
	
}
