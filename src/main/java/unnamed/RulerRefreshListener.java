package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Repaints the document view, rulers included, after a ruler preference changed.
 */
final class RulerRefreshListener implements ActionListener {

	private final AppearancePage owner;

	RulerRefreshListener(final AppearancePage owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// Does nothing while BasePanel.updating is set, or when there is no document view to
		// refresh.
		if (BasePanel.updating || this.owner.workspace.getViewerContext().getDocumentView() == null) {
			return;
		}
		// Revalidate redoes the layout in case ruler sizes changed; repaint then redraws the view.
		this.owner.workspace.getViewerContext().getDocumentView().revalidate();
		this.owner.workspace.getViewerContext().getDocumentView().repaint();
	}
}
