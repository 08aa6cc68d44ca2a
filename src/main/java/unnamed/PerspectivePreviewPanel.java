package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;
import javax.vecmath.Point2f;

/**
 * The preview of the perspective dialog: the spectrum being edited, fitted to the panel.
 */
@SuppressWarnings("serial")
final class PerspectivePreviewPanel extends JPanel {

	private ParameterDialog dialog;

	PerspectivePreviewPanel(ParameterDialog u) {
		dialog = u;
		setPreferredSize(new Dimension(400, 250));
	}

	@Override
	public final void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, getWidth(), getHeight());
		GraphicsUtils.applyBasicHints(g2);
		// The spectrum's corners are set again on every paint, so it follows the panel's current
		// size with a 10 pixel margin on each side.
		dialog.spectrum.setTopLeft(new Point2f(10, 10));
		dialog.spectrum.setBottomRight(new Point2f(getWidth() - 10, getHeight() - 10));
		dialog.spectrum.paint(g2);
	}
}
