package unnamed;

import java.util.StringTokenizer;

public class AtomMarginWidth extends CdxProperty {

	/**
	 * Holds one margin width as a float. The constructor passes it through roundTimesTen, while
	 * both parsers divide the raw integer by ten, so a raw 15 reads as 1.5.
	 */
	public AtomMarginWidth() {
		super(0xd0, "Atom_margin_width", 15, 1);
	}
	
	public AtomMarginWidth(float margin) {
		this();
		addEntry(1, roundTimesTen(margin));
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		float size = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		entries.add(size);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		float size = (float) (ByteUtils.bytesToInt(bytes, true) / 10.0);
		entries.add(size);
	}
	
}
