package unnamed;

/** One field of a FixedFormat: its descriptor, its width (for X, T, TL and TR the number of
  * columns) and, for F and E, its number of decimals. */
public final class FormatSegment {
	
	public final FieldDescriptor type;
	public final int width;
	public final int decimals;
	
	public FormatSegment(FieldDescriptor type, int width, int decimals) {
		this.type = type;
		this.width = width;
		this.decimals = decimals;
	}
	
	@Override
	public String toString() {
		return type.key() + width + (type == FieldDescriptor.REAL || type == FieldDescriptor.EXPONENT ? "." + decimals : "");
	}
}
