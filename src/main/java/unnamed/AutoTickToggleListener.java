/*
 * Copies the Auto Tick Spacing checkbox into the spectrum and repaints the preview. While auto
 * spacing is on, the major and minor tick exponent combos are disabled, so manual spacing can only
 * be picked when auto is off.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class AutoTickToggleListener implements ActionListener {

	private JCheckBox autoTickBox;
	private Spectrum spectrum;
	private ParameterDialog dialog;

	AutoTickToggleListener(ParameterDialog u, JCheckBox j, Spectrum s) {
		dialog = u;
		autoTickBox = j;
		spectrum = s;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		boolean value = autoTickBox.isSelected();
		spectrum.autoTickSpacing.value = value;
		dialog.majorTickCombo.setEnabled(!value);
		dialog.minorTickCombo.setEnabled(!value);
		dialog.canvas.repaint();
	}
}
