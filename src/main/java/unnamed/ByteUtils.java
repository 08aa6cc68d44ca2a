package unnamed;

import java.util.ArrayList;

/**
 * Helpers for the binary record formats. Multi-byte values are read and written with the first
 * byte most significant; callers reverse the bytes first for the other order.
 */
public final class ByteUtils {

	private ByteUtils() {
	}

	/**
	 * Returns a reversed copy of the given bytes.
	 */
	public static byte[] reverseBytes(byte[] bytes) {
		byte[] reversed = new byte[bytes.length];
		for(int i = 0; i < bytes.length; i++) {
			reversed[i] = bytes[bytes.length - 1 - i];
		}
		return reversed;
	}

	/**
	 * Cuts the bytes into consecutive pieces of the given sizes. A piece that runs past the end
	 * is cut short, and pieces that start past the end are left out.
	 */
	public static ArrayList<byte[]> splitBytes(byte[] bytes, int[] sizes) {
		ArrayList<byte[]> pieces = new ArrayList<>();
		int offset = 0;
		for(int size : sizes) {
			// Stops at the first piece that would start at the end or past it, so the list can
			// hold fewer pieces than sizes. Empty bytes give an empty list.
			if(offset >= bytes.length) {
				break;
			}
			// A negative size gives an empty piece and leaves the offset where it was.
			int length = Math.max(0, Math.min(size, bytes.length - offset));
			byte[] piece = new byte[length];
			System.arraycopy(bytes, offset, piece, 0, length);
			pieces.add(piece);
			offset += length;
		}
		return pieces;
	}

	/**
	 * Reads the bytes as one integer, first byte most significant. With signed set the top bit of
	 * the first byte is the sign, otherwise the value is read as unsigned.
	 */
	public static int bytesToInt(byte[] bytes, boolean signed) {
		// Keeps the low 32 bits: unsigned FF FF FF FF is 4294967295 as a long and -1 as an int.
		return (int)bytesToLong(bytes, signed);
	}

	/**
	 * Reads the bytes as one signed long, first byte most significant.
	 */
	public static long bytesToLong(byte[] bytes) {
		return bytesToLong(bytes, true);
	}

	private static long bytesToLong(byte[] bytes, boolean signed) {
		long value = 0;
		for(byte b : bytes) {
			// With more than 8 bytes the leading ones shift out, and only the last 8 count.
			value = (value << 8) | (b & 0xFF);
		}
		// Sign extension for lengths under 8 (8 bytes already fill the long): signed FF FE is
		// 65534 - 65536 = -2. Empty bytes give 0.
		if(signed && bytes.length > 0 && bytes.length < 8 && (bytes[0] & 0x80) != 0) {
			value -= 1L << (bytes.length * 8);
		}
		return value;
	}

	/**
	 * Reads four bytes, first byte most significant, as the bits of a float.
	 */
	public static float bytesToFloat(byte[] bytes) {
		return Float.intBitsToFloat(bytesToInt(bytes, true));
	}

	/**
	 * Writes the low count bytes of the value, most significant first.
	 */
	public static byte[] intToBytes(int value, int count) {
		byte[] bytes = new byte[count];
		for(int i = 0; i < count; i++) {
			// The unsigned shift takes each byte from the top down: 0x1234 with count 2 gives 12
			// 34, and with count 1 gives 34.
			bytes[i] = (byte)(value >>> ((count - 1 - i) * 8));
		}
		return bytes;
	}

	/**
	 * Formats the low count bytes of the value as upper-case hex, two digits per byte.
	 */
	public static String intToHex(int value, int count) {
		return toHexString(intToBytes(value, count));
	}

	/**
	 * Formats the bytes as upper-case hex, two digits per byte.
	 */
	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for(byte b : bytes) {
			// The mask undoes the sign extension of the shift, so byte 0xAB gives "AB".
			sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
			sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
		}
		return sb.toString();
	}
}
