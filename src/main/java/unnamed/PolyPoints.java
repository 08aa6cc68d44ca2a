/*
 * Record 17 holds a polyline's coordinates as floats in tenths. The list constructor writes two
 * header entries and then one converted entry per point. Both parsers skip the header and keep
 * only coordinates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

public class PolyPoints extends MdlRecord {
	public PolyPoints(){
		super(17, "Poly_points", null, -1);
	}
	public PolyPoints(ArrayList<Point2f> pts){
		this();
		// The first header value is 2 plus four per point, so three points give 2 + 12 = 14; the
		// second is the point count.
		addEntry(1, 2 + (pts.size() << 2));
		addEntry(1, pts.size());
		for(Point2f p : pts) {
			addEntry(4, convertPoint(p, true));
		}
	}
	@Override
	public final void parseText(StringTokenizer st) {
		// the first token is the point count
		st.nextToken();
		while (st.hasMoreTokens()) {
			values.add((float)((double)Integer.parseInt(st.nextToken())/10));
		}
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		// Every field is two bytes, and fields 0 and 1 are skipped below, so a 10-byte buffer
		// yields 3 coordinates.
		int[] mods = new int[value.length/2];
		Arrays.fill(mods, 2);
		ArrayList<byte[]> bytes = ByteUtils.splitBytes(value, mods);
		// the first two chunks are header values, the rest are coordinates
		for(int m = 2; m < bytes.size(); m++){
			byte[] pt = bytes.get(m);
			values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(pt) : pt, true)/10));
		}
	}
	/**
	 * Swaps each adjacent pair, turning x,y into y,x, and expects an even number of values.
	 */
	public final void swapPairs() {
		ArrayList<Object> swappedValues = new ArrayList<Object>();
		for(int i = 0; i < this.values.size(); i += 2){
			swappedValues.add(values.get(i+1));
			swappedValues.add(values.get(i));
		}
		values.clear();
		values.addAll(swappedValues);
	}
}
