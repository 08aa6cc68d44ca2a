/*
 * Record 250 holds one integer. Text goes through Integer.parseInt, and binary goes through
 * bytesToInt after the buffer is reversed when reverse is set.
 */
package unnamed;

import java.util.StringTokenizer;

public class NumBasisObjs extends MdlRecord {
	public NumBasisObjs(){
		super(250, "Num_basis_objs", null, -1);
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
