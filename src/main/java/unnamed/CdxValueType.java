package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.jdom2.Element;

/**
 * The value kinds of ChemDraw properties, with their binary (CDX, little-endian) and text (CDXML
 * attribute) forms. Coordinates are 1/65536 point in CDX and points in CDXML; points are stored y
 * first in CDX and x first in CDXML; rectangles are top, left, bottom, right in CDX and left, top,
 * right, bottom in CDXML. Colour tables leave out black and white, which are always colours 0 and
 * 1, so the decoded lists start with them.
 */
public enum CdxValueType {
	INT_8, INT_16, UINT_16, INT_32, COORDINATE, POINT_2D, RECTANGLE, FONT_STYLE, STRING, COLOR_TABLE, FONT_TABLE;

	/** The text encoding ChemDraw writes its strings in. */
	static final Charset CHARSET = Charset.forName("ISO-8859-1");

	private static final float UNITS_PER_POINT = 65536.0f;

	/**
	 * Decodes the bytes of a CDX property. Integers come back as Integer, coordinates as Float
	 * points, 2D points as float[]{x, y}, rectangles as float[]{left, top, right, bottom}, font
	 * styles as int[]{font, face, size in 1/20 pt, colour}, strings as String (style runs dropped),
	 * colour tables as a list of Color and font tables as a map from font id to family.
	 */
	public final Object decode(byte[] data) {
		switch (this) {
		case INT_8:
		case INT_16:
		case INT_32:
			// The width comes from the data, not the kind: a 1 byte INT_32 sign-extends from that
			// byte. Empty data gives 0.
			return data.length == 0 ? 0 : readInt(data, 0, data.length, true);
		case UINT_16:
			// Reads at most two bytes, unsigned: FF FF gives 65535.
			return data.length == 0 ? 0 : readInt(data, 0, Math.min(data.length, 2), false);
		case COORDINATE:
			// Bytes 00 00 01 00 (0x10000) are 1.0 point.
			return readInt(data, 0, 4, true) / UNITS_PER_POINT;
		case POINT_2D:
			// CDX keeps y at offset 0 and x at 4; the result is x, y.
			return new float[] { readInt(data, 4, 4, true) / UNITS_PER_POINT, readInt(data, 0, 4, true) / UNITS_PER_POINT };
		case RECTANGLE:
			// Reads top 0, left 4, bottom 8, right 12 into left, top, right, bottom.
			return new float[] { readInt(data, 4, 4, true) / UNITS_PER_POINT, readInt(data, 0, 4, true) / UNITS_PER_POINT,
					readInt(data, 12, 4, true) / UNITS_PER_POINT, readInt(data, 8, 4, true) / UNITS_PER_POINT };
		case FONT_STYLE:
			return new int[] { readInt(data, 0, 2, false), readInt(data, 2, 2, false), readInt(data, 4, 2, false), readInt(data, 6, 2, false) };
		case STRING: {
			// Each style run takes 10 bytes after the 2 byte count, so with 2 runs the text starts
			// at 22. The start is clamped to the data, so an overlong count gives "".
			int runs = readInt(data, 0, 2, false);
			int start = Math.min(data.length, 2 + runs * 10);
			return new String(data, start, data.length - start, CHARSET);
		}
		case COLOR_TABLE: {
			ArrayList<Color> colors = baseColors();
			int count = readInt(data, 0, 2, false);
			// Each entry is 16 bit red, green and blue; >> 8 keeps the high byte, so 0xFFFF is
			// 255. Stops at the count or at the end of the data, whichever comes first.
			for (int i = 0; i < count && 2 + i * 6 + 6 <= data.length; i++) {
				int offset = 2 + i * 6;
				colors.add(new Color(readInt(data, offset, 2, false) >> 8, readInt(data, offset + 2, 2, false) >> 8, readInt(data, offset + 4, 2, false) >> 8));
			}
			return colors;
		}
		case FONT_TABLE: {
			HashMap<Integer, String> fonts = new HashMap<Integer, String>();
			// The first two bytes (the platform) are skipped. Each font is id, character set, name
			// length (2 bytes each), then the name.
			int count = readInt(data, 2, 2, false);
			int offset = 4;
			for (int i = 0; i < count && offset + 6 <= data.length; i++) {
				int id = readInt(data, offset, 2, false);
				int length = readInt(data, offset + 4, 2, false);
				offset += 6;
				// A name is cut short at the end of the data.
				length = Math.min(length, data.length - offset);
				fonts.put(id, new String(data, offset, length, CHARSET));
				offset += length;
			}
			return fonts;
		}
		}
		return null;
	}

