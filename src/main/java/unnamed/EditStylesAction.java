/*
 * Toolbar button built from the application frame; perform opens the shared StylesDialog instance
 * with a null argument, and the button paints nothing itself.
 */
package unnamed;

import java.awt.Graphics2D;

public final class EditStylesAction extends AbstractIconButton {
	public EditStylesAction(final AppFrame appframe) {
		super(appframe);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/styles";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		StylesDialog.instance.display(null);
	}

	@Override
	public final String getTooltip() {
		return "Edit Styles";
	}
}
