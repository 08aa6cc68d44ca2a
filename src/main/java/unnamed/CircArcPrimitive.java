package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

public class CircArcPrimitive extends GraphicPrimitive {

	/**
	 * CircArcPrimitive()
	 * 
	 * Creates an empty CircArcPrimitive.
	 */
	public CircArcPrimitive() {
		// Binary type ID 24, text token "circ_arc"; it draws like ArcPrimitive.
		super(24, "circ_arc");
	}

	/**
	 * draw()
	 * 
	 * Instantiates a representation of the primitive to the output structure collections, for
	 * rendering.
	 * 
	 * @param atoms
	 * 			ArrayList to which Atom objects should be added
	 * @param bonds
	 * 			ArrayList to which Bond objects should be added
	 * @param shapes
	 * 			ArrayList to which IShape objects (Graphics) should be added
	 * @param primitives
	 * 			ArrayList of all GraphicPrimitive objects, which may be referenced by some primitives
	 * @param document
	 * 			document to which the output data (and helper objects) should be drawn
	 */
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		ReactionArrow a = new ReactionArrow(new Point2f(0.f, 0.f), new Point2f(0.f, 0.f));
		applyLineStyle(a, children, document, shapes);
		applyArrowHeads(a, children, document);

		for(MdlRecord r : (ArrayList<MdlRecord>)children) {
			if(r instanceof ArcEndpoints) {
				// The circle is refreshed from the line style's coordinates before its center is
				// read.
				a.getBounds().computeBounds();
				
				// centerpoint of the arc
				Point2f center = new Point2f(a.getBounds().centerX, a.getBounds().centerY);
				
				// position the arc's end points
				a.setStart(new Point2f(((Float)r.getValues().get(0)).floatValue(), ((Float)r.getValues().get(1)).floatValue()));
				a.setEnd(new Point2f(((Float)r.getValues().get(2)).floatValue(), ((Float)r.getValues().get(3)).floatValue()));
					// sweep angle from the start bearing to the end bearing
					double bearing_start = GeomUtils.bearing(center, a.getStart(), 0, false);
					double bearing_end = GeomUtils.bearing(center, a.getEnd(), 0, false);
					// Wraps the end bearing past 2π so the sweep runs forward from the start,
					// within the range 0 to 2π.
					if(bearing_end < bearing_start) {
						bearing_end += 2 * Math.PI;
					}
					a.setArcAngle((float)(bearing_end - bearing_start));
			}
		}
	}
}
