package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The text colour button's listener: applies the colour held by the button's option to the
 * selected text of the active text box or arrow label, then gives the editor the focus back.
 */
final class TextColorListener implements ActionListener {

	private final Workspace workspace;
	private final ColorProperty colorOption;

	TextColorListener(final Workspace workspace, final ColorProperty colorOption) {
		this.workspace = workspace;
		this.colorOption = colorOption;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// The option's colour is read at each click, so its current value is applied.
		TextStyleManager.setColor(this.workspace, this.colorOption.value);
		// The focus goes back after the colour is set, because clicking the button took it from
		// the editor.
		TextStyleManager.focusEditor(this.workspace);
	}
}
