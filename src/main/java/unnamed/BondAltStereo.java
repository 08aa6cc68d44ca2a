package unnamed;

import java.util.StringTokenizer;

public class BondAltStereo extends CdxProperty {

	/**
	 * Keeps one integer direction, set by the constructor or parsed from a text token or a binary
	 * field.
	 */
	public BondAltStereo() {
		super(0x52, "Bond_alt_stereo", 0, 0);
	}
	
	public BondAltStereo(int direction) {
		this();
		// The direction argument is stored as the single entry.
		addEntry(0, direction);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int direction = Integer.parseInt(tokens.nextToken());
		entries.add(direction);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// The field is one value, so flipping the whole array fixes its byte order.
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int direction = ByteUtils.bytesToInt(bytes, true);
		entries.add(direction);
	}
	
}