	/**
	 * Decodes a CDXML table element (colortable or fonttable); the second argument is not used.
	 */
	public final Object decode(Element element, Object unused) {
		switch (this) {
		case COLOR_TABLE: {
			ArrayList<Color> colors = baseColors();
			for (Object child : element.getChildren("color")) {
				Element color = (Element) child;
				colors.add(new Color(unit(color.getAttributeValue("r")), unit(color.getAttributeValue("g")), unit(color.getAttributeValue("b"))));
			}
			return colors;
		}
		case FONT_TABLE: {
			HashMap<Integer, String> fonts = new HashMap<Integer, String>();
			for (Object child : element.getChildren("font")) {
				Element font = (Element) child;
				try {
					// With a duplicate id, the last font wins.
					fonts.put(Integer.parseInt(font.getAttributeValue("id")), font.getAttributeValue("name"));
				} catch (NumberFormatException e) {
					// A font without a numeric id cannot be referred to.
				}
			}
			return fonts;
		}
		default:
			// Non-table kinds are parsed from the element's trimmed text.
			return parse(element.getTextTrim());
		}
	}

	/**
	 * Decodes a CDXML attribute value into the same kinds of object as decode(byte[]).
	 */
	public final Object parse(String text) {
		StringTokenizer tokens = new StringTokenizer(text == null ? "" : text);
		switch (this) {
		case INT_8:
		case INT_16:
		case UINT_16:
		case INT_32:
			// Only the first token counts; it is read as a decimal and rounded, so "2.6" gives 3.
			// Text that is not a number throws NumberFormatException.
			return tokens.hasMoreTokens() ? (int) Math.round(Double.parseDouble(tokens.nextToken())) : 0;
		case COORDINATE:
			return tokens.hasMoreTokens() ? Float.parseFloat(tokens.nextToken()) : 0f;
		case POINT_2D:
		case RECTANGLE: {
			float[] values = new float[this == POINT_2D ? 2 : 4];
			// Missing numbers stay 0; extra ones are ignored.
			for (int i = 0; i < values.length && tokens.hasMoreTokens(); i++) {
				values[i] = Float.parseFloat(tokens.nextToken());
			}
			return values;
		}
		case STRING:
			// Returned as given, null included. FONT_STYLE and the tables have no attribute form
			// and give null.
			return text;
		default:
			return null;
		}
	}

