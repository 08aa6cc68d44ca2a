package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

/**
 * A click on a search result entry selects that result group and shows its first structure, as
 * Enter does in ResultKeyListener.
 */
final class SearchResultListMouseListener extends MouseAdapter {
	private final SearchWidget widget;
	private final JList list;

	SearchResultListMouseListener(SearchWidget widget, FigureList list) {
		this.widget = widget;
		this.list = list;
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		int index = this.list.locationToIndex(event.getPoint());
		// JList returns -1 only when nothing is under the point; a click below the last entry may
		// select the nearest one.
		if (index != -1) {
			this.list.setSelectedIndex(index);
			// The point is (result index, structure 0), so the first structure is shown.
			this.widget.selection.setLocation(index, 0);
			// The scale is updated before the data panel repaints, so the repaint uses it.
			this.widget.updateScale();
			this.widget.dataPanel.repaint();
		}
	}
}
