package unnamed;

import java.awt.Color;

public final class ColorScale
{
	public static final Color[] RAINBOW_COLORS = { Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.BLUE, new Color(75, 0, 130), new Color(138, 43, 226) };
	
	
	/**
	 * Gets a color on a scale represented by an array of colors
	 * @param value The location on the scale (if the range is set to 100, then the value would be from 0 to 100, inclusive)
	 * @param range The range of values. If the range is 100, then the values would be from 0 to 100, inclusive.
	 * @param scaleColors The colors on the scale, starting from first to last
	 */
	public static java.awt.Color interpolate(int value, int range, java.awt.Color[] scaleColors)
	{
		// Special cases
		if (scaleColors.length == 0)
			scaleColors = new Color[] { Color.BLACK, Color.WHITE };
		else if (scaleColors.length == 1)
			scaleColors = new Color[] { scaleColors[0], Color.WHITE };
		// Each color pair covers an equal share of the range; 100 over 3 colors gives 50 per
		// segment.
		float divisions = (float)range / (float)(scaleColors.length - 1);
		// Find which color region we're in.
		int lowerBound = (int)Math.floor((float)value / divisions);
		// Example: value 75 with divisions 50 gives lowerBound 1, offset 25 and percent 0.5.
		float offset = (float)value - (float)(lowerBound) * divisions;	
		float percent = offset / divisions;
		// Interpolation
		Color lowerColor = scaleColors[lowerBound];
		// At value == range, percent is 0, so this return keeps the next line from reading past
		// the last color.
		if (percent == 0)
			return lowerColor;// Exact color
		// A value above range or below 0 moves the index out of the array and throws.
		Color upperColor = scaleColors[lowerBound + 1];
		return new Color(	
			lowerColor.getRed() + (int)((float)(upperColor.getRed() - lowerColor.getRed()) * percent),
			lowerColor.getGreen() + (int)((float)(upperColor.getGreen() - lowerColor.getGreen()) * percent),
			lowerColor.getBlue() + (int)((float)(upperColor.getBlue() - lowerColor.getBlue()) * percent));
	}
}
