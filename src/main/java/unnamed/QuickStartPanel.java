package unnamed;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
 * The quick start guide's content. In its scroll pane (no horizontal bar) it takes the width of
 * the view, so the rows wrap instead of running off to the side, and scrolls vertically.
 */
final class QuickStartPanel extends JPanel implements Scrollable {

	private final QuickStartDialog dialog;

	QuickStartPanel(final QuickStartDialog dialog, final LayoutManager layout) {
		super(layout);
		this.dialog = dialog;
	}

	@Override
	public final Dimension getPreferredScrollableViewportSize() {
		// The viewport asks for the panel's full preferred size.
		return getPreferredSize();
	}

	@Override
	public final int getScrollableUnitIncrement(final Rectangle visible, final int orientation, final int direction) {
		// Arrow keys and wheel units scroll a fixed 16 pixels in either orientation.
		return 16;
	}

	@Override
	public final int getScrollableBlockIncrement(final Rectangle visible, final int orientation, final int direction) {
		// A block step is one visible height, whatever the orientation.
		return visible.height;
	}

	@Override
	public final boolean getScrollableTracksViewportWidth() {
		return true;
	}

	@Override
	public final boolean getScrollableTracksViewportHeight() {
		// Height is not tracked, so taller content scrolls instead of being squeezed.
		return false;
	}
}
