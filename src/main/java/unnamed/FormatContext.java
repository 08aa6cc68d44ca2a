package unnamed;

/**
 * The options of one fixed-width format: how blank or unreadable fields are read, how strings
 * are placed in their fields, and whether output ends with a newline.
 */
public final class FormatContext {

	private boolean lenient;
	private boolean strict;
	private boolean appendNewline;
	private boolean zeroPadded;
	private boolean leftJustifyStrings;
	private boolean blankAsNull;
	private boolean allowShortLines;

	/**
	 * When set, a numeric field holding text that is not a number reads as null instead of failing,
	 * and a string field is read without the blanks that pad it.
	 */
	public final void setLenient(boolean lenient) {
		this.lenient = lenient;
	}

	public final boolean isLenient() {
		return lenient;
	}

	/** When set, a value too wide for its field is written as asterisks, as FORTRAN does; otherwise it is written in full. */
	public final void setStrict(boolean strict) {
		this.strict = strict;
	}

	public final boolean isStrict() {
		return strict;
	}

	/** When set, each formatted record ends with a newline. */
	public final void setAppendNewline(boolean appendNewline) {
		this.appendNewline = appendNewline;
	}

	public final boolean endsWithNewline() {
		return appendNewline;
	}

	/** When set, integers are padded to their field width with zeros instead of blanks. */
	public final void setZeroPadded(boolean zeroPadded) {
		this.zeroPadded = zeroPadded;
	}

	public final boolean isZeroPadded() {
		return zeroPadded;
	}

	/** When set, strings are placed at the left of their fields; FORTRAN places them at the right. */
	public final void setLeftJustifyStrings(boolean leftJustifyStrings) {
		this.leftJustifyStrings = leftJustifyStrings;
	}

	/** The same option under the names the writers of aligned columns set it by. */
	public final void setLeftAlign(boolean leftAlign) {
		this.setLeftJustifyStrings(leftAlign);
	}

	public final void setAligned(boolean aligned) {
		this.setLeftJustifyStrings(aligned);
	}

	public final boolean isLeftJustifyStrings() {
		return leftJustifyStrings;
	}

	/** When set, a blank numeric field reads as null; otherwise it reads as zero, as in FORTRAN. */
	public final void setBlankAsNull(boolean blankAsNull) {
		this.blankAsNull = blankAsNull;
	}

	public final boolean isBlankAsNull() {
		return blankAsNull;
	}

	/**
	 * Marks a format whose lines may end before its last fields. The fields past the end of a
	 * line are read as blank fields, so with blankAsNull they read as null.
	 */
	public final void setAllowShortLines(boolean allowShortLines) {
		this.allowShortLines = allowShortLines;
	}

	public final boolean isAllowShortLines() {
		return allowShortLines;
	}
}
