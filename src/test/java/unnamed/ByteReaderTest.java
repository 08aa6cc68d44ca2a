package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

class ByteReaderTest {

	/**
	 * Values above 127 wrap into signed bytes, e.g. 0xFE becomes -2.
	 */
	private static byte[] bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < values.length; i++)
			b[i] = (byte) values[i];
		return b;
	}

	@Test
	void reversedReadsDecodeLittleEndianValues() throws IOException {
		// Binary chemistry files store little-endian values; the reader reverses them for ByteUtils.
		ByteReader r = new ByteReader(new ByteArrayInputStream(bytes(0x34, 0x12, 0xFE, 0xFF, 0x00, 0x00, 0x80, 0x3F)));
		// 34 12 reversed is 12 34, which is 0x1234.
		assertEquals(0x1234, ByteUtils.bytesToInt(r.readBytes(2, true), false));
		// FE FF reversed is 0xFFFE, which read as signed is -2.
		assertEquals(-2, ByteUtils.bytesToInt(r.readBytes(2, true), true));
		// 00 00 80 3F reversed is 0x3F800000, the IEEE 754 float 1.0.
		assertEquals(1.0f, ByteUtils.bytesToFloat(r.readBytes(4, true)));
		// 2 + 2 + 4 bytes read.
		assertEquals(8, r.getPosition());
	}

	@Test
	void bytesPastTheEndReadAsZeroAndAreNotCounted() throws IOException {
		ByteReader r = new ByteReader(new ByteArrayInputStream(bytes(0x01, 0x02, 0x03)));
		// Four bytes are asked for and three exist, so the fourth is padded with 0 and the
		// position stays 3.
		assertArrayEquals(bytes(0x01, 0x02, 0x03, 0x00), r.readBytes(4, false));
		assertEquals(3, r.getPosition());
	}

	@Test
	void signOnlyMattersWhenAsked() {
		assertEquals(0xFFFF, ByteUtils.bytesToInt(bytes(0xFF, 0xFF), false));
		assertEquals(-1, ByteUtils.bytesToInt(bytes(0xFF, 0xFF), true));
		assertEquals(-1L, ByteUtils.bytesToLong(bytes(0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF)));
	}

	@Test
	void splitCutsPiecesShortAtTheEnd() {
		// Five bytes in pieces of 2 give [1,2], [3,4] and [5]. The fourth size gets no piece at
		// all.
		List<byte[]> pieces = ByteUtils.splitBytes(bytes(1, 2, 3, 4, 5), new int[] { 2, 2, 2, 2 });
		assertEquals(3, pieces.size());
		assertArrayEquals(bytes(3, 4), pieces.get(1));
		assertArrayEquals(bytes(5), pieces.get(2));
	}

	@Test
	void hexWritesTheLowBytesMostSignificantFirst() {
		assertEquals("0A", ByteUtils.intToHex(0x1230A, 1));
		// 0x1230A's low three bytes are 01 23 0A.
		assertEquals("01230A", ByteUtils.intToHex(0x1230A, 3));
		assertArrayEquals(bytes(4, 3, 2, 1), ByteUtils.reverseBytes(bytes(1, 2, 3, 4)));
	}
}
