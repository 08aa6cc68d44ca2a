/*
 * Snapshots the drawing state of a VectorGraphics so that restore can put it back later. The
 * constructor copies the font, rendering hints, transform and clip into new objects, so later
 * changes to those on the graphics do not reach the snapshot. Colours, stroke, paint and composite
 * are kept by reference.
 */
package unnamed;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

public final class GraphicsState {
	private final Font f;
	private final Stroke s;
	private final RenderingHints r;
	private final AffineTransform t;
	private final Shape sp;
	private final Color c1, c2, c3;
	private final Composite composite;
	private final Paint paint;
	private final VectorGraphics graphics;

	public GraphicsState(VectorGraphics gl) {
		graphics=gl;
		c1=gl.color;
		c2=gl.background;
		c3=gl.xorColor;
		s=gl.stroke;
		f=new Font(gl.font.getFamily(), gl.font.getStyle(), gl.font.getSize());
		r=(RenderingHints)gl.renderingHints.clone();
		t=(AffineTransform)gl.transform.clone();
		// A null clip stays null; otherwise it is copied into a new Area.
		sp=gl.clip==null?null:new Area(gl.clip);
		paint=gl.paint;
		composite=gl.composite;
	}
	
	public void restore(){
		graphics.font=f;
		graphics.stroke=s;
		graphics.renderingHints=r;
		graphics.transform=t;
		graphics.clip=sp;
		graphics.color=c1;
		graphics.background=c2;
		graphics.xorColor=c3;
		graphics.paint=paint;
		graphics.composite=composite;
	}
	
	
}
