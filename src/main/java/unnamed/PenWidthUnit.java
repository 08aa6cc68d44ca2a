/*
 * Record 231 holds one integer and passes 0 to MdlRecord. The int constructor adds its argument
 * through addEntry with 0. Parsers read the value through Integer.parseInt or bytesToInt.
 */
package unnamed;

import java.util.StringTokenizer;

public class PenWidthUnit extends MdlRecord {
	public PenWidthUnit(){
		super(231, "Pen_widthUnit", 0, 0);
	}
	public PenWidthUnit(int penWidthUnit){
		this();
		addEntry(0, penWidthUnit);
	}
	@Override
	public final void parseText(StringTokenizer st) {
		values.add(Integer.parseInt(st.nextToken()));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		if(reverse){
			value = ByteUtils.reverseBytes(value);
		}
		values.add(ByteUtils.bytesToInt(value, true));
	}
}
