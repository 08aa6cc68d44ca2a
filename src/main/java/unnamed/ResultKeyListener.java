/*
 * Enter in the result list shows the selected row's group: x becomes the row index, y returns to
 * that group's first hit, then the scale is refit and the view repainted.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JList;

final class ResultKeyListener implements KeyListener {
	private JList list;
	private SearchWidget widget;

	ResultKeyListener(SearchWidget widget, FigureList list) {
		this.widget = widget;
		this.list = list;
	}

	@Override
	public final void keyPressed(KeyEvent event) {
	}

	@Override
	public final void keyReleased(KeyEvent event) {
		int selectedIndex;
		// With no row selected the index is -1, and Enter does nothing.
		if (event.getKeyCode() == KeyEvent.VK_ENTER && (selectedIndex = this.list.getSelectedIndex()) != -1) {
			this.widget.selection.setLocation(selectedIndex, 0);
			this.widget.updateScale();
			this.widget.dataPanel.repaint();
		}

	}

	@Override
	public final void keyTyped(KeyEvent event) {
	}
}
