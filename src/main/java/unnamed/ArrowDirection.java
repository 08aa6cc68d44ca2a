package unnamed;

import java.util.StringTokenizer;

public class ArrowDirection extends CdxProperty {

	/**
	 * Wraps one integer arrow direction, set by the constructor or parsed from a text token or a
	 * byte field.
	 */
	public ArrowDirection() {
		super(0x38, "ArrowDir", 0, 0);
	}
	
	public ArrowDirection(int direction) {
		this();
		addEntry(0, direction);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int direction = Integer.parseInt(tokens.nextToken());
		entries.add(direction);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// The whole array is one field, so reversing it swaps that value's byte order before
		// decoding.
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int direction = ByteUtils.bytesToInt(bytes, true);
		entries.add(direction);
	}
	
}
