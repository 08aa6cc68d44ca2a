/*
 * Converts XY data tables between float points and text lines. encodePath writes a header line and
 * then either plain "x, y" pairs or a compact form, where each line starts with a formatted X
 * followed by Y values whose leading digit is swapped for a letter from the static tables.
 * decodePoints reads the lines given to setLines, lets the header in the first line choose the
 * format, and appends to the shared points list. The scales, start and end X and point count must
 * be set before decoding, and reset restores the defaults and empties the points.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

/**
 * Handles encoding and decoding of data lines for XY data tables
 */
public final class LineBuffer {
	// begin static mappings
	private static HashMap<Character, Integer> firstSetValues = new HashMap<>(
			19);
	/**
	 * Letters for difference values: parseValue adds the decoded number to the previous value.
	 */
	private static HashMap<Character, Integer> secondSetValues = new HashMap<>(
			19);
	/**
	 * Repeat counters start at 1, because a count's leading digit is never zero.
	 */
	private static HashMap<Character, Integer> thirdSetValues = new HashMap<>(9);
	/**
	 * Reverse lookups are keyed by the leading digit as a string, including the minus sign for
	 * negative numbers, which matches how encodeValue splits a number.
	 */
	private static HashMap<String, Character> firstSetChars = new HashMap<>(19);
	private static HashMap<String, Character> secondSetChars = new HashMap<>(19);
	private static HashMap<String, Character> thirdSetChars = new HashMap<>(9);
	// end static mappings
	private final ArrayList<Point2f> points = new ArrayList<>();
	/**
	 * When true, encodePath folds consecutive identical encoded items into a single repeat
	 * counter.
	 */
	private boolean compressRepeats;
	private boolean applyAnchor;
	/**
	 * When positive, decoding caps repeat counters so the point list never grows past this count.
	 */
	private int pointCount;
	private int mode;
	private int lineWidth;
	/**
	 * Encoding divides each x by this value and decoding multiplies the leading X field by it.
	 */
	private float xScale;
	private float yScale;
	private float startX;
	private float endX;
	private float xBase;
	/**
	 * -1 means unset, and decoding normalizes X values only when it is set and applyAnchor is
	 * true.
	 */
	private float scaleDivisor = -1f;
	private float spareValue;
	private String[] lines;
	/**
	 * Holds the 1-based ordinal of a point and the x value that point should end up at.
	 */
	private Pair anchor;
	private String formatPattern;
	private DecimalFormat numberFormat;

