/*
 * Turns a polygon primitive (type 5) into a closed FreehandPath. applyLineStyle styles it and adds
 * it to shapes, PolyPoints children then supply its vertices, and a path left with no points is
 * taken back out.
 */
package unnamed;

import java.util.ArrayList;

public class PolygonPrimitive extends GraphicPrimitive {

	/**
	 * PolygonPrimitive()
	 * 
	 * Creates an empty PolygonPrimitive.
	 */
	public PolygonPrimitive() {
		super(5, "polygon");
	}

	public PolygonPrimitive(PolyPoints points) {
		this();
		children.add(points);
	}
	
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		FreehandPath p = new FreehandPath();
		applyLineStyle(p, children, document, shapes);
		
		// populate the polygon's vertex points
		for(Object element : children) {
			MdlRecord r = (MdlRecord)element;
			if(r instanceof PolyPoints) {
				// Values alternate x and y; for example [1, 2, 3, 4] gives the points (1,2) and
				// (3,4).
				ArrayList points = new ArrayList(r.getValues().size() / 2);
				for(int c = 0; c < r.getValues().size(); c += 2) {
					points.add(new MarkedPoint2f(((Float)r.getValues().get(c)).floatValue(), ((Float)r.getValues().get(c + 1)).floatValue()));
				}
				// A later PolyPoints child replaces the points set by an earlier one.
				p.setPoints(points);
			}
		}
		p.setClosed(true);
		
		// applyLineStyle has already added the path to shapes, so an empty path must be removed
		// here.
		if(p.getPoints().isEmpty()) {
			shapes.remove(p);
		}
	}
}
