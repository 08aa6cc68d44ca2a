package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared helpers: number formats, text measuring and small string tests.
 */
public final class Helpers {
	/**
	 * DecimalFormat instances are not synchronized, so each shared field below should be used by
	 * one thread at a time; getFormat returns a new instance per call.
	 */
	public static final NumberFormatter numberFormatter = new NumberFormatter();
	public static final DimensionHelper dimensionHelper = new DimensionHelper();
	public static final KeyHelper keyHelper = new KeyHelper();
	/** Builds the text labels of tables, legends and pasted text. */
	public static final TextLayouts textLayouts = new TextLayouts();
	/** The same formats and measures, under the names some callers use. */
	public static final Formats formats = new Formats();
	private Helpers() {
	}

	/** Number formats, and the text conversions of TextFormatter (dates, ids, roman numerals, HTML). */
	public static final class NumberFormatter extends TextFormatter {
		/**
		 * '#' digits are optional, so trailing zeros drop: 2.5 prints "2.5", 3.0 prints "3", and
		 * 1.23456 prints "1.2346".
		 */
		public final DecimalFormat formatter = new DecimalFormat("0.####");
		public final DecimalFormat defaultFormat = new DecimalFormat("0.####");
		public final DecimalFormat decimal = new DecimalFormat("0.##");
		public final DecimalFormat decimalFormat = new DecimalFormat("0.##");
		public final DecimalFormat valueFormat = new DecimalFormat("0.##");
		public final DecimalFormat arcFormat = new DecimalFormat("0.#");
		public final DecimalFormat offsetFormat = new DecimalFormat("0.##");
		public final DecimalFormat lengthFormat = new DecimalFormat("0.##");
		public final DecimalFormat coordinateFormat = new DecimalFormat("0.0000");
		public final DecimalFormat shiftFormat = new DecimalFormat("0.00");
		public final DecimalFormat precisionFormat = new DecimalFormat("0.000");
		public final DecimalFormat primaryFormat = new DecimalFormat("0.00");
		public final DecimalFormat secondaryFormat = new DecimalFormat("0.0");
		public final DecimalFormat frequencyFormat = new DecimalFormat("0.0");
		/**
		 * The % suffix multiplies by 100: 0.125 prints "12.5%".
		 */
		public final DecimalFormat percent = new DecimalFormat("0.##%");
		public final DecimalFormat oneDecimal = new DecimalFormat("0.0");
		public final DecimalFormat twoDecimals = new DecimalFormat("0.00");
		public final DecimalFormat threeDecimals = new DecimalFormat("0.000");
		public final DecimalFormat fourDecimals = new DecimalFormat("0.0000");
		public final DecimalFormat fiveDecimals = new DecimalFormat("0.00000");
		public final DecimalFormat formatTwoDecimals = new DecimalFormat("0.00");
		public final DecimalFormat formatThreeDecimals = new DecimalFormat("0.000");
		public final DecimalFormat formatFourDecimals = new DecimalFormat("0.0000");
		/**
		 * Two-decimal mantissa with a minimal exponent: 12345 prints "1.23E4", and 0.00123 prints
		 * "1.23E-3".
		 */
		public final DecimalFormat formatTwoDecimalsScientific = new DecimalFormat("0.00E0");
		public final DecimalFormat formatFourDecimalsScientific = new DecimalFormat("0.0000E0");
		public final DecimalFormat formatViscosity = new DecimalFormat("0.000");

		/** Formats a value with up to four decimals. */
		public String format(double value) {
			return formatter.format(value);
		}

		/** Formats a value for an entry field. */
		public String formatValue(double value) {
			return formatter.format(value);
		}

		/** A format with exactly the given number of decimals. */
		public DecimalFormat getFormat(int decimals) {
			// Zero or negative decimals give the pattern "0", a whole number; 3 gives "0.000", so
			// 2.5 prints "2.500".
			StringBuilder pattern = new StringBuilder("0");
			if (decimals > 0) {
				pattern.append('.');
				for (int i = 0; i < decimals; i++)
					pattern.append('0');
			}
			return new DecimalFormat(pattern.toString());
		}

		/** A format that adds the given number of decimal digits. */
		public DecimalFormat forDigits(int digits) {
			// Negative counts are clamped to 0 here; getFormat would also treat them as 0.
			return getFormat(Math.max(digits, 0));
		}

