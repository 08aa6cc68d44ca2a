/*
 * Sets the editor's index to 1 whenever the watched component gains focus; losing focus leaves the
 * index unchanged.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class ModeOneFocusListener implements FocusListener {

	private ReactionArrow editor;

	ModeOneFocusListener(ReactionArrow g) {
		editor = g;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		editor.index = 1;
	}

	@Override
	public final void focusLost(FocusEvent e) {}
}