	static {
		// <editor-fold defaultstate="collapsed" desc="Static Character
		// Mappings">
		// Values for squeezed leading digits
		firstSetValues.put('@', 0);
		firstSetValues.put('A', 1);
		firstSetValues.put('B', 2);
		firstSetValues.put('C', 3);
		firstSetValues.put('D', 4);
		firstSetValues.put('E', 5);
		firstSetValues.put('F', 6);
		firstSetValues.put('G', 7);
		firstSetValues.put('H', 8);
		firstSetValues.put('I', 9);
		firstSetValues.put('a', -1);
		firstSetValues.put('b', -2);
		firstSetValues.put('c', -3);
		firstSetValues.put('d', -4);
		firstSetValues.put('e', -5);
		firstSetValues.put('f', -6);
		firstSetValues.put('g', -7);
		firstSetValues.put('h', -8);
		firstSetValues.put('i', -9);
		// Characters for squeezed leading digits
		firstSetChars.put("0", '@');
		firstSetChars.put("1", 'A');
		firstSetChars.put("2", 'B');
		firstSetChars.put("3", 'C');
		firstSetChars.put("4", 'D');
		firstSetChars.put("5", 'E');
		firstSetChars.put("6", 'F');
		firstSetChars.put("7", 'G');
		firstSetChars.put("8", 'H');
		firstSetChars.put("9", 'I');
		firstSetChars.put("-1", 'a');
		firstSetChars.put("-2", 'b');
		firstSetChars.put("-3", 'c');
		firstSetChars.put("-4", 'd');
		firstSetChars.put("-5", 'e');
		firstSetChars.put("-6", 'f');
		firstSetChars.put("-7", 'g');
		firstSetChars.put("-8", 'h');
		firstSetChars.put("-9", 'i');
		// Values for difference leading digits
		secondSetValues.put('%', 0);
		secondSetValues.put('J', 1);
		secondSetValues.put('K', 2);
		secondSetValues.put('L', 3);
		secondSetValues.put('M', 4);
		secondSetValues.put('N', 5);
		secondSetValues.put('O', 6);
		secondSetValues.put('P', 7);
		secondSetValues.put('Q', 8);
		secondSetValues.put('R', 9);
		secondSetValues.put('j', -1);
		secondSetValues.put('k', -2);
		secondSetValues.put('l', -3);
		secondSetValues.put('m', -4);
		secondSetValues.put('n', -5);
		secondSetValues.put('o', -6);
		secondSetValues.put('p', -7);
		secondSetValues.put('q', -8);
		secondSetValues.put('r', -9);
		// Characters for difference leading digits
		secondSetChars.put("0", '%');
		secondSetChars.put("1", 'J');
		secondSetChars.put("2", 'K');
		secondSetChars.put("3", 'L');
		secondSetChars.put("4", 'M');
		secondSetChars.put("5", 'N');
		secondSetChars.put("6", 'O');
		secondSetChars.put("7", 'P');
		secondSetChars.put("8", 'Q');
		secondSetChars.put("9", 'R');
		secondSetChars.put("-1", 'j');
		secondSetChars.put("-2", 'k');
		secondSetChars.put("-3", 'l');
		secondSetChars.put("-4", 'm');
		secondSetChars.put("-5", 'n');
		secondSetChars.put("-6", 'o');
		secondSetChars.put("-7", 'p');
		secondSetChars.put("-8", 'q');
		secondSetChars.put("-9", 'r');
		// Values for repeat counters
		thirdSetValues.put('S', 1);
		thirdSetValues.put('T', 2);
		thirdSetValues.put('U', 3);
		thirdSetValues.put('V', 4);
		thirdSetValues.put('W', 5);
		thirdSetValues.put('X', 6);
		thirdSetValues.put('Y', 7);
		thirdSetValues.put('Z', 8);
		thirdSetValues.put('s', 9);
		// Characters for repeat counters
		thirdSetChars.put("1", 'S');
		thirdSetChars.put("2", 'T');
		thirdSetChars.put("3", 'U');
		thirdSetChars.put("4", 'V');
		thirdSetChars.put("5", 'W');
		thirdSetChars.put("6", 'X');
		thirdSetChars.put("7", 'Y');
		thirdSetChars.put("8", 'Z');
		thirdSetChars.put("9", 's');
		// </editor-fold>
	}

	/**
	 * Default constructor
	 */
	public LineBuffer() {
		reset();
	}

