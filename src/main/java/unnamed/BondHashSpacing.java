package unnamed;

import java.util.StringTokenizer;

public class BondHashSpacing extends CdxProperty {

	/**
	 * Holds one spacing as a float. The constructor passes it through roundTimesTen, and both
	 * parsers divide the raw integer by ten, so a raw 30 reads as 3.0.
	 */
	public BondHashSpacing() {
		super(0xce, "Bond_hash_spacing", 30, 1);
	}
	
	public BondHashSpacing(float spacing) {
		this();
		addEntry(1, roundTimesTen(spacing));
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		float spacing = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		entries.add(spacing);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		float spacing = (float) (ByteUtils.bytesToInt(bytes, true) / 10.0);
		entries.add(spacing);
	}
	
}
