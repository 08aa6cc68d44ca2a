package unnamed;

import java.text.ParseException;
import java.util.ArrayList;

/** Parses a Fortran-like format string such as "(3F10.4,1X,A3,I2,11I3)" or
  * "(1X,I3,6(1X,I5,1X,I1))" into its list of FormatSegments: repeat counts and repeated groups
  * are written out, so each segment is one field. */
final class FormatParser {
	
	private final String format;
	private int pos;
	
	FormatParser(String format) {
		// Whitespace is dropped and letters upper-cased, so "( 3f10.4 )" parses as "(3F10.4)";
		// error messages show this form.
		StringBuilder b = new StringBuilder(format.length());
		for (char c : format.toCharArray())
			if (!Character.isWhitespace(c))
				b.append(Character.toUpperCase(c));
		this.format = b.toString();
	}
	
	/** @return the list of FormatSegments. */
	ArrayList parse() throws ParseException {
		pos = 0;
		ArrayList segments = new ArrayList();
		// The outer parentheses are optional: "3F10.4" parses too, but an opening one needs its
		// closing one.
		boolean outer = format.startsWith("(");
		if (outer)
			pos++;
		list(segments);
		if (outer) {
			if (pos >= format.length() || format.charAt(pos) != ')')
				throw new ParseException("Missing ')' in format " + format, pos);
			pos++;
		}
		// Text after the closing parenthesis, or a ')' with no opening one, fails here.
		if (pos != format.length())
			throw new ParseException("Unexpected '" + format.charAt(pos) + "' in format " + format, pos);
		return segments;
	}
	
	/** Reads items up to a ')' or the end. */
	private void list(ArrayList segments) throws ParseException {
		// Commas are optional separators, so "I2I3" parses; an empty format gives no segments.
		while (pos < format.length() && format.charAt(pos) != ')') {
			char c = format.charAt(pos);
			if (c == ',') {
				pos++;
				continue;
			}
			item(segments);
		}
	}
	
	private void item(ArrayList segments) throws ParseException {
		int start = pos;
		// A missing count reads as -1; Math.max(count, 1) below turns it, and an explicit 0, into
		// one copy.
		int count = number(-1);
		if (pos >= format.length())
			throw new ParseException("Format ends after a number: " + format, start);
		char c = format.charAt(pos);
		if (c == '(') {
			pos++;
			ArrayList group = new ArrayList();
			list(group);
			if (pos >= format.length())
				throw new ParseException("Missing ')' in format " + format, pos);
			pos++;
			// "2(1X,I5)" gives X1, I5, X1, I5; the same immutable segment objects appear once per
			// repetition.
			for (int i = 0; i < Math.max(count, 1); i++)
				segments.addAll(group);
			return;
		}
		// Slash and colon take no width; a count repeats them, so "2/" gives two segments.
		if (c == '/' || c == ':') {
			pos++;
			FieldDescriptor type = (FieldDescriptor) FixedFormat.formatTypes.get(String.valueOf(c));
			for (int i = 0; i < Math.max(count, 1); i++)
				segments.add(new FormatSegment(type, 0, 0));
			return;
		}
		int keyStart = pos;
		// The key is the whole run of letters, so "TL5" reads key TL and width 5, not T then L.
		while (pos < format.length() && Character.isLetter(format.charAt(pos)))
			pos++;
		String key = format.substring(keyStart, pos);
		FieldDescriptor type = (FieldDescriptor) FixedFormat.formatTypes.get(key);
		if (type == null)
			throw new ParseException("Unknown field descriptor '" + key + "' in format " + format, keyStart);
		switch (type) {
		case POSITIONING_HORIZONTAL:
			// nX: the count is the number of columns.
			segments.add(new FormatSegment(type, Math.max(count, 1), 0));
			return;
		case POSITIONING_TAB:
		case POSITIONING_TAB_LEFT:
		case POSITIONING_TAB_RIGHT:
			// Tabs take their column after the key, 1 if none, and ignore any count before it.
			segments.add(new FormatSegment(type, number(1), 0));
			return;
		default:
		}
		// Only A may leave out its width, which then reads as 0.
		int width = number(type == FieldDescriptor.CHARACTER ? 0 : -1);
		if (width < 0)
			throw new ParseException("Missing width after '" + key + "' in format " + format, pos);
		int decimals = 0;
		if (pos < format.length() && format.charAt(pos) == '.') {
			pos++;
			decimals = number(-1);
			if (decimals < 0)
				throw new ParseException("Missing decimals after '" + key + width + ".' in format " + format, pos);
		} else if (type == FieldDescriptor.REAL || type == FieldDescriptor.EXPONENT)
			throw new ParseException("Missing decimals after '" + key + width + "' in format " + format, pos);
		for (int i = 0; i < Math.max(count, 1); i++)
			segments.add(new FormatSegment(type, width, decimals));
	}
	
	/** Reads a whole number at the current position, or returns the fallback if there is none. */
	private int number(int fallback) {
		int start = pos;
		while (pos < format.length() && Character.isDigit(format.charAt(pos)))
			pos++;
		// A digit run too large for an int throws NumberFormatException rather than
		// ParseException.
		return pos == start ? fallback : Integer.parseInt(format.substring(start, pos));
	}
}
