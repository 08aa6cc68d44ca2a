/*
 * Draws a raster image stretched over the item's bounds, or a placeholder with the url or an error
 * text when no image is loaded. paint draws only an outline for BoundsGraphics, resamples with
 * drawImage on ordinary targets, and scales through the transform when the target wraps a
 * PdfGraphics2D. The PDF and SVG subclasses reuse its placeholder, url and corner helpers.
 */
package unnamed;

import com.lowagie.text.pdf.PdfGraphics2D;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public class ImageShape extends Label
{
	private StringSetting url;
	private boolean embedded;
	private BufferedImage image;
	public ImageShape(Point2f p1, Point2f p2) {this(p1, p2, GraphicType.IMAGE);}
	public ImageShape(Point2f p1, Point2f p2, GraphicType type)
	{
		super(p1, p2, type);

		items.add(url = new StringSetting("", "url", false, "im2"));
		drawBorder.value = false;
		// Only the plain IMAGE type is not embedded; the PDF and SVG subclasses pass other types
		// and so count as embedded.
		embedded = (type != GraphicType.IMAGE);
	}

	protected final void drawPlaceholder(final Graphics2D g2d)
	{
		g2d.setColor(Color.BLACK);
		g2d.draw(new Rectangle2D.Float(geometry.minX, geometry.minY, geometry.width, geometry.height));

		g2d.setFont(Preferences.createFont(11));
		// An empty url reports a failed embed, and the literal string "null" reports a paste too
		// large to keep. Anything else is shown as text beside a red cross.
		if (url.value.length() == 0)
		{
			g2d.drawString("Embedded " + getTypeName() + " Failure", geometry.minX + 5, geometry.minY + 15);
		}
		else if("null".equals(url.value))
		{
			g2d.drawString("Pasted Image was to Large to be Embedded", geometry.minX + 5, geometry.minY + 15);
		}
		else
		{
			// The baseline is 12 px below the top plus the image height if one is set. With minY
			// 100 and no image it is 112, so the cross spans y 103 to 113.
			float sa = geometry.minY + 12 + (image == null ? 0 : image.getHeight());
			g2d.drawString(url.value, geometry.minX + 15 + (image == null ? 0 : image.getWidth()), sa);

			// red cross marking the missing image
			g2d.setStroke(new BasicStroke(1));
			g2d.setColor(Preferences.colorError.value);
			g2d.draw(new Line2D.Float(geometry.minX + 3, sa-9, geometry.minX + 13, sa+1));
			g2d.draw(new Line2D.Float(geometry.minX + 3, sa+1, geometry.minX + 13, sa-9));
		}
	}

	@Override
	public void paint(Graphics2D g2d)
	{
		if(image != null)
		{
			// For BoundsGraphics only the outline is drawn, and the method returns before any
			// image, shadow or border.
			if(g2d instanceof BoundsGraphics)
			{
				g2d.setColor(Color.BLACK);
				g2d.setStroke(new BasicStroke(1));
				g2d.draw(new Rectangle2D.Float(geometry.minX, geometry.minY, geometry.width, geometry.height));
				return;
			}
			// Shadow and border use the bounds grown by 1 px on each side.
			Rectangle2D.Float bounds = new Rectangle2D.Float(geometry.minX - 1, geometry.minY - 1, geometry.width + 2, geometry.height + 2);
			if(this.shadow.value)
				GraphicsUtils.drawOffsetShadow(g2d, bounds, shadowTranslation.value, shadowAngle.value, shadowOpacity.value, shadowColor.value);
			if(borderColor.value != null && drawBorder.value)
			{
				g2d.setStroke(createDefaultStroke());
				g2d.setColor(borderColor.value);
				g2d.draw(bounds);
			}
			if(!((g2d instanceof GraphicsWrapper) && ((GraphicsWrapper) g2d).getDelegate() instanceof PdfGraphics2D))
			{
				g2d.drawImage(image, Math.round(geometry.minX), Math.round(geometry.minY), Math.round(geometry.maxX), Math.round(geometry.maxY), 0, 0, image.getWidth(), image.getHeight(), null);
			}
			else
			{
				// PDF output: scale the image instead of resampling it
				AffineTransform normal = g2d.getTransform();
				g2d.translate(geometry.minX, geometry.minY);
				// The scale factors map image pixels onto the item size; width 200 over a 100 px
				// image gives 2. The saved transform is restored afterwards.
				g2d.scale(geometry.width / image.getWidth(), geometry.height / image.getHeight());
				g2d.drawImage(image, 0, 0, null);
				g2d.setTransform(normal);
			}
		}
		else
		{
			drawPlaceholder(g2d);
		}
	}

	public ImageShape copyImageShape()
	{
		// The copy shares the same BufferedImage object rather than a new one.
		ImageShape tmp = new ImageShape(new Point2f(start), new Point2f(end));
		super.copyStateTo(tmp);
		tmp.image = this.image;
		return tmp;
	}

	public final java.awt.image.BufferedImage getImage()
	{
		return image;
	}

	public final String getUrl()
	{
		return this.url.value;
	}

	public final void fitBoundsToImage()
	{
		if(image == null) return;
		// Normalises to the top-left corner and sizes the bounds to the image's pixel size. Start
		// (50, 80) and end (10, 20) become (10, 20) and (10+w, 20+h), dropping any mirroring.
		float x = Math.min(end.x, start.x);
		float y = Math.min(end.y, start.y);
		start.set(x, y);
		end.set(x + image.getWidth(), y + image.getHeight());
	}

	public final void setImage(final java.awt.Image q, final String url)
	{
		// A null image is ignored, leaving the previous image and url in place.
		if(q == null) return;
		this.image = ImageUtils.toBufferedImage(q);
		this.url.value = url;
	}
	
	public final void setUrl(String url)
	{
		this.url.value = url;
	}

	public final boolean hasUrl()
	{
		if(this.url.value == null || this.url.value.equals("null") || this.url.value.length() <= 0) return false;
		return true;
	}

	@Override
	public final ArrayList getControlPoints()
	{
		return null;
	}

	@Override
	public final void addProperties(PropertySheet t, Workspace workspace, UnitComboBox context)
	{

	}
	
	@Override
	public String getTypeName()
	{
		return "Image";
	}
	
	@Override
	public ItemKind getShapeModel()
	{
		return ItemKind.IMAGE;
	}

	public final boolean isEmbedded()	{ return this.embedded; }
	
	@Override
	public Item copyItem()
	{
		return copyImageShape();
	}
	
	@Override
	public DrawableObject copy()
	{
		return copyImageShape();
	}

	/**
	 * Moves the corner nearest the origin to p, keeping which end (start or end) holds it, so a
	 * mirrored image stays mirrored.
	 */
	public final void setMinCorner(Point2f p) {
		if (start.x <= end.x) start.x = p.x; else end.x = p.x;
		if (start.y <= end.y) start.y = p.y; else end.y = p.y;
	}

	/** Moves the corner opposite the one nearest the origin to p, as setMinCorner. */
	public final void setMaxCorner(Point2f p) {
		if (start.x > end.x) start.x = p.x; else end.x = p.x;
		if (start.y > end.y) start.y = p.y; else end.y = p.y;
	}
}
