/*
 * Record 204, Nostruct_regno, holds one number as a long and passes 0L to MdlRecord. Text goes
 * through Long.parseLong, and binary goes through bytesToLong after optional byte reversal.
 */
package unnamed;

import java.util.StringTokenizer;

public class NoStructRegno extends MdlRecord {
	public NoStructRegno(){
		super(204, "Nostruct_regno", 0l, 10);
	}
	@Override
	public final void parseText(StringTokenizer st) {
		values.add(Long.parseLong(st.nextToken()));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		if(reverse){
			value = ByteUtils.reverseBytes(value);
		}
		values.add(ByteUtils.bytesToLong(value));
	}
}
