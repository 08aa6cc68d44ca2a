package unnamed;

import java.util.Arrays;
import java.util.StringTokenizer;

public class AtomList extends CdxProperty {

	public AtomList() {
		super(0x18, "Atom_list", null, -1);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		// The first token is skipped, and the remaining tokens are read as ints.
		tokens.nextToken();
		while(tokens.hasMoreTokens()) {
			entries.add(Integer.parseInt(tokens.nextToken()));
		}
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// one leading byte, followed by 2-byte values
		int[] sizes = new int[(bytes.length/2)+1];
		Arrays.fill(sizes, 2);
		sizes[0] = 1;
		// The leading 1-byte piece is dropped, and each 2-byte piece is read as an int.
		for(byte[] subBytes : ByteUtils.splitBytes(bytes, sizes)) {
			if(subBytes.length == 2) {
				int num = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(subBytes) : subBytes, true);
				entries.add(num);
			}
		}
	}
	
}
