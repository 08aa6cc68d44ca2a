package unnamed;

import java.util.StringTokenizer;

public class BasisObjects extends CdxProperty {

	/**
	 * Collects a list of values of any length: text tokens become ints, while binary 2-byte fields
	 * are divided by ten and stored as floats.
	 */
	public BasisObjects() {
		super(0xfb, "Basis_objs", null, -1);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		while(tokens.hasMoreTokens()) {
			entries.add(Integer.parseInt(tokens.nextToken()));
		}
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// One 2-byte piece per pair of bytes, so an input of length 6 gives three pieces.
		int[] sizes = new int[bytes.length / 2];
		java.util.Arrays.fill(sizes, 2);
		for (byte[] subBytes : ByteUtils.splitBytes(bytes, sizes)) {
			float number = (float) (ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(subBytes) : subBytes, true) / 10.0);
			entries.add(number);
		}
	}
	
}
