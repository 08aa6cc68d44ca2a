package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Selects a page in the print preview when its thumbnail is clicked: the preview then shows that
 * page and the thumbnails move their highlight to it.
 */
final class ThumbnailMouseListener extends MouseAdapter {
	private final PrintPreviewDialog dialog;
	private final int index;
	private final PagePreviewPanel preview;
	private final JPanel bar;

	ThumbnailMouseListener(PrintPreviewDialog dialog, int index, PagePreviewPanel preview, JPanel bar) {
		this.dialog = dialog;
		this.index = index;
		this.preview = preview;
		this.bar = bar;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// The preview and thumbnail bar read sel when they repaint, so it is set before both
		// repaint calls.
		this.dialog.sel = this.index;
		this.preview.repaint();
		this.bar.repaint();
	}
}
