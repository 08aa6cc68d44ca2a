package unnamed;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.JPanel;

/**
 * The reaction arrow drawn between the text above it and the text below it in the reaction
 * editor: a horizontal line across the panel with a filled head at its right end.
 */
final class LinePreviewPanel extends JPanel {

	LinePreviewPanel() {
		// Not opaque, so the parent's background shows around the arrow.
		this.setOpaque(false);
		this.setPreferredSize(new Dimension(250, 20));
	}

	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Drawing goes to a copy of the graphics, disposed at the end, so the stroke and hints do
		// not affect later painting.
		Graphics2D g2 = (Graphics2D) g.create();
		GraphicsUtils.applyBasicHints(g2);
		g2.setColor(this.getForeground());
		int y = this.getHeight() / 2;
		int end = this.getWidth() - 4;
		g2.setStroke(new BasicStroke(1.5f));
		// The shaft ends 2 pixels inside the head's base at end - 10, so no gap shows between
		// them.
		g2.drawLine(4, y, end - 8, y);
		GeneralPath head = new GeneralPath();
		head.moveTo(end, y);
		head.lineTo(end - 10, y - 4);
		head.lineTo(end - 10, y + 4);
		head.closePath();
		g2.fill(head);
		g2.dispose();
	}
}
