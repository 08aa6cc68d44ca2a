/*
 * Paints a Batik graphics node stretched to fill the item's bounds, using the image placeholder
 * when no node is set. The SVG source text is kept alongside for callers.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.vecmath.Point2f;

import org.apache.batik.gvt.GraphicsNode;

public final class SvgShape extends ImageShape
{
	private GraphicsNode graphicsNode;
	private String svgText;

	public SvgShape(Point2f p1, Point2f p2)
	{
		super(p1, p2, GraphicType.SVG);
	}

	@Override
	public final void paint(final Graphics2D g2d)
	{
		if(graphicsNode != null)
		{
			// java.awt.Rectangle rounds out to whole pixels, so the drawn area can be slightly
			// larger than the float geometry.
			Rectangle2D rect = new Rectangle();
			rect.setRect(geometry.minX, geometry.minY, geometry.width, geometry.height);
			if(g2d instanceof BoundsGraphics)
			{
				g2d.setColor(Color.BLACK);
				g2d.setStroke(new BasicStroke(1));
				g2d.draw(rect);
				return;
			}
			Rectangle2D bounds = graphicsNode.getBounds();
			// The scale maps the node's bounds onto the item: bounds of 50×25 into a 100×50 item
			// give 2 on each axis.
			double scaleX = geometry.width / bounds.getWidth();
			double scaleY = geometry.height / bounds.getHeight();
			AffineTransform saved = g2d.getTransform();
			try
			{
				// Applied to points in reverse order, the last translate moves the node's top-left
				// to 0,0, the scale stretches it, and the first translate places it at the item's
				// corner. Bounds at (10, 20) end at rect's origin.
				g2d.translate(rect.getX(), rect.getY());
				g2d.scale(scaleX, scaleY);
				g2d.translate(-bounds.getX(), - bounds.getY());
				graphicsNode.paint(g2d);
			}
			finally
			{
				// Restores the saved transform rather than undoing the three transforms.
				g2d.setTransform(saved);
			}
		}
		else
		{
			super.drawPlaceholder(g2d);
		}
	}

	private SvgShape duplicate()
	{
		SvgShape tmp = new SvgShape(new Point2f(start), new Point2f(end));
		super.copyStateTo(tmp);
		// The copy shares the same GraphicsNode with the original.
		tmp.graphicsNode = graphicsNode;
		return tmp;
	}
	
	public final String getSvgText()
	{
		return svgText;
	}
	
	public final void setGraphicsNode(GraphicsNode graphicsNode)
	{
		this.graphicsNode = graphicsNode;
	}

    public final GraphicsNode getGraphicsNode()
    {
        return this.graphicsNode;
    }

	public final void setSvgText(final String q)
	{
		this.svgText = q;
	}
	
	@Override
	public final String getTypeName()
	{
		return "SVG";
	}
	
	@Override
	public final ItemKind getShapeModel()
	{
		return ItemKind.SVG;
	}

	@Override
	public final ImageShape copyImageShape()
	{
		return duplicate();
	}

	@Override
	public final Item copyItem()
	{
		return duplicate();
	}

	@Override
	public final DrawableObject copy()
	{
		return duplicate();
	}
}
