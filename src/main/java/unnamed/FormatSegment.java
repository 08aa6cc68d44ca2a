package unnamed;

/**
 * One field of a fixed-width format: its edit descriptor, its width in columns, the digits after
 * the decimal point (or the minimum digits of an integer) and the digits of an exponent.
 */
final class FormatSegment {

	final FormatType type;
	final int width;
	final int decimals;
	final int exponentDigits;

	FormatSegment(FormatType type, int width, int decimals, int exponentDigits) {
		this.type = type;
		this.width = width;
		this.decimals = decimals;
		this.exponentDigits = exponentDigits;
	}

	@Override
	public final String toString() {
		return type.key() + (width >= 0 ? Integer.toString(width) : "") + (decimals >= 0 ? "." + decimals : "") + (exponentDigits >= 0 ? "E" + exponentDigits : "");
	}
}
