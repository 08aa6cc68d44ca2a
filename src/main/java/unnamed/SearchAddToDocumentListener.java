/*
 * Forwards the Add to Document button press to the widget, which pastes a recolored copy of the
 * shown hit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchAddToDocumentListener implements ActionListener {
	private SearchWidget widget;

	SearchAddToDocumentListener(SearchWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.widget.addToDocument();
	}
}
