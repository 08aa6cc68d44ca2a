package unnamed;

/**
 * How an SVG icon is coloured. ORIGINAL keeps the colours of the file; SELECTED paints the icon
 * in the main colour; every other style paints it in the theme's icon colour, with pure red parts
 * kept in the main colour.
 */
public enum IconStyle {
	/**
	 * Only ORIGINAL keeps the SVG file's own colours.
	 */
	ORIGINAL,
	DEFAULT,
	NORMAL,
	TOOLBAR,
	SYMBOL,
	PREFERENCE,
	SELECTED,
	RECOLORED,
	RELATIVE,
	ABSOLUTE
}
