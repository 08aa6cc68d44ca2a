package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * The canvas of the dimensions panel: width and height as two perpendicular axes from the top
 * left corner, and the point they meet at, a tenth of the values in pixels.
 */
@SuppressWarnings("serial")
final class DimensionsCanvas extends JPanel {

	private final DimensionsPanel owner;

	DimensionsCanvas(DimensionsPanel aThis) {
		owner = aThis;
	}

	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		GraphicsUtils.applyBasicHints(g2);
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, getWidth(), getHeight());
		// Integer division: a point at 1234 by 567 pixels is drawn at 123 by 56.
		int x = owner.getPointX() / 10;
		int y = owner.getPointY() / 10;
		g2.setColor(new Color(0, 0, 255, 40));
		// The translucent blue fill covers the area from the corner to the point.
		g2.fillRect(0, 0, x, y);
		g2.setColor(Color.GRAY);
		g2.drawLine(x, 0, x, y);
		g2.drawLine(0, y, x, y);
		g2.setColor(Color.BLUE);
		// The 3-pixel offset centres the 6-pixel dot on the point.
		g2.fillOval(x - 3, y - 3, 6, 6);
		g2.setColor(Color.LIGHT_GRAY);
		// One less than the size, so the right and bottom border lines fall inside the component.
		g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
	}
}
