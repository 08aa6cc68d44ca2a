/*
 * Wraps a heap ByteBuffer that starts at 512 KiB and doubles its capacity whenever a write would
 * reach the end, copying the old contents and keeping the write position.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class GrowableByteBuffer {
	private int l = 512 * 1024;
	public ByteBuffer b;

	public GrowableByteBuffer(int length) {
		this.b = ByteBuffer.allocate(this.l);
	}

	private void grow(int position) {
		this.l <<= 1;
		ByteBuffer b2 = ByteBuffer.allocate(this.l);
		b2.put(this.b.array());
		this.b = b2;
		this.b.position(position);
	}

	public void write(byte[] data) {
		// Doubling repeats until the data fits with a byte to spare: at position 500 KiB, writing
		// 100 KiB grows the buffer once, to 1 MiB.
		while (this.b.position() + data.length >= this.l) {
			grow(this.b.position());
		}
		this.b.put(data);
	}

	public void writeByte(byte data) {
		if (this.b.position() + 1 >= this.l) {
			grow(this.b.position());
		}
		this.b.put(data);
	}
}
