package unnamed;

import java.util.StringTokenizer;

public class AtomMsDiff extends CdxProperty {

	/**
	 * Holds one mass difference. Both parsers subtract 19 from the raw integer, so a raw 19 gives
	 * 0 and a raw 21 gives 2.
	 */
	public AtomMsDiff() {
		super(0x1d, "Atom_msdif", 19, 0);
	}
	
	// mass differences are stored with an offset of 19
	public AtomMsDiff(int msdif) {
		this();
		addEntry(0, msdif + 19);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int diff = Integer.parseInt(tokens.nextToken()) - 19;
		entries.add(diff);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int diff = ByteUtils.bytesToInt(bytes, true) - 19;
		entries.add(diff);
	}
	
}
