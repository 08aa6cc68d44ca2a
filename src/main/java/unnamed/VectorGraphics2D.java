/*
 * Implements the java.awt Graphics2D API on top of a VectorGraphics backend that holds the state:
 * the getters and setters for colour, background, font, stroke, clip, paint, composite, hints and
 * transform read or write the backend. Outlines become fills: draw strokes the shape with the
 * current stroke and hands the result to the abstract fill, and text is drawn by filling the
 * outline of each glyph. Images of any kind are turned into BufferedImage and end in the abstract
 * drawImageRegion. create and dispose make no new object but push and pop saved backend state on a
 * stack, so they must be called in pairs on this same instance.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MultipleGradientPaint;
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
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Hashtable;
import java.util.Map;
import java.util.Stack;

public abstract class VectorGraphics2D extends Graphics2D
{
	/**
	 * All drawing state lives here, shared with every Graphics returned by create, since each of
	 * them is this same object.
	 */
	protected final VectorGraphics backend;
	/**
	 * Reported by getDeviceConfiguration; it stays null in a headless environment, where no screen
	 * device exists.
	 */
	private final GraphicsConfiguration deviceConfig;
	/**
	 * Holds the GraphicsState objects pushed by create, one for each create call not yet matched
	 * by dispose.
	 */
	private final Stack stateStack;

	protected VectorGraphics2D(VectorGraphics backend)
	{
		this.backend=backend;

		GraphicsEnvironment ge;

		if(!(ge=GraphicsEnvironment.getLocalGraphicsEnvironment()).isHeadlessInstance())
			this.deviceConfig=ge.getDefaultScreenDevice().getDefaultConfiguration();
		else
			this.deviceConfig=null;

		this.stateStack=new Stack();
	}

	public Rectangle getClipRect()
	{
		return this.getClipBounds();
	}

	public void addRenderingHints(Map hints)
	{
		// Merges the given hints into the backend's hints; setRenderingHints replaces them
		// instead.
		this.backend.getRenderingHints().putAll(hints);
	}

	public abstract void clearRect(int x, int y, int w, int h);

	public void copyArea(int x, int y, int w, int h, int dx, int dy)
	{
		// Copying already drawn areas is not supported by this class, so the call has no effect.
		return;
	}

	public Graphics create()
	{
		// Saves the current backend state and returns this instance, so changes made through the
		// result apply to this object until dispose restores the saved state.
		this.stateStack.push(new GraphicsState(this.backend));
		return this;
	}

	public Graphics create(int x, int y, int w, int h)
	{
		VectorGraphics2D g2=(VectorGraphics2D)this.create();

		g2.clip(new Rectangle(x, y, w, h));
		// The translate happens after the clip, so the clip uses the caller's
		// coordinates, not the new origin.
		g2.translate(x, y);

		return g2;
	}

	public void dispose()
	{
		// A dispose call with no matching create finds the stack empty and does nothing.
		if(!this.stateStack.isEmpty())
			((GraphicsState)this.stateStack.pop()).restore();
	}

	public void draw(Shape shape)
	{
		// The stroke turns the outline into a shape, so every draw call ends up as a fill in the
		// current colour.
		this.fill(this.getStroke().createStrokedShape(shape));
	}

	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		// Arc2D.OPEN strokes only the curved edge, without lines to the centre.
		this.draw(new Arc2D.Double(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
	}

	public void drawBytes(byte data[], int offset, int length, int x, int y)
	{
		this.drawString(new String(data, offset, length), x, y);
	}

	public void drawChars(char data[], int offset, int length, int x, int y)
	{
		this.drawString(new String(data, offset, length), x, y);
	}

	public void drawGlyphVector(GlyphVector g, float x, float y)
	{
		// Glyph outlines are positioned relative to 0,0, so the transform is shifted to x,y for
		// the fills and then shifted back.
		this.translate(x, y);

		for(int i=0; i<g.getNumGlyphs(); i++)
			this.fill(g.getGlyphOutline(i));

		this.translate(-x, -y);
	}

	public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y)
	{
		// The filter produces a new image, which is drawn at its own size and not at the size of
		// the source image.
		if(op!=null) img=op.filter(img, null);

		this.drawImage(img, x, y, img.getWidth(), img.getHeight(), null, null);
	}

	public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs)
	{
		// The image is drawn at 0,0 under the combined transform, and the inverse is applied
		// afterwards; if xform has no inverse, the stack trace is printed and xform stays
		// concatenated.
		this.transform(xform);
		this.drawImage(ImageUtils.toBufferedImage(img), null, 0, 0);

		try
		{
			this.transform(xform.createInverse());
		}
		catch(NoninvertibleTransformException ex)
		{
			ex.printStackTrace();
		}

		return true;
	}

	public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver obs)
	{
		return this.drawImage(img, x, y, img.getWidth(obs), img.getHeight(obs), bgcolor, obs);
	}

	public boolean drawImage(Image img, int x, int y, ImageObserver obs)
	{
		return this.drawImage(img, x, y, img.getWidth(obs), img.getHeight(obs), null, obs);
	}

	public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver obs)
	{
		return this.drawImage(img, x, y, width, height, null, obs);
	}

	public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver obs)
	{
		// A null image draws nothing and still reports success.
		if(img==null)
			return true;

		// The full source size is passed on, so drawImageRegion scales the whole image into the
		// target rectangle.
		int w1=img.getWidth(obs), h1=img.getHeight(obs);

		// The background fill uses the current colour, so the colour is set to bgcolor for the
		// fill and then set back.
		if(bgcolor!=null)
		{
			Color temp;

			temp=this.getColor();
			this.setColor(bgcolor);
			this.fill(new Rectangle(x, y, width, height));
			this.setColor(temp);
		}

		return this.drawImageRegion(img, w1, h1, x, y, width, height);
	}

	public abstract boolean drawImageRegion(Image img, int sWidth, int sHeight, int dx, int dy, int dWidth, int dHeight);

	public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver obs)
	{
		return this.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null, obs);
	}

	public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver obs)
	{
		if(img==null)
			return true;

		int sx, sy, sw, sh;
		int dx, dy, dw, dh;

		// Corners may be given in either order: for dx1=10 and dx2=4, dx becomes 4 and dw becomes
		// 6.
		sx=Math.min(sx1, sx2); sy=Math.min(sy1, sy2);
		sw=Math.abs(sx2-sx1); sh=Math.abs(sy2-sy1);
		dx=Math.min(dx1, dx2); dy=Math.min(dy1, dy2);
		dw=Math.abs(dx2-dx1); dh=Math.abs(dy2-dy1);

		BufferedImage img2=ImageUtils.toBufferedImage(img);

		// A sub-image is cut only when the source rectangle differs from the whole image; the
		// target size then comes from dw and dh.
		if((sx|sy)!=0
			|| sw!=img.getWidth(obs)
			|| sh!=img.getHeight(obs))
			img2=img2.getSubimage(sx, sy, sw, sh);

		return this.drawImage(img2, dx, dy, dw, dh, bgcolor, obs);
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		this.draw(new Line2D.Double(x1, y1, x2, y2));
	}

	public void drawOval(int x, int y, int width, int height)
	{
		this.draw(new Ellipse2D.Double(x, y, width, height));
	}

	public void drawPolygon(int xPoints[], int yPoints[], int nPoints)
	{
		Polygon p=new Polygon();

		for(int i=0; i<nPoints; i++)
			p.addPoint(xPoints[i], yPoints[i]);

		// Adding the first point again closes the outline before it is stroked.
		p.addPoint(xPoints[0], yPoints[0]);

		this.draw(p);
	}

	public void drawPolygon(Polygon p)
	{
		this.draw(p);
	}

	public void drawPolyline(int xPoints[], int yPoints[], int nPoints)
	{
		// Unlike drawPolygon, the path is not closed, so the last point is not joined to the
		// first.
		GeneralPath path;

		(path=new GeneralPath()).moveTo(xPoints[0], yPoints[0]);

		for(int i=1; i<nPoints; i++)
			path.lineTo(xPoints[i], yPoints[i]);

		this.draw(path);
	}

	public void drawRect(int x, int y, int width, int height)
	{
		this.draw(new Rectangle(x, y, width, height));
	}

	public void drawRenderableImage(RenderableImage img, AffineTransform xform)
	{
		this.drawRenderedImage(img.createDefaultRendering(), xform);
	}

	public void drawRenderedImage(RenderedImage img0, AffineTransform xform)
	{
		BufferedImage img;

		// Other image types are copied into a new BufferedImage with a raster from the same colour
		// model and the same properties.
		if(img0 instanceof BufferedImage)
			img=(BufferedImage)img0;
		else
		{
			ColorModel model=img0.getColorModel();
			WritableRaster raster;
			raster=model.createCompatibleWritableRaster(img0.getWidth(), img0.getHeight());
			boolean isAlphaPremultiplied=model.isAlphaPremultiplied();
			Hashtable props=new Hashtable();
			String keys[]=img0.getPropertyNames();

			if(keys!=null)
				for(int i=0; i<keys.length; i++)
					props.put(keys[i], img0.getProperty(keys[i]));

			img=new BufferedImage(model, raster, isAlphaPremultiplied, props);
			// The pixels are copied into the raster after the image is created, and they show up
			// in img because img uses this same raster.
			img0.copyData(raster);
		}

		this.drawImage(img, xform, null);
	}

	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		this.draw(new RoundRectangle2D.Double(x, y, width, height, arcWidth/2f, arcHeight/2f));
	}

	public void drawString(AttributedCharacterIterator iterator, float x, float y)
	{
		// The glyph vector is built with this object's font render context, so the current
		// transform and the anti-alias hint shape the outlines.
		this.drawGlyphVector((this.getFont().createGlyphVector(this.getFontRenderContext(), iterator)), x, y);
	}

	public void drawString(AttributedCharacterIterator iterator, int x, int y)
	{
		this.drawString(iterator, (float)x, (float)y);
	}

	public void drawString(String t, float x, float y)
	{
		this.drawGlyphVector(this.getFont().createGlyphVector(this.getFontRenderContext(), t), x, y);
	}

	public void drawString(String t, int x, int y)
	{
		this.drawString(t, (float)x, (float)y);
	}

	public abstract void fill(Shape shape);

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{

		// Arc2D.PIE fills the wedge out to the center, as Graphics.fillArc does.
		this.fill(new Arc2D.Double(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
	}

	public void fillOval(int x, int y, int width, int height)
	{
		this.fill(new Ellipse2D.Double(x, y, width, height));
	}

	public void fillPolygon(int xPoints[], int yPoints[], int nPoints)
	{
		Polygon p;

		p=new Polygon();

		for(int i=0; i<nPoints; i++)
			p.addPoint(xPoints[i], yPoints[i]);

		p.addPoint(xPoints[0], yPoints[0]);

		this.fill(p);
	}

	public void fillPolygon(Polygon p)
	{
		this.fill(p);
	}

	public void fillRect(int x, int y, int width, int height)
	{
		this.fill(new Rectangle(x, y, width, height));
	}

	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		this.fill(new RoundRectangle2D.Double(x, y, width, height, arcWidth, arcHeight));
	}

	public Color getBackground()
	{
		return this.backend.getBackground();
	}

	public Shape getClip()
	{
		return this.backend.getClip();
	}

	public Rectangle getClipBounds()
	{
		// Null when no clip is set, while getClipBounds(Rectangle) leaves r unchanged in that case.
		return this.getClip()==null ? null : this.getClip().getBounds();
	}

	public Rectangle getClipBounds(Rectangle r)
	{
		if(this.getClip()!=null)
			r.setBounds(this.getClip().getBounds());

		return r;
	}

	public Color getColor()
	{
		return this.backend.getColor();
	}

	public Composite getComposite()
	{
		return this.backend.getComposite();
	}

	public GraphicsConfiguration getDeviceConfiguration()
	{
		return deviceConfig;
	}

	public Font getFont()
	{
		return this.backend.getFont();
	}

	public FontMetrics getFontMetrics(Font font)
	{
		return GraphicsUtils.createFontMetrics(font);
	}

	public FontRenderContext getFontRenderContext()
	{
		boolean isAntiAliased;

		// Text counts as anti-aliased when the hint is present and is anything other than OFF, so
		// the DEFAULT value also counts as on.
		isAntiAliased=this.getRenderingHints().containsKey(RenderingHints.KEY_TEXT_ANTIALIASING)
			&& !this.getRenderingHints().get(RenderingHints.KEY_TEXT_ANTIALIASING).equals(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);

		// The third argument turns on fractional metrics for every context built here.
		return new FontRenderContext(this.getTransform(), isAntiAliased, true);
	}

	public Paint getPaint()
	{
		return this.backend.getPaint();
	}

	public Object getRenderingHint(RenderingHints.Key hintKey)
	{
		return this.getRenderingHints().get(hintKey);
	}

	public RenderingHints getRenderingHints()
	{
		return this.backend.getRenderingHints();
	}

	public Stroke getStroke()
	{
		return this.backend.getStroke();
	}

	public AffineTransform getTransform()
	{
		// Makes one more copy on top of the one made by the backend.
		return new AffineTransform(this.backend.getTransform());
	}

	public boolean hit(Rectangle rect, Shape text, boolean onStroke)
	{
		// Hit testing is handed to the shared reference graphics and does not use this instance's clip or
		// transform.
		return ReferenceGraphics.instance().hit(rect, text, onStroke);
	}

	public boolean hitClip(int x, int y, int width, int height)
	{
		return ReferenceGraphics.instance().hitClip(x, y, width, height);
	}

	public void rotate(double theta)
	{
		this.transform(AffineTransform.getRotateInstance(theta));
	}

	public void rotate(double theta, double x, double y)
	{
		this.transform(AffineTransform.getRotateInstance(theta, x, y));
	}

	public void scale(double sx, double sy)
	{
		this.transform(AffineTransform.getScaleInstance(sx, sy));
	}

	public void setBackground(Color color)
	{
		this.backend.setBackground(color);
	}

	public void setClip(int x, int y, int width, int height)
	{
		this.setClip(new Rectangle(x, y, width, height));
	}

	public void setClip(Shape shape)
	{
		this.backend.setClip(shape);
	}

	public void setColor(Color color)
	{
		this.backend.setColor(color);
	}

	public void setComposite(Composite comp)
	{
		this.backend.setComposite(comp);
	}

	public void setFont(Font font)
	{
		this.backend.setFont(font);
	}

	public void setPaint(Paint paint)
	{
		this.backend.setPaint(paint);

		// After storing the paint, gradient paints also set the current colour to their first
		// colour.
		Color c1=null;

		if(paint instanceof GradientPaint)
		{
			GradientPaint gp=(GradientPaint)paint;
			c1=gp.getColor1();
		}
		else if(paint instanceof MultipleGradientPaint)
		{
			MultipleGradientPaint mgp=(MultipleGradientPaint)paint;
			c1=mgp.getColors().length>0 ? mgp.getColors()[0] : null;
		}else{
			// Any other paint, a plain Color included, leaves the current colour unchanged.
			return;
		}

		this.setColor(c1);
	}

	public void setPaintMode()
	{
		// SrcOver composite is the normal painting mode that replaces an XOR mode.
		this.setComposite(AlphaComposite.SrcOver);
	}

	public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue)
	{
		this.getRenderingHints().put(hintKey, hintValue);
	}

	public void setRenderingHints(Map hints)
	{
		// Clearing first means hints not in the given map are removed.
		this.getRenderingHints().clear();
		this.getRenderingHints().putAll(hints);
	}

	public void setStroke(Stroke stroke)
	{
		this.backend.setStroke(stroke);
	}

	public void setTransform(AffineTransform xform)
	{
		this.backend.setTransform(xform);
	}

	public void setXORMode(Color c)
	{
		// Only the colour is stored; this class draws nothing differently because of it.
		this.backend.setXorColor(c);
	}

	public void shear(double shx, double shy)
	{
		this.transform(AffineTransform.getShearInstance(shx, shy));
	}

	/**
	 * rotate, scale, shear and translate all end here, so each one is concatenated onto the
	 * current backend transform.
	 */
	public void transform(AffineTransform xform)
	{
		this.backend.concatTransform(xform);
	}

	public void translate(double x, double y)
	{
		this.transform(AffineTransform.getTranslateInstance(x, y));
	}

	public void translate(int x, int y)
	{
		this.transform(AffineTransform.getTranslateInstance(x, y));
	}


}
