package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the drop preview while a search runs (the stop sign is shown) stops the search.
 */
final class DropPreviewMouseListener extends MouseAdapter {
	@Override
	public final void mouseClicked(MouseEvent event) {
		// A click while no search is running leaves SearchWidget.active unchanged.
		if (SearchWidget.showBounds) {
			SearchWidget.active = false;
		}
	}
}
