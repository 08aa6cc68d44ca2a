package unnamed;

import javax.vecmath.Point2f;

/**
 * The kinds of drawn shape. A shape keeps its kind for life; the shape tool makes a new shape of
 * the chosen kind from the two corners of a drag.
 */
public enum DrawingType {
	LINE, RECTANGLE, OVAL, ARC_ELLIPTICAL, BRACKET, RULER, SPECTRUM, MULTIPLET, TLC, IMAGE, SVG, PDF, CLIPART,
	LABEL, PATH, BEZIER, HIGHLIGHT, ATOM_MAPPING, ORBITAL, TABLE, REPEAT_UNIT, ELECTRON_PUSHER, GROUP;

	/**
	 * A new shape of this kind spanning the two points, or null for the kinds that are not drawn
	 * by dragging (labels, paths, highlights, mappings, orbitals, tables, repeat units, pushers,
	 * groups), which their own tools make.
	 */
	public final DrawableObject2 create(Point2f start, Point2f end) {
		switch (this) {
			case LINE: return new ArcShape(start, end);
			case RECTANGLE: return new Rectangle2(start, end);
			case OVAL: return new Oval(start, end);
			case ARC_ELLIPTICAL: return new EllipticalArc(start, end);
			case BRACKET: return new BracketShape(start, end);
			case RULER: return new RulerShape(start, end);
			case SPECTRUM: return new Spectrum(start, end);
			case MULTIPLET: return new Multiplet2(start, end);
			case TLC: return new TlcPlate(start, end);
			case IMAGE: return new ImageShape(start, end);
			case SVG: return new SvgShape(start, end);
			case PDF: return new PdfShape(start, end);
			case CLIPART: return new ClipartShape(start, end);
			default: return null;
		}
	}
}
