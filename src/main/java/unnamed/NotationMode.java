package unnamed;

/**
 * Encoding/decoding modes for data lines
 */
public final class NotationMode {
    /**
     * Values written through the fixed format pattern
     */
    public static final int FORMATTED = 1;
    // sign or space followed by the plain digits
    private static int packed = 2;
    /**
     * Leading digit replaced by a squeezed character
     */
    public static final int INLINE = 3;
    /**
     * Difference encoding with a check value at each line start
     */
    public static final int CHECKPOINT = 4;

    static {
        // The packed notation (2) has no public name, so the encoder matches it by the literal
        // case 2.
        int[] values = {FORMATTED, packed, INLINE, CHECKPOINT};
    }
}
