package unnamed;

import java.nio.charset.Charset;

/**
 * The value kinds of the SK2 stream that the writer uses. Both are little-endian, the order the
 * reader flips its length prefixes from: a P_CHAR is a string with a two-byte length in front (as
 * the two leading sections the reader skips), a LONG_INT a four-byte integer (as the section
 * length prefixes).
 */
public enum FieldType {
	P_CHAR, LONG_INT;

	private static final Charset CHARSET = Charset.forName("ISO-8859-1");

	/**
	 * Encodes a value: a String (any object is taken by its text) for P_CHAR, a Number for
	 * LONG_INT.
	 */
	public final byte[] encode(final Object value) {
		switch (this) {
		case P_CHAR: {
			// ISO-8859-1 gives one byte per character, so the length prefix counts characters;
			// characters outside it become '?'.
			final byte[] text = String.valueOf(value).getBytes(CHARSET);
			final byte[] bytes = new byte[2 + text.length];
			// The length is reversed into little-endian order: a text of 300 bytes gets the prefix
			// bytes 2C 01.
			System.arraycopy(ByteUtils.reverseBytes(ByteUtils.intToBytes(text.length, 2)), 0, bytes, 0, 2);
			System.arraycopy(text, 0, bytes, 2, text.length);
			return bytes;
		}
		case LONG_INT:
		default:
			return ByteUtils.reverseBytes(ByteUtils.intToBytes(((Number) value).intValue(), 4));
		}
	}
}
