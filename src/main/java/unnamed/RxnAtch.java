/*
 * Record 48 holds two attachment integers. The int constructor adds them with addEntry(1, ...) in
 * argument order. Text reads two tokens, and binary splits into two two-byte fields, each reversed
 * on its own when requested.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class RxnAtch extends MdlRecord {
	public RxnAtch(){
		super(48, "RxnAtch", null, -1);
	}
	public RxnAtch(int atch1, int atch2){
		this();
		// Stores the two attachment numbers.
		addEntry(1, atch1);
		addEntry(1, atch2);
	}
	@Override
	public final void parseText(StringTokenizer st) {
		values.add(Integer.parseInt(st.nextToken()));
		values.add(Integer.parseInt(st.nextToken()));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		ArrayList<byte[]> bytes = ByteUtils.splitBytes(value, new int[]{2,2});
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(0)) : bytes.get(0), true));
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(1)) : bytes.get(1), true));
	}
}
