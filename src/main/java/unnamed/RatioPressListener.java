package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Moves the ratio slider's nearest handle to where the mouse is pressed.
 */
final class RatioPressListener extends MouseAdapter {

	private final RatioSlider slider;

	RatioPressListener(RatioSlider slider) {
		this.slider = slider;
	}

	@Override
	public final void mousePressed(MouseEvent event) {
		// Only presses are handled here; other mouse button events are ignored.
		this.slider.handlePress(event);
	}
}
