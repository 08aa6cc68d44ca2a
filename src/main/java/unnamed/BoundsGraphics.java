/*
 * Implements a Graphics2D that paints nothing and only records the rectangle covering everything
 * drawn through it, in device coordinates. Each drawing call is turned into a shape: outlines go
 * through the current stroke, text through per-glyph outlines, and images through their
 * rectangles. All of these end in fill, which transforms the shape's bounds and merges them into
 * one running rectangle. Translate, rotate, scale, shear and transform compose the shared
 * transform, so they affect only shapes drawn after them. getDrawnBounds reads the result and
 * reset starts a new measurement.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * A Graphics that captures only the bounds of the objects drawn.
 * This Graphics does not actually draw.
 */
public final class BoundsGraphics extends Graphics2D {

	/**
	 * Running union of device-space bounds; null until the first fill succeeds, and grown in place
	 * by each later fill.
	 */
	private       Rectangle2D  bounds;
	/**
	 * Reused by every fill call; it is only copied into bounds, never stored, so the next fill
	 * cannot overwrite the recorded bounds.
	 */
	private final Rectangle2D  scratchBounds = new Rectangle2D.Float(); //global work buffer, for efficiency
	private       Shape        clip;
	private       Font         font             = new Font("Dialog", Font.PLAIN, 12);
	private final RenderingHints renderingHints = new RenderingHints(null);
	/**
	 * Maps user coordinates to device coordinates; fill applies it to each shape before merging.
	 */
	private       AffineTransform transform;
	/**
	 * With the default width of 1 and square caps, a line from (0,0) to (10,0) records x from -0.5
	 * to 10.5 and y from -0.5 to 0.5.
	 */
	private       Stroke       stroke           = new BasicStroke(1f);

	public BoundsGraphics()
	{
		transform = new AffineTransform();
	}

	public final void draw(Shape s)
	{
		// Outlines are measured as the area the stroke covers, so line width and caps widen the
		// recorded bounds.
		fill(getStroke().createStrokedShape(s));
	}

	public final void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		draw(new Arc2D.Double(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
	}

	public final void drawBytes(byte[] data, int offset, int length, int x, int y)
	{
		drawString(new String(data, offset, length), x, y);
	}

	public final void drawChars(char[] data, int offset, int length, int x, int y)
	{
		drawString(new String(data, offset, length), x, y);
	}

	public final void drawGlyphVector(GlyphVector v, float x, float y)
	{
		// Each glyph is measured separately, so a glyph whose bounds cannot be computed is skipped
		// while the rest still count.
		for (int i = 0; i < v.getNumGlyphs(); i++)
		{
			try
				{
					fill(v.getGlyphOutline(i, x, y));
				}
			catch (ShapeBoundsException bce)
				{
				}
		}
	}

	public final boolean drawImage(Image img, AffineTransform xform, ImageObserver obs)
	{
		// Concatenates xform, records the image rectangle at the origin, then concatenates the
		// inverse to undo it; if xform cannot be inverted, the stack trace is printed and xform
		// stays in the transform for later calls.
		transform(xform);
		drawImage(ImageUtils.toBufferedImage(img), null, 0, 0);
		try
			{
				transform(xform.createInverse());
			}
		catch (NoninvertibleTransformException e)
			{
				e.printStackTrace();
			}
		return true;
	}

	public final boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer)
	{
		setColor(bgcolor);
		// The background rectangle uses the image size reported to the observer; setColor has no
		// effect here.
		fill(new Rectangle2D.Double(x, y, img.getWidth(observer), img.getHeight(observer)));
		drawImage(ImageUtils.toBufferedImage(img), null, x, y);
		
		return true;
	}

	public final boolean drawImage(Image img, int x, int y, ImageObserver imageObserver)
	{
		drawImage(ImageUtils.toBufferedImage(img), null, x, y);
		return true;
	}

	public final boolean drawImage(Image img, int x, int y,
							   int width, int height, Color bgcolor,
							   ImageObserver imageObserver)
	{
		setColor(bgcolor);
		fill(new Rectangle2D.Double(x, y, width, height));

		BufferedImage dst;
		// The image is scaled to width by height first, so the recorded rectangle is exactly x, y,
		// width, height.
		dst = ImageUtils.toBufferedImage(img.getScaledInstance(width, height, 0));
		drawImage(dst, null, x, y);
		
		return true;
	}

