/*
 * Holds one topology entry whose type depends on the input: text keeps the token as a String,
 * binary decodes an int.
 */
package unnamed;

import java.util.StringTokenizer;

public class BondQueryTopology extends CdxProperty {
	
	static {
		new Pair<>(0x01, "ring");
		new Pair<>(0x02, "chain");
	}

	public BondQueryTopology() {
		super(0x2b, "Bond_qtopo", 0x00, 0);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		String topology = tokens.nextToken();
		// A token written as "ring" with its quotes is stored as ring.
		topology = topology.replace("\"", "");
		entries.add(topology);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		int topology = ByteUtils.bytesToInt(bytes, true);
		entries.add(topology);
	}
	
}
