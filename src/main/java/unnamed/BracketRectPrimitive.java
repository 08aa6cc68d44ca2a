/*
 * Turns a bracket-rect primitive (type 21) into a BracketShape, which applyLineStyle fills with
 * document defaults and child-record styling and adds to shapes.
 */
package unnamed;

import java.util.ArrayList;

public class BracketRectPrimitive extends GraphicPrimitive {

	/**
	 * BracketRectPrimitive()
	 * 
	 * Creates an empty BracketRectPrimitive.
	 */
	public BracketRectPrimitive() {
		super(21, "bracket_rect");
	}

	/**
	 * The RoundrectCurve child is stored, but applyLineStyle does not read it when drawing.
	 */
	public BracketRectPrimitive(ObjCoords coords, RoundrectCurve roundrect) {
		this();
		children.add(coords);
		children.add(roundrect);
	}

	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		BracketShape r = new BracketShape(null, null);
		applyLineStyle(r, children, document, shapes);
	}
}
