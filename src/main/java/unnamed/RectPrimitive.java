/*
 * Turns a rect primitive (type 2) into a RectangleShape that applyLineStyle styles and adds to
 * shapes.
 */
package unnamed;

import java.util.ArrayList;

public class RectPrimitive extends GraphicPrimitive {

	/**
	 * RectPrimitive()
	 * 
	 * Creates an empty RectPrimitive.
	 */
	public RectPrimitive() {
		super(2, "rect");
	}

	public RectPrimitive(ObjCoords coords) {
		this();
		children.add(coords);
	}
	
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		// The null arguments are overridden by start and end points from an ObjCoords child.
		RectangleShape r = new RectangleShape(null, null);
		applyLineStyle(r, children, document, shapes);
	}
}
