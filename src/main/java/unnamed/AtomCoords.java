package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

public class AtomCoords extends CdxProperty {

	/**
	 * Holds an atom's x and y as floats. Both parsers divide the values they read by ten, and the
	 * Point2f constructor hands the point to convertPoint with the flag false.
	 */
	public AtomCoords() {
		super(0x16, "Atom_coords", null, -1);
	}
	
	public AtomCoords(Point2f coord) {
		this();
		addEntry(6, convertPoint(coord, false));
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		float x = (float) (Float.parseFloat(tokens.nextToken()) / 10.0);
		float y = (float) (Float.parseFloat(tokens.nextToken()) / 10.0);
		entries.add(x);
		entries.add(y);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// Two 4-byte floats, each flipped separately when reverse is set, so a raw x of 125.0
		// still becomes 12.5.
		ArrayList<byte[]> data = ByteUtils.splitBytes(bytes, new int[] {4,4});
		float x = (float) (ByteUtils.bytesToFloat(reverse ? ByteUtils.reverseBytes(data.get(0)) : data.get(0)) / 10.0);
		float y = (float) (ByteUtils.bytesToFloat(reverse ? ByteUtils.reverseBytes(data.get(1)) : data.get(1)) / 10.0);
		entries.add(x);
		entries.add(y);
	}
	
}
