package unnamed;

import java.util.StringTokenizer;

public class BondBondSpacing extends CdxProperty {

	/**
	 * Keeps one integer spacing. Unlike BondHashSpacing, it is neither scaled by the constructor
	 * nor divided by ten when parsed.
	 */
	public BondBondSpacing() {
		super(0xcf, "Bond_bond_spacing", 18, 1);
	}
	
	public BondBondSpacing(int spacing) {
		this();
		addEntry(1, spacing);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		int spacing = Integer.parseInt(tokens.nextToken());
		entries.add(spacing);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int spacing = ByteUtils.bytesToInt(bytes, true);
		entries.add(spacing);
	}
	
}
