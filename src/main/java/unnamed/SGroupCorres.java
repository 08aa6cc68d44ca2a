/*
 * Record 246 holds five integers. Text reads exactly five tokens, and binary splits the buffer
 * into five one-byte fields read in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class SGroupCorres extends MdlRecord {
	public SGroupCorres(){
		super(246, "SGroupCorres", null, -1);
	}
	@Override
	public final void parseText(StringTokenizer st) {
		values.add(Integer.parseInt(st.nextToken()));
		values.add(Integer.parseInt(st.nextToken()));
		values.add(Integer.parseInt(st.nextToken()));
		values.add(Integer.parseInt(st.nextToken()));
		values.add(Integer.parseInt(st.nextToken()));
	}

	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		// Each field is one byte converted with bytesToInt(..., true), with reverse applied per
		// field. A five-byte buffer gives one value per byte, so the values follow the byte order
		// of the buffer.
		ArrayList<byte[]> bytes = ByteUtils.splitBytes(value, new int[]{1, 1, 1, 1, 1});
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(0)) : bytes.get(0), true));
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(1)) : bytes.get(1), true));
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(2)) : bytes.get(2), true));
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(3)) : bytes.get(3), true));
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(bytes.get(4)) : bytes.get(4), true));
	}
}
