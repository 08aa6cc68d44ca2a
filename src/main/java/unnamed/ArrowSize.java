package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ArrowSize extends CdxProperty {

	/**
	 * Holds four entries for an arrow: head size and span as floats in tenths, then head count and
	 * direction as ints. The four-argument constructor passes the two floats through
	 * roundTimesTen, while both parsers divide the raw integers by ten.
	 */
	public ArrowSize() {
		super(0xe5, "ArrowSize", 0, 1);
	}
	
	public ArrowSize(float headSize, float span, int headCount, int direction) {
		this();
		addEntry(1, roundTimesTen(headSize));
		addEntry(1, roundTimesTen(span));
		// The headCount and direction arguments are stored as given.
		addEntry(0, headCount);
		addEntry(0, direction);
	}
	
	@Override
	public final void parseText(StringTokenizer tokens) {
		// Tokens 50 120 2 1 give a head size of 5.0, a span of 12.0, a count of 2 and a direction
		// of 1.
		float headSize = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		float span = (float) (Integer.parseInt(tokens.nextToken()) / 10.0);
		int headCount = Integer.parseInt(tokens.nextToken());
		int direction = Integer.parseInt(tokens.nextToken());
		entries.add(headSize);
		entries.add(span);
		entries.add(headCount);
		entries.add(direction);
	}
	
	@Override
	public final void parseBinary(byte[] bytes, boolean reverse) {
		// Six bytes: two 2-byte fields divided by 10f, then two 1-byte ints, each field reversed
		// on its own when reverse is set.
		ArrayList<byte[]> data = ByteUtils.splitBytes(bytes, new int[] {2,2,1,1});
		float headSize = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(0)) : data.get(0), true) / 10f;
		float span = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(1)) : data.get(1), true) / 10f;
		int headCount = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(2)) : data.get(2), true);
		int direction = ByteUtils.bytesToInt(reverse ? ByteUtils.reverseBytes(data.get(3)) : data.get(3), true);
		entries.add(headSize);
		entries.add(span);
		entries.add(headCount);
		entries.add(direction);
	}
	
}
