/*
 * Renders one page of a PDF document into the item's bounds, falling back to the image placeholder
 * when no page is set. The raw PDF bytes are held separately.
 */
package unnamed;

import com.sun.pdfview.PDFPage;
import com.sun.pdfview.PDFRenderer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.vecmath.Point2f;

public final class PdfShape extends ImageShape
{
	private PDFPage page;
	private byte[] pdfData;

	public PdfShape(Point2f p1, Point2f p2)
	{
		super(p1, p2, GraphicType.PDF);
	}

	@Override
	public final void paint(Graphics2D g2d)
	{
		if(page != null)
		{
			// java.awt.Rectangle stores integers, so setRect widens the area to the whole-pixel
			// box enclosing the float bounds.
			Rectangle2D pdfArea = new Rectangle();
			pdfArea.setRect(geometry.minX, geometry.minY, geometry.width, geometry.height);

			if(g2d instanceof BoundsGraphics)
			{
				g2d.setColor(Color.BLACK);
				g2d.setStroke(new BasicStroke(1));
				g2d.draw(pdfArea);
				return;
			}

			// The renderer draws into its own copy of the graphics from create(), over a white
			// background.
			PDFRenderer renderer = new PDFRenderer(page, (Graphics2D) g2d.create(), pdfArea.getBounds(), null, Color.WHITE);

			// Waits for the page to load, then runs the renderer on this thread. An interrupt is
			// printed and rendering goes ahead.
			try {page.waitForFinish();}
			catch (InterruptedException whatever) {whatever.printStackTrace();}

			renderer.run();
		}
		else
		{
			super.drawPlaceholder(g2d);
		}
	}

	private PdfShape duplicate()
	{
		PdfShape tmp = new PdfShape(new Point2f(start), new Point2f(end));
		super.copyStateTo(tmp);
		// Copies share the page and the byte array with the original.
		tmp.page = page;
		tmp.pdfData = pdfData;
		return tmp;
	}

	public final void setPage(final com.sun.pdfview.PDFPage q)
	{
		this.page = q;
	}

	public final byte[] getPdfData()
	{
		return this.pdfData;
	}

	public final void setPdfData(final byte[] q)
	{
		this.pdfData = q;
	}

	@Override
	public final String getTypeName()
	{
		return "PDF";
	}
	
	@Override
	public final ItemKind getShapeModel()
	{
		return ItemKind.PDF;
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
