package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Shows or hides the Y axis of the spectrum being edited.
 */
final class ShowYAxisToggleListener implements ActionListener {

	private Spectrum spectrum;
	private ParameterDialog dialog;
	private JCheckBox box;

	ShowYAxisToggleListener(ParameterDialog u, Spectrum s, JCheckBox j) {
		dialog = u;
		spectrum = s;
		box = j;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Copies the box state rather than toggling, so the setting always matches the box.
		spectrum.showYAxis.value = box.isSelected();
		// The canvas is repainted so the axis change shows at once.
		dialog.canvas.repaint();
	}
}
