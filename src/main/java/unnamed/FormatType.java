package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;

/**
 * The FORTRAN edit descriptors a fixed-width format is made of. Data descriptors read and write
 * one value each; control descriptors (spacing, tabs, new lines) take no value.
 */
public enum FormatType {
	INTEGER("I", false),
	REAL("F", false),
	EXPONENTIAL("E", false),
	DOUBLE_PRECISION("D", false),
	GENERAL("G", false),
	LOGICAL("L", false),
	CHARACTER("A", false),
	POSITIONING_HORIZONTAL("X", true),
	POSITIONING_TAB("T", true),
	POSITIONING_TAB_LEFT("TL", true),
	POSITIONING_TAB_RIGHT("TR", true),
	POSITIONING_VERTICAL("/", true),
	FORMAT_SCANNING_CONTROL(":", true);

	private final String key;
	private final boolean control;

	FormatType(String key, boolean control) {
		this.key = key;
		this.control = control;
	}

	/** The descriptor's letters as a format string writes them. */
	public final String key() {
		return key;
	}

	public static FormatType[] all() {
		return values();
	}

	/** True for the descriptors that take no value. */
	public final boolean isControl() {
		return control;
	}

	/**
	 * Reads one field's text. Integers read as Integer, the real descriptors as Double, logicals
	 * as Boolean and characters as String; a blank numeric field reads as zero, or null with the
	 * blankAsNull option.
	 */
	public final Object parse(FormatSegment segment, String text, FormatContext context) throws ParseException {
		if (this == CHARACTER) {
			// Lenient reading drops the blanks that pad a string in its field.
			return context.isLenient() ? text.trim() : text;
		}
		String t = text.trim();
		if (t.length() == 0) {
			if (context.isBlankAsNull()) {
				return null;
			}
			switch (this) {
			case INTEGER:
				return Integer.valueOf(0);
			case LOGICAL:
				return Boolean.FALSE;
			default:
				return Double.valueOf(0);
			}
		}
		try {
			switch (this) {
			case INTEGER:
				return Integer.valueOf(Integer.parseInt(t.startsWith("+") ? t.substring(1) : t));
			case LOGICAL: {
				char c = Character.toUpperCase(t.charAt(t.charAt(0) == '.' && t.length() > 1 ? 1 : 0));
				if (c == 'T') {
					return Boolean.TRUE;
				}
				if (c == 'F') {
					return Boolean.FALSE;
				}
				throw new NumberFormatException(t);
			}
			default: {
				String number = t.replace('D', 'E').replace('d', 'e');
				double value = Double.parseDouble(number);
				// Without a decimal point the last d digits of the mantissa are the decimals.
				if (number.indexOf('.') < 0 && segment.decimals > 0) {
					value /= Math.pow(10, segment.decimals);
				}
				return Double.valueOf(value);
			}
			}
		} catch (NumberFormatException e) {
			if (context.isLenient()) {
				return null;
			}
			throw new ParseException("Cannot read \"" + text + "\" with " + segment, 0);
		}
	}

	/**
	 * Writes one value in its field. A null value writes a blank field; control descriptors write
	 * their spacing. A value too wide for its field is written in full, or as asterisks with the
	 * strict option.
	 */
	public final String format(FormatSegment segment, Object value, FormatContext context) {
		switch (this) {
		case POSITIONING_HORIZONTAL:
			return pad("", Math.max(segment.width, 0), false, ' ');
		case POSITIONING_VERTICAL:
			return "\n";
		case FORMAT_SCANNING_CONTROL:
		case POSITIONING_TAB:
		case POSITIONING_TAB_LEFT:
		case POSITIONING_TAB_RIGHT:
			return "";
		default:
			break;
		}
		int width = segment.width;
		if (value == null) {
			return pad("", Math.max(width, 0), false, ' ');
		}
		String text;
		switch (this) {
		case CHARACTER: {
			text = value.toString();
			if (width < 0) {
				return text;
			}
			// FORTRAN writes the leftmost characters of a string too long for its field.
			if (text.length() > width) {
				return text.substring(0, width);
			}
			return pad(text, width, context.isLeftJustifyStrings(), ' ');
		}
		case LOGICAL:
			text = Boolean.TRUE.equals(value) ? "T" : "F";
			break;
		case INTEGER: {
			long n = ((Number) value).longValue();
			String digits = Long.toString(Math.abs(n));
			while (digits.length() < segment.decimals) {
				digits = "0" + digits;
			}
			if (context.isZeroPadded() && width > 0) {
				while (digits.length() + (n < 0 ? 1 : 0) < width) {
					digits = "0" + digits;
				}
			}
			text = (n < 0 ? "-" : "") + digits;
			break;
		}
		case REAL:
			text = fixed(((Number) value).doubleValue(), Math.max(segment.decimals, 0));
			break;
		case GENERAL: {
			double v = ((Number) value).doubleValue();
			int d = Math.max(segment.decimals, 0);
			text = v != 0 && (Math.abs(v) < 0.1 || Math.abs(v) >= Math.pow(10, d)) ? exponential(v, d, segment.exponentDigits, 'E') : fixed(v, d);
			break;
		}
		default:
			text = exponential(((Number) value).doubleValue(), Math.max(segment.decimals, 0), segment.exponentDigits, this == DOUBLE_PRECISION ? 'D' : 'E');
			break;
		}
		if (width >= 0 && text.length() > width) {
			return context.isStrict() ? pad("", width, false, '*') : text;
		}
		return width < 0 ? text : pad(text, width, false, ' ');
	}

	private static String fixed(double v, int decimals) {
		return new BigDecimal(v).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}

	/** FORTRAN's E form: a mantissa 0.ddd and a signed exponent of two digits or more. */
	private static String exponential(double v, int decimals, int exponentDigits, char letter) {
		int exponent = 0;
		BigDecimal mantissa = BigDecimal.ZERO.setScale(decimals);
		if (v != 0) {
			exponent = (int) Math.floor(Math.log10(Math.abs(v))) + 1;
			mantissa = new BigDecimal(v / Math.pow(10, exponent)).setScale(decimals, RoundingMode.HALF_UP);
			// Rounding up to 1.000 moves the point one more place.
			if (mantissa.abs().compareTo(BigDecimal.ONE) >= 0) {
				exponent++;
				mantissa = new BigDecimal(v / Math.pow(10, exponent)).setScale(decimals, RoundingMode.HALF_UP);
			}
		}
		String m = mantissa.abs().toPlainString();
		String e = Integer.toString(Math.abs(exponent));
		while (e.length() < Math.max(exponentDigits, 2)) {
			e = "0" + e;
		}
		return (v < 0 ? "-" : "") + m + letter + (exponent < 0 ? "-" : "+") + e;
	}

	private static String pad(String text, int width, boolean left, char fill) {
		StringBuilder builder = new StringBuilder(Math.max(width, text.length()));
		if (left) {
			builder.append(text);
		}
		for (int i = text.length(); i < width; i++) {
			builder.append(fill);
		}
		if (!left) {
			builder.append(text);
		}
		return builder.toString();
	}
}
