package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Button look that paints the button as a circle filling its bounds: a light face, darker while
 * pressed, and a thin rim, drawn with the stroke control hint it is given.
 */
final class RoundedButtonUI extends BasicButtonUI {
	/**
	 * Starts at the default stroke control; setStrokeHint replaces it, and the value is used as
	 * given on the next paint.
	 */
	private Object strokeHint = RenderingHints.VALUE_STROKE_DEFAULT;

	final void setStrokeHint(Object strokeHint) {
		this.strokeHint = strokeHint;
	}

	@Override
	public final void installUI(JComponent c) {
		super.installUI(c);
		((AbstractButton) c).setContentAreaFilled(false);
		((AbstractButton) c).setBorderPainted(false);
	}

	@Override
	public final void paint(Graphics g, JComponent c) {
		// Paints on a copy so the hints and colours set here stay out of the caller's Graphics;
		// dispose releases only the copy.
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, strokeHint);
		final ButtonModel model = ((AbstractButton) c).getModel();
		// Inset by half a pixel and one pixel smaller, so the one-pixel rim stays inside the
		// bounds. A button that is not square gets an ellipse.
		final Ellipse2D circle = new Ellipse2D.Float(0.5f, 0.5f, c.getWidth() - 1, c.getHeight() - 1);
		g2.setColor(model.isPressed() && model.isArmed() ? c.getBackground().darker() : c.getBackground());
		g2.fill(circle);
		g2.setColor(c.getBackground().darker().darker());
		g2.draw(circle);
		g2.dispose();
		// Text and icon are painted over the face using the caller's Graphics.
		super.paint(g, c);
	}
}
