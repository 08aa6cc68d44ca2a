/*
 * Icon-only menu entry that runs nothing, configures nothing and has no shortcut; it contributes
 * only the logo path that getIconName returns.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Empty menu that only shows the ChemDoodle icon.
 */
public final class ChemDoodleMenu extends MenuAction {

	@Override
	public final void execute() {

	}

	@Override
	public final void configure(JMenuItem item) {

	}

	@Override
	public final void configure(JMenuItem item, int index) {

	}

	@Override
	public final String getIconName() {
		return "/materials/images/logo/ChemDoodle/icon_no_border.svg"; //$NON-NLS-1$
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}

}
