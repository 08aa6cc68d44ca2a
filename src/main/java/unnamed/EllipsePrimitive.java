/*
 * Turns an ellipse primitive (type 6) into an Oval that applyLineStyle styles and adds to shapes.
 */
package unnamed;

import java.util.ArrayList;

public class EllipsePrimitive extends GraphicPrimitive {

	/**
	 * EllipsePrimitive()
	 * 
	 * Creates an empty EllipsePrimitive.
	 */
	public EllipsePrimitive() {
		super(6, "ellipse");
	}

	public EllipsePrimitive(ObjCoords coords) {
		this();
		children.add(coords);
	}
	
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		// The Oval starts with null arguments; an ObjCoords child supplies its start and end
		// points.
		Oval e = new Oval(null, null);
		applyLineStyle(e, children, document, shapes);
	}
}
