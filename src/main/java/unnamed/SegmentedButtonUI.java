package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Button look for segmented button bars: each button draws its part of a rounded bar, with the
 * rounded ends only on the outer sides. The client property "JButton.segmentPosition" (or
 * "JButton.segmentHorizontalPosition") says which part a button is: "first", "middle", "last" or
 * "only"; "JButton.segmentVerticalPosition" does the same for a vertical bar.
 */
final class SegmentedButtonUI extends BasicButtonUI {

	/**
	 * The client property key for the per-button state; getState and uninstallUI must use the same
	 * key.
	 */
	private static final String STATE_KEY = "SegmentedButtonUI2.state";

	/**
	 * The corner radius, and also how far the shape runs past a joined side, so those corners fall
	 * outside the clip.
	 */
	private static final int ARC = 8;

	/**
	 * These listeners belong to the UI instance, so buttons that share one UI share them.
	 */
	private final SegmentComponentListener componentListener = new SegmentComponentListener();

	private final SegmentPropertyListener propertyListener = new SegmentPropertyListener();

	/** The state of the button, made on first use and kept as a client property. */
	static SegmentState getState(AbstractButton button) {
		SegmentState state = (SegmentState) button.getClientProperty(STATE_KEY);
		if (state == null) {
			// The button's UI must be a SegmentedButtonUI the first time this runs, or the cast
			// throws.
			state = new SegmentState(button, (SegmentedButtonUI) button.getUI());
			button.putClientProperty(STATE_KEY, state);
		}
		return state;
	}

	/** Repaints the button after its outline changed. */
	static void refresh(AbstractButton button) {
		button.repaint();
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		AbstractButton button = (AbstractButton) c;
		button.setContentAreaFilled(false);
		button.setBorderPainted(false);
		// Not opaque, so the parent shows through the rounded corners.
		button.setOpaque(false);
		button.addComponentListener(this.componentListener);
		button.addPropertyChangeListener(this.propertyListener);
		SegmentState state = getState(button);
		// The handler comes from the state, so uninstallUI can remove the same one.
		button.addMouseListener(state.handler);
		// At install time the size may still be zero, which leaves the outline empty until it is
		// rebuilt.
		this.updateShape(button);
	}

	@Override
	public void uninstallUI(JComponent c) {
		AbstractButton button = (AbstractButton) c;
		SegmentState state = (SegmentState) button.getClientProperty(STATE_KEY);
		if (state != null) {
			button.removeMouseListener(state.handler);
			// The state is dropped, so installing again builds a new one.
			button.putClientProperty(STATE_KEY, null);
		}
		button.removeComponentListener(this.componentListener);
		button.removePropertyChangeListener(this.propertyListener);
		super.uninstallUI(c);
	}

	/**
	 * Builds the button's outline from its size and segment position: a rounded rectangle that
	 * runs on past the sides where it joins a neighbour, clipped to the button.
	 */
	void updateShape(AbstractButton button) {
		SegmentState state = getState(button);
		// One less than the size, so the one-pixel outline on the right and bottom edges stays
		// inside. A 60 by 20 button gives 59 by 19.
		int w = button.getWidth() - 1;
		int h = button.getHeight() - 1;
		String position = segmentPosition(button, "JButton.segmentHorizontalPosition");
		String vertical = (String) button.getClientProperty("JButton.segmentVerticalPosition");
		// "first" opens the right side, "last" the left, "middle" both; "only" or any other value
		// keeps both ends round.
		boolean openLeft = "middle".equals(position) || "last".equals(position);
		boolean openRight = "middle".equals(position) || "first".equals(position);
		// The vertical position has no fallback key; null leaves the top and bottom round.
		boolean openTop = "middle".equals(vertical) || "last".equals(vertical);
		boolean openBottom = "middle".equals(vertical) || "first".equals(vertical);
		// Example: "middle" with w 59 gives x0 -8 and x1 67. Those corners lie outside the 0 to 60
		// clip, so the joined sides show straight.
		float x0 = openLeft ? -ARC : 0;
		float x1 = openRight ? w + ARC : w;
		float y0 = openTop ? -ARC : 0;
		float y1 = openBottom ? h + ARC : h;
		state.outline.reset();
		// A zero or negative size leaves the outline empty; SegmentTracker rebuilds it on the next
		// press.
		if (w > 0 && h > 0) {
			state.outline.append(new RoundRectangle2D.Float(x0, y0, x1 - x0, y1 - y0, ARC, ARC), false);
		}
		state.buildOutline();
		// Intersecting means clipBounds can only shrink or stay the same across calls.
		state.clipBounds.setBounds(state.clipBounds.intersection(new java.awt.Rectangle(0, 0, w + 1, h + 1)));
		state.viewBounds.setBounds(0, 0, w + 1, h + 1);
	}

	private static String segmentPosition(AbstractButton button, String key) {
		Object position = button.getClientProperty(key);
		if (position == null) {
			position = button.getClientProperty("JButton.segmentPosition");
		}
		// With no position property, the button is drawn as a stand-alone "only" segment.
		return position == null ? "only" : position.toString();
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		AbstractButton button = (AbstractButton) c;
		SegmentState state = getState(button);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Clips to the button, so the outline parts that run past joined sides are cut off.
		g2.clipRect(0, 0, c.getWidth(), c.getHeight());
		ButtonModel model = button.getModel();
		Color face = c.getBackground();
		// Selected, or pressed while armed, is darker; rollover is brighter only when neither
		// applies.
		if (model.isSelected() || model.isPressed() && model.isArmed()) {
			face = face.darker();
		} else if (model.isRollover()) {
			face = face.brighter();
		}
		g2.setColor(face);
		g2.fill(state.outline);
		// The rim is two steps darker than the background.
		g2.setColor(c.getBackground().darker().darker());
		g2.draw(state.outline);
		g2.dispose();
		// Text and icon are painted over the face using the caller's Graphics.
		super.paint(g, c);
	}
}
