package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class BondAtoms extends CdxProperty {

	/**
	 * Holds the two atom numbers of a bond as ints, lo then hi, taken from the constructor, from
	 * two text tokens or from four binary bytes.
	 */
	public BondAtoms() {
		super(0x27, "Bond_atoms", null, -1);
	}
	
	public BondAtoms(int lo, int hi) {
		this();
		addEntry(1, lo);
		addEntry(1, hi);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int lo = Integer.parseInt(tokens.nextToken());
		int hi = Integer.parseInt(tokens.nextToken());
		entries.add(lo);
		entries.add(hi);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// Two 2-byte fields, each reversed on its own when reverse is set, so lo stays first.
		ArrayList<byte[]> data = ByteUtils.splitBytes(bytes, new int[] {2,2});
		int lo = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(0)) : data.get(0), true);
		int hi = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(1)) : data.get(1), true);
		entries.add(lo);
		entries.add(hi);
	}
	
}
