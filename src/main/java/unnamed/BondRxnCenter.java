/*
 * Record 44, Bond_rxncenter, holds one reaction-center value per parse. The static block builds
 * code/label pairs, where 12 equals 4 plus 8 and 15 is the sum of 1, 2, 4 and 8. Text tokens lose
 * their double quotes, and binary buffers go through bytesToInt.
 */
package unnamed;

import java.util.StringTokenizer;

public class BondRxnCenter extends MdlRecord {
	static {
		new Pair(1, "center");
		new Pair(2, "nochange");
		new Pair(4, "make/breakbond");
		new Pair(8, "change");
		new Pair(15, "notcenter");
		new Pair(12, "make/break&change");
	}
	public BondRxnCenter(){
		super(44, "Bond_rxncenter", 0, 0);
	}
	@Override
	public final void parseText(StringTokenizer st) {
		values.add(st.nextToken().replace("\"", ""));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		if(reverse){
			value = ByteUtils.reverseBytes(value);
		}
		values.add(ByteUtils.bytesToInt(value, true));
	}
}
