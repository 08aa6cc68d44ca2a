package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class AtomOriginalCoords extends CdxProperty {

	/**
	 * Holds x, y and z as three floats kept as read, with no division by ten, unlike AtomCoords.
	 */
	public AtomOriginalCoords() {
		super(0xdf, "Atom_Orig_coords", null, -1);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		float x = Float.parseFloat(tokens.nextToken());
		float y = Float.parseFloat(tokens.nextToken());
		float z = Float.parseFloat(tokens.nextToken());
		entries.add(x);
		entries.add(y);
		entries.add(z);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// Twelve bytes split into three 4-byte floats, and reverse flips each float separately, so
		// the x, y, z order is kept.
		ArrayList<byte[]> data = ByteUtils.splitBytes(bytes, new int[] {4,4,4});
		float x = ByteUtils.bytesToFloat(reverse ? ByteUtils.reverseBytes(data.get(0)) : data.get(0));
		float y = ByteUtils.bytesToFloat(reverse ? ByteUtils.reverseBytes(data.get(1)) : data.get(1));
		float z = ByteUtils.bytesToFloat(reverse ? ByteUtils.reverseBytes(data.get(2)) : data.get(2));
		entries.add(x);
		entries.add(y);
		entries.add(z);
	}
	
}
