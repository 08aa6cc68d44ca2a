package unnamed;

import javax.vecmath.Point2f;

/**
 * The kinds of drawn items. A drawn item is given its kind when it is made.
 */
public enum GraphicType
{
	/**
	 * GraphicSwitchMaps fills its table by constant name and sizes it from values(), so adding or
	 * reordering constants leaves its case numbers valid.
	 */
	ARC_ELLIPTICAL,
	ATOM_MAPPING,
	BEZIER,
	BRACKET,
	CLIPART,
	ELECTRON_PUSHER,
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
	TLC,
	/** A breaker: a short stroke across an atom or bond, placed by the Add Breaker action. */
	BREAKER;

	/**
	 * The kind that the legacy text documents number a shape with. The reader shows only the arrow
	 * numbers (1, and 3 for the double-lined one; 6 and 8 it reads as 1); any other number is
	 * refused.
	 */
	public static GraphicType fromId(int id)
	{
		// Any id other than 1 or 3 throws, so a caller must turn other arrow numbers into 1 before
		// calling.
		if (id == 1 || id == 3)
		{
			return LINE;
		}
		throw new IllegalArgumentException("Unknown shape type " + id);
	}

	/**
	 * Makes a new item of this kind between two points. Paths, curves and groups start empty and
	 * take their points later; the kinds that are drawn on atoms or bonds cannot be made this way.
	 */
	public final Item create(Point2f start, Point2f end)
	{
		// ATOM_MAPPING, ELECTRON_PUSHER, HIGHLIGHT, REPEAT_UNIT, TABLE and BREAKER have no case
		// and throw. A new constant also throws until it gets a case.
		switch (this)
		{
			case ARC_ELLIPTICAL:
				return new EllipticalArc(start, end);
			// BEZIER, GROUP and PATH ignore both points.
			case BEZIER:
				return new BezierCurve();
			case BRACKET:
				return new BracketShape(start, end);
			case CLIPART:
				return new ClipartShape(start, end);
			case GROUP:
				return new GroupShape();
			case IMAGE:
				return new ImageShape(start, end);
			// Only the start point places a label; end is ignored.
			case LABEL:
				return new DrawableLabel(start);
			case LINE:
				// drawn from its head back: the shape creator puts the panel's end head on the
				// arrow's start, its start head on the arrow's end
				return new ReactionArrow(end, start);
			case MULTIPLET:
				return new MultipletDiagram(start, end);
			case OVAL:
				return new Oval(start, end);
			case PATH:
				return new FreehandPath();
			case PDF:
				return new PdfShape(start, end);
			case RECTANGLE:
				return new RectangleShape(start, end);
			case RULER:
				return new RulerShape(start, end);
			case SPECTRUM:
				return new Spectrum(start, end);
			case SVG:
				return new SvgShape(start, end);
			case TLC:
				return new TlcPlate(start, end);
			default:
				throw new IllegalArgumentException(this + " items are not made from two points");
		}
	}
}
