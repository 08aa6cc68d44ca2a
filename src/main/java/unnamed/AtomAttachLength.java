package unnamed;

import java.util.StringTokenizer;

public class AtomAttachLength extends CdxProperty {

	/**
	 * Holds one length in tenths, so a raw integer of 180 from text or binary is stored as 18.0 in
	 * the entries list.
	 */
	public AtomAttachLength() {
		super(0xe0, "Atom_AttachLen", 180, 1);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		float length = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		entries.add(length);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		if(reverse) bytes = ByteUtils.reverseBytes(bytes);
		float length = (float) (ByteUtils.bytesToInt(bytes, true) / 10.0);
		entries.add(length);
	}
	
}
