package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Arc primitive, drawn as a ReactionArrow whose sweep angle comes from its two end points.
 */
public class ArcPrimitive extends GraphicPrimitive {

	/**
	 * ArcPrimitive()
	 * 
	 * Creates an empty ArcPrimitive.
	 */
	public ArcPrimitive() {
		// Binary type ID 7, text token "arc".
		super(7, "arc");
	}

	/**
	 * ArcPrimitive()
	 * 
	 * Creates a new ArcPrimitive with the given properties.
	 * 
	 * @param coords
	 * 		coordinates record of the figure
	 * @param endpoints
	 * 		record with the start and end points of the arc
	 */
	public ArcPrimitive(ObjCoords coords, ArcEndpoints endpoints) {
		this();
		children.add(coords);
		children.add(endpoints);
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
		// Line style runs first so ObjCoords sets the frame that the arc circle is computed from
		// below.
		applyLineStyle(a, children, document, shapes);
		applyArrowHeads(a, children, document);

		for(MdlRecord r : (ArrayList<MdlRecord>)children) {
			if(r instanceof ArcEndpoints) {
				// The circle is refreshed before its center is read, so the center reflects the
				// coordinates applied above.
				a.getBounds().computeBounds();
				
				// centerpoint of the arc
				Point2f center = new Point2f(a.getBounds().centerX, a.getBounds().centerY);
				
				// position the arc's end points
				a.setStart(new Point2f(((Float)r.getValues().get(0)).floatValue(), ((Float)r.getValues().get(1)).floatValue()));
				a.setEnd(new Point2f(((Float)r.getValues().get(2)).floatValue(), ((Float)r.getValues().get(3)).floatValue()));
				
				// sweep angle from the start bearing to the end bearing
				double bearing_start = GeomUtils.bearing(center, a.getStart(), 0, false);
				double bearing_end = GeomUtils.bearing(center, a.getEnd(), 0, false);
				// Keeps the sweep positive. For example, a start of 5.5 rad and an end of 0.5 rad
				// give 0.5 + 2π − 5.5 ≈ 1.28 rad.
				if(bearing_end < bearing_start) {
					bearing_end += 2 * Math.PI;
				}
				a.setArcAngle((float)(bearing_end - bearing_start));
			}
		}
	}
}
