package unnamed;

/**
 * The kinds of drawn shapes, as a shape reports its own.
 */
public enum ItemKind
{
	/**
	 * Alphabetical order; inserting a constant changes the ordinals of the constants after it.
	 */
	ATOM_MAPPING,
	BEZIER,
	BRACKET,
	CLIPART,
	ELECTRON_PUSHER,
	ELLIPTICAL_ARC,
	GROUP,
	HIGHLIGHT,
	IMAGE,
	LABEL,
	LINE,
	MULTIPLET,
	ORBITAL,
	OVAL,
	PATH,
	PDF,
	RECTANGLE,
	REPEAT_UNIT,
	RULER,
	SPECTRUM,
	SVG,
	TABLE,
	TLC
}
