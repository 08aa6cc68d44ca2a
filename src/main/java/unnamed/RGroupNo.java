/*
 * Record 49, RGroupNo, holds one integer. It is parsed with Integer.parseInt from text, or with
 * bytesToInt from optionally reversed binary.
 */
package unnamed;

import java.util.StringTokenizer;

public class RGroupNo extends MdlRecord {
	public RGroupNo(){
		super(49, "RGroupNo", null, -1);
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
