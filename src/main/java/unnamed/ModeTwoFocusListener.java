/*
 * Sets the editor's index to 2 whenever the watched component gains focus; losing focus leaves the
 * index unchanged.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class ModeTwoFocusListener implements FocusListener {

	private ReactionArrow editor;

	ModeTwoFocusListener(ReactionArrow g) {
		editor = g;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		editor.index = 2;
	}

	@Override
	public final void focusLost(FocusEvent e) {}
}
