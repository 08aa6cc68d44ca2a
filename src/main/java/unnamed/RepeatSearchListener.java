/*
 * Handles the Repeat Search button: with no dropped query structures it shows a warning asking for
 * some, otherwise it starts a new search through runSearch.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepeatSearchListener implements ActionListener {
	private SearchWidget widget;

	RepeatSearchListener(SearchWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (this.widget.structures.isEmpty()) {
			(new MessageDialog(MessageType.WARNING, new DialogMessage("No Search Defined", "Please drag a molecule(s) or query structure(s) on this widget to define the search."), this.widget, null)).configure();
		} else {
			this.widget.runSearch();
		}

	}
}
