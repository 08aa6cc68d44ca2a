package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * A simple panel to implement a preferred background color.
 *
 */
public final class HoverRepaintPanel extends JPanel implements MouseListener, MouseMotionListener {

	/**
	 * The dialog that owns this panel.
	 */
	private CustomColorSetDialog owner;

	/**
	 * Constructor sets up the panel layout.
	 * @param customColorSetDialog the owner color set dialog
	 * @param gridBagLayout the layout
	 */
	public HoverRepaintPanel(final CustomColorSetDialog customColorSetDialog, final GridBagLayout gridBagLayout) {
		super();
		this.owner = customColorSetDialog;
		setLayout(gridBagLayout);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	/**
	 * Empty handler for mouse events.
	 * @param e the mouse event information
	 */
	@Override
	public final void mouseClicked(final MouseEvent e) {
	}

	/**
	 * Empty handler for mouse events.
	 * @param e the mouse event information
	 */
	@Override
	public final void mouseMoved(final MouseEvent e) {
	}

	/**
	 * Empty handler for mouse events.
	 * @param e the mouse event information
	 */
	@Override
	public final void mouseDragged(final MouseEvent e) {
	}

	/**
	 * Empty handler for mouse events.
	 * @param e the mouse event information
	 */
	@Override
	public final void mouseEntered(final MouseEvent e) {
	}

	/**
	 * Restores the default colors.
	 *
	 * @param e mouse event triggered by user action
	 */
	@Override
	public final void mouseExited(final MouseEvent e) {
		// Leaving the grid reconfigures the dialog, which restores colors when the pointer leaves
		// the swatches.
		owner.resetHovers();
	}

	/**
	 * Empty handler for mouse events.
	 * @param e the mouse event information
	 */
	@Override
	public final void mousePressed(final MouseEvent e) {
	}

	/**
	 * Forces a repaint.
	 * @param e the mouse event information
	 */
	@Override
	public final void mouseReleased(final MouseEvent e) {
		repaint();
	}

	/**
	 * Overridden version of the paint method with antialiasing set on.
	 *
	 * @param g the graphics context for drawing
	 */
	@Override
	public final void paint(final Graphics g) {
		final Graphics2D g2 = (Graphics2D) g;
		// Text antialiasing is switched on before the background and children are painted.
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// The white fill is drawn before super.paint, so child components paint on top of it.
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		super.paint(g);
	}
}
