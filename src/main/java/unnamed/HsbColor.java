package unnamed;

import java.awt.Color;

/**
 * A color is a mapping of hue, saturation, and brightness in RGB color space.
 */

public final class HsbColor {
    
	/**
	 * Each ring has a different saturation level.
	 */

	public static double ringSaturations[] = { 0.4, 0.6, 0.8, 1.0, 1.0, 1.0, 1.0 };
	
	/**
	 * Each ring has a different brightness level.
	 */

	public static double ringValues[] = { 1.0, 1.0, 1.0, 1.0, 1.0, 0.85, 0.65, 0.45 };

	/**
	 * Should this color be web safe?
	 */

	private boolean webSafe;
	
	/**
	 * A lookup used to speed up the mapping of hue, saturation and brightness.
	 */

	private static HsbColor lookupTable[][] = new HsbColor [24][7];
	
	/**
	 * The individual red, green, blue values stored as an integer value between
	 * 0 and 255.
	 */

	protected int red, green, blue;
	
	/**
	 * The hue of this color as a double (0.0 -&gt; 359.99...).
	 */

	protected double hue;
	
	/**
	 * The saturation level of this color stored as a double between 0.0 and 1.0.
	 */
	
	protected double saturation;
	
	/**
	 * The brightness or value of this color as a double betwen 0.0 and 1.0.
	 */

	protected double brightness;
	
	/**
	 * Tracks the minimum and maximum component as colors change.
	 */

	private double minComponent, maxComponent;
	
	static {			
		//one entry per 15 degrees of hue for each ring
		for (int a = 0; a < 7; a++) {
			// Even hue steps take the brightness of the next ring, odd steps their own. Ring 5
			// gets 0.65 on even steps and 0.85 on odd ones, so ringValues needs 8 entries for 7
			// rings.
			for (int b = 0; b < 24; b++) {
				lookupTable[b][a] = new HsbColor (15.0 * b, 
						ringSaturations[a], ringValues[a + 1 - (b % 2)]);
			}
		}
	}

	/**
	 * Constructs a new {@code HsbColor} from the individual red, green, and blue
	 * {@code int} values.
	 */

	public HsbColor (final int red, final int green, final int blue) {
		// A hue of -1 means the hue is derived from the RGB values.
		this (red, green, blue, -1);
	}
	
	/**
	 * Constructs a new {@code HsbColor} from the individual values of hue,
	 * saturation, and brightness both specified as {@code double}.
	 */

	public HsbColor (final double hue, final double saturation, final double value) {
		this.setHsb (hue, saturation, value);
	}
	
	/**
	 * Constructs a new {@code HsbColor} from the individual red, green, and blue
	 * {@code int} values.
	 */

	private HsbColor (final int red, final int green, final int blue, final int hue) {
		this.webSafe = false;
		if (webSafe) {
			this.red = Math.round ((float)red / 51) * 51;
			this.green = Math.round ((float)green / 51) * 51;
			this.blue = Math.round ((float)blue / 51) * 51;
		} else {
			this.red = red;
			this.green = green;
			this.blue = blue;
		}
		// Components over 255 are clamped; negative ones are kept as given.
		this.normalizeComponents();
		this.updateMinMax();
		if (hue >= 0) {
			this.hue = hue;
			if (this.maxComponent > 0) {
				this.saturation = 1 * (this.maxComponent - this.minComponent) / this.maxComponent;
			} else {
				this.saturation = 0;
			}
			this.brightness = this.maxComponent / 255.0;
		} else if (this.red == this.green && this.green == this.blue) {
			this.hue = 0;
			this.saturation = 0;
			this.brightness = this.maxComponent / 255.0;
		} else {
			//search for it first
			boolean foundIt = false;
			// An exact RGB match in the table supplies its hue. Saturation and brightness still
			// come from the RGB values.
			for (int ring = 0; ring < 7; ring++) {
				if (ring == 6) {
					foundIt = false;
				}
				for (int i = 0; i < 360; i += 15) {
					final HsbColor test = 
						HsbColor.lookupTable[i / 15][ring];
					if (this.red == test.red && this.green == test.green &&
							this.blue == test.blue) {
						foundIt = true;
						this.hue = test.hue;
						if (this.maxComponent > 0) {
							this.saturation = 1 * (this.maxComponent - this.minComponent) / this.maxComponent;
						} else {
							this.saturation = 0;
						}
						this.brightness = this.maxComponent / 255.0;
						break;
					}
				}
				if (foundIt) {
					break;
				}
			}//compute it
			if (!foundIt) {
				float hsbOut[] = new float [3];
				final float hsbValues[] = 
					java.awt.Color.RGBtoHSB (this.red, this.green, this.blue, hsbOut);
				if (this.maxComponent > 0) {
					this.saturation = 1 * (this.maxComponent - this.minComponent) / this.maxComponent;
				} else {
					this.saturation = 0;
				}
				this.brightness = this.maxComponent / 255.0;
				// Remaps the standard hue onto this wheel, undoing updateRgbFromHsb. Below 1/6 it
				// doubles, so 0.1 becomes 0.2, or 72 degrees. Hues from 2/3 up are left unchanged.
				float z = hsbValues[0];
				if (z < 0.1666668F) {
					z *= 2F;
				} else if (z < 0.3333334F) {
					z += 0.1666667F;
				} else if (z < 0.6666668F) {
					z += 0.1666667F * (0.6666667F - z) / 0.3333334F;
				}
				this.hue = 360.0 * z;
			}
		}
	}

