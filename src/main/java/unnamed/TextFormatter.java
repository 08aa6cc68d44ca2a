package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Text helpers for messages and files: dates, links, Roman numerals, and HTML turned into plain
 * text or RTF for the clipboard.
 */
public class TextFormatter {
	/**
	 * The two arrays run in parallel, largest value first. The subtractive pairs let the greedy
	 * loop work; for example, 1994 gives M, CM, XC, IV, which is "MCMXCIV".
	 */
	private static final int[] ROMAN_VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
	private static final String[] ROMAN_NUMERALS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

	protected TextFormatter() {
	}

	/**
	 * The current date and time in the given SimpleDateFormat pattern, e.g. "MM/dd/yy".
	 */
	public static String formatDate(String pattern) {
		// Each call builds its own formatter, using the default locale and time zone, so no
		// SimpleDateFormat state is shared between calls.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * A 32-digit hex code grouped like a UUID (8-4-4-4-12), upper-cased; any other text is
	 * returned as it is.
	 */
	public static String formatUuid(String code) {
		// Only the length is checked; the characters need not be hex digits.
		if (code == null || code.length() != 32)
			return code;
		String s = code.toUpperCase();
		return s.substring(0, 8) + '-' + s.substring(8, 12) + '-' + s.substring(12, 16) + '-' + s.substring(16, 20) + '-' + s.substring(20);
	}

	public static String makeSelfLink(String url) {
		return HtmlUtils.makeSelfLink(url);
	}

	/**
	 * Replaces each line break (\r\n, \n or \r) with the given text.
	 */
	public static String replaceLineBreaks(String text, String replacement) {
		return text.replaceAll("\r\n|\n|\r", replacement);
	}

	/**
	 * Upper-case Roman numerals for 1 to 3999, e.g. 4 gives "IV"; 0 and below give "".
	 */
	public static String toRoman(int value) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ROMAN_VALUES.length; i++) {
			// Values above 3999 repeat M, so 4000 gives "MMMM".
			while (value >= ROMAN_VALUES[i]) {
				value -= ROMAN_VALUES[i];
				sb.append(ROMAN_NUMERALS[i]);
			}
		}
		return sb.toString();
	}

	/**
	 * The value of Roman numerals in either case, e.g. "iv" gives 4; a leading '-' makes it
	 * negative. Letters that are no numerals throw a NumberFormatException.
	 */
	public static int fromRoman(String text) {
		// A null text throws. An empty text, or "-" alone, gives 0.
		String s = text.trim().toUpperCase();
		int sign = 1;
		if (s.startsWith("-")) {
			sign = -1;
			s = s.substring(1);
		}
		int total = 0;
		for (int i = 0; i < s.length(); i++) {
			int v = romanDigit(s.charAt(i));
			// A numeral smaller than the next is subtracted, so "XIV" is 10 - 1 + 5 = 14. Order is
			// not checked: "IC" gives 99.
			if (i + 1 < s.length() && v < romanDigit(s.charAt(i + 1)))
				total -= v;
			else
				total += v;
		}
		return sign * total;
	}

	private static int romanDigit(char c) {
		switch (c) {
		case 'I': return 1;
		case 'V': return 5;
		case 'X': return 10;
		case 'L': return 50;
		case 'C': return 100;
		case 'D': return 500;
		case 'M': return 1000;
		default: throw new NumberFormatException("Not a Roman numeral: " + c);
		}
	}

	/**
	 * The text of an HTML fragment: breaks become new lines, tags are dropped and the common
	 * entities are decoded.
	 */
	public static String stripHtml(String html) {
		// Breaks are turned into new lines before the tags are removed, or they would vanish with
		// the other tags.
		String s = html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "");
		return decodeEntities(s);
	}

	private static String decodeEntities(String s) {
		// "&amp;" is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
		return s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}

	/**
	 * An RTF document of an HTML fragment that keeps bold, italic, underline, subscript,
	 * superscript and line breaks; other tags are dropped.
	 */
	public static String htmlToRtf(String html) {
		StringBuilder rtf = new StringBuilder("{\\rtf1\\ansi\\deff0 ");
		int i = 0;
		while (i < html.length()) {
			char c = html.charAt(i);
			if (c == '<') {
				int end = html.indexOf('>', i);
				// An unclosed '<' ends the conversion, and the rest of the text is dropped.
				if (end == -1)
					break;
				// Only the tag name counts: attributes are cut at the first space, so "<br />"
				// gives "br".
				String tag = html.substring(i + 1, end).trim().toLowerCase();
				int space = tag.indexOf(' ');
				if (space != -1)
					tag = tag.substring(0, space);
				switch (tag) {
				case "b": case "strong": rtf.append("{\\b "); break;
				case "i": case "em": rtf.append("{\\i "); break;
				case "u": rtf.append("{\\ul "); break;
				case "sub": rtf.append("{\\sub "); break;
				case "sup": rtf.append("{\\super "); break;
				case "/b": case "/strong": case "/i": case "/em": case "/u": case "/sub": case "/sup": rtf.append('}'); break;
				case "br": case "br/": rtf.append("\\line "); break;
				default: break;
				}
				i = end + 1;
			} else if (c == '&') {
				int end = html.indexOf(';', i);
				// A '&' with no later ';' is kept as a literal character.
				if (end == -1) {
					appendRtfChar(rtf, c);
					i++;
				} else {
					String decoded = decodeEntities(html.substring(i, end + 1));
					for (int k = 0; k < decoded.length(); k++)
						appendRtfChar(rtf, decoded.charAt(k));
					i = end + 1;
				}
			} else {
				appendRtfChar(rtf, c);
				i++;
			}
		}
		// This brace closes the group opened by the header.
		return rtf.append('}').toString();
	}

	private static void appendRtfChar(StringBuilder rtf, char c) {
		if (c == '\\' || c == '{' || c == '}')
			rtf.append('\\').append(c);
		else if (c > 127)
			rtf.append("\\u").append((int) (short) c).append('?');
		else
			rtf.append(c);
	}
}
