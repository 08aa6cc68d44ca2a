package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel which draws a chain between its width and height fields.
 *
 * @see ScaleDialog
 */
final class ChainLinkPanel extends JPanel {
	
	private ScaleDialog dialog;
	
	ChainLinkPanel(final ScaleDialog dialog, final LayoutManager layoutManager) {
		
		super(layoutManager);
		this.dialog = dialog;
	}
        
        /**
	 * Paints this panel, as well as a chain link between the width and height
	 * fields if proportions are constrained.
	 *
	 * @param g the graphics context in which to paint.
	 */
        protected final void paintComponent(final Graphics g) {
                
		super.paintComponent(g);
		if (dialog.constrainBox.isSelected()) {
			
			((Graphics2D)g).setStroke(new BasicStroke(2f));
			final int x = dialog.widthUnitBox.getX() + dialog.widthUnitBox.getWidth() + 5;
			final int y1 = dialog.widthUnitBox.getY() + dialog.widthUnitBox.getHeight() / 2;
			final int y2 = dialog.unitLabel.getY() + dialog.unitLabel.getHeight() / 2;
			final int[] xPixels = new int[]{x, x + 5, x + 5, x};
			final int[] yPixels = new int[]{y1, y1, y2, y2};
			((Graphics2D)g).drawPolyline(xPixels, yPixels, xPixels.length);
			// center the chain between the two rows
			((Graphics2D)g).drawImage(ScaleDialog.chainImage, x + 8, y1 +
				(y2 - y1 - ScaleDialog.chainImage.getHeight()) / 2, null);
		}
        }
}
