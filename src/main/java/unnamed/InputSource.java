package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * What a document reads from: a string, bytes, a file or a stream, offered either as bytes or as
 * UTF-8 text. Closing it closes the file or stream unless it was handed over to stay open.
 */
public final class InputSource implements AutoCloseable {
	private final InputStream stream;
	private final boolean closeStream;
	private BufferedReader reader;

	public InputSource(String text) {
		// Encoded as UTF-8 to match the decoding that getReader uses.
		this(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), true);
	}

	public InputSource(byte[] data) {
		this(new ByteArrayInputStream(data), true);
	}

	public InputSource(Path path) throws IOException {
		this(Files.newInputStream(path), true);
	}

	/**
	 * @param closeStream whether close also closes the stream; false leaves it open, e.g. for
	 *            the next entry of a zip stream
	 */
	public InputSource(InputStream stream, boolean closeStream) {
		this.stream = stream;
		this.closeStream = closeStream;
	}

	/**
	 * The reader buffers ahead, so reading the stream directly after getReader may skip bytes.
	 */
	public InputStream getInputStream() {
		return stream;
	}

	/**
	 * The content as UTF-8 text; every call returns the same reader.
	 */
	public BufferedReader getReader() {
		if (reader == null)
			reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
		return reader;
	}

	@Override
	public void close() throws IOException {
		// The reader is not closed separately, since it wraps this same stream.
		if (closeStream)
			stream.close();
	}
}
