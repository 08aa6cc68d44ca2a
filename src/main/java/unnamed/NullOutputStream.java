package unnamed;

import java.io.OutputStream;

/**
 * Output stream that throws away bytes it gets.
 */
final class NullOutputStream extends OutputStream {
	
	/**
	 * Take the bytes and throw them away.
	 */
	@Override
	public final void write(int b) {
	}
}
