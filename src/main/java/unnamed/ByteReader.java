package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a binary stream a given number of bytes at a time, optionally in reverse order (to turn
 * the other byte order into the one the caller decodes). Past the end of the stream the missing
 * bytes read as zero.
 */
public final class ByteReader {
	private final InputStream in;
	private long position;

	public ByteReader(InputStream in) {
		// Wraps the stream only when it is not already buffered. Closing this reader closes the
		// given stream.
		this.in = in instanceof BufferedInputStream ? in : new BufferedInputStream(in);
	}

	/**
	 * @param count the number of bytes
	 * @param reverse whether to return them last byte first
	 */
	public byte[] readBytes(int count, boolean reverse) throws IOException {
		// A negative count gives an empty array.
		byte[] bytes = new byte[Math.max(0, count)];
		int read = 0;
		// A read may return fewer bytes than asked for, so it loops until the array is full or the
		// stream ends. Unread bytes stay zero.
		while (read < bytes.length) {
			int n = in.read(bytes, read, bytes.length - read);
			if (n < 0)
				break;
			read += n;
		}
		// Counts only the bytes actually read, not the zero padding.
		position += read;
		// The zero padding is reversed too: asking for 4 bytes with only b0, b1 left gives 0, 0,
		// b1, b0.
		if (reverse)
			for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
				byte t = bytes[i];
				bytes[i] = bytes[j];
				bytes[j] = t;
			}
		return bytes;
	}

	/** The number of bytes read so far. */
	public long getPosition() {
		return position;
	}

	public void close() throws IOException {
		in.close();
	}
}
