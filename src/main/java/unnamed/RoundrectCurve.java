/*
 * Record 15 holds a rounded rectangle's curve as two floats in tenths. The point constructor adds
 * one converted point through addEntry with 4. Both parsers read two values and divide each by
 * ten, so 25 gives 2.5.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

public class RoundrectCurve extends MdlRecord {
	public RoundrectCurve(){
		super(15, "Roundrect_curve", null, -1);
	}
	public RoundrectCurve(Point2f pt){
		this();
		addEntry(4, convertPoint(pt, true));
	}
	@Override
	public final void parseText(StringTokenizer st) {
		values.add((float)((double)Integer.parseInt(st.nextToken())/10));
		values.add((float)((double)Integer.parseInt(st.nextToken())/10));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		// Each two-byte field is reversed separately, so the two values keep their order.
		ArrayList<byte[]> bytes = ByteUtils.splitBytes(value, new int[]{2, 2});
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(0)) : bytes.get(0), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(1)) : bytes.get(1), true)/10));
	}
}
