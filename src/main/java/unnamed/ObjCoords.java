/*
 * Record 13 holds an object's coordinates as four floats in tenths. The point constructor adds two
 * converted points through addEntry with 4. Both parsers read four integers and divide each by
 * ten.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

public class ObjCoords extends MdlRecord {
	public ObjCoords(){
		super(13, "Obj_coords", null, -1);
	}
	/**
	 * p1 is added before p2, so entry order follows argument order.
	 */
	public ObjCoords(Point2f p1, Point2f p2){
		this();
		this.addEntry(4, this.convertPoint(p1, true));
		this.addEntry(4, this.convertPoint(p2, true));
	}
	@Override
	public final void parseText(StringTokenizer st) {
		// Text coordinates must be whole numbers because Integer.parseInt rejects decimals; "45"
		// becomes 4.5.
		values.add((float)((double)Integer.parseInt(st.nextToken())/10));
		values.add((float)((double)Integer.parseInt(st.nextToken())/10));
		values.add((float)((double)Integer.parseInt(st.nextToken())/10));
		values.add((float)((double)Integer.parseInt(st.nextToken())/10));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		ArrayList<byte[]> bytes = ByteUtils.splitBytes(value, new int[]{2, 2, 2, 2});
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(0)) : bytes.get(0), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(1)) : bytes.get(1), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(2)) : bytes.get(2), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(3)) : bytes.get(3), true)/10));
	}
}
