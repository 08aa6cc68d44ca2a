/*
 * Record 84 holds a pen dash style as a code/label pair, and solidStyle (0) is passed to
 * MdlRecord. DASH, DOT and DASH_DOT are codes 1 to 3. The Pair constructor adds the given style
 * through addEntry with 0.
 */
package unnamed;

import java.util.StringTokenizer;

public class PenStyleToken extends MdlRecord {
	private static Pair solidStyle = new Pair(0, "SOLID");
	public static final Pair dashStyle = new Pair(1, "DASH");
	static {
		new Pair(2, "DOT");
		new Pair(3, "DASH_DOT");
	}
	public PenStyleToken(){
		super(84, "Pen_style_token", solidStyle, 0);
	}
	public PenStyleToken(Pair sty){
		this();
		addEntry(0, sty);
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
