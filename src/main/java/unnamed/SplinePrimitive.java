/*
 * Turns a spline primitive (type 8) into a FreehandPath styled and added to shapes by
 * applyLineStyle, with heads from applyArrowHeads. Its vertices come from PolyPoints x/y pairs;
 * unlike the smooth variant, this path is not marked smooth here.
 */
package unnamed;

import java.util.ArrayList;

public class SplinePrimitive extends GraphicPrimitive {

	/**
	 * SplinePrimitive()
	 * 
	 * Creates an empty SplinePrimitive.
	 */
	public SplinePrimitive() {
		super(8, "spline");
	}

	public SplinePrimitive(PolyPoints points) {
		this();
		children.add(points);
	}
	
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		FreehandPath p = new FreehandPath();
		applyLineStyle(p, children, document, shapes);
		applyArrowHeads(p, children, document);
		
		// populate the spline's vertex points
		for(Object element : children) {
			MdlRecord r = (MdlRecord)element;
			if(r instanceof PolyPoints) {
				ArrayList points = new ArrayList(r.getValues().size() / 2);
				// Values alternate x and y; [0, 0, 5, 5] yields the points (0,0) and (5,5).
				for(int c = 0; c < r.getValues().size(); c += 2) {
					points.add(new MarkedPoint2f(((Float)r.getValues().get(c)).floatValue(), ((Float)r.getValues().get(c + 1)).floatValue()));
				}
				// A later PolyPoints child overwrites the points from an earlier one.
				p.setPoints(points);
			}
		}
		
		// The path is already in shapes from applyLineStyle, so one with no points is taken out
		// again.
		if(p.getPoints().isEmpty()) {
			shapes.remove(p);
		}
	}
}