	/**
	 * Encodes a value as the bytes of a CDX property.
	 */
	public final byte[] encode(Object value) {
		switch (this) {
		case INT_8:
			return writeInt(((Number) value).intValue(), 1);
		case INT_16:
		case UINT_16:
			return writeInt(((Number) value).intValue(), 2);
		case INT_32:
			return writeInt(((Number) value).intValue(), 4);
		case COORDINATE:
			// 1.5 points is written as 98304.
			return writeInt(Math.round(((Number) value).floatValue() * UNITS_PER_POINT), 4);
		case POINT_2D: {
			float[] p = (float[]) value;
			// Written y then x, the reverse of what decode returns.
			return concat(writeInt(Math.round(p[1] * UNITS_PER_POINT), 4), writeInt(Math.round(p[0] * UNITS_PER_POINT), 4));
		}
		case RECTANGLE: {
			float[] r = (float[]) value;
			// Written top, left, bottom, right from left, top, right, bottom.
			return concat(concat(writeInt(Math.round(r[1] * UNITS_PER_POINT), 4), writeInt(Math.round(r[0] * UNITS_PER_POINT), 4)),
					concat(writeInt(Math.round(r[3] * UNITS_PER_POINT), 4), writeInt(Math.round(r[2] * UNITS_PER_POINT), 4)));
		}
		case FONT_STYLE: {
			int[] s = (int[]) value;
			return concat(concat(writeInt(s[0], 2), writeInt(s[1], 2)), concat(writeInt(s[2], 2), writeInt(s[3], 2)));
		}
		case STRING: {
			// One style run over the whole text: font, face, size and colour as in the caption
			// style.
			Object[] text = (Object[]) value;
			// Expects Object[]{text, int[4] style}, not the plain String that decode returns.
			int[] style = (int[]) text[1];
			// 12 bytes: a run count of 1, then one 10 byte run (start offset 0 and the four style
			// values), matching what decode skips.
			byte[] run = concat(concat(writeInt(1, 2), writeInt(0, 2)), concat(concat(writeInt(style[0], 2), writeInt(style[1], 2)), concat(writeInt(style[2], 2), writeInt(style[3], 2))));
			return concat(run, ((String) text[0]).getBytes(CHARSET));
		}
		case COLOR_TABLE: {
			ArrayList colors = (ArrayList) value;
			// Black and white are implied, not written: a list of 5 writes a count of 3, and a
			// list shorter than 2 writes 0.
			int first = Math.min(2, colors.size());
			byte[] out = writeInt(colors.size() - first, 2);
			for (int i = first; i < colors.size(); i++) {
				Color c = (Color) colors.get(i);
				// Multiplying by 257 spreads 8 bits over 16: 255 becomes 65535, and 128 becomes
				// 32896 (0x8080), which decodes back to 128.
				out = concat(out, concat(writeInt(c.getRed() * 257, 2), concat(writeInt(c.getGreen() * 257, 2), writeInt(c.getBlue() * 257, 2))));
			}
			return out;
		}
		case FONT_TABLE: {
			HashMap fonts = (HashMap) value;
			// Platform 1 is Windows; the character set 1252 is Windows Latin 1.
			byte[] out = concat(writeInt(1, 2), writeInt(fonts.size(), 2));
			// HashMap order, so the fonts are written in no fixed order.
			for (Object key : fonts.keySet()) {
				byte[] name = ((String) fonts.get(key)).getBytes(CHARSET);
				// Ids keep only their low 16 bits.
				out = concat(out, concat(concat(writeInt((Integer) key, 2), writeInt(1252, 2)), concat(writeInt(name.length, 2), name)));
			}
			return out;
		}
		}
		return new byte[0];
	}

	/** Black and white, colours 0 and 1 of every ChemDraw colour table. */
	private static ArrayList<Color> baseColors() {
		ArrayList<Color> colors = new ArrayList<Color>();
		colors.add(Color.BLACK);
		colors.add(Color.WHITE);
		return colors;
	}

	private static int unit(String value) {
		try {
			// CDXML components are fractions from 0 to 1: 0.5 gives 128. Values out of range are
			// clamped; missing or unparsable values give 0.
			return Math.max(0, Math.min(255, Math.round(Float.parseFloat(value) * 255)));
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * Reads a little-endian integer; bytes past the end of the data read as zero.
	 */
	static int readInt(byte[] data, int offset, int length, boolean signed) {
		long value = 0;
		for (int i = length - 1; i >= 0; i--) {
			int index = offset + i;
			// Working from the last byte makes the first one least significant: 34 12 gives
			// 0x1234.
			value = (value << 8) | (index < data.length ? data[index] & 0xFF : 0);
		}
		// Sign extension: signed FE FF is 0xFFFE - 0x10000 = -2.
		if (signed && length < 8 && (value & (1L << (length * 8 - 1))) != 0) {
			value -= 1L << (length * 8);
		}
		// Lengths over 4 keep only the low 32 bits.
		return (int) value;
	}

	/**
	 * Writes the low count bytes of a value, least significant first.
	 */
	static byte[] writeInt(int value, int count) {
		byte[] bytes = new byte[count];
		for (int i = 0; i < count; i++) {
			bytes[i] = (byte) (value >>> (i * 8));
		}
		return bytes;
	}

	static byte[] concat(byte[] a, byte[] b) {
		byte[] out = new byte[a.length + b.length];
		System.arraycopy(a, 0, out, 0, a.length);
		System.arraycopy(b, 0, out, a.length, b.length);
		return out;
	}
}
