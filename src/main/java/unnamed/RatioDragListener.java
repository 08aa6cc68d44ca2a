package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Drags the ratio slider's nearest handle with the mouse.
 */
final class RatioDragListener extends MouseMotionAdapter {

	private final RatioSlider slider;

	RatioDragListener(RatioSlider slider) {
		this.slider = slider;
	}

	@Override
	public final void mouseDragged(MouseEvent event) {
		// Every drag event is passed on; the slider picks the handle that moves.
		this.slider.handleDrag(event);
	}
}
