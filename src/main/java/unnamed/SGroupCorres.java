package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Record 246, holding five integers.
 */
public class SGroupCorres extends MdlRecord {
	public SGroupCorres(){
		super(246, "SGroupCorres", null, -1);
	}
	@Override
	public final void parseText(StringTokenizer st) {
		// Takes exactly five tokens. Fewer tokens throw NoSuchElementException.
		values.add(Integer.parseInt(st.nextToken()));
		values.add(Integer.parseInt(st.nextToken()));
		values.add(Integer.parseInt(st.nextToken()));
		values.add(Integer.parseInt(st.nextToken()));
		values.add(Integer.parseInt(st.nextToken()));
	}

	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		// Five 1-byte fields, each read as signed, so 0xFF gives -1.
		ArrayList<byte[]> bytes = ByteUtils.splitBytes(value, new int[]{1, 1, 1, 1, 1});
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes((byte[])bytes.get(0)) : (byte[])bytes.get(0), true));
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes((byte[])bytes.get(1)) : (byte[])bytes.get(1), true));
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes((byte[])bytes.get(2)) : (byte[])bytes.get(2), true));
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes((byte[])bytes.get(3)) : (byte[])bytes.get(3), true));
		values.add(ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes((byte[])bytes.get(4)) : (byte[])bytes.get(4), true));
	}
}
