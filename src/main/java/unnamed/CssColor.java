/*
 * Wraps java.awt.Color so it can be built from CSS-style color text: a name from the lookup table,
 * three- or six-digit hex with or without a leading hash, or an rgb or rgba function. The table is
 * filled once at class load. parseColor resolves a name to its hex string and packs the components
 * into an int, which the text constructor passes to the Color superclass with an alpha flag. Text
 * that cannot be read leaves the packed value at 0. toHex writes red, green and blue back out
 * after a hash.
 */
package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public final class CssColor extends java.awt.Color
{
	/**
	 * Keys are lowercase names without spaces and values are hex strings with a leading hash;
	 * parseColor relies on both, since it lowercases and strips spaces before lookup and sends the
	 * mapped value down its hex branch.
	 */
	private static HashMap NAMED_COLORS;
	
	
	static
	{
		// Build known color names
		NAMED_COLORS = new HashMap();
		NAMED_COLORS.put("aliceblue", "#f0f8ff");
		NAMED_COLORS.put("antiquewhite", "#faebd7");
		NAMED_COLORS.put("aqua", "#00ffff");
		NAMED_COLORS.put("aquamarine", "#7fffd4");
		NAMED_COLORS.put("azure", "#f0ffff");
		NAMED_COLORS.put("beige", "#f5f5dc");
		NAMED_COLORS.put("bisque", "#ffe4c4");
		NAMED_COLORS.put("black", "#000000");
		NAMED_COLORS.put("blanchedalmond", "#ffebcd");
		NAMED_COLORS.put("blue", "#0000ff");
		NAMED_COLORS.put("blueviolet", "#8a2be2");
		NAMED_COLORS.put("brown", "#a52a2a");
		NAMED_COLORS.put("burlywood", "#deb887");
		NAMED_COLORS.put("cadetblue", "#5f9ea0");
		NAMED_COLORS.put("chartreuse", "#7fff00");
		NAMED_COLORS.put("chocolate", "#d2691e");
		NAMED_COLORS.put("coral", "#ff7f50");
		NAMED_COLORS.put("cornflowerblue", "#6495ed");
		NAMED_COLORS.put("cornsilk", "#fff8dc");
		NAMED_COLORS.put("crimson", "#dc143c");
		NAMED_COLORS.put("cyan", "#00ffff");
		NAMED_COLORS.put("darkblue", "#00008b");
		NAMED_COLORS.put("darkcyan", "#008b8b");
		NAMED_COLORS.put("darkgoldenrod", "#b8860b");
		NAMED_COLORS.put("darkgray", "#a9a9a9");
		NAMED_COLORS.put("darkgreen", "#006400");
		NAMED_COLORS.put("darkkhaki", "#bdb76b");
		NAMED_COLORS.put("darkmagenta", "#8b008b");
		NAMED_COLORS.put("darkolivegreen", "#556b2f");
		NAMED_COLORS.put("darkorange", "#ff8c00");
		NAMED_COLORS.put("darkorchid", "#9932cc");
		NAMED_COLORS.put("darkred", "#8b0000");
		NAMED_COLORS.put("darksalmon", "#e9967a");
		NAMED_COLORS.put("darkseagreen", "#8fbc8f");
		NAMED_COLORS.put("darkslateblue", "#483d8b");
		NAMED_COLORS.put("darkslategray", "#2f4f4f");
		NAMED_COLORS.put("darkturquoise", "#00ced1");
		NAMED_COLORS.put("darkviolet", "#9400d3");
		NAMED_COLORS.put("deeppink", "#ff1493");
		NAMED_COLORS.put("deepskyblue", "#00bfff");
		NAMED_COLORS.put("dimgray", "#696969");
		NAMED_COLORS.put("dodgerblue", "#1e90ff");
		NAMED_COLORS.put("firebrick", "#b22222");
		NAMED_COLORS.put("floralwhite", "#fffaf0");
		NAMED_COLORS.put("forestgreen", "#228b22");
		NAMED_COLORS.put("fuchsia", "#ff00ff");
		NAMED_COLORS.put("gainsboro", "#dcdcdc");
		NAMED_COLORS.put("ghostwhite", "#f8f8ff");
		NAMED_COLORS.put("gold", "#ffd700");
		NAMED_COLORS.put("goldenrod", "#daa520");
		NAMED_COLORS.put("gray", "#808080");
		NAMED_COLORS.put("green", "#008000");
		NAMED_COLORS.put("greenyellow", "#adff2f");
		NAMED_COLORS.put("honeydew", "#f0fff0");
		NAMED_COLORS.put("hotpink", "#ff69b4");
		NAMED_COLORS.put("indianred", "#cd5c5c");
		NAMED_COLORS.put("indigo", "#4b0082");
		NAMED_COLORS.put("ivory", "#fffff0");
		NAMED_COLORS.put("khaki", "#f0e68c");
		NAMED_COLORS.put("lavender", "#e6e6fa");
		NAMED_COLORS.put("lavenderblush", "#fff0f5");
		NAMED_COLORS.put("lawngreen", "#7cfc00");
		NAMED_COLORS.put("lemonchiffon", "#fffacd");
		NAMED_COLORS.put("lightblue", "#add8e6");
		NAMED_COLORS.put("lightcoral", "#f08080");
		NAMED_COLORS.put("lightcyan", "#e0ffff");
		NAMED_COLORS.put("lightgoldenrodyellow", "#fafad2");
		NAMED_COLORS.put("lightgrey", "#d3d3d3");
		NAMED_COLORS.put("lightgreen", "#90ee90");
		NAMED_COLORS.put("lightpink", "#ffb6c1");
		NAMED_COLORS.put("lightsalmon", "#ffa07a");
		NAMED_COLORS.put("lightseagreen", "#20b2aa");
		NAMED_COLORS.put("lightskyblue", "#87cefa");
		NAMED_COLORS.put("lightslategray", "#778899");
		NAMED_COLORS.put("lightsteelblue", "#b0c4de");
		NAMED_COLORS.put("lightyellow", "#ffffe0");
		NAMED_COLORS.put("lime", "#00ff00");
		NAMED_COLORS.put("limegreen", "#32cd32");
		NAMED_COLORS.put("linen", "#faf0e6");
		NAMED_COLORS.put("magenta", "#ff00ff");
		NAMED_COLORS.put("maroon", "#800000");
		NAMED_COLORS.put("mediumaquamarine", "#66cdaa");
		NAMED_COLORS.put("mediumblue", "#0000cd");
		NAMED_COLORS.put("mediumorchid", "#ba55d3");
		NAMED_COLORS.put("mediumpurple", "#9370d8");
		NAMED_COLORS.put("mediumseagreen", "#3cb371");
		NAMED_COLORS.put("mediumslateblue", "#7b68ee");
		NAMED_COLORS.put("mediumspringgreen", "#00fa9a");
		NAMED_COLORS.put("mediumturquoise", "#48d1cc");
		NAMED_COLORS.put("mediumvioletred", "#c71585");
		NAMED_COLORS.put("midnightblue", "#191970");
		NAMED_COLORS.put("mintcream", "#f5fffa");
		NAMED_COLORS.put("mistyrose", "#ffe4e1");
		NAMED_COLORS.put("moccasin", "#ffe4b5");
		NAMED_COLORS.put("navajowhite", "#ffdead");
		NAMED_COLORS.put("navy", "#000080");
		NAMED_COLORS.put("oldlace", "#fdf5e6");
		NAMED_COLORS.put("olive", "#808000");
		NAMED_COLORS.put("olivedrab", "#6b8e23");
		NAMED_COLORS.put("orange", "#ffa500");
		NAMED_COLORS.put("orangered", "#ff4500");
		NAMED_COLORS.put("orchid", "#da70d6");
		NAMED_COLORS.put("palegoldenrod", "#eee8aa");
		NAMED_COLORS.put("palegreen", "#98fb98");
		NAMED_COLORS.put("paleturquoise", "#afeeee");
		NAMED_COLORS.put("palevioletred", "#d87093");
		NAMED_COLORS.put("papayawhip", "#ffefd5");
		NAMED_COLORS.put("peachpuff", "#ffdab9");
		NAMED_COLORS.put("peru", "#cd853f");
		NAMED_COLORS.put("pink", "#ffc0cb");
		NAMED_COLORS.put("plum", "#dda0dd");
		NAMED_COLORS.put("powderblue", "#b0e0e6");
		NAMED_COLORS.put("purple", "#800080");
		NAMED_COLORS.put("red", "#ff0000");
		NAMED_COLORS.put("rosybrown", "#bc8f8f");
		NAMED_COLORS.put("royalblue", "#4169e1");
		NAMED_COLORS.put("saddlebrown", "#8b4513");
		NAMED_COLORS.put("salmon", "#fa8072");
		NAMED_COLORS.put("sandybrown", "#f4a460");
		NAMED_COLORS.put("seagreen", "#2e8b57");
		NAMED_COLORS.put("seashell", "#fff5ee");
		NAMED_COLORS.put("sienna", "#a0522d");
		NAMED_COLORS.put("silver", "#c0c0c0");
		NAMED_COLORS.put("skyblue", "#87ceeb");
		NAMED_COLORS.put("slateblue", "#6a5acd");
		NAMED_COLORS.put("slategray", "#708090");
		NAMED_COLORS.put("snow", "#fffafa");
		NAMED_COLORS.put("springgreen", "#00ff7f");
		NAMED_COLORS.put("steelblue", "#4682b4");
		NAMED_COLORS.put("tan", "#d2b48c");
		NAMED_COLORS.put("teal", "#008080");
		NAMED_COLORS.put("thistle", "#d8bfd8");
		NAMED_COLORS.put("tomato", "#ff6347");
		NAMED_COLORS.put("turquoise", "#40e0d0");
		NAMED_COLORS.put("violet", "#ee82ee");
		NAMED_COLORS.put("wheat", "#f5deb3");
		NAMED_COLORS.put("white", "#ffffff");
		NAMED_COLORS.put("whitesmoke", "#f5f5f5");
		NAMED_COLORS.put("yellow", "#ffff00");
		NAMED_COLORS.put("yellowgreen", "#9acd32");
	}
	
	
	/**
	 * Parses a CSS color to the integer value that the constructor expects
	 * @param text Text to translate to a color
	 * @return The ARGB value of the color
	 */
	private static int parseColor(String text)
	{
		// Stays 0 for null, empty or unreadable text, which the superclass turns into black,
		// opaque unless the text starts with rgba.
		int value = 0;
		if (text != null)
		{
			// Spaces are removed before any matching, so "Alice Blue" looks up as aliceblue and
			// "rgb(1, 2, 3)" splits the same as "rgb(1,2,3)".
			text = text.replace(" ", "");
			if (text != null && text.length() != 0)
			{
				text = text.toLowerCase();
				// A named color is replaced by its hex string, which starts with a hash and so
				// takes the else branch below rather than the rgb branch.
				if (NAMED_COLORS.containsKey(text))
					text = (String)NAMED_COLORS.get(text);
				if (text.startsWith("rgb"))
				{
					// Break up into tokens so we can work with it
					int r, g, b, a;
					try
					{
					// Parentheses and commas act as separators, so "rgba(10,20,30,0.5)" yields the
					// tokens rgba, 10, 20, 30 and 0.5; too few tokens throws
					// NoSuchElementException and a non-number throws NumberFormatException, both
					// caught below.
					StringTokenizer tokenize = new StringTokenizer(text, "( ,)");
					tokenize.nextToken();// Skip rgb or rgba token
					// These numbers should be from 0 to 255
					r = Integer.parseInt(tokenize.nextToken());
					g = Integer.parseInt(tokenize.nextToken());
					b = Integer.parseInt(tokenize.nextToken());
					// Alpha is additional
					a = 255;
					String alphaStr;
					if (tokenize.hasMoreTokens())
					{
						alphaStr = tokenize.nextToken();
						// A dot marks a fraction that is scaled to 0 to 255, so 0.5 becomes
						// Math.round(127.5) = 128; a token without a dot is read directly as a
						// byte value.
						if (alphaStr.contains("."))
							a = Math.round(Float.parseFloat(alphaStr) * 255f);// Value expected as 0.0 to 1.0
						else
							a = Integer.parseInt(alphaStr);// Value expected as 0 to 255
					}
					// Combine
					a = a & 0xFF;
					// Masking keeps the low eight bits of each component, so out-of-range input
					// wraps instead of clamping: 256 becomes 0 and -1 becomes 255.
					r = r & 0xFF;
					g = g & 0xFF;
					b = b & 0xFF;
					// Packs alpha, red, green and blue from the high byte down; the alpha byte
					// only reaches the Color when the constructor's rgba check is true.
					value = (a << 24) + (r << 16) + (g << 8) + b;
					}
					catch (NoSuchElementException e)
					{
						// Too few components; the value stays 0.
					}
					catch (NumberFormatException e)
					{
						// Unparseable component; the value stays 0.
					}
				}
				else
				{
					// Starts with # most likely.  Remove the hash.
					if (text.startsWith("#"))
						text = text.substring(1);
					// CSS short hand is #RGB.  Double up each digit to make valid hex.
					if (text.length() == 3)
						text = new StringBuilder().append(text.charAt(0)).append(text.charAt(0)).append(text.charAt(1)).append(text.charAt(1)).append(text.charAt(2)).append(text.charAt(2)).toString();
					// After the hash is dropped and a three-digit form is doubled, for example
					// "abc" to "aabbcc", only exactly six characters are parsed and other lengths
					// leave 0. Non-hex characters make parseInt throw NumberFormatException, which
					// is not caught here and propagates out of the constructor.
					if (text.length() == 6)
						value = Integer.parseInt(text, 16);
				}
			}
		}		
		return value;
	}
	
		
	
	private final String source;
	
	
	
	public CssColor(String text)
	{
		// The alpha flag is tested on the raw argument, before lowercasing or space removal, so
		// only text beginning exactly with "rgba" keeps its parsed alpha. All other text,
		// including hex and named colors, is made fully opaque by the superclass.
		super(parseColor(text), text == null ? false : text.startsWith("rgba"));
		this.source = text;
	}
	
	
	public CssColor(java.awt.Color c)
	{
		// Copies only red, green and blue, so any alpha in the argument is dropped and the result
		// is opaque; null gives black.
		super(c == null ? 0 : c.getRed(), c == null ? 0 : c.getGreen(), c == null ? 0 : c.getBlue());
		this.source = null;
	}
	
	
	public final String toHex()
	{
		// Alpha is left out, so a translucent rgba color and its opaque twin produce the same
		// text.
		return new StringBuilder().append("#").append(ByteUtils.intToHex(getRed(), 1)).append(ByteUtils.intToHex(getGreen(), 1)).append(ByteUtils.intToHex(getBlue(), 1)).toString();
	}
}