	/**
	 * Both branches read the same points. Discrete spectra are written as pairs and returned
	 * early, while continuous ones fall through to the compact form.
	 */
	public final String encodePath(Spectrum spectrum) {
		StringBuilder sb = new StringBuilder();
		ArrayList<Point2f> dataPoints;
		if (spectrum.isContinuous()) {
			dataPoints = spectrum.getPoints();
		} else {
			dataPoints = spectrum.getPoints();
			sb.append(' ').append("(XY..XY)\n");
			StringBuilder line = new StringBuilder();
			for (Point2f point : dataPoints) {
				String coords = Float.toString(point.x) + ", "
						+ Float.toString(point.y);
				// The +1 covers the separating space, and a pair that would push the line past
				// lineWidth starts a new line.
				if (line.length() + coords.length() + 1 > lineWidth) {
					sb.append(line.toString()).append('\n');
					line.delete(0, sb.length());
					line.append(coords);
				} else {
					if (line.length() > 0) {
						line.append(' ');
					}
					line.append(coords);
				}
			}
			if (line.length() > 0) {
				sb.append(line.toString());
			}
			// Drops a trailing newline so the result never ends with an empty line.
			if (sb.charAt(sb.length() - 1) == '\n') {
				sb.delete(sb.length() - 1, sb.length());
			}
			return sb.toString();
		}
		sb.append(' ').append("(X++(Y..Y))\n");
		StringBuilder line = new StringBuilder();

		int runSize = 1;
		int lastOffset = 0;
		String item;
		String lastItem = null;
		float lastXValue;
		float xDiff;
		lastXValue = dataPoints.get(0).x;
		// The base spacing comes from the second and third points, so the compact path needs at
		// least three points.
		float minXDiff = dataPoints.get(2).x - dataPoints.get(1).x;
		for (Point2f point : dataPoints) {
			// x difference
			xDiff = point.x - lastXValue;
			lastXValue = point.x;
			// A gap wider than 15 spacings counts the missing points into the run. For example,
			// xDiff 20 with minXDiff 1 adds round(20) - 1 = 19.
			if (xDiff > minXDiff * 15) {
				runSize += Math.round(xDiff / minXDiff) - 1;
			}
			// Y is scaled to an integer, for example y 12.6 with yScale 0.1 gives 126.
			int value = Math.round(point.y / yScale);
			// CHECKPOINT writes the change from the previous value. lastOffset starts at 0, so the
			// first difference equals the value itself.
			if (this.mode == NotationMode.CHECKPOINT) {
				item = encodeValue(value - lastOffset,
						NotationMode.CHECKPOINT);
			} else {
				item = encodeValue(value, this.mode);
			}

			// A repeated item is not written. lastOffset still advances so later differences stay
			// correct.
			if (this.compressRepeats && item.equals(lastItem)) {
				runSize++;
				lastOffset = value;
				continue;
			}
			// A pending run is flushed before the next item, for example runSize 3 becomes "U".
			if (runSize > 1) {
				line.append(encodeValue(runSize, 0));
				runSize = 1;
			}
			// An overflowing line starts a new line with the x value. In CHECKPOINT mode this is
			// followed by the previous value as an absolute check value, then the difference item.
			if (line.length() + item.length() > lineWidth) {
				sb.append(line.toString()).append('\n');
				line.delete(0, sb.length());
				line.append(numberFormat.format(point.x / xScale));
				if (this.mode == NotationMode.CHECKPOINT) {
					line.append(encodeValue(lastOffset, NotationMode.INLINE));
				}
				line.append(item);
			} else if (line.length() == 0) {
				line.append(numberFormat.format(point.x / xScale));
				if (this.mode == NotationMode.CHECKPOINT) {
					line.append(encodeValue(value, NotationMode.INLINE));
				} else {
					if (this.mode == NotationMode.FORMATTED) {
						line.append(' ');
					}
					line.append(item);
				}
			} else {
				line.append(item);
			}
			lastItem = item;
			lastOffset = value;
		}
		if (runSize > 1) {
			line.append(encodeValue(runSize, 0));
		}
		if (line.length() > 0) {
			sb.append(line.toString());
		}
		// When no run is pending at the end, CHECKPOINT adds a final line with the last point's x,
		// its absolute y and a "$$ checkpoint" note.
		if (this.mode == NotationMode.CHECKPOINT && runSize == 1) {
			Point2f endPoint = dataPoints.get(dataPoints.size() - 1);
			sb.append('\n');
			sb.append(numberFormat.format(endPoint.x / xScale));
			sb.append(encodeValue(Math.round(endPoint.y / yScale),
					NotationMode.INLINE));
			sb.append("   $$ checkpoint");
		}
		if (sb.charAt(sb.length() - 1) == '\n') {
			sb.delete(sb.length() - 1, sb.length());
		}
		return sb.toString();
	}

