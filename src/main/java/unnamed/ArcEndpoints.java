/*
 * Holds the two end points of an arc as four floats, x1, y1, x2, y2, filled either by the
 * two-point constructor or by one of the parse methods. Both parsers divide raw integers by ten
 * and append to the inherited entries list rather than replacing it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ArcEndpoints extends CdxProperty {
	
	public ArcEndpoints() {
		super(0x10, "Arc_endpts", null, -1);
	}
	
	public ArcEndpoints(MarkedPoint2f start, MarkedPoint2f end) {
		this();
		addEntry(4, convertPoint(start, true));
		addEntry(4, convertPoint(end, true));
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		// Text values are integers in tenths, so tokens 125 -40 300 0 give 12.5, -4.0, 30.0 and
		// 0.0.
		float coordX1 = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		float coordY1 = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		float coordX2 = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		float coordY2 = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		entries.add(coordX1);
		entries.add(coordY1);
		entries.add(coordX2);
		entries.add(coordY2);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// Eight bytes become four 2-byte fields, and reverse flips each field on its own, so the
		// field order stays x1, y1, x2, y2.
		ArrayList<byte[]> data = ByteUtils.splitBytes(bytes, new int[] {2,2,2,2});
		float coordX1 = (float) (ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(0)) : data.get(0), true) / 10.0);
		float coordY1 = (float) (ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(1)) : data.get(1), true) / 10.0);
		float coordX2 = (float) (ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(2)) : data.get(2), true) / 10.0);
		float coordY2 = (float) (ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(3)) : data.get(3), true) / 10.0);
		entries.add(coordX1);
		entries.add(coordY1);
		entries.add(coordX2);
		entries.add(coordY2);
	}
	
}
