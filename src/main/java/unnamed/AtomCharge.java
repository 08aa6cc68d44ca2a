package unnamed;

import java.util.StringTokenizer;

public class AtomCharge extends CdxProperty {

	/**
	 * Holds one atom charge, shifting by 16 between the raw integer and the signed value the
	 * parsers keep in entries.
	 */
	public AtomCharge() {
		super(0x1b, "Atom_chg", 16, 0);
	}
	
	// charges are stored with an offset of 16
	public AtomCharge(int charge) {
		this();
		addEntry(0, charge + 16);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		// A token of 15 becomes charge -1, and a token of 17 becomes +1.
		int charge = Integer.parseInt(tokens.nextToken()) - 16;
		entries.add(charge);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int charge = ByteUtils.bytesToInt(bytes, true) - 16;
		entries.add(charge);
	}
	
}
