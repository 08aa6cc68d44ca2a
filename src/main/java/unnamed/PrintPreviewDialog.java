package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

import gui.twod.DrawingCanvas;

/**
 * A dialog showing a preview of the document's pages.
 * 
 *
 */
public final class PrintPreviewDialog extends ModalDialog {
	/** The font used to draw page-number watermarks on the thumbnails. */
	private static final Font pageNumberFont = Preferences.createFont(50.0F);
	/** The color of page-number watermarks on the thumbnails. */
	private static final Color pageNumberColor = new Color(200, 200, 200, 200);
	
	/** The current page's index. The first page (main canvas) has an index of -1. */
	int sel = -1;
	
	/** The parent program frame. */
	private final Workspace app;
	
	/**
	 * Constructs a page preview dialog
	 * 
	 * @param app The workspace whose pages are previewed.
	 */
	public PrintPreviewDialog(Workspace app) {
		// The dialog is owned by the viewer context's frame, not by the workspace itself.
		super(app.getViewerContext().getOwnerFrame(), "Print Preview");
		this.app = app;
		setResizable(true);
		
		PagePreviewPanel preview = new PagePreviewPanel(this, app);

		// Thumbnail column: the main canvas first, then each auxiliary page.
		JPanel barScroll = new JPanel(new ButtonRowLayout());
		// The main canvas is passed with index -1, so thumbnail indices line up with sel and the
		// page list.
		barScroll.add(createThumbnail(app.getViewerContext().getPageSet(), -1, preview, barScroll));
		for(int i = 0; i < app.getViewerContext().getPageSet().getPages().size(); i++) {
			barScroll.add(createThumbnail((DrawingCanvas) app.getViewerContext().getPageSet().getPages().get(i), i, preview, barScroll));
		}
		
		SmoothScrollPane barScrollHost = new SmoothScrollPane(barScroll);
		// Width is fixed at 150 while a height of 1 lets the border layout stretch the column.
		barScrollHost.setPreferredSize(new Dimension(150, 1));
		
		add(barScrollHost, BorderLayout.EAST);
		add(preview, BorderLayout.CENTER);
		add(ButtonBarFactory.createBar(new Component[] {ButtonBarFactory.createButton(this, "Close", true)}, null), BorderLayout.SOUTH);
		this.setPreferredSize(new Dimension(600, 600));
	}
	
	/**
	 * Creates a thumbnail preview for the document's main canvas or one of the auxiliary pages.
	 * 
	 * @param page The main canvas or an auxiliary page.
	 * @param i The page index, -1 for the main canvas.
	 * @param preview The panel showing the selected page.
	 * @param bar The panel holding the thumbnails.
	 * @return The thumbnail component.
	 */
	private PageThumbnail createThumbnail(JComponent page, int i, PagePreviewPanel preview, JPanel bar) {
		// Thumbnails are 100 pixels wide with height kept in page proportion; a page 1.5 times
		// taller than wide gives 150.
		int height = Math.round(100.0F * DefaultRenderOptions.instance.pageHeight.value / DefaultRenderOptions.instance.pageWidth.value);
		BufferedImage image;
		Graphics2D g;
		(g = (Graphics2D) (image = CompatibleImages.createImage(100, height)).getGraphics()).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		double scale = 100.0 / DefaultRenderOptions.instance.pageWidth.value;

		g.setColor(DefaultRenderOptions.instance.colorBackground.value);
		g.fillRect(0, 0, 100, height);
		
		// Draw the thumbnail's page number watermark.
		String num = Integer.toString(i+2);
		g.setFont(pageNumberFont);
		g.setColor(pageNumberColor);
		Dimension size = Helpers.dimensionHelper.measure(g, num, null);
		// The watermark is drawn before scaling and clipping, so it sits in pixel space at the
		// thumbnail center.
		g.drawString(num, 50-(float) size.getWidth()/2, height/2+(float) size.getHeight()/2);
		
		// Scaling maps page units onto 100 pixels, and the clip then removes content inside the
		// page margins.
		g.scale(scale, scale);
		g.setClip(new Rectangle2D.Float(DefaultRenderOptions.instance.marginLeft.value,
				DefaultRenderOptions.instance.marginTop.value,
				DefaultRenderOptions.instance.pageWidth.value-DefaultRenderOptions.instance.marginLeft.value-DefaultRenderOptions.instance.marginRight.value,
				DefaultRenderOptions.instance.pageHeight.value-DefaultRenderOptions.instance.marginTop.value-DefaultRenderOptions.instance.marginBottom.value));
		
		// Auxiliary pages are shifted by their origin.
		if(page instanceof DrawingCanvas) {
			Point coords = ((DrawingCanvas) page).getOrigin();
			g.translate(-coords.x, -coords.y);
		}
		
		ArrayList objects = app.getDocument().getMolecules();
		// Layout runs after the drawable list is fetched and before drawing, so positions are
		// current when painted.
		app.getDocument().layout();
		
		GraphicsUtils.drawLayered(g, objects, app.getDocument().getItems());
		g.dispose();
		(page = new PageThumbnail(this, image, i, height)).addMouseListener(new ThumbnailMouseListener(this, i, preview, bar));
		page.setPreferredSize(new Dimension(100, height));
		
		return (PageThumbnail) page;
	}
	
}
