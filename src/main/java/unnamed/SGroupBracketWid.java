/*
 * Record 249 holds one integer and passes 10 to MdlRecord. Text uses Integer.parseInt, and binary
 * uses bytesToInt after the buffer is reversed when reverse is set.
 */
package unnamed;

import java.util.StringTokenizer;

public class SGroupBracketWid extends MdlRecord {
	public SGroupBracketWid(){
		super(249, "SGroupBracketWid", 10, 1);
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
