/*
 * Builds the 16-pixel strip placed above a floating toolbar. The strip holds a round red dock
 * button and carries the press and hover state shared by the button's painting, the mouse listener
 * and the dialog drag listener. Dragging the strip moves the dialog, and clicking the button docks
 * the toolbar.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;

import javax.swing.JDialog;
import javax.swing.JPanel;

public final class DockHandlePanel extends JPanel
{
	/**
	 * A vertical gradient from red to dark red between y 3 and 12, the span of the dot that
	 * DockHandleButton fills; it is cyclic, so it repeats outside that span.
	 */
	static final GradientPaint DOT_PAINT = new GradientPaint(0, 3, Color.RED, 0, 12, new Color(193, 0, 0), true);

	/**
	 * Non-null from a press until the release, and during that time the dot stays painted.
	 */
	Point pressPoint;

	boolean hovered;

	public DockHandlePanel(JDialog dialog, DockableToolBarPanel toolBarPanel)
	{
		// A null layout, so the button keeps the bounds set below.
		this.setLayout(null);
		this.setPreferredSize(new Dimension(16, 16));

		DockHandleButton btn = new DockHandleButton(this);
		btn.setFocusPainted(false);

		RoundedButtonUI roundUI;
		(roundUI = new RoundedButtonUI()).setStrokeHint(RenderingHints.VALUE_STROKE_PURE);
		btn.setUI(roundUI);
		btn.setPreferredSize(new Dimension(16, 16));
		btn.putClientProperty("JButton.shape", new Ellipse2D.Float(0, 0, 16, 16));
		btn.setForeground(Color.RED);
		btn.setToolTipText("Dock floating toolbar");
		btn.addActionListener(new DockButtonAction(this, btn, toolBarPanel));
		this.add(btn);
		btn.setBounds(2, 0, 16, 16);
		this.addMouseListener(new DockHandleMouseListener(this, btn));
		this.addMouseMotionListener(new DialogDragListener(this, dialog));
	}
}
