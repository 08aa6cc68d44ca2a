package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * Follows the pointer over a segmented button: the button is repainted as the pointer enters,
 * leaves, presses or releases it, so its segment shows the rollover and pressed faces.
 */
final class SegmentTracker extends MouseAdapter {
	/**
	 * The state holds the outline and the UI that rebuilds it.
	 */
	private final SegmentState state;
	private final AbstractButton button;

	SegmentTracker(SegmentState state, AbstractButton button) {
		this.state = state;
		this.button = button;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// Rollover turns on when either rollover is enabled or the button is enabled.
		this.button.getModel().setRollover(this.button.isRolloverEnabled() || this.button.isEnabled());
		SegmentedButtonUI.refresh(this.button);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Leaving always clears rollover, whatever the button's enabled state.
		this.button.getModel().setRollover(false);
		SegmentedButtonUI.refresh(this.button);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// The outline is rebuilt when it was never laid out (the button had no size yet).
		if (this.state.outline.getCurrentPoint() == null) {
			this.state.ui.updateShape(this.button);
		}
		SegmentedButtonUI.refresh(this.button);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Release only repaints; the button model tracks the pressed state itself.
		SegmentedButtonUI.refresh(this.button);
	}
}
