/*
 * Record 205 holds eight coordinates for a circular arc as floats in tenths. Each parser adds
 * exactly eight values, either from eight text tokens or from eight two-byte binary fields,
 * dividing each by ten.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CircArcPoints extends MdlRecord {
	public CircArcPoints() {
		super(205, "Circ_Arc_Points", null, -1);
	}

	@Override
	public final void parseText(StringTokenizer st) {
		// Each token is parsed as a float and divided by ten in double precision before narrowing,
		// so "125" becomes 12.5. A missing token makes StringTokenizer throw
		// NoSuchElementException.
		values.add((float)((double)Float.parseFloat(st.nextToken())/10));
		values.add((float)((double)Float.parseFloat(st.nextToken())/10));
		values.add((float)((double)Float.parseFloat(st.nextToken())/10));
		values.add((float)((double)Float.parseFloat(st.nextToken())/10));
		values.add((float)((double)Float.parseFloat(st.nextToken())/10));
		values.add((float)((double)Float.parseFloat(st.nextToken())/10));
		values.add((float)((double)Float.parseFloat(st.nextToken())/10));
		values.add((float)((double)Float.parseFloat(st.nextToken())/10));
	}

	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		// The buffer is split first and each two-byte field is reversed on its own, so reverse
		// changes byte order inside a field but never field order. A field read as 300 gives 30.0.
		ArrayList<byte[]> bytes = ByteUtils.splitBytes(value, new int[]{2, 2, 2, 2, 2, 2, 2, 2});
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(0)) : bytes.get(0), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(1)) : bytes.get(1), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(2)) : bytes.get(2), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(3)) : bytes.get(3), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(4)) : bytes.get(4), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(5)) : bytes.get(5), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(6)) : bytes.get(6), true)/10));
		values.add((float)((double)ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(7)) : bytes.get(7), true)/10));
	}
}
