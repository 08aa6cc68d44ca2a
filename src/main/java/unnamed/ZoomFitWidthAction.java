/*
 * Toggle icon button that selects the zoom combo's third-to-last entry; with 10 entries that is
 * index 7. The index is counted from the end, so entries added ahead of the fit items keep it on
 * the same item.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.KeyStroke;

public final class ZoomFitWidthAction extends AbstractToggleIconButton {
	public ZoomFitWidthAction(final Workspace elementMediator) {
		super(elementMediator, null);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/zoom_fit_width";
	}

	@Override
	public final void perform() {
		elementMediator.getSceneManager().getZoomControls().getZoomCombo().setSelectedIndex(elementMediator.getSceneManager().getZoomControls().getZoomCombo().getItemCount() - 3);
	}

	@Override
	public final String getTooltip() {
		return "Fit to Width";
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