		/** Formats a value to the given number of significant digits. */
		public String formatSignificant(double value, int digits) {
			// log10 of zero is -Infinity and of NaN is NaN, so these values skip the digit count.
			if (value == 0 || Double.isNaN(value) || Double.isInfinite(value))
				return formatter.format(value);
			// Digits before the point: 123.4 gives 3, so 4 significant digits leave 1 decimal
			// ("123.4"); 0.05 gives -1, so 2 digits leave 3 decimals ("0.050").
			int magnitude = (int)Math.floor(Math.log10(Math.abs(value))) + 1;
			// Decimals never go below 0, so integer digits are not rounded away: 12345 at 3 digits
			// prints "12345".
			return getFormat(Math.max(digits - magnitude, 0)).format(value);
		}

		/** 1 -> "1st", 2 -> "2nd", 11 -> "11th", ... */
		public String ordinalSuffix(int n) {
			int mod100 = n % 100;
			String suffix;
			// 11, 12 and 13, and also 111, 212 and so on, take "th" whatever their last digit.
			if (mod100 >= 11 && mod100 <= 13)
				suffix = "th";
			else {
				// For negative n the remainder is negative, so every negative number gets "th",
				// e.g. "-1th".
				switch (n % 10) {
				case 1: suffix = "st"; break;
				case 2: suffix = "nd"; break;
				case 3: suffix = "rd"; break;
				default: suffix = "th";
				}
			}
			return n + suffix;
		}

		/** Upper-cases the first letter of each word and lower-cases the rest. */
		public String toTitleCase(String s) {
			if (s == null)
				return null;
			StringBuilder sb = new StringBuilder(s.length());
			boolean start = true;
			for (char c : s.toCharArray()) {
				// A hyphen also starts a new word, so "jean-paul" becomes "Jean-Paul"; whitespace
				// and hyphens are copied unchanged.
				if (Character.isWhitespace(c) || c == '-') {
					start = true;
					sb.append(c);
				} else if (start) {
					sb.append(Character.toUpperCase(c));
					start = false;
				} else
					sb.append(Character.toLowerCase(c));
			}
			return sb.toString();
		}

	}

	/** Sizes of text drawn in a font. */
	public static final class DimensionHelper {
		/**
		 * Used whenever no Graphics is passed, so text can be measured before anything is painted;
		 * it is created once and shared by every caller.
		 */
		private static final Graphics scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();

		private static FontMetrics metrics(Graphics g, Font font) {
			if (g == null)
				g = scratch;
			// A null font measures in the Graphics' current font.
			return font == null ? g.getFontMetrics() : g.getFontMetrics(font);
		}

		/** Width and height (ascent plus descent) of one line of text. */
		public Dimension measure(Graphics g, String text, Font font) {
			FontMetrics fm = metrics(g, font);
			// Leading is left out, so stacked lines need getHeight instead, as measureMultiLine
			// uses.
			return new Dimension(fm.stringWidth(text), fm.getAscent() + fm.getDescent());
		}

		public Dimension getTextSize(Graphics g, String text, Font font) {
			return measure(g, text, font);
		}

		public Dimension measureText(Graphics g, String text, Font font) {
			return measure(g, text, font);
		}

		/** Advance width and ascent of the text: the height above the baseline only. */
		public Dimension measureAdvance(Graphics g, String text, Font font) {
			FontMetrics fm = metrics(g, font);
			return new Dimension(fm.stringWidth(text), fm.getAscent());
		}

		/** The visual bounds of the text with the font's full line height. */
		public Dimension measureBox(Graphics g, String text, Font font) {
			Rectangle2D r = getStringBounds(g, text, font);
			// Fractional bounds are rounded up so the box covers the text: 20.3 by 14.1 becomes 21
			// by 15.
			return new Dimension((int)Math.ceil(r.getWidth()), (int)Math.ceil(r.getHeight()));
		}

		public Rectangle2D getStringBounds(Graphics g, String text, Font font) {
			FontMetrics fm = metrics(g, font);
			// getStringBounds needs a Graphics for its rendering context, so the scratch one
			// stands in for null.
			return fm.getStringBounds(text, g == null ? scratch : g);
		}

		/** The widest line and the summed line heights of text split at line breaks. */
		public Dimension measureMultiLine(Graphics g, String text, Font font) {
			FontMetrics fm = metrics(g, font);
			int width = 0, lines = 0;
			// The -1 limit keeps trailing empty lines, so "a\n" counts as two lines. Null or empty
			// text counts as one empty line: width 0 and one line height.
			for (String line : (text == null ? "" : text).split("\n", -1)) {
				width = Math.max(width, fm.stringWidth(line));
				lines++;
			}
			return new Dimension(width, lines * fm.getHeight());
		}
	}

	/** The decimal formats under their short names. */
	public static final class Formats {
		public final DecimalFormat decimal = Helpers.numberFormatter.decimal;
	}
}