	/**
	 * Encode an integer value
	 * 
	 * @param value
	 *            the value to encode
	 * @param mode
	 *            the NotationMode to use, or 0 for a repeat counter
	 * @return the encoded value
	 */
	private String encodeValue(int value, int mode) {
		// FORMATTED mode passes the value through FixedFormat with formatPattern. If that fails,
		// the stack trace is printed and the result is empty.
		StringBuilder sb = new StringBuilder();
		if (mode == NotationMode.FORMATTED) {
			ArrayList<Integer> fieldList = new ArrayList<>(1);
			fieldList.add(value);
			try {
				sb.append(FixedFormat.format(fieldList, formatPattern));
			} catch (ParseException | IOException ex) {
				ex.printStackTrace();
			}
		} else {
			// The number is split into a signed leading digit and the rest. For example, -372
			// gives "-3" and "72", which encode as "c72" in INLINE mode and "l72" in CHECKPOINT
			// mode. A repeat count of 12 becomes "S2". A mode that matches no case returns an
			// empty string.
			String strValue = Integer.toString(value);
			boolean isNegative = value < 0;
			String firstPart = isNegative ? strValue.substring(0, 2)
					: strValue.substring(0, 1);
			String secondPart = isNegative ? strValue.substring(2) : strValue
					.substring(1);
			if (mode == 0) {
				sb.append(thirdSetChars.get(firstPart)).append(secondPart);
			} else {
				switch (mode) {
				case 2:
					// sign or space followed by the plain digits
					if (!isNegative) {
						sb.append(' ');
					}
					sb.append(firstPart).append(secondPart);
					break;
				case NotationMode.INLINE:
					sb.append(firstSetChars.get(firstPart)).append(secondPart);
					break;
				case NotationMode.CHECKPOINT:
					sb.append(secondSetChars.get(firstPart)).append(secondPart);
					break;
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Decode input lines to a set of normalized points
	 */
	public final void decodePoints() {
		if (this.lines[0].contains("(X++(Y..Y))")) {
			// Spacing between points, for example startX 0, endX 9 and pointCount 10 give 1.
			final float dataSpacing = (endX - startX) / (pointCount - 1);
			String lastToken = null;
			boolean lastOffsetFlag = false;
			float pendingValue = 0f;
			// Starts one step before startX because each point adds dataSpacing before it is
			// stored.
			float currentX = startX - dataSpacing;
			float yVal = xBase;
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < lines.length; i++) {
				String line = lines[i].replace("?", "").trim();
				if (line.length() <= 0) {
					continue;
				}
				try (StringReader reader = new StringReader(line)) {
					int value;
					char ch;
					sb.delete(0, sb.length());
					ch = (char) reader.read();
					// Collects the X field up to the first token character. The first character is
					// always taken, so a leading '-' stays part of the number.
					while (!isTokenChar(ch) || sb.length() == 0) {
						sb.append(ch);
						ch = (char) reader.read();
					}
					final float readValue = Float.parseFloat(sb.toString())
							* xScale;
					// If the line's X is more than one spacing away from where the next point
					// would land, currentX is reset. For example, with currentX 4, spacing 1 and
					// readValue 10, |10-1-4| = 5 > 1, so currentX becomes 9 and the next point
					// lands at 10.
					if (Math.abs(readValue - dataSpacing - currentX) > Math.abs(dataSpacing)) {
						currentX = readValue - dataSpacing;
					}
					sb.delete(0, sb.length());
					// The character that ended the X field begins the first Y token, unless it is
					// a '+' or space separator.
					if (ch != '+' && ch != ' ') {
						sb.append(ch);
					}
					while ((short) ch != -1) {
						ch = (char) reader.read();
						// Digits and other non-token characters extend the current token.
						if (!isTokenChar(ch) && (short) ch != -1) {
							sb.append(ch);
							continue;
						}
						// a token character or the end of the line closes the current token
						if (sb.length() > 0) {
							String currentToken = sb.toString();
							sb.delete(0, sb.length());
							if (thirdSetValues.containsKey(currentToken
									.charAt(0))) {
								// Repeat Counter
								value = thirdSetValues.get(currentToken
										.charAt(0));
								// Rebuilds the count from its restored leading digit. The count
								// includes the value already added, so "U" (3) adds two more
								// points.
								value = Integer.parseInt(Integer.toString(value)
										+ currentToken.substring(1));
								int repeatCount = value - 1;
								if (pointCount > 0) {
									repeatCount = Math.min(repeatCount,
											pointCount - points.size());
								}
								for (int j = 0; j < repeatCount; j++) {
									// Re-parsing lastToken repeats an absolute value unchanged,
									// but adds a difference again on every repeat.
									pendingValue = parseValue(lastToken,
											pendingValue);
									float v = pendingValue * yScale;
									points.add(new Point2f(
											currentX += dataSpacing, v));
								}
							} else if (firstSetValues
									.containsKey(currentToken.charAt(0))
									&& lastOffsetFlag) {
								// Check value after a difference value: parsed but not added
								parseValue(currentToken, pendingValue);
							} else {
								// Records whether this token is a difference and keeps it for
								// later repeat counters.
								lastOffsetFlag = secondSetValues
										.containsKey(currentToken.charAt(0));
								lastToken = currentToken;
								pendingValue = parseValue(currentToken,
										pendingValue);
								float v = pendingValue * yScale;
								points.add(new Point2f(
										currentX += dataSpacing, v));
							}
						}
						// The token character that closed the token starts the next one, and '+'
						// and space act only as separators.
						if (ch != '+' && ch != ' ' && (short) ch != -1) {
							sb.append(ch);
						}
					}
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			// Each x is divided by scaleDivisor, and the x of the point at the anchor's 1-based
			// ordinal is recorded. Every point is then shifted so that point lands on the anchor
			// value. For example, a divided x of 100 with an anchor value of 98 shifts all points
			// by -2. A recorded x of exactly -1 looks like no anchor was found.
			if (applyAnchor && scaleDivisor != -1f) {
				float oldBaseX = -1f;
				//normalize X values
				for (int i = 0; i < points.size(); i++) {
					Point2f point = points.get(i);
					point.x /= scaleDivisor;
					if (anchor != null && i + 1 == (Integer) anchor.getFirst()) {
						oldBaseX = point.x;
					}
				}
				if (oldBaseX != -1f) {
					float offset = (Float) anchor.getSecond() - oldBaseX;
					for (Point2f point : points) {
						point.x += offset;
					}
				}
			}
			return;
		} else if (this.lines[0].contains("(XY..XY)")) {
			// Each line is split on ';' and then on spaces and commas, and tokens are taken in
			// pairs. A single leftover token is ignored.
			for (int i = 1; i < lines.length; i++) {
				StringTokenizer tok = new StringTokenizer(lines[i], ";");
				while (tok.hasMoreTokens()) {
					StringTokenizer subTok = new StringTokenizer(tok
							.nextToken(), " ,");
					while (subTok.countTokens() > 1) {
						points.add(new Point2f(Float.parseFloat(subTok
								.nextToken()), Float.parseFloat(subTok
								.nextToken())));
					}
				}
			}
		}
	}

	/**
	 * Parse a numeric value
	 * 
	 * @param value
	 *            the value as a string
	 * @param spareValue
	 *            the previous value, added to difference values
	 * @return the parsed value
	 */
	private static float parseValue(String value, float spareValue) {
		// The leading letter is replaced by its signed digit and the rest is parsed. For example,
		// "c72" gives -372, and "J5" with a previous value of 10 gives 15 + 10 = 25. Text with no
		// letter is parsed as a plain float.
		final char cHead = value.charAt(0);
		final String cRest = value.substring(1);
		if (firstSetValues.containsKey(cHead)) {
			// squeezed value
			return Float.parseFloat(Integer.toString(firstSetValues
					.get(cHead)) + cRest);
		} else if (secondSetValues.containsKey(cHead)) {
			// difference value
			return Float.parseFloat(Integer.toString(secondSetValues
					.get(cHead)) + cRest)
					+ spareValue;
		} else {
			// absolute value
			return Float.parseFloat(value);
		}
	}

	/**
	 * Determine if a character is a valid token character
	 * 
	 * @param c
	 *            the character to test
	 * @return true if the character is valid
	 */
	private static boolean isTokenChar(char c) {
		// Letters from the three tables plus space, '-' and '+' begin a token. Digits and '.' do
		// not, so they continue one.
		return firstSetValues.containsKey(c)
				|| secondSetValues.containsKey(c)
				|| thirdSetValues.containsKey(c) || c == ' ' || c == '-'
				|| c == '+';
	}

	/**
	 * Set the x scale
	 * 
	 * @param xScale
	 */
	protected final void setXScale(float xScale) {
		this.xScale = xScale;
	}

	/**
	 * Set the y scale
	 * 
	 * @param yScale
	 */
	protected final void setYScale(float yScale) {
		this.yScale = yScale;
	}

	/**
	 * Set the starting x coordinate
	 * 
	 * @param startX
	 */
	protected final void setStartX(float startX) {
		this.startX = startX;
	}

	/**
	 * Set the ending x coordinate
	 * 
	 * @param endX
	 */
	protected final void setEndX(float endX) {
		this.endX = endX;
	}

	/**
	 * Set the number of points expected
	 * 
	 * @param pointCount
	 */
	protected final void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	/**
	 * Get the set of parsed points
	 * 
	 * @return the parsed points
	 */
	protected final ArrayList<Point2f> getPoints() {
		// Returns the live list, which reset empties and decodePoints appends to.
		return points;
	}

	/**
	 * Set the access to lines of the file being decoded
	 * 
	 * @param data
	 */
	protected final void setLines(String data) {
		// The first line must hold the header that decodePoints checks.
		this.lines = data.split("\n");
	}

	/**
	 * Set the x base to apply
	 * 
	 * @param xBase
	 */
	protected final void setXBase(float xBase) {
		this.xBase = xBase;
	}

	/**
	 * Reset all fields to their defaults
	 */
	public final void reset() {
		// Decoding appends to points, so reset is needed between uses to avoid mixing results.
		lines = null;
		yScale = 1;
		xScale = 1;
		xBase = 0;
		startX = 0;
		endX = 0;
		mode = NotationMode.CHECKPOINT;
		compressRepeats = false;
		numberFormat = Helpers.numberFormatter.defaultFormat;
		lineWidth = 80;
		formatPattern = "(I6)";
		spareValue = -1;
		anchor = null;
		applyAnchor = false;
		scaleDivisor = -1f;
		points.clear();
	}

	/**
	 * Set the current notation mode
	 * 
	 * @param mode
	 */
	public final void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Set the compress repeat characters flag
	 * 
	 * @param compress
	 */
	public final void setCompressRepeats(boolean compress) {
		this.compressRepeats = compress;
	}

	/**
	 * Set the current number format to use
	 * 
	 * @param format
	 */
	public final void setNumberFormat(DecimalFormat format) {
		this.numberFormat = format;
	}

	/**
	 * Set the current anchor info
	 * 
	 * @param ordinal
	 * @param value
	 */
	public final void setAnchor(int ordinal, float value) {
		// The ordinal is 1-based and is matched against point index + 1 during decoding.
		anchor = new Pair(ordinal, value);
	}

	/**
	 * Set the flag indicating whether to apply the anchor
	 * 
	 * @param apply
	 */
	public final void setApplyAnchor(boolean apply) {
		this.applyAnchor = apply;
	}

	/**
	 * Set the scale divisor to apply
	 * 
	 * @param scale
	 */
	public final void setScaleDivisor(float scale) {
		// Pass -1 to turn X normalization off.
		this.scaleDivisor = scale;
	}
}
