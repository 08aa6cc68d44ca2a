package unnamed;

import java.util.StringTokenizer;

public class ArrowStyle extends CdxProperty {

	/**
	 * Stores a single integer arrow style, given to the constructor or parsed from one text token
	 * or one binary field.
	 */
	public ArrowStyle() {
		super(0x39, "ArrowStyle", 1, 0);
	}
	
	public ArrowStyle(int style) {
		this();
		// The entry holds the given style.
		addEntry(0, style);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int style = Integer.parseInt(tokens.nextToken());
		entries.add(style);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// Reversing the whole array flips its byte order before decoding.
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int style = ByteUtils.bytesToInt(bytes, true);
		entries.add(style);
	}
	
}
