package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

/**
 * Clears every check box of the exclusions dialog; nothing is stored until the dialog is
 * accepted.
 */
final class UncheckAllListener implements ActionListener {

	/**
	 * A raw list. Every element must be a JCheckBox, or the cast in actionPerformed throws
	 * ClassCastException.
	 */
	private final ArrayList checkboxes;
	private final JDialog dialog;

	UncheckAllListener(final ArrayList checkboxes, final JDialog dialog) {
		this.checkboxes = checkboxes;
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		for (final Object box : this.checkboxes) {
			((JCheckBox) box).setSelected(false);
		}
		this.dialog.repaint();
	}
}
