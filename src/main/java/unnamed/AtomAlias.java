package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class AtomAlias extends CdxProperty {

	/**
	 * Reads an alias string, stripping quotes and carets from text input and carets from binary
	 * input.
	 */
	public AtomAlias() {
		super(0x19, "Atom_alias", "", 3);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		String alias = tokens.nextToken();
		alias = alias.replaceAll("\"|\\^", "");
		entries.add(alias);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// The first byte is split off and ignored, and the rest is decoded with the platform
		// default charset.
		ArrayList<byte[]> data = ByteUtils.splitBytes(bytes, new int[] {1,bytes.length-1});
		String alias = new String(data.get(data.size()-1));
		alias = alias.replace("^", "");
		entries.add(alias);
	}
	
}
