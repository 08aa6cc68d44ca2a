/*
 * Record 5 holds a pen width in tenths, and 7 is passed to MdlRecord. Text and binary integers are
 * divided by ten, so a stored 7 reads back as 0.7.
 */
package unnamed;

import java.util.StringTokenizer;

public class PenWidth extends MdlRecord {
	public PenWidth(){
		super(5, "Pen_width", 7, 0);
	}
	public PenWidth(float f){
		this();
		// The float is passed through roundTimesTen before it is stored.
		addEntry(0, roundTimesTen(f));
	}
	@Override
	public final void parseText(StringTokenizer st) {
		values.add((float)((double)Integer.parseInt(st.nextToken())/10));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		if(reverse){
			value = ByteUtils.reverseBytes(value);
		}
		values.add((float)((double)ByteUtils.bytesToInt(value, true)/10));
	}
}
