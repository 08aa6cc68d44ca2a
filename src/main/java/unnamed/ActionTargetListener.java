/*
 * Forwards every action event to the stored IconButtonBehavior by calling its perform method; the
 * event itself is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionTargetListener implements ActionListener {

	private IconButtonBehavior target;

	ActionTargetListener(final IconButtonBehavior target) {
		super();
		this.target = target;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		this.target.perform();
	}

}
