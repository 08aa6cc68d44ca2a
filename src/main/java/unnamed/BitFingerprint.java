package unnamed;

import java.util.BitSet;
import java.util.Random;

/**
 * Abstract superclass for bit fingerprint-type descriptors.
 */
public abstract class BitFingerprint extends Descriptor
{
	protected BitSet bits;
	private int position;
	protected int bitCount;
	
	/** The fingerprints start with no result, as a descriptor without a default value. */
	protected BitFingerprint()
	{
		super(null, null);
	}
	
	@Override
	protected final boolean isApplicable()
	{
		this.position = 0;
		this.bits = null;
		if (molecule != null)
		{
			// The extra bit at bitCount is always set, so the BitSet length stays bitCount + 1
			// even when no other bits are set.
			this.bits = new BitSet(bitCount + 1);
			bits.set(bitCount);
		}
		return true;
	}
	
	/**
	 * Sets the next bit in the stream to the given value.
	 * 
	 * @param value bit value
	 */
	protected final void appendBit(boolean value)
	{
		// Bits fill from index 0 in call order; the position resets each time isApplicable runs.
		this.bits.set(position++, value);
	}
	
	/**
	 * Hash text to a bit value.
	 * 
	 * @param text text to hash
	 */
	protected final void setBitFromText(StringBuilder text)
	{
		// Seeding with the text hash makes equal text always choose the same bit, in range 0 to
		// bitCount - 1.
		Random rand = new Random(text.toString().hashCode());
		bits.set(rand.nextInt(bitCount));
	}
}
