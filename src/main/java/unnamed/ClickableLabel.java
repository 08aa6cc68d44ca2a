/*
 * Disclosure label for a message dialog. Each mouse release either adds the scroll pane to the
 * given panel with the stored constraints or removes it, flips the expanded flag, then repacks and
 * recentres the dialog. Painting draws the label text plus a filled arrow chosen by the expanded
 * flag. While the pointer is over the label, the hover state switches the text to the error
 * colour, and the arrow is drawn with that colour set on the graphics.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.GeneralPath;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.vecmath.Point2f;

// label that shows or hides a component of the dialog when clicked
final class ClickableLabel extends JLabel implements MouseListener {

	private final GeneralPath arrowClosed;
	private final GeneralPath arrowOpen;
	private final GridConstraints constraints;
	private final SmoothScrollPane component;
	private final JPanel panel;
	/**
	 * Expanded starts false and the constructor never adds the scroll pane, so the first release
	 * adds it.
	 */
	private boolean hovered = false, expanded = false;
	private MessageDialog dialog;

	public ClickableLabel(final MessageDialog dialogObject, final String name, final JPanel panelObject,
			final GridConstraints panelConstraints, final SmoothScrollPane scrollPane) {
		super(name);
		// Both arrow shapes are built once, from fixed points near x 50 to 55, so they sit inside
		// the 60-pixel-wide preferred size set below.
		arrowClosed = GraphicsUtils.createArrowPath(new Point2f(50, 10), new Point2f(55, 10), 0.0, 7,
				(float) Math.PI / 2, 0, false);
		arrowOpen = GraphicsUtils.createArrowPath(new Point2f(52, 9), new Point2f(52, 4), 0.0, 7, (float) Math.PI / 2,
				0, false);
		dialog = dialogObject;
		addMouseListener(this);
		panel = panelObject;
		constraints = panelConstraints;
		component = scrollPane;
		setPreferredSize(new Dimension(60, 20));
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
		// do nothing
	}

	@Override
	public final void mouseEntered(final MouseEvent e) {
		setHovered(true);
	}

	@Override
	public final void mouseExited(final MouseEvent e) {
		setHovered(false);
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
		// do nothing
	}

	@Override
	public final void mouseReleased(final MouseEvent e) {
		if (expanded) {
			panel.remove(component);
		} else {
			panel.add(component, constraints);
		}
		expanded = !expanded;
		setHovered(false);
		// Pack is needed because adding or removing the pane changes the dialog's preferred size.
		dialog.pack();
		dialog.centerOnOwner();
	}

	@Override
	protected final void paintComponent(final Graphics g) {
		g.setColor(hovered ? Preferences.colorError.value : Color.BLACK);
		super.paintComponent(g);

		final Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		if (expanded) {
			g2.fill(arrowOpen);
		} else {
			g2.fill(arrowClosed);
		}
	}

	private void setHovered(final boolean status) {
		hovered = status;
		setForeground(status ? Preferences.colorError.value : Color.BLACK);
		repaint();
	}
}
