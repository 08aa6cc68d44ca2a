/*
 * Record 202 holds one string and passes an empty string to MdlRecord. Text strips double quotes
 * from the token, and binary drops the first byte and decodes the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class SGroupContext extends MdlRecord {
	public SGroupContext(){
		super(202, "SGroupContext", "", 3);
	}
	@Override
	public final void parseText(StringTokenizer st) {
		values.add(st.nextToken().replace("\"", ""));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		ArrayList<byte[]> bytes = ByteUtils.splitBytes(value, new int[]{1, value.length - 1});
		// new String uses the platform default charset, so non-ASCII bytes can decode differently
		// between systems.
		values.add(new String(bytes.get(bytes.size() - 1)));
	}
}