	public final boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver imageObserver)
	{
		BufferedImage dst;
		dst = ImageUtils.toBufferedImage(img.getScaledInstance(width, height, 0));
		drawImage(dst, null, x, y);
		
		return true;
	}

	public final boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bkcolor, ImageObserver imageObserver)
	{
		// Source-rectangle variants record nothing and report false.
		return false;
	}

	public final boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver imageObserver)
	{
		return false;
	}

	public final void drawLine(int x1, int y1, int x2, int y2)
	{
		draw(new Line2D.Double(x1, y1, x2, y2));
	}

	public final void drawOval(int x, int y, int width, int height)
	{
		draw(new Ellipse2D.Double(x, y, width, height));
	}

	public final void drawPolygon(int xPoints[], int yPoints[], int nPoints)
	{
		Polygon winPolygon;
		winPolygon = new Polygon();
		for (int i = 0; i < nPoints; i++)
		{
			winPolygon.addPoint(xPoints[i], yPoints[i]);
		}
		
		// The first point is appended again to close the outline; with nPoints of 0 the read of
		// xPoints[0] throws ArrayIndexOutOfBoundsException.
		winPolygon.addPoint(xPoints[0], yPoints[0]);
		draw(winPolygon);
	}

	public final void drawPolygon(Polygon polygon)
	{
		draw(polygon);
	}

	public final void drawPolyline(int xPoints[], int yPoints[], int nPoints)
	{
		GeneralPath path;
		path = new GeneralPath();
		// The path starts at the first point, so as with polygons an empty array throws.
		path.moveTo(xPoints[0], yPoints[0]);
		for (int j = 1; j < nPoints; j++)
		{
			path.lineTo(xPoints[j], yPoints[j]);
		}

		draw(path);
	}

	public final void drawRect(int x, int y, int width, int height)
	{
		draw(new java.awt.Rectangle(x, y, width, height));
	}
	public final void drawRenderableImage(RenderableImage img, AffineTransform xform)
	{
	}
	public final void drawRenderedImage(RenderedImage img, AffineTransform xform)
	{
	}

	public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		// Arc sizes are halved before the shape is built, for example arcWidth 10 becomes 5.
		draw(new RoundRectangle2D.Double(x, y, width, height, arcWidth / 2f, arcHeight / 2f));
	}

	public final void drawString(AttributedCharacterIterator iterator, float x, float y)
	{
		// The glyph vector is built with the current font and a render context that carries the
		// current transform.
		drawGlyphVector(getFont().createGlyphVector(getFontRenderContext(), iterator), x, y);
	}

	public final void drawString(AttributedCharacterIterator iterator, int x, int y)
	{
		drawString(iterator, (float)x, (float)y);
	}

	public final void drawString(String str, float x, float y)
	{
		drawGlyphVector(getFont().createGlyphVector(getFontRenderContext(), str), x, y);
	}

	public final void drawString(String str, int x, int y)
	{
		drawString(str, (float)x, (float)y);
	}

	public final void fill(Shape s)
	{
		try
		{
			// Writes the transformed bounds of s into the shared scratch rectangle.
			ShapeBounds.computeBounds(s, transform, scratchBounds);
			if (bounds == null)
			{
				// getBounds2D returns a new rectangle, so the first result is a copy of the
				// scratch buffer.
				bounds = scratchBounds.getBounds2D();
			}
			else
			{
				bounds.add(scratchBounds);
			}
		}
		catch (ShapeBoundsException bce)
		{
		}
		return;
	}

	public final void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		fill(new Arc2D.Double(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
	}

	public final void fillOval(int x, int y, int width, int height)
	{
		fill(new Ellipse2D.Double(x, y, width, height));
	}

	public final void fillPolygon(int xPoints[], int yPoints[], int nPoints)
	{
		Polygon winPolygon;
		winPolygon = new Polygon();
		for (int i = 0; i < nPoints; i++)
		{
			winPolygon.addPoint(xPoints[i], yPoints[i]);
		}
		
		winPolygon.addPoint(xPoints[0], yPoints[0]);
		fill(winPolygon);
	}

	public final void fillPolygon(Polygon polygon)
	{
		fill(polygon);
	}

	public final void fillRect(int x, int y, int width, int height)
	{
		fill(new java.awt.Rectangle(x, y, width, height));
	}

	public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		fill(new RoundRectangle2D.Double(x, y, width, height, arcWidth, arcHeight));
	}

	public final Rectangle getClipBounds()
	{
		return new Rectangle();
	}

	public final Rectangle getClipBounds(Rectangle r)
	{
		if (getClip() != null)
		{
			// r is left unchanged when no clip is set.
			r.setBounds(getClip().getBounds());
		}
		
		return r;
	}

	public final Object getRenderingHint(RenderingHints.Key hintkey)
	{
		return getRenderingHints().get(hintkey);
	}

	public final boolean hit(Rectangle rect, Shape s, boolean onStroke)
	{
		// Hit tests go to an off-screen reference graphics, since this one keeps no clip or raster.
		return ButtonBarFactory.createOffscreenGraphics().hit(rect, s, onStroke);
	}

	public final boolean hitClip(int x, int y, int width, int height)
	{
		return ButtonBarFactory.createOffscreenGraphics().hitClip(x, y, width, height);
	}

	public final void rotate(double theta)
	{
		// Like every transform change here, this composes onto the current transform instead of
		// replacing it.
		transform(AffineTransform.getRotateInstance(theta));
	}

	public final void rotate(double theta, double x, double y)
	{
		transform(AffineTransform.getRotateInstance(theta, x, y));
	}

	public final void scale(double sx, double sy)
	{
		transform(AffineTransform.getScaleInstance(sx, sy));
	}

	public final void setClip(int x, int y, int width, int height)
	{
		setClip(new Rectangle(x, y, width, height));
	}

	public final void setRenderingHint(RenderingHints.Key hintkey, Object hintvalue)
	{
		getRenderingHints().put(hintkey, hintvalue);
	}

	public final void setRenderingHints(Map hints)
	{
		getRenderingHints().clear();
		getRenderingHints().putAll(hints);
	}

	public final void shear(double shx, double shy)
	{
		transform(AffineTransform.getShearInstance(shx, shy));
	}

	public final void translate(double tx, double ty)
	{
		transform(AffineTransform.getTranslateInstance(tx, ty));
	}

	public final void translate(int x, int y)
	{
		transform(AffineTransform.getTranslateInstance(x, y));
	}

	public final void addRenderingHints(Map hints)
	{
	}
	public final void clip(Shape s)
	{
	}
	public final void drawImage(BufferedImage img, BufferedImageOp op, int x, int y)
	{
		// The image counts as its full width by height rectangle at x, y; op is not applied.
		fill(new Rectangle2D.Float(x, y, img.getWidth(), img.getHeight()));
	}
	public final Color getBackground()
	{
		return null;
	}
	public final Composite getComposite()
	{
		return null;
	}
	public final GraphicsConfiguration getDeviceConfiguration()
	{
		return null;
	}
	public final FontRenderContext getFontRenderContext()
	{
		// Anti-aliasing and fractional metrics come from the shared Preferences flags, not from
		// the rendering hints map.
		return new FontRenderContext(getTransform(), Preferences.antiAliasing.value, Preferences.fractionalMetrics2.value);
	}
	public final Paint getPaint()
	{
		return null;
	}
	public final RenderingHints getRenderingHints()
	{
		return renderingHints;
	}
	public final Stroke getStroke()
	{
		return stroke;
	}
	public final AffineTransform getTransform()
	{
		// Returns a copy, so callers cannot change the internal transform.
		return new AffineTransform(transform);
	}
	public final void setBackground(Color color)
	{
	}
	public final void setComposite(Composite comp)
	{
	}
	public final void setPaint(Paint paint)
	{
	}
	public final void setStroke(Stroke s)
	{
		stroke = s;
	}
	public final void setTransform(AffineTransform xform)
	{
		if (transform == null)
		{
			transform = new AffineTransform();
		}
		// Stores a copy of xform; a null xform leaves the field null until transform() recreates
		// the identity.
		transform = xform == null ? null : new AffineTransform(xform);
	}
	public final void transform(AffineTransform xform)
	{
		if (transform == null)
		{
			transform = new AffineTransform();
		}
		// Concatenation applies xform to coordinates first: after translate(10,0) then scale(2,2),
		// the point (1,1) maps to (2,2) and then to (12,2).
		transform.concatenate(xform);
	}
	public final void clearRect(int x, int y, int width, int height)
	{
	}
	public final void clipRect(int x, int y, int width, int height)
	{
	}
	public final void copyArea(int x, int y, int width, int height, int dx, int dy)
	{
	}
	public final Graphics create()
	{
		// The new instance has default state and its own empty bounds, so drawing through it adds
		// nothing to this one.
		return new BoundsGraphics();
	}
	public final void dispose()
	{
	}
	public final Shape getClip()
	{
		return clip;
	}
	public final Color getColor()
	{
		return null;
	}
	public final Font getFont()
	{
		return font;
	}
	public final FontMetrics getFontMetrics(Font f)
	{
		return GraphicsUtils.createFontMetrics(f);
	}
	public final void setClip(Shape clip)
	{
	}
	public final void setColor(Color c)
	{
	}
	public final void setFont(Font font)
	{
		this.font = font;
	}
	public final void setPaintMode()
	{
	}
	public final void setXORMode(Color c1)
	{
	}
	//finally, the bounds of everything drawn so far, or null if nothing was drawn
	public final Rectangle2D getDrawnBounds()
	{
		// Returns the live rectangle, so later fills keep growing the object a caller already
		// holds.
		return bounds;
	}
	// clears the collected bounds and restores the default clip, font, hints and transform
	public final void reset()
	{
		bounds = null;
		clip = null;
		font = new Font("Dialog", Font.PLAIN, 12);
		renderingHints.clear();
		// The stroke set through setStroke is kept across reset.
		transform = new AffineTransform();
	}
}
