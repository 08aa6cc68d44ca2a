/*
 * Draws one image at 60% opacity on a transparent panel, centred on a movable point; setImage and
 * setCenter request repaints of image-sized rectangles around the centre rather than of the whole
 * pane.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public final
class GlassPane extends JPanel {
	private final AlphaComposite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f);
	private BufferedImage image = null;
	private Point center = new Point(0, 0);


	public GlassPane() {
		setOpaque(false);
	}


	@Override
	public final void paintComponent(Graphics g) {
		if (image == null) {
			return;
		}

		Graphics2D g2d = (Graphics2D) g;

		// Set the composite and draw the image
		g2d.setComposite(composite);
		// The top-left corner is the centre minus half the image size: a 40x20 image centred at
		// (100,50) is drawn from (80,40).
		g2d.drawImage(image, (int)center.getX() - image.getWidth() / 2, (int)center.getY() - image.getHeight() / 2, null);
	}


	public final void setImage(BufferedImage image) {
		Point oldcenter = null;
		int oldImageWidth = 0;
		int oldImageHeight = 0;

		if (this.image != null) {
			oldcenter = (Point)center.clone();
			oldImageWidth = this.image.getWidth();
			oldImageHeight = this.image.getHeight();
		}

		this.image = image;

		// Clears the area the previous image covered; nothing is repainted when there was no
		// previous image.
		if (oldcenter != null) {
			repaint((int)oldcenter.getX() - oldImageWidth / 2, (int)oldcenter.getY() - oldImageHeight / 2, oldImageWidth, oldImageHeight);
		}
	}

	public final void setCenter(Point newcenter) {
		Point oldcenter = (Point)center.clone();
		center = newcenter;

		if (this.image != null) {
			// Repainting both rectangles erases the image at its old spot and draws it at the new
			// one.
			repaint((int)oldcenter.getX() - image.getWidth() / 2, (int)oldcenter.getY() - image.getHeight() / 2, this.image.getWidth(), this.image.getHeight());
			repaint((int)newcenter.getX() - image.getWidth() / 2, (int)newcenter.getY() - image.getHeight() / 2, this.image.getWidth(), this.image.getHeight());
		}
	}
}
