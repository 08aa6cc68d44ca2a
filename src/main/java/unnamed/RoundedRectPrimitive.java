/*
 * Turns a rounded-rect primitive (type 3) into a rounded RectangleShape. applyLineStyle styles it
 * and adds it to shapes, then the corner curvature comes from a RoundrectCurve child.
 */
package unnamed;

import java.util.ArrayList;

public class RoundedRectPrimitive extends GraphicPrimitive {

	/**
	 * RoundedRectPrimitive()
	 * 
	 * Creates an empty RoundedRectPrimitive.
	 */
	public RoundedRectPrimitive() {
		super(3, "rounded_rect");
	}

	public RoundedRectPrimitive(ObjCoords coords, RoundrectCurve roundrect) {
		this();
		children.add(coords);
		children.add(roundrect);
	}
	
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		RectangleShape r = new RectangleShape(null, null);
		applyLineStyle(r, children, document, shapes);
		// The shape is marked rounded even when no RoundrectCurve child exists.
		r.setRounded(true);
		for(Object element : children) {
			MdlRecord child = (MdlRecord)element;
			if(child instanceof RoundrectCurve) {
				// Value 0 is the arc width and value 1 the arc height; a later RoundrectCurve
				// child overrides an earlier one.
				r.setArcWidth(((Float)child.getValues().get(0)).floatValue());
				r.setArcHeight(((Float)child.getValues().get(1)).floatValue());
			}
		}
	}
}
