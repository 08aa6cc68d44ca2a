package unnamed;

import java.util.StringTokenizer;

public class ArrowType extends CdxProperty {

	/**
	 * Keeps one integer arrow type, parsed from a text token or from a byte field whose order
	 * flips when reverse is set.
	 */
	public ArrowType() {
		super(0xdc, "ArrowType", 0x00000000, 0);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int type = Integer.parseInt(tokens.nextToken());
		entries.add(type);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int type = ByteUtils.bytesToInt(bytes, true);
		entries.add(type);
	}
	
}
