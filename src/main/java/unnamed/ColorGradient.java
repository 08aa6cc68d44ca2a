package unnamed;

import java.awt.Color;

/**
 * A color gradient has two or more colors that blend into each other.
 */
public final class ColorGradient
{
	/**
	 * Performs a linear interpolation between the given two colors
	 * @param fraction The amount of interpolation to perform, from 0 to 1, where 0 would be no interpolation and 1 would be colorB in entirety
	 * @param colorA Starting color
	 * @param colorB Ending color
	 * @return The interpolated result
	 */
	private static int blend(float fraction, int colorA, int colorB)
	{
		// Blend each component separately
		fraction = Math.max(Math.min(fraction, 1), 0);// Clamp to value from 0 to 1
		// Deltas can be negative, so each channel moves toward colorB from either side.
		int dA = alpha(colorB) - alpha(colorA);
		int dR = red(colorB) - red(colorA);
		int dG = green(colorB) - green(colorA);
		int dB = blue(colorB) - blue(colorA);
		// Example: alpha 0 to 255 at fraction 0.5 gives 0 + 255 * 0.5 = 127.5, truncated to 127.
		int a = (int)(alpha(colorA) + dA * fraction);
		int r = (int)(red(colorA) + dR * fraction);
		int g = (int)(green(colorA) + dG * fraction);
		int b = (int)(blue(colorA) + dB * fraction);
		// Combine components and return color
		a = Math.max(Math.min(a, 255), 0);
		r = Math.max(Math.min(r, 255), 0);
		g = Math.max(Math.min(g, 255), 0);
		b = Math.max(Math.min(b, 255), 0);
		return a << 24 | r << 16 | g << 8 | b;
	}
	
	
	private static int alpha(int color)
	{
		// Unsigned shift, so alpha stays in 0..255 even when the top bit is set.
		return color >>> 24;
	}
	
	private static int red(int color)
	{
		return (color >> 16) & 0xFF;
	}
	
	private static int green(int color)
	{
		return (color >> 8) & 0xFF;
	}
	
	private static int blue(int color)
	{
		return color & 0xFF;
	}
	
	
	private int[] colors;
	
	
	/**
	 * Constructs a new ColorGradient
	 * @param colors The series of colors to blend between
	 */
	public ColorGradient(Color... colors)
	{
		// Colors are kept as packed ARGB ints, so each Color's alpha is preserved.
		this.colors = new int[colors.length];
		for (int i = 0; i < colors.length; i++)
			this.colors[i] = colors[i].getRGB();
	}
	
	
	/**
	 * Returns the color in the series at the given point, from 0 to 1
	 * @param position Length along the series where the value 1 represents the last color, and 0 represents the first color
	 * @return The interpolated color
	 */
	public final int colorAt(float position)
	{
		// Clamp to value from 0 to 1
		position = Math.max(Math.min(position, 1), 0);
		switch(colors.length)
		{
			case 0: 
				// With no colors this returns the raw int 1, not a color from the list.
				return 1;
			case 1: 
				// Same color for everything
				return colors[0];
			case 2:
				// Use blend
				return blend(position, colors[0], colors[1]);
			default:
				// Find the region we're in
				int which;
				// Example: 5 colors at position 0.6 give which = (int)(0.6 * 4) = 2, the segment
				// from colors[2] to colors[3].
				which = (int)(position * (colors.length - 1));
				// Only position 1 reaches the last index, because position is clamped to at most
				// 1.
				if (which == colors.length - 1)
					return colors[colors.length - 1];// At the last color there is no next color to blend with
				else
				{
					// Calculate our position along this path
					return blend((position - (float)which / (colors.length - 1)) * (colors.length - 1), colors[which], colors[which + 1]);
				}
		}
	}
}
