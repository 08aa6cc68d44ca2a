/*
 * Record 88 holds a pen colour as a java.awt.Color and passes Color.BLACK to MdlRecord. Text
 * supplies red, green and blue as three integer tokens, and binary supplies them as three one-byte
 * fields.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class PenRgbColor extends MdlRecord {
	public PenRgbColor(){
		super(88, "Pen_RGB2Color", Color.BLACK, 7);
	}
	public PenRgbColor(Color c){
		this();
		addEntry(7, c);
	}
	@Override
	public final void parseText(StringTokenizer st) {
		// Color rejects any channel outside 0 to 255 with IllegalArgumentException.
		values.add(new Color(Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken())));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		ArrayList<byte[]> bytes = ByteUtils.splitBytes(value, new int[]{1, 1, 1});
		// Red, green and blue each take one byte, in that order.
		int r = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(0)) : bytes.get(0), false);
		int g = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(1)) : bytes.get(1), false);
		int b = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(2)) : bytes.get(2), false);
		values.add(new Color(r, g, b));
	}
}
