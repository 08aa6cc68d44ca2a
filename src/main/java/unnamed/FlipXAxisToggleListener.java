package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Flips the X axis of the spectrum being edited.
 */
final class FlipXAxisToggleListener implements ActionListener {

	private Spectrum spectrum;
	private ParameterDialog dialog;
	private JCheckBox box;

	FlipXAxisToggleListener(ParameterDialog u, Spectrum s, JCheckBox j) {
		dialog = u;
		spectrum = s;
		box = j;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The check box state goes straight into the setting, and no undo edit is recorded; the
		// repaint shows the change.
		spectrum.flipXAxis.value = box.isSelected();
		dialog.canvas.repaint();
	}
}
