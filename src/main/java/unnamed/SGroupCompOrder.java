/*
 * Record 245 holds one integer and passes 0 to MdlRecord. Text goes through Integer.parseInt, and
 * binary goes through bytesToInt once the bytes are reversed if asked.
 */
package unnamed;

import java.util.StringTokenizer;

public class SGroupCompOrder extends MdlRecord {
	public SGroupCompOrder(){
		super(245, "SGroupCompOrder", 0, 1);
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
