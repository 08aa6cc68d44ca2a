/*
 * Paints a letter P centered in a 20 by 20 icon in the icon's color, then outlines it in red
 * according to mode. Mode 0 traces the glyph outline taken from a TextLabel, mode 1 draws the
 * measured bounds rectangle, and any other mode draws the letter alone.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

final class PLetterIcon extends AbstractIcon
{
	private int mode;
	
	
	
	PLetterIcon(IconButtonBehavior button, int width, int height, int mode)
	{
		super(null, 20, 20);
		
		this.mode = mode;
	}
	
	
	@Override
	public final synchronized void paintIcon(java.awt.Component host, java.awt.Graphics engine, int x, int y)
	{
		// The copy is translated to x, y and clipped to the icon size, so everything below works
		// in icon coordinates starting at 0.
		Graphics2D g2d = (Graphics2D)engine.create(x, y, this.width, this.height);
		Shape shape = null;
		BoundsGraphics letter;
		float letterX;
		float letterY;
		java.awt.geom.Rectangle2D bounds;
		GraphicsUtils.applyBasicHints(g2d);
		g2d.setFont(Preferences.createFont(20.0F));
		letter = new BoundsGraphics();
		letter.setFont(g2d.getFont());
		letter.drawString("P", 0, 0);
		// The bounds rectangle 
		bounds = letter.getDrawnBounds();
		// Centers on the point 10, 10: with measured bounds 12 wide and 14 high, the text starts
		// at x 4 with its baseline at y 17.
		letterX = 10.0F - (float)bounds.getWidth() / 2;
		letterY = 10.0F + (float)bounds.getHeight() / 2;
		switch (mode)
		{
			case 0: // Shape
				TextLabel tl = new TextLabel("P");
				tl.getStyle().setFontFamily(g2d.getFont().getFamily());
				tl.getStyle().setFontSize(g2d.getFont().getSize());
				tl.layout();
				ArrayList verts = tl.getOutlinePoints(g2d, letterX, letterY);
				if (verts != null)
				{
					GeneralPath path = new GeneralPath();
					Point2f point = (Point2f) verts.get(0);
					path.moveTo(point.x, point.y);
					for (int i = 1; i < verts.size(); i++)
					{
						point = (Point2f)verts.get(i);
						path.lineTo(point.x, point.y);
					}
					path.closePath();
					shape = path;
				}
				break;
			case 1: // Bounds
				// The rectangle's top sits at 10 minus half the height, so it is centered on the
				// same vertical midpoint as the letter.
				shape = new Rectangle2D.Float(letterX + (float)bounds.getMinX(), 10.0F - (float)bounds.getHeight() / 2, (float)bounds.getWidth(), (float)bounds.getHeight());
				break;
			default:
				break;
		}
		
		g2d.setColor(getColor());
		g2d.drawString("P", letterX, letterY);
		
		if (shape != null)
		{
			g2d.setColor(Color.RED);
			g2d.setStroke(new BasicStroke(1));
			g2d.draw(shape);
		}
	}
}
