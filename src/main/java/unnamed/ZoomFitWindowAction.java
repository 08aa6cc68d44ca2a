/*
 * Toggle icon button that selects the zoom combo's second-to-last entry; with 10 entries that is
 * index 8. The index is counted from the end, so entries added ahead of the fit items keep it on
 * the same item.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.KeyStroke;

public final class ZoomFitWindowAction extends AbstractToggleIconButton {
	public ZoomFitWindowAction(final Workspace elementMediator) {
		super(elementMediator, null);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/zoom_fit_window";
	}

	@Override
	public final void perform() {
		elementMediator.getSceneManager().getZoomControls().getZoomCombo().setSelectedIndex(elementMediator.getSceneManager().getZoomControls().getZoomCombo().getItemCount() - 2);
	}

	@Override
	public final String getTooltip() {
		return "Fit to Window";
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
