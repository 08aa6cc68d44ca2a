/*
 * Record 12, Parent, holds one integer. It is read with Integer.parseInt from text, or with
 * bytesToInt from optionally reversed bytes.
 */
package unnamed;

import java.util.StringTokenizer;

public class ParentProp extends MdlRecord {
	public ParentProp(){
		super(12, "Parent", null, -1);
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