	public final int getRed() {
		return this.red;
	}
	
	public final int getGreen() {
		return this.green;
	}
	
	public final int getBlue() {
		return this.blue;
	}
	
	/**
	 * Rounds half up: 14.5 gives 15.
	 */
	public final int getHue() {
		return (int)Math.floor (this.hue + 0.5);
	}

	/**
	 * Sets the hue, saturation and brightness of this color to match the inputs.
	 */
	
	public final void setHsb (double hue, double saturation, double brightness) {
		// Changes under half a degree, or under 0.01 in saturation or brightness, are ignored. On
		// a new object every field starts at 0, so a hue of 0.3 stays 0.
		if (Math.abs (this.hue - hue) > 0.499999) this.hue = hue;
		if (Math.abs (this.saturation - saturation) > 0.009999) {
			this.saturation = saturation;
		}
		if (Math.abs (this.brightness - brightness) > 0.009999) {
			this.brightness = brightness;
		}
		// Saturation and brightness are clamped to 0 to 1 after the update.
		if (this.saturation > 1 || this.saturation < 0) {
			this.saturation = this.saturation < 0 ? 0 : 1;
		}
		if (this.brightness > 1 || this.brightness < 0) {
			this.brightness = this.brightness < 0 ? 0 : 1;
		}
		this.updateRgbFromHsb();
	}
	
	/**
	 * Makes sure that none of the red, green and blue components of this color
	 * is above 255, and rounds them to web safe values when asked to.
	 */
	
	private void normalizeComponents() {
		if (this.red > 255) this.red = 255;
		if (this.green > 255) this.green = 255;
		if (this.blue > 255) this.blue = 255;
		if (this.webSafe) {
			this.red = Math.round ((float)this.red / 51) * 51;
			this.green = Math.round ((float)this.green / 51) * 51;
			this.blue = Math.round ((float)this.blue / 51) * 51;
		}
	}

	/**
	 * Updates the minimum and maximum of the red, green and blue components.
	 */
	
	private void updateMinMax() {
		this.maxComponent = Math.max (Math.max (red, green), blue);
		this.minComponent = Math.min (Math.min (red, green), blue);
	}

	/**
	 * Converts the hue, saturation, and brightness of this color to rgb values.
	 * The adjusted hue is converted with {@link Color#HSBtoRGB}.
	 */
	
	private void updateRgbFromHsb() {
		// Inverse of the constructor's remap: 90 degrees gives 0.25, which is halved to 0.125.
		double h = this.hue / 360.0;
		if (h < 0.3333334) {
			h /= 2.0;
		} else if (h < 0.5000001) {
			h -= 0.1666667;
		} else if (h < 0.6666668) {
			h = h * 2.0 - 0.6666667;
		}
		final Color color = 
			new Color (Color.HSBtoRGB ((float)h, (float)this.saturation, (float)this.brightness));
		this.red = color.getRed();
		this.green = color.getGreen();
		this.blue = color.getBlue();
		this.normalizeComponents();
		this.updateMinMax();
	}
	
	public final void setWebSafe (final boolean webSafe) {
		this.webSafe = webSafe;
	}
	
	public static int parseHex (final String hex) {
		// An empty string gives 0. Other text that is not hexadecimal throws
		// NumberFormatException.
		if (hex.length() == 0) return 0;
		return Integer.parseInt (hex, 16);
	}
	
	public static String toHex (final int value) {
		String hex = Integer.toHexString (value).toUpperCase();
		// Pads one digit to two, so 10 gives "0A". Values over 255 give more digits.
		if (hex.length() < 2) return "0" + hex;
		return hex;
	}
	
	public static HsbColor[][] getLookupTable() {
		// Returns the shared static table itself, so every caller sees the same cells.
		return HsbColor.lookupTable;
	}
}
