/*
 * Collapses the target WidgetDialog whenever an action event arrives, ignoring the event's
 * details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DocumentActionListener implements ActionListener {

	private WidgetDialog target;

	DocumentActionListener(final WidgetDialog target) {
		super();
		this.target = target;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		this.target.collapse();
	}

}
