package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;

import gui.twod.DrawingCanvas;

/**
 * The center pane of {@link PrintPreviewDialog}, which displays the currently
 * selected page.
 * 
 * @see PrintPreviewDialog
 * @see PageThumbnail
 *
 */
final class PagePreviewPanel extends JPanel {
	/** The parent dialog. */
	private PrintPreviewDialog dialog;
	/** The program frame. */
	private Workspace app;
	
	/**
	 * Constructs a preview panel with the specified parent dialog and
	 * program frame.
	 * 
	 * @param dialog The parent preview dialog.
	 * @param app The program frame.
	 */
	PagePreviewPanel(PrintPreviewDialog dialog, Workspace app) {
		super();
		this.dialog = dialog;
		this.app = app;
	}

	/**
	 * Paints the preview for the selected page.
	 */
	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		// Enable anti-aliasing.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Scale the page down if necessary, so it isn't clipped
		float scale = Math.min((float) this.getWidth()/DefaultRenderOptions.instance.pageWidth.value, (float) this.getHeight()/DefaultRenderOptions.instance.pageHeight.value)*0.95F;
		// Move the displayed page to the center of the viewport.
		g2.translate(this.getWidth()/2-DefaultRenderOptions.instance.pageWidth.value/2*scale, this.getHeight()/2-DefaultRenderOptions.instance.pageHeight.value/2*scale);
		
		// Cover the background of the page with the page's background color
		// (but scaled).
		g2.setColor(DefaultRenderOptions.instance.colorBackground.value);
		g2.fillRect(0, 0, Math.round(DefaultRenderOptions.instance.pageWidth.value*scale), Math.round(DefaultRenderOptions.instance.pageHeight.value*scale));
		// Draw a black line around the page.
		g2.setStroke(new BasicStroke(1));
		g2.setColor(Color.BLACK);
		g2.drawRect(0, 0, Math.round(DefaultRenderOptions.instance.pageWidth.value*scale), Math.round(DefaultRenderOptions.instance.pageHeight.value*scale));
		// Draw the page's content, clipped to the page margins.
		g2.scale(scale, scale);
		g2.setClip(new Rectangle2D.Float(DefaultRenderOptions.instance.marginLeft.value,
				DefaultRenderOptions.instance.marginTop.value,
				DefaultRenderOptions.instance.pageWidth.value-DefaultRenderOptions.instance.marginLeft.value-DefaultRenderOptions.instance.marginRight.value,
				DefaultRenderOptions.instance.pageHeight.value-DefaultRenderOptions.instance.marginTop.value-DefaultRenderOptions.instance.marginBottom.value));
		
		// Index -1 means the main canvas, which is drawn without an origin shift.
		if(dialog.sel != -1) {
			// sel indexes the page set directly, so it must stay within the page list or be -1.
			Point coords = app.getViewerContext().getPageSet().getPages().get(dialog.sel).getOrigin();
			g2.translate(-coords.x, -coords.y);
		}
		
		ArrayList objects = app.getDocument().getMolecules();
		// Content is laid out again on every repaint before drawing.
		app.getDocument().layout();
		
		GraphicsUtils.drawLayered(g2, objects, app.getDocument().getItems());
	}
}
