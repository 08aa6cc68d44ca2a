package unnamed;

/**
 * The kinds of drawn shapes, as a shape reports its own.
 */
public enum ItemKind
{
	BRACKET,
	CLIPART,
	ELECTRON_PUSHER,
	GROUP,
	IMAGE,
	LINE,
	MULTIPLET,
	ORBITAL,
	OVAL,
	PDF,
	RECTANGLE,
	RULER,
	SVG,
	TABLE
}
