/*
 * Turns a smooth-spline primitive (type 25) into a FreehandPath marked smooth. applyLineStyle
 * styles it and adds it to shapes, and applyArrowHeads attaches heads. PolyPoints x/y pairs become
 * its vertices, and an empty path is removed from shapes again.
 */
package unnamed;

import java.util.ArrayList;

public class SmoothSplinePrimitive extends GraphicPrimitive {

	/**
	 * SmoothSplinePrimitive()
	 * 
	 * Creates an empty SmoothSplinePrimitive.
	 */
	public SmoothSplinePrimitive() {
		super(25, "smooth_spline");
	}

	public SmoothSplinePrimitive(PolyPoints points) {
		this();
		children.add(points);
	}
	
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		FreehandPath p = new FreehandPath();
		applyLineStyle(p, children, document, shapes);
		// Heads depend on the first ArrowDirection child; ArrowSize then sets each head's size and
		// angle.
		applyArrowHeads(p, children, document);
		
		// populate the spline's vertex points
		for(Object element : children) {
			MdlRecord r = (MdlRecord)element;
			if(r instanceof PolyPoints) {
				ArrayList points = new ArrayList(r.getValues().size() / 2);
				// Pairs are read in steps of two; for example six values give three points.
				for(int c = 0; c < r.getValues().size(); c += 2) {
					points.add(new MarkedPoint2f(((Float)r.getValues().get(c)).floatValue(), ((Float)r.getValues().get(c + 1)).floatValue()));
				}
				// Each PolyPoints child replaces the points from an earlier one.
				p.setPoints(points);
			}
		}
		p.setSmooth(true);
		
		// applyLineStyle already added the path to shapes, so a path without points must be
		// removed.
		if(p.getPoints().isEmpty()) {
			shapes.remove(p);
		}
	}
}
