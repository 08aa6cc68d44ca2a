package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Shows a figure extracted from an Office file: its drawn objects behind, its structures, and the
 * objects placed in front, together shrunk to fit the panel.
 */
final class FigurePreviewPanel extends JPanel {

	private ArrayList molecules = new ArrayList();

	private ArrayList shapes = new ArrayList();

	FigurePreviewPanel() {
	}

	/** Shows the structures and drawn objects of one figure. */
	final void setContent(ArrayList molecules, ArrayList shapes) {
		// Null lists become empty ones, so painting never has to check for null.
		this.molecules = molecules == null ? new ArrayList() : molecules;
		this.shapes = shapes == null ? new ArrayList() : shapes;
		repaint();
	}

	@Override
	protected final void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g2 = (Graphics2D) graphics;
		g2.setColor(Color.WHITE);
		// The white background is filled explicitly, whatever the panel's own background is.
		g2.fillRect(0, 0, getWidth(), getHeight());
		if (molecules.isEmpty() && shapes.isEmpty()) {
			if (emptyMessage != null) {
				g2.setColor(Color.GRAY);
				int width = g2.getFontMetrics().stringWidth(emptyMessage);
				// The message is centred across the panel, with its baseline at mid height.
				g2.drawString(emptyMessage, (getWidth() - width) / 2, getHeight() / 2);
			}
			return;
		}
		Rectangle2D bounds = BoundsUtil.unionBounds(molecules, shapes, true);
		// A bounds box without width or height gives no usable scale, so nothing is drawn.
		if (bounds == null || bounds.getWidth() <= 0 || bounds.getHeight() <= 0) {
			return;
		}
		GraphicsUtils.applyUserRenderingHints(g2);
		// shrinks the figure to fit with a margin, never enlarges it
		double scale = Math.min(1.0, 0.9 * Math.min(getWidth() / bounds.getWidth(), getHeight() / bounds.getHeight()));
		// Example: a figure 500 wide in a 300 by 300 panel is scaled by 0.9 × 300 / 500 = 0.54.
		// These three steps put the centre of the bounds at the centre of the panel.
		g2.translate(getWidth() / 2.0, getHeight() / 2.0);
		g2.scale(scale, scale);
		g2.translate(-bounds.getCenterX(), -bounds.getCenterY());
		// Three passes, each covering the one before: background shapes, then molecules, then
		// shapes placed in front.
		for (Object shape : shapes) {
			if (!((Item) shape).isPlaceInFront()) {
				((Item) shape).paint(g2);
			}
		}
		for (Object molecule : molecules) {
			((DrawableMolecule) molecule).paint(g2);
		}
		for (Object shape : shapes) {
			if (((Item) shape).isPlaceInFront()) {
				((Item) shape).paint(g2);
			}
		}
	}

	/** The text shown while there is nothing to preview (no file read, nothing found, a read error). */
	private String emptyMessage;

	/**
	 * A null message leaves the empty panel plain white.
	 */
	final void setEmptyMessage(String message) {
		this.emptyMessage = message;
		repaint();
	}
}
