/*
 * Record 241 holds one integer and passes 0 to MdlRecord. It is parsed from a text token, or from
 * optionally reversed bytes through bytesToInt.
 */
package unnamed;

import java.util.StringTokenizer;

public class SGroupConfig extends MdlRecord {
	public SGroupConfig(){
		super(241, "SGroupConfig", 0, 0);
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
