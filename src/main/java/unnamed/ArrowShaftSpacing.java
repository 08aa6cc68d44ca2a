package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ArrowShaftSpacing extends CdxProperty {

	/**
	 * Holds a pair of values, a float followed by an int, read from two text tokens or from a
	 * 5-byte binary field.
	 */
	public ArrowShaftSpacing() {
		super(0xe6, "ArrowShaftSp", null, -1);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		float xpos = Float.parseFloat(tokens.nextToken());
		int ypos = Integer.parseInt(tokens.nextToken());
		entries.add(xpos);
		entries.add(ypos);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// A 4-byte float piece comes first, then a 1-byte int piece, and reverse flips each piece
		// separately, which leaves the single byte unchanged.
		ArrayList<byte[]> data = ByteUtils.splitBytes(bytes, new int[] {4,1});
		float xpos = ByteUtils.bytesToFloat(reverse ? ByteUtils.reverseBytes(data.get(0)) : data.get(0));
		int ypos = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(1)) : data.get(1), true);
		entries.add(xpos);
		entries.add(ypos);
	}
	
}
