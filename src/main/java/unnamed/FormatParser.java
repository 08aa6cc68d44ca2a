package unnamed;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Reads a FORTRAN format specification such as "(2I5,1X,A4,3F10.5)" into its fields. Repeat
 * counts apply to single descriptors and to parenthesised groups; nX is n blank columns.
 */
final class FormatParser {

	private final String format;
	private int position;

	FormatParser(String format) {
		this.format = format;
	}

	/** The fields of the format in order, with every repeat written out. */
	final ArrayList parse() throws ParseException {
		position = 0;
		skipBlanks();
		ArrayList segments = new ArrayList();
		if (position < format.length() && format.charAt(position) == '(') {
			position++;
			parseList(segments, true);
		} else {
			parseList(segments, false);
		}
		skipBlanks();
		if (position < format.length()) {
			throw new ParseException("Unexpected text in format " + format, position);
		}
		return segments;
	}

	private void parseList(ArrayList segments, boolean closed) throws ParseException {
		while (true) {
			skipBlanks();
			if (position >= format.length()) {
				if (closed) {
					throw new ParseException("Missing ) in format " + format, position);
				}
				return;
			}
			char c = format.charAt(position);
			if (c == ')') {
				if (!closed) {
					throw new ParseException("Unmatched ) in format " + format, position);
				}
				position++;
				return;
			}
			if (c == ',') {
				position++;
				continue;
			}
			parseItem(segments);
		}
	}

	private void parseItem(ArrayList segments) throws ParseException {
		int count = readNumber();
		skipBlanks();
		if (position >= format.length()) {
			throw new ParseException("Format ends after a number: " + format, position);
		}
		char c = format.charAt(position);
		if (c == '(') {
			position++;
			ArrayList group = new ArrayList();
			parseList(group, true);
			for (int i = 0; i < Math.max(count, 1); i++) {
				segments.addAll(group);
			}
			return;
		}
		if (c == '/' || c == ':') {
			position++;
			FormatSegment segment = new FormatSegment((FormatType) FixedFormat.formatTypes.get(String.valueOf(c)), 0, -1, -1);
			for (int i = 0; i < Math.max(count, 1); i++) {
				segments.add(segment);
			}
			return;
		}
		String key = String.valueOf(Character.toUpperCase(c));
		position++;
		if (key.equals("T") && position < format.length() && "LRlr".indexOf(format.charAt(position)) >= 0) {
			key += Character.toUpperCase(format.charAt(position));
			position++;
		}
		FormatType type = (FormatType) FixedFormat.formatTypes.get(key);
		if (type == null) {
			throw new ParseException("Unknown edit descriptor " + key + " in format " + format, position - 1);
		}
		if (type == FormatType.POSITIONING_HORIZONTAL) {
			// nX: the number before the X is its width, not a repeat count.
			segments.add(new FormatSegment(type, count < 0 ? 1 : count, -1, -1));
			return;
		}
		int width = readNumber();
		int decimals = -1;
		int exponentDigits = -1;
		if (position < format.length() && format.charAt(position) == '.') {
			position++;
			decimals = readNumber();
			if (decimals < 0) {
				throw new ParseException("Missing digits after . in format " + format, position);
			}
			if (position < format.length() && Character.toUpperCase(format.charAt(position)) == 'E' && position + 1 < format.length() && Character.isDigit(format.charAt(position + 1))) {
				position++;
				exponentDigits = readNumber();
			}
		}
		FormatSegment segment = new FormatSegment(type, width, decimals, exponentDigits);
		for (int i = 0; i < Math.max(count, 1); i++) {
			segments.add(segment);
		}
	}

	/** The unsigned number at the current position, or -1 when there is none. */
	private int readNumber() {
		skipBlanks();
		int start = position;
		while (position < format.length() && Character.isDigit(format.charAt(position))) {
			position++;
		}
		return start == position ? -1 : Integer.parseInt(format.substring(start, position));
	}

	private void skipBlanks() {
		while (position < format.length() && Character.isWhitespace(format.charAt(position))) {
			position++;
		}
	}
}
