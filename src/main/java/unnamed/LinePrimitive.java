/*
 * Turns a line primitive (type 4) into a ReactionArrow: applyLineStyle styles it and adds it to
 * shapes, then applyArrowHeads attaches any heads.
 */
package unnamed;

import java.util.ArrayList;

public class LinePrimitive extends GraphicPrimitive {

	/**
	 * LinePrimitive()
	 * 
	 * Creates an empty LinePrimitive.
	 */
	public LinePrimitive() {
		super(4, "line");
	}

	public LinePrimitive(ObjCoords coords) {
		this();
		children.add(coords);
	}
	
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		ReactionArrow a = new ReactionArrow(null, null);
		applyLineStyle(a, children, document, shapes);
		// Only the first ArrowDirection child counts: 1 adds an end head, 2 a start head, and 3
		// both.
		applyArrowHeads(a, children, document);
	}
}
