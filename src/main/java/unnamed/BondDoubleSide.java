package unnamed;

import java.util.StringTokenizer;

public class BondDoubleSide extends CdxProperty {

	/**
	 * Holds one integer side value, read unchanged from text or decoded from a byte field after an
	 * optional byte reversal.
	 */
	public BondDoubleSide() {
		super(0x2e, "Bond_dbl_side", 0, 0);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int side = Integer.parseInt(tokens.nextToken());
		entries.add(side);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int side = ByteUtils.bytesToInt(bytes, true);
		entries.add(side);
	}
	
}
