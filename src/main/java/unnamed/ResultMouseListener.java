/*
 * Drives the result view's arrows: pressed is set on press and cleared on release or exit, so the
 * view darkens the arrow being pressed, and a release over an arrow steps selection.y one hit back
 * or forward within the current group.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

final class ResultMouseListener implements MouseListener {
	private SearchWidget widget;

	ResultMouseListener(SearchWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
	}

	@Override
	public final void mouseEntered(MouseEvent event) {
	}

	@Override
	public final void mouseExited(MouseEvent event) {
		this.widget.pressed = false;
		this.widget.dataPanel.repaint();
	}

	@Override
	public final void mousePressed(MouseEvent event) {
		this.widget.pressed = true;
		this.widget.dataPanel.repaint();
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		this.widget.pressed = false;
		Point mouse;
		if ((mouse = ButtonBarFactory.getPointerPositionIn(this.widget.dataPanel)) != null && !this.widget.resultGroups.isEmpty()) {
			// Same bounds as for drawing each arrow, so y stays within the group and an arrow that
			// is not drawn cannot be clicked.
			if (this.widget.selection.y > 0 && this.widget.leftArrow().contains(mouse)) {
				this.widget.selection.y -= 1;
			} else if (this.widget.selection.y < ((ArrayList) this.widget.resultGroups.get(this.widget.selection.x)).size() - 1 && this.widget.rightArrow().contains(mouse)) {
				this.widget.selection.y += 1;
			}

			// The scale is refit even when y did not change.
			this.widget.updateScale();
		}

		this.widget.dataPanel.repaint();
	}
}
