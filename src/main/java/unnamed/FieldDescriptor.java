package unnamed;

import java.io.IOException;
import java.text.ParseException;
import java.util.Locale;

/** The field descriptors of a Fortran-like fixed-width format (see FixedFormat): A, I, F and E
  * read or write one value in a field of a given width; X, T, TL, TR, / and : only move the
  * position (they are control descriptors and take no value). */
public enum FieldDescriptor {
	/** Aw: text. */
	CHARACTER("A", false),
	/** Iw: a whole number. */
	INTEGER("I", false),
	/** Fw.d: a real number with d decimals. */
	REAL("F", false),
	/** Ew.d: a real number in exponent form with d decimals. */
	EXPONENT("E", false),
	/** nX: n blank columns. */
	POSITIONING_HORIZONTAL("X", true),
	/** Tn: continue at column n. */
	POSITIONING_TAB("T", true),
	/** TLn: move n columns to the left. */
	POSITIONING_TAB_LEFT("TL", true),
	/** TRn: move n columns to the right. */
	POSITIONING_TAB_RIGHT("TR", true),
	/** /: continue on the next line. */
	POSITIONING_VERTICAL("/", true),
	/** : stop when no values are left. */
	FORMAT_SCANNING_CONTROL(":", true);
	
	private final String key;
	private final boolean control;
	
	FieldDescriptor(String key, boolean control) {
		this.key = key;
		this.control = control;
	}
	
	/** The letters that stand for this descriptor in a format string. */
	public String key() {
		return key;
	}
	
	/** Whether this descriptor only positions, taking no value. */
	public boolean isControl() {
		return control;
	}
	
	/** Reads the text of one field (spaces removed, except for CHARACTER fields).
	  * @return a String, an Integer or a Double; null for a blank numeric field when blanks read
	  * as null, or for a malformed one when the context is lenient. */
	public Object parse(FormatSegment f, String text, FormatContext context) throws ParseException {
		switch (this) {
		case CHARACTER:
			// The field text is trimmed, so its leading and trailing blanks are lost.
			return text.trim();
		case INTEGER:
			// A blank integer field reads as 0, unless the context reads blanks as null.
			if (text.isEmpty())
				return context.isBlankAsNull() ? null : Integer.valueOf(0);
			try {
				return Integer.valueOf(Integer.parseInt(text));
			} catch (NumberFormatException e) {
				if (!context.isLenient())
					throw new ParseException("Not a whole number in I" + f.width + ": " + text, 0);
				try {
					// Lenient reading: a decimal such as "12.7" is cut toward zero, to 12; text
					// that is no number at all gives null.
					return Integer.valueOf((int) Double.parseDouble(text));
				} catch (NumberFormatException e2) {
					return null;
				}
			}
		case REAL:
		case EXPONENT:
			if (text.isEmpty())
				return context.isBlankAsNull() ? null : Double.valueOf(0);
			// Fortran writes double-precision exponents with D, as in 1.5D3; Java reads only E or
			// e.
			String t = text.replace('D', 'E').replace('d', 'E');
			try {
				// Example: "12345" in F8.2 reads as 12345 / 10^2 = 123.45.
				if (t.indexOf('.') < 0 && t.indexOf('E') < 0 && t.indexOf('e') < 0)
					// Without a decimal point the last d digits are the decimals, as in Fortran.
					return Double.valueOf(Long.parseLong(t) / Math.pow(10, f.decimals));
				return Double.valueOf(t);
			} catch (NumberFormatException e) {
				if (context.isLenient())
					return null;
				throw new ParseException("Not a number in " + key + f.width + "." + f.decimals + ": " + text, 0);
			}
		default:
			// Control descriptors take no value, so they read as null.
			return null;
		}
	}
	
	/** Writes one value in this descriptor's field. A value too wide for its field is an error
	  * when the context is strict, else the field is filled with asterisks as Fortran does. */
	public String format(FormatSegment f, Object arg, FormatContext context) throws IOException {
		String text;
		switch (this) {
		case CHARACTER:
			text = arg == null ? "" : arg.toString();
			// A width of 0 writes the text whole, neither cut nor padded.
			if (f.width == 0)
				return text;
			// Text longer than the field is cut to its first width characters and is never
			// starred.
			if (text.length() > f.width)
				text = text.substring(0, f.width);
			return pad(text, f.width, context.isLeftJustifyStrings(), ' ');
		case INTEGER:
			if (arg == null)
				return pad("", f.width, false, ' ');
			// A value that is not a Number must be whole-number text, or Long.parseLong throws
			// NumberFormatException instead of IOException.
			long l = arg instanceof Number ? ((Number) arg).longValue() : Long.parseLong(arg.toString().trim());
			text = Long.toString(l);
			// Zero padding comes before fit and only lengthens text up to the width, so a value
			// that overflows is still starred.
			if (context.isZeroPadded())
				text = zeroPad(text, f.width);
			return fit(text, f, arg, context);
		case REAL:
		case EXPONENT:
			if (arg == null)
				return pad("", f.width, false, ' ');
			double d = arg instanceof Number ? ((Number) arg).doubleValue() : Double.parseDouble(arg.toString().trim());
			// Locale.US keeps the decimal point a dot whatever the default locale. Example:
			// 3.14159 gives "3.14" in F6.2 and "3.142E+00" in E10.3.
			text = String.format(Locale.US, "%." + f.decimals + (this == REAL ? "f" : "E"), d);
			// Example: -0.5 in F4.2 gives "-0.50", five characters; without the zero it is "-.50",
			// which fits.
			if (text.length() > f.width && (text.startsWith("0.") || text.startsWith("-0.")))
				// The zero before the point may be left out.
				text = text.replaceFirst("0\\.", ".");
			if (context.isZeroPadded())
				text = zeroPad(text, f.width);
			return fit(text, f, arg, context);
		case POSITIONING_HORIZONTAL:
			// The segment width is the number of blanks written.
			return pad("", f.width, false, ' ');
		case POSITIONING_VERTICAL:
			return "\n";
		default:
			// Tabs and the colon write nothing through this method.
			return "";
		}
	}
	
	/**
	 * Right-justifies the text. A value wider than the field throws when the context is strict,
	 * else it becomes width asterisks: 12345 in I3 gives "***".
	 */
	private static String fit(String text, FormatSegment f, Object arg, FormatContext context) throws IOException {
		if (text.length() <= f.width)
			return pad(text, f.width, false, ' ');
		if (context.isStrict())
			throw new IOException("The value " + arg + " does not fit in a field of width " + f.width);
		return pad("", f.width, false, '*');
	}
	
	/**
	 * Zeros go after any minus sign: "-42" padded to 5 gives "-0042". Text already at or over the
	 * width is unchanged.
	 */
	private static String zeroPad(String text, int width) {
		boolean negative = text.startsWith("-");
		StringBuilder b = new StringBuilder(negative ? text.substring(1) : text);
		while (b.length() + (negative ? 1 : 0) < width)
			b.insert(0, '0');
		return negative ? "-" + b : b.toString();
	}
	
	/**
	 * Fills with c up to the width, with the text on the left when left is true: "7" padded to 3
	 * on the right gives "  7". Text at or over the width comes back unchanged.
	 */
	private static String pad(String text, int width, boolean left, char c) {
		StringBuilder b = new StringBuilder(width);
		if (left)
			b.append(text);
		for (int i = text.length(); i < width; i++)
			b.append(c);
		if (!left)
			b.append(text);
		return b.toString();
	}
}
