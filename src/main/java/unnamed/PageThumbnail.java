package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Displays a thumbnail preview of a document page. This class is ordinarily
 * rendered in the side bar of a {@link PrintPreviewDialog}.
 * 
 * @see PrintPreviewDialog
 * @see PagePreviewPanel
 *
 */
final class PageThumbnail extends JPanel {
	/** The parent preview dialog. This class can only be used in a PrintPreviewDialog.  */
	private PrintPreviewDialog dialog;
	/** The image for the rendered contents of this page. */
	private BufferedImage image;
	/** The index of the page. The main canvas is represented on index -1. */
	private int i;
	/** The height of the displayed page. This is to be calculated from the
	 * document's physical page height. The width is always 100 pixels. */
	private int height;
	
	/**
	 * Constructs a new page thumbnail.
	 * 
	 * @param dialog The parent preview dialog.
	 * @param image The pre-rendered contents of the thumbnail.
	 * @param i The index of the page, -1 for the main canvas.
	 * @param height The height of the thumbnail.
	 */
	PageThumbnail(PrintPreviewDialog dialog, BufferedImage image, int i, int height) {
		super();
		this.dialog = dialog;
		this.image = image;
		this.i = i;
		this.height = height;
	}

	/**
	 * Paints the thumbnail, with highlighting if it is currently selected.
	 */
	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		// Draw the pre-rendered image of the page.
		g2.drawImage(image, 0, 0, this);
		// The thumbnail compares its own index with the dialog's selection each paint, so changing
		// sel and repainting moves the highlight.
		if(i == dialog.sel) {
			g2.setColor(Preferences.colorSelected.value);
			g2.setStroke(new BasicStroke(5));
			// Overdraw with a thick highlight border
			g2.drawRect(0, 0, 100, height);
		}
		else {
			g2.setColor(Color.GRAY);
			g2.setStroke(new BasicStroke(1));
			// Overdraw with a grey border
			g2.drawRect(0, 0, 100, height);
		}
	}
}
