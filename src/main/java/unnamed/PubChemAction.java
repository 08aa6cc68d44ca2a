/*
 * Toolbar button, disabled at construction, whose perform forwards to the identity-search item of
 * the PubChem submenu under the File menu's interfaces menu, reached through the inherited
 * elementMediator. It paints nothing itself.
 */
package unnamed;

import java.awt.Graphics2D;

public final class PubChemAction extends AbstractIconButton {
	public PubChemAction(final Workspace workspace) {
		super(workspace);

		setEnabled(false); // disabled by default
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/pubchem";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		// Delegates to the PubChem interface's identity search.
		elementMediator.getViewerContext().getToolActions().getFileMenu().getInterfacesMenu().getPubChemMenu().getIdentitySearchItem()
				.perform();
	}

	@Override
	public final String getTooltip() {
		return "PubChem Structure Search";
	}
}
