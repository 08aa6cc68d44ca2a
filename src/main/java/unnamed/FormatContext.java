package unnamed;

/** The options of a FixedFormat, set through FixedFormat.getOptions(). */
public final class FormatContext {
	
	/** Reading: a malformed number reads as null (a real number in an I field as its whole part) instead of failing. */
	private boolean lenient;
	/** Writing: a value too wide for its field fails instead of filling the field with asterisks. */
	private boolean strict;
	/** Reading: a blank numeric field reads as null instead of zero. */
	private boolean blankAsNull;
	/** Reading: lines may end before the format does; the missing fields read as blank. */
	private boolean allowShortLines = true;
	/** Writing: text is left justified in its field instead of right justified. */
	private boolean leftJustifyStrings;
	/** Writing: numbers are padded with zeros instead of spaces. */
	private boolean zeroPadded;
	/** Writing: each formatted line ends with a newline. */
	private boolean appendNewline;
	
	/**
	 * A new context has every option off except allowShortLines: it reads short lines, rejects
	 * malformed numbers, reads blanks as zero, and writes right justified, space padded fields,
	 * with asterisks for overflows and no newline.
	 */
	public boolean isLenient() {
		return lenient;
	}
	
	public void setLenient(boolean lenient) {
		this.lenient = lenient;
	}
	
	public boolean isStrict() {
		return strict;
	}
	
	public void setStrict(boolean strict) {
		this.strict = strict;
	}
	
	public boolean isBlankAsNull() {
		return blankAsNull;
	}
	
	public void setBlankAsNull(boolean blankAsNull) {
		this.blankAsNull = blankAsNull;
	}
	
	public boolean isAllowShortLines() {
		return allowShortLines;
	}
	
	public void setAllowShortLines(boolean allowShortLines) {
		this.allowShortLines = allowShortLines;
	}
	
	public boolean isLeftJustifyStrings() {
		return leftJustifyStrings;
	}
	
	public void setLeftJustifyStrings(boolean leftJustifyStrings) {
		this.leftJustifyStrings = leftJustifyStrings;
	}
	
	public boolean isZeroPadded() {
		return zeroPadded;
	}
	
	public void setZeroPadded(boolean zeroPadded) {
		this.zeroPadded = zeroPadded;
	}
	
	public void setAppendNewline(boolean appendNewline) {
		this.appendNewline = appendNewline;
	}
	
	/**
	 * This is the getter of appendNewline; there is no isAppendNewline.
	 */
	public boolean endsWithNewline() {
		return appendNewline;
	}
}
