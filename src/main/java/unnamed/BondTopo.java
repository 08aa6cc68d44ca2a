/*
 * Record 42, Bond_topo, builds pairs 0 chain, 1 arom and 2 ring. Text tokens lose double quotes,
 * and binary values are byte-reversed when asked and then read through bytesToInt.
 */
package unnamed;

import java.util.StringTokenizer;

public class BondTopo extends MdlRecord {
	static {
		new Pair(0, "chain");
		new Pair(1, "arom");
		new Pair(2, "ring");
	}
	public BondTopo(){
		super(42, "Bond_topo", null, -1);
	}
	@Override
	public final void parseText(StringTokenizer st) {
		values.add(st.nextToken().replace("\"", ""));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		if(reverse){
			value = ByteUtils.reverseBytes(value);
		}
		values.add(ByteUtils.bytesToInt(value, true));
	}
}
